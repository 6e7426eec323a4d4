/*
 * Reads and writes rows of the purchase table through a SqlDriver. savePurchase binds six values
 * into an insert-or-replace, then asks the transacter to notify the queries in the shared queries
 * list. selectBySku builds a SelectBySkuQuery whose Query base holds that same list; the query
 * binds the sku each time it executes and turns each cursor row into a value through a
 * caller-supplied six-argument mapper. queryPurchase is selectBySku with the Purchase constructor
 * as mapper. The integer identifiers passed to the driver key its prepared-statement caching.
 */
package app.billing.db;

import app.billing.model.PurchaseDao;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.squareup.sqldelight.internal.FunctionsJvmKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PurchaseQueries extends TransacterImpl implements PurchaseDao {
    private final SkuDatabaseImpl database;
    private final SqlDriver driver;
    /**
     * Live queries handed to each SelectBySkuQuery. It is a copy-on-write list, so it can be
     * iterated during notification while other threads add or remove entries.
     */
    private final List<Query<?>> queries;

    @Override
    public Query<Object> queryPurchase(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        // The constructor reference as mapper turns each row into a Purchase.
        return this.selectBySku(sku, PurchaseConstructorRef.INSTANCE);
    }

    @Override
    public void savePurchase(
            String sku,
            String developerPayload,
            String orderId,
            long purchaseTime,
            String purchase_token,
            String signature
    ) {
        // developerPayload and orderId are not checked; they may be null, matching the nullable
        // columns.
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(purchase_token, "purchase_token");
        Intrinsics.checkParameterIsNotNull(signature, "signature");
        // Binds the purchase columns to the insert statement.
        final class InsertBinder extends Lambda implements Function1 {
            InsertBinder() {
                super(1);
            }

            public final void a(SqlPreparedStatement execute) {
                Intrinsics.checkParameterIsNotNull(execute, "$receiver");
                // Indexes 1 to 6 fill ?1 to ?6 in the statement below, in the insert's column
                // order.
                execute.bindString(1, sku);
                execute.bindString(2, developerPayload);
                execute.bindString(3, orderId);
                execute.bindLong(4, purchaseTime);
                execute.bindString(5, purchase_token);
                execute.bindString(6, signature);
            }

            @Override
            public Object invoke(Object o) {
                a((SqlPreparedStatement) o);
                return Unit.INSTANCE;
            }
        }
        // sku is the table's primary key, so with INSERT OR REPLACE, saving an existing sku
        // overwrites its row instead of failing.
        this.driver.execute(1377378096, "INSERT OR REPLACE INTO purchase (sku, developer_payload, order_id, purchase_time, purchase_token, signature)\nVALUES (?1, ?2, ?3, ?4, ?5, ?6)", 6, new InsertBinder());
        // Supplies the queries to notify after the insert.
        final class AffectedQueries extends Lambda<List<Query<?>>> implements Function0<List<Query<?>>> {
            AffectedQueries() {
                super(0);
            }

            @Override
            public final List<Query<?>> invoke() {
                // For a PurchaseQueries built by SkuDatabaseImpl, this leads back to this
                // instance's own queries list.
                return PurchaseQueries.getDatabase(PurchaseQueries.this).purchaseQueries().getQueries();
            }
        }
        // Reuses the insert's identifier. The transacter calls the supplier and tells each listed
        // query that its data changed; inside an enclosing transaction, this waits until the
        // transaction ends.
        this.notifyQueries(1377378096, new AffectedQueries());
    }

    public PurchaseQueries(SkuDatabaseImpl database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = FunctionsJvmKt.copyOnWriteList();
    }

    public final List<Query<?>> getQueries() {
        return this.queries;
    }

    /**
     * Static accessors that let the inner classes reach the private fields.
     */
    public static final SkuDatabaseImpl getDatabase(PurchaseQueries $this) {
        return $this.database;
    }

    public static final SqlDriver getDriver(PurchaseQueries $this) {
        return $this.driver;
    }

    /**
     * Nothing touches the database here. Each execution of the returned Query binds the sku again
     * and maps its rows afresh.
     */
    public <T> Query<T> selectBySku(String sku, Function6<? super String, ? super String, ? super String, ? super Long, ? super String, ? super String, ? extends T> mapper) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        // Maps a purchase row to the mapper's result.
        final class RowMapper extends Lambda implements Function1 {
            RowMapper() {
                super(1);
            }

            public final Object b(SqlCursor cursor) {
                Intrinsics.checkParameterIsNotNull(cursor, "cursor");
                // Columns are read by position in the order the purchase table is created: sku,
                // developer_payload, order_id, purchase_time, purchase_token, signature. SELECT *
                // relies on that order.
                String rowSku = cursor.getString(0);
                // The four NOT NULL columns throw NullPointerException if a null turns up.
                // developer_payload and order_id pass through as possibly null.
                if (rowSku == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    String rowDeveloperPayload = cursor.getString(1);
                    String rowOrderId = cursor.getString(2);
                    Long rowPurchaseTime = cursor.getLong(3);
                    if (rowPurchaseTime == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        String rowPurchaseToken = cursor.getString(4);
                        if (rowPurchaseToken == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            String rowSignature = cursor.getString(5);
                            if (rowSignature == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                // purchase_time is still a boxed Long here; PurchaseConstructorRef
                                // unboxes it.
                                return mapper.invoke(rowSku, rowDeveloperPayload, rowOrderId, rowPurchaseTime, rowPurchaseToken, rowSignature);
                            }
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                return b((SqlCursor) o);
            }
        }
        return new SelectBySkuQuery<>(sku, new RowMapper());
    }

    /**
     * One instance per selectBySku call, holding the sku to bind.
     */
    private final class SelectBySkuQuery<T> extends Query<T> {
        public final String sku;

        @Override
        public SqlCursor execute() {
            // Binds the requested sku to the select statement.
            final class SkuBinder extends Lambda implements Function1 {
                SkuBinder() {
                    super(1);
                }

                public final void a(SqlPreparedStatement execute) {
                    Intrinsics.checkParameterIsNotNull(execute, "$receiver");
                    execute.bindString(1, SelectBySkuQuery.this.sku);
                }

                @Override
                public Object invoke(Object o) {
                    a((SqlPreparedStatement) o);
                    return Unit.INSTANCE;
                }
            }
            // Runs on every execution, with ?1 taking this query's sku. Because sku is a unique
            // primary key, the cursor has at most one row.
            return PurchaseQueries.getDriver(PurchaseQueries.this).executeQuery(-783281344, "SELECT * FROM purchase WHERE sku = ?1", 1, new SkuBinder());
        }

        @Override
        public String toString() {
            return "Purchase.sq:selectBySku";
        }

        public SelectBySkuQuery(String sku, Function1<? super SqlCursor, ? extends T> mapper) {
            // Ties this query to the list that savePurchase notifies.
            super(PurchaseQueries.this.getQueries(), mapper);
            Intrinsics.checkParameterIsNotNull(sku, "sku");
            Intrinsics.checkParameterIsNotNull(mapper, "mapper");
            this.sku = sku;
        }
    }
}

package app.billing.db;

import app.billing.model.PurchaseDao;
import java.util.List;

import l.c0.c.t;
import l.c0.d.k_2;
import l.c0.d.l_2;
import l.v;

/**
 * SQL access to the purchase table. Reads come back as query objects registered on getQueries(),
 * and writes name that same list as affected.
 */
final class PurchaseQueries extends g.k.a.c implements PurchaseDao {
    private final SkuDatabaseImpl database;
    private final g.k.a.e.b driver;
    private final List<g.k.a.a<?>> queries;

    @Override
    public g.k.a.a<Object> queryPurchase(String sku) {
        k_2.b(sku, "sku");
        return this.selectBySku(sku, PurchaseConstructorRef.INSTANCE);
    }

    /**
     * Saving a sku that already has a row replaces that row, since sku is the table's primary key.
     * developerPayload and orderId may be null; they are the table's only nullable columns.
     */
    @Override
    public void savePurchase(
            String sku,
            String developerPayload,
            String orderId,
            long purchaseTime,
            String purchase_token,
            String signature
    ) {
        k_2.b(sku, "sku");
        k_2.b(purchase_token, "purchase_token");
        k_2.b(signature, "signature");
        // Binds the purchase columns to the insert statement.
        final class InsertBinder extends l_2 implements l.c0.c.l_2 {
            InsertBinder() {
                super(1);
            }

            public final void a(g.k.a.e.c execute) {
                k_2.b(execute, "$receiver");
                // Bind indexes 1 to 6 follow the column list and the ?1 to ?6 placeholders in the
                // statement.
                execute.bindString(1, sku);
                execute.bindString(2, developerPayload);
                execute.bindString(3, orderId);
                execute.a(4, purchaseTime);
                execute.bindString(5, purchase_token);
                execute.bindString(6, signature);
            }

            @Override
            public Object b(Object o) {
                a((g.k.a.e.c) o);
                return v.a;
            }
        }
        // This identifier must equal the one passed to this.a below.
        this.driver.b(1377378096, "INSERT OR REPLACE INTO purchase (sku, developer_payload, order_id, purchase_time, purchase_token, signature)\nVALUES (?1, ?2, ?3, ?4, ?5, ?6)", 6, new InsertBinder());
        // Supplies the queries to notify after the insert.
        final class AffectedQueries extends l_2<List<g.k.a.a<?>>> implements l.c0.c.a<List<g.k.a.a<?>>> {
            AffectedQueries() {
                super(0);
            }

            @Override
            public final List<g.k.a.a<?>> a() {
                // This is the list SelectBySkuQuery passes to its superclass, so queries built by
                // selectBySku are the ones named as affected.
                return PurchaseQueries.getDatabase(PurchaseQueries.this).purchaseQueries().getQueries();
            }
        }
        // Runs after the insert with the same identifier; change both together.
        this.a(1377378096, new AffectedQueries());
    }

    public PurchaseQueries(SkuDatabaseImpl database, g.k.a.e.b driver) {
        super(driver);
        k_2.b(database, "database");
        k_2.b(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = g.k.a.f.a.a();
    }

    public final List<g.k.a.a<?>> getQueries() {
        return this.queries;
    }

    public static final SkuDatabaseImpl getDatabase(PurchaseQueries $this) {
        return $this.database;
    }

    public static final g.k.a.e.b getDriver(PurchaseQueries $this) {
        return $this.driver;
    }

    /**
     * Builds no cursor itself. SelectBySkuQuery.a() runs the select and binds sku on each call.
     */
    public <T> g.k.a.a<T> selectBySku(String sku, t<? super String, ? super String, ? super String, ? super Long, ? super String, ? super String, ? extends T> mapper) {
        k_2.b(sku, "sku");
        k_2.b(mapper, "mapper");
        // Maps a purchase row to the mapper's result.
        final class RowMapper extends l_2 implements l.c0.c.l_2 {
            RowMapper() {
                super(1);
            }

            public final Object b(g.k.a.e.a cursor) {
                k_2.b(cursor, "cursor");
                // Indexes 0 to 5 follow the purchase table's column order, since the select uses
                // SELECT *.
                String rowSku = cursor.getString(0);
                // sku, purchase_time, purchase_token and signature are NOT NULL columns. A null in
                // any of them ends in an exception instead of reaching the mapper.
                if (rowSku == null) {
                    k_2.a();
                    throw null;
                } else {
                    // developer_payload and order_id are nullable and are passed on as null.
                    String rowDeveloperPayload = cursor.getString(1);
                    String rowOrderId = cursor.getString(2);
                    Long rowPurchaseTime = cursor.getLong(3);
                    if (rowPurchaseTime == null) {
                        k_2.a();
                        throw null;
                    } else {
                        String rowPurchaseToken = cursor.getString(4);
                        if (rowPurchaseToken == null) {
                            k_2.a();
                            throw null;
                        } else {
                            String rowSignature = cursor.getString(5);
                            if (rowSignature == null) {
                                k_2.a();
                                throw null;
                            } else {
                                // purchaseTime is passed boxed; PurchaseConstructorRef unboxes it
                                // through Number.
                                return mapper.a(rowSku, rowDeveloperPayload, rowOrderId, rowPurchaseTime, rowPurchaseToken, rowSignature);
                            }
                        }
                    }
                }
            }

            @Override
            public Object b(Object o) {
                return b((g.k.a.e.a) o);
            }
        }
        return new SelectBySkuQuery<>(sku, new RowMapper());
    }

    private final class SelectBySkuQuery<T> extends g.k.a.a<T> {
        public final String sku;

        @Override
        public g.k.a.e.a a() {
            // Binds the requested sku to the select statement.
            final class SkuBinder extends l_2 implements l.c0.c.l_2 {
                SkuBinder() {
                    super(1);
                }

                public final void a(g.k.a.e.c execute) {
                    k_2.b(execute, "$receiver");
                    execute.bindString(1, SelectBySkuQuery.this.sku);
                }

                @Override
                public Object b(Object o) {
                    a((g.k.a.e.c) o);
                    return v.a;
                }
            }
            return PurchaseQueries.getDriver(PurchaseQueries.this).a(-783281344, "SELECT * FROM purchase WHERE sku = ?1", 1, new SkuBinder());
        }

        @Override
        public String toString() {
            return "Purchase.sq:selectBySku";
        }

        public SelectBySkuQuery(String sku, l.c0.c.l_2<? super g.k.a.e.a, ? extends T> mapper) {
            // Registers on the same list that savePurchase names as affected.
            super(PurchaseQueries.this.getQueries(), mapper);
            k_2.b(sku, "sku");
            k_2.b(mapper, "mapper");
            this.sku = sku;
        }
    }
}

/*
 * Runs the SQL for the localSkuDetails table through a SqlDriver: saveSkuDetails writes one row,
 * and selectBySku builds a query that reads rows back by sku. Each query it builds is handed the
 * shared queries list, and after each insert notifyQueries is given that list so those queries can
 * be refreshed. Rows become objects through SkuRowMapper, which calls a six-argument mapper;
 * querySkuDetails uses SkuDetailFactory, so each row becomes a LocalSkuDetails.Impl.
 */
package app.billing.db;

import app.billing.model.LocalSkuDetails;
import app.billing.model.SkuDetailsDao;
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

final class SkuDetailQueries extends TransacterImpl implements SkuDetailsDao {
    private final SkuDatabaseImpl database;

    private final SqlDriver driver;

    /**
     * BySkuQuery hands this list to its Query superclass. copyOnWriteList gives a list that can be
     * iterated while it is being changed.
     */
    private final List<Query<?>> queries;

    public SkuDetailQueries(SkuDatabaseImpl database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = FunctionsJvmKt.copyOnWriteList();
    }

    public static final SkuDatabaseImpl getDatabase(SkuDetailQueries skuDetailQueries) {
        return skuDetailQueries.database;
    }

    public static final SqlDriver getDriver(SkuDetailQueries skuDetailQueries) {
        return skuDetailQueries.driver;
    }

    @Override
    public Query<LocalSkuDetails> querySkuDetails(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        return selectBySku(sku, SkuDetailFactory.INSTANCE);
    }

    public <T> Query<T> selectBySku(String sku, Function6<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? extends T> mapper) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        // Wraps the mapper in SkuRowMapper, which reads columns 0 to 5 as strings. No SQL runs
        // until the returned query is executed.
        return new BySkuQuery(sku, new SkuRowMapper(mapper));
    }

    @Override
    public void saveSkuDetails(String sku, String json, String type, String title, String description, String price) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(price, "price");
        // INSERT OR REPLACE replaces a conflicting row instead of raising a constraint error. The
        // same integer identifier is passed to notifyQueries below.
        driver.execute(Integer.valueOf(593160587), "INSERT OR REPLACE INTO localSkuDetails (sku, json, type, title, description, price)\nVALUES (?1, ?2, ?3, ?4, ?5, ?6)", 6, new InsertSkuBinder(sku, json, type, title, description, price));

        // Supplies the queries that must be refreshed after the insert.
        final class QueriesProvider extends Lambda<List<Query<?>>> implements Function0<List<Query<?>>> {
            QueriesProvider() {
                super(0);
            }

            @Override
            public final List<Query<?>> invoke() {
                // Reads the list through the database's SkuDetailQueries rather than this
                // instance, so the queries refreshed are the ones registered there.
                return getDatabase(SkuDetailQueries.this).getSkuDetailQueries().getQueries();
            }
        }

        // Runs after execute, so refreshed queries see the row that was just written.
        notifyQueries(Integer.valueOf(593160587), new QueriesProvider());
    }

    public final List<Query<?>> getQueries() {
        return this.queries;
    }

    private final class BySkuQuery<T> extends Query<T> {
        public final String sku;

        public BySkuQuery(String sku, Function1<? super SqlCursor, ? extends T> mapper) {
            // Passing the shared list makes this query one of those that saveSkuDetails notifies.
            super(SkuDetailQueries.this.getQueries(), mapper);
            Intrinsics.checkParameterIsNotNull(sku, "sku");
            Intrinsics.checkParameterIsNotNull(mapper, "mapper");
            this.sku = sku;
        }

        @Override
        public String toString() {
            return "SkuDetail.sq:selectBySku";
        }

        @Override
        public SqlCursor execute() {
            final class BySkuBinder extends Lambda implements Function1 {
                BySkuBinder() {
                    super(1);
                }

                public final void bind(SqlPreparedStatement statement) {
                    Intrinsics.checkParameterIsNotNull(statement, "$receiver");
                    statement.bindString(1, BySkuQuery.this.sku);
                }

                @Override
                public Object invoke(Object obj) {
                    bind((SqlPreparedStatement) obj);
                    return Unit.INSTANCE;
                }
            }

            // A new binder is made for each execution and binds the sku captured when the query
            // was built, so each run re-reads that sku's current row.
            return getDriver(SkuDetailQueries.this).executeQuery(Integer.valueOf(1219451177), "SELECT * FROM localSkuDetails WHERE sku = ?1", 1, new BySkuBinder());
        }
    }
}

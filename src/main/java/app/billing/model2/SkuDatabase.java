/*
 * Database interface exposing the purchase and sku-detail DAOs. Its Factory singleton, reached as
 * FACTORY, builds an implementation around a SqlDriver and supplies the schema that creates its
 * tables.
 */
package app.billing.model2;

import app.billing.model.PurchaseDao;
import app.billing.model.SkuDetailsDao;
import app.billing.db.SkuDatabaseKt;
import com.squareup.sqldelight.db.SqlDriver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public interface SkuDatabase {
    Factory FACTORY = Factory.INSTANCE;

    PurchaseDao purchaseQueries();

    SkuDetailsDao getSkuDetailQueries();

    public final static class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() { }

        /**
         * Each call returns a new SkuDatabaseImpl with its own query lists, even for the same
         * driver.
         */
        public final SkuDatabase create(SqlDriver driver) {
            Intrinsics.checkParameterIsNotNull(driver, "driver");
            return SkuDatabaseKt.createSkuDatabase(Reflection.getOrCreateKotlinClass(SkuDatabase.class), driver);
        }

        public final SqlDriver.Schema getSchema() {
            return SkuDatabaseKt.skuDatabaseSchema(Reflection.getOrCreateKotlinClass(SkuDatabase.class));
        }
    }
}

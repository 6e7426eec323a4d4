package app.billing.model2;

import app.billing.model.PurchaseDao;
import app.billing.model.SkuDetailsDao;
import app.billing.db.SkuDatabaseKt;
import l.c0.d.k_2;
import l.c0.d.v;

public interface SkuDatabase {
    Factory FACTORY = Factory.INSTANCE;

    PurchaseDao purchaseQueries();

    SkuDetailsDao skuDetailsQueries();

    public final static class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() { }

        /**
         * Each call builds a separate database object around the given driver.
         */
        public final SkuDatabase create(g.k.a.e.b driver) {
            k_2.b(driver, "driver");
            return SkuDatabaseKt.createSkuDatabase(v.a(SkuDatabase.class), driver);
        }

        /**
         * Returns one shared schema object, which creates both tables and reports version 1.
         */
        public final g.k.a.e.b.b_2 getSchema() {
            return SkuDatabaseKt.skuDatabaseSchema(v.a(SkuDatabase.class));
        }
    }
}

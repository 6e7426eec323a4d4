package app.billing.db;

import app.billing.model2.SkuDatabase;
import l.c0.d.k_2;

/**
 * Owns one PurchaseQueries and one SkuDetailQueries, both built on the same driver and handed this
 * database.
 */
final class SkuDatabaseImpl extends g.k.a.c implements SkuDatabase {
    private final PurchaseQueries purchaseQueries;
    private final SkuDetailQueries skuDetailsQueries;

    @Override
    public PurchaseQueries purchaseQueries() {
        return this.purchaseQueries;
    }

    @Override
    public SkuDetailQueries skuDetailsQueries() {
        return this.skuDetailsQueries;
    }

    public SkuDatabaseImpl(g.k.a.e.b driver) {
        super(driver);
        k_2.b(driver, "driver");

        // Built after super(driver) and passed this, so each query object can reach the other
        // through the database.
        this.purchaseQueries = new PurchaseQueries(this, driver);
        this.skuDetailsQueries = new SkuDetailQueries(this, driver);
    }

    public static final class SkuDatabaseSchema implements g.k.a.e.b.b_2 {
        public static final SkuDatabaseImpl.SkuDatabaseSchema INSTANCE;

        private SkuDatabaseSchema() {
        }

        @Override
        public void a(g.k.a.e.b driver) {
            k_2.b(driver, "driver");
            // sku is the primary key in both tables, so each holds at most one row per sku. The
            // INSERT OR REPLACE in PurchaseQueries relies on that.
            g.k.a.e.b.a.a(driver, null, "CREATE TABLE localSkuDetails (\n  sku TEXT NOT NULL UNIQUE PRIMARY KEY,\n  json TEXT NOT NULL,\n  type TEXT NOT NULL,\n  title TEXT NOT NULL,\n  description TEXT NOT NULL,\n  price TEXT NOT NULL\n)", 0, null, 8, null);
            // Column order matters: selectBySku uses SELECT * and reads columns by index 0 to 5.
            g.k.a.e.b.a.a(driver, null, "CREATE TABLE purchase (\n  sku TEXT NOT NULL UNIQUE PRIMARY KEY,\n  developer_payload TEXT,\n  order_id TEXT,\n  purchase_time INTEGER NOT NULL,\n  purchase_token TEXT NOT NULL,\n  signature TEXT NOT NULL\n)", 0, null, 8, null);
        }

        @Override
        public void a(g.k.a.e.b driver, int oldVersion, int newVersion) {
            k_2.b(driver, "driver");
        }

        @Override
        public int a() {
            return 1;
        }

        static {
            SkuDatabaseImpl.SkuDatabaseSchema schema = new SkuDatabaseImpl.SkuDatabaseSchema();
            INSTANCE = schema;
        }
    }
}

/*
 * Builds the database object for a SqlDriver: one PurchaseQueries and one SkuDetailQueries, each
 * given this database and the same driver. Also supplies a schema singleton that creates the
 * localSkuDetails and purchase tables and reports version 1.
 */
package app.billing.db;

import app.billing.model2.SkuDatabase;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;
import kotlin.jvm.internal.Intrinsics;

final class SkuDatabaseImpl extends TransacterImpl implements SkuDatabase {
    private final PurchaseQueries purchaseQueries;
    private final SkuDetailQueries skuDetailsQueries;

    @Override
    public PurchaseQueries purchaseQueries() {
        return this.purchaseQueries;
    }

    @Override
    public SkuDetailQueries getSkuDetailQueries() {
        return this.skuDetailsQueries;
    }

    public SkuDatabaseImpl(SqlDriver driver) {
        super(driver);
        Intrinsics.checkParameterIsNotNull(driver, "driver");

        // Passing this lets PurchaseQueries find its own query list again through
        // purchaseQueries() when it notifies after an insert.
        this.purchaseQueries = new PurchaseQueries(this, driver);
        this.skuDetailsQueries = new SkuDetailQueries(this, driver);
    }

    public static final class SkuDatabaseSchema implements SqlDriver.Schema {
        public static final SkuDatabaseImpl.SkuDatabaseSchema INSTANCE;

        private SkuDatabaseSchema() {
        }

        @Override
        public void create(SqlDriver driver) {
            Intrinsics.checkParameterIsNotNull(driver, "driver");
            // A null identifier asks the driver for a fresh statement with no caching for this
            // one-off DDL. It has zero parameters and needs no binder.
            driver.execute(null, "CREATE TABLE localSkuDetails (\n  sku TEXT NOT NULL UNIQUE PRIMARY KEY,\n  json TEXT NOT NULL,\n  type TEXT NOT NULL,\n  title TEXT NOT NULL,\n  description TEXT NOT NULL,\n  price TEXT NOT NULL\n)", 0, null);
            // The column order here is the order PurchaseQueries reads by index, and these NOT
            // NULL columns match its null checks.
            driver.execute(null, "CREATE TABLE purchase (\n  sku TEXT NOT NULL UNIQUE PRIMARY KEY,\n  developer_payload TEXT,\n  order_id TEXT,\n  purchase_time INTEGER NOT NULL,\n  purchase_token TEXT NOT NULL,\n  signature TEXT NOT NULL\n)", 0, null);
        }

        @Override
        public void migrate(SqlDriver driver, int oldVersion, int newVersion) {
            Intrinsics.checkParameterIsNotNull(driver, "driver");
        }

        @Override
        public int getVersion() {
            return 1;
        }

        static {
            INSTANCE = new SkuDatabaseImpl.SkuDatabaseSchema();
        }
    }
}

package app.billing.db;

import app.billing.model2.SkuDatabase;
import l.c0.d.k_2;

public final class SkuDatabaseKt {
    /**
     * The receiver's value plays no part; every call returns the same schema object.
     */
    public static final g.k.a.e.b.b_2 skuDatabaseSchema(l.g0.b<SkuDatabase> $this$schema) {
        k_2.b($this$schema, "$this$schema");
        return SkuDatabaseImpl.SkuDatabaseSchema.INSTANCE;
    }

    /**
     * The receiver's value plays no part; each call returns a new SkuDatabaseImpl.
     */
    public static final SkuDatabase createSkuDatabase(l.g0.b<SkuDatabase> $this$newInstance, g.k.a.e.b driver) {
        k_2.b($this$newInstance, "$this$newInstance");
        k_2.b(driver, "driver");
        return new SkuDatabaseImpl(driver);
    }
}

/*
 * Kotlin extension functions on the SkuDatabase class object, called by SkuDatabase.Factory. The
 * class argument is only null-checked. The schema function returns the shared schema singleton,
 * and createSkuDatabase builds a new SkuDatabaseImpl on each call.
 */
package app.billing.db;

import app.billing.model2.SkuDatabase;
import com.squareup.sqldelight.db.SqlDriver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class SkuDatabaseKt {
    public static final SqlDriver.Schema skuDatabaseSchema(KClass<SkuDatabase> databaseClass) {
        Intrinsics.checkParameterIsNotNull(databaseClass, "$this$schema");
        return SkuDatabaseImpl.SkuDatabaseSchema.INSTANCE;
    }

    public static final SkuDatabase createSkuDatabase(KClass<SkuDatabase> databaseClass, SqlDriver driver) {
        Intrinsics.checkParameterIsNotNull(databaseClass, "$this$newInstance");
        Intrinsics.checkParameterIsNotNull(driver, "driver");
        return new SkuDatabaseImpl(driver);
    }
}

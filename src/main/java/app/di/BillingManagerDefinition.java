/*
 * Koin definition function for BillingManager. Koin calls invoke with the resolving scope and the
 * definition parameters. The result is a PlayBillingManager built from the Android context, the
 * SkuDatabase and the AnalyticsLogger found in that scope.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.billing.PlayBillingManager;
import app.billing.model2.SkuDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BillingManagerDefinition extends Lambda<BillingManager> implements Function2<Scope, DefinitionParameters, BillingManager> {
    public static final BillingManagerDefinition INSTANCE = new BillingManagerDefinition();

    BillingManagerDefinition() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }

    /**
     * Builds a new PlayBillingManager on every call, with SkuDatabase and AnalyticsLogger looked
     * up in scope. parameters is checked but not used.
     */
    @Override
    public final BillingManager invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each get passes no qualifier and no parameters, so it resolves the unnamed definition of
        // that type; if no such definition is loaded, Koin throws here.
        return new PlayBillingManager(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(SkuDatabase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null));
    }
}

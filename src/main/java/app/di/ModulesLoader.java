/*
 * Serves as the one-time initializer behind KoinModulesKt's lazy moduleLoaded: invoke loads the
 * billing module into Koin and returns Unit, which the lazy then stores.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.context.ContextFunctionsKt;

final class ModulesLoader extends Lambda implements Function0 {
    public static final ModulesLoader INSTANCE = new ModulesLoader();

    ModulesLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Runs on every invoke; only the lazy wrapper in KoinModulesKt limits it to once.
        loadModules();
        return Unit.INSTANCE;
    }

    /**
     * Hands billingModule, wrapped by listOf, to Koin's loadKoinModules.
     */
    public final void loadModules() {
        ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(KoinModulesKt.getBillingModule()));
    }
}

/*
 * Builds the billing Koin module when the class loads, and loads it into Koin once, on the first
 * init call that succeeds.
 */
package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class KoinModulesKt {
    private static final Lazy<Unit> moduleLoaded = LazyKt.lazy(ModulesLoader.INSTANCE);
    /**
     * Both fields are set during class initialization, so billingModule exists before ModulesLoader
     * reads it.
     */
    private static final Module billingModule = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final Unit init() {
        return resolveModuleLoaded();
    }

    private static final Unit resolveModuleLoaded() {
        // The first getValue runs ModulesLoader.invoke; this lazy is synchronized, so later or
        // concurrent calls get the stored Unit, and one that threw is retried.
        return moduleLoaded.getValue();
    }

    public static final Module getBillingModule() {
        return billingModule;
    }
}

package app.intro.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class IntroModules {
    // Lazily registers the intro module the first time it is requested.
    private static final Lazy moduleLoaded = LazyKt.lazy((ModuleLoader.INSTANCE));
    /**
     * Assigned in the static block after moduleLoaded. ModuleLoader reads it, so nothing may force
     * moduleLoaded while the class is still initializing.
     */
    private static final Module koinModule;

    static {
        koinModule = ModuleKt.module(false, false, (IntroModuleDefinition.INSTANCE));
    }

    /**
     * Evaluates moduleLoaded, which runs ModuleLoader. The value returned is Unit.INSTANCE.
     */
    public static final Unit loadModule() {
        return resolveModuleLoaded();
    }

    private static final Unit resolveModuleLoaded() {
        return (Unit) moduleLoaded.getValue();
    }

    public static final Module getKoinModule() {
        return koinModule;
    }
}

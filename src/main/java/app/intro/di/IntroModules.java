package app.intro.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class IntroModules {
    // Lazily registers the intro module the first time it is requested.
    private static final Lazy lazyModule = LazyKt.lazy((ModuleLoader.INSTANCE));
    /**
     * Assigned in the static block after lazyModule. ModuleLoader reads it, so nothing may force
     * lazyModule while the class is still initializing.
     */
    private static final Module koinModule;

    static {
        koinModule = ModuleKt.module(false, false, (IntroModuleDefinition.INSTANCE));
    }

    /**
     * Evaluates lazyModule, which runs ModuleLoader. The value returned is Unit.INSTANCE.
     */
    public static final Unit getModule() {
        return getModuleInstance();
    }

    private static final Unit getModuleInstance() {
        return (Unit) lazyModule.getValue();
    }

    public static final Module getKoinModule() {
        return koinModule;
    }
}

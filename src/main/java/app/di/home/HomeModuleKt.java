package app.di.home;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class HomeModuleKt {
    /**
     * Built when this class loads. Both flags, createdAtStart and override, are false, their
     * declared defaults.
     */
    private static final Module homeModule = ModuleKt.module(false, false, HomeModuleDefinition.instance);
    /**
     * Kotlin's default lazy runs its initializer at most once, even across threads.
     */
    private static final Lazy moduleLoaded = LazyKt.lazy(HomeModuleLoader.instance);

    public static final Module getHomeModule() {
        return homeModule;
    }

    public static final Unit loadModule() {
        return resolveModuleLoaded();
    }

    private static final Unit resolveModuleLoaded() {
        return (Unit) moduleLoaded.getValue();
    }
}

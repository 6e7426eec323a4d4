package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class KoinModulesKt {
    private static final Lazy<Unit> koinLazy = LazyKt.lazy(ModulesLoader.INSTANCE);
    /**
     * Both fields are set during class initialization, so appModule exists before ModulesLoader
     * reads it.
     */
    private static final Module appModule = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final Unit init() {
        return getLazyValue();
    }

    private static final Unit getLazyValue() {
        return (Unit) koinLazy.getValue();
    }

    public static final Module getAppModule() {
        return appModule;
    }
}

/*
 * Registers the home module with the running Koin context. invoke only wraps loadModule, so the
 * object can act as a Kotlin Function0 that returns Unit.
 */
package app.di.home;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.context.ContextFunctionsKt;

/**
 * Initializer for moduleLoaded. It loads a one-element list holding the home module and runs
 * only through that lazy.
 */
final class HomeModuleLoader extends Lambda<Unit> implements Function0<Unit> {
    public static final HomeModuleLoader instance = new HomeModuleLoader();

    HomeModuleLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        loadModule();
        return Unit.INSTANCE;
    }

    public final void loadModule() {
        // loadKoinModules needs Koin to have been started first.
        ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(HomeModuleKt.getHomeModule()));
    }
}

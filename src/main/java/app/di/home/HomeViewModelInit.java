package app.di.home;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.context.ContextFunctionsKt;

/**
 * Initializer for homeViewModelLazy. It loads a one-element list holding the home module and runs
 * only through that lazy.
 */
final class HomeViewModelInit extends Lambda<Unit> implements Function0<Unit> {
    public static final HomeViewModelInit instance = new HomeViewModelInit();

    HomeViewModelInit() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        initHomeViewModel();
        return Unit.INSTANCE;
    }

    public final void initHomeViewModel() {
        ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(HomeModuleKt.getHomeModule()));
    }
}

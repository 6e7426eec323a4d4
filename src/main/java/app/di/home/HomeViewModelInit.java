package app.di.home;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for homeViewModelLazy. It loads a one-element list holding the home module and runs
 * only through that lazy.
 */
final class HomeViewModelInit extends Lambda implements Function0<Unit> {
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
        p.a.c.d.a.a(CollectionsKt.listOf(HomeModuleKt.getHomeModule()));
    }
}

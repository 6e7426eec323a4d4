package app.di.home;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class HomeModuleKt {
    /**
     * Built when this class loads. Mask 3 gives both flag arguments their declared defaults, so
     * the false literals passed here are not used.
     */
    private static final p.a.c.i.a homeModule = p.a.d.a.a(false, false, HomeModuleDefinition.instance, 3, null);
    /**
     * Kotlin's default lazy runs its initializer at most once, even across threads.
     */
    private static final Lazy homeViewModelLazy = LazyKt.lazy(HomeViewModelInit.instance);

    public static final p.a.c.i.a getHomeModule() {
        return homeModule;
    }

    public static final Unit getHomeViewModel() {
        return resolveHomeViewModel();
    }

    private static final Unit resolveHomeViewModel() {
        return (Unit) homeViewModelLazy.getValue();
    }
}

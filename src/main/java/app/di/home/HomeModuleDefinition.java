package app.di.home;

import java.util.List;

import com.obviza.vidsum.home.presentation.HomeViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.a.c.e.d_2;
import p.a.c.e.e_2;
import p.a.c.e.f_2;
import p.a.c.m.c;

final class HomeModuleDefinition extends Lambda implements Function1<p.a.c.i.a, Unit> {
    public static final HomeModuleDefinition instance = new HomeModuleDefinition();

    HomeModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(p.a.c.i.a module) {
        defineHomeModule(module);
        return Unit.INSTANCE;
    }

    public final void defineHomeModule(p.a.c.i.a module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        HomeViewModelFactory definition = HomeViewModelFactory.instance;
        d_2 definitions = d_2.a;
        c scope = module.b();
        // Mask 2 leaves the second flag at its default.
        f_2 options = p.a.c.i.a.a(module, false, false, 2, null);
        List secondaryTypes = CollectionsKt.emptyList();
        // Mask 384 sets bits 7 and 8 (128 + 256), so the last two arguments take their defaults
        // and the nulls passed there are not used.
        p.a.c.e.a beanDefinition = new p.a.c.e.a<>(scope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null,
                definition, e_2.Factory, secondaryTypes, options, null, null, 384, null);
        // Mask 2 defaults the flag, and the definition is added to the scope before it is passed
        // on below.
        c.a(scope, beanDefinition, false, 2, null);
        p.a.b.a.d.a.a(beanDefinition);
    }
}

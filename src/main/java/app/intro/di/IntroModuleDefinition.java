package app.intro.di;

import com.obviza.vidsum.intro.presentation.IntroViewModel;

import java.util.List;

import l.c0.d.k_2;
import l.c0.d.l_2;
import l.c0.d.v;
import l.x.j_2;

import p.a.c.e.d_2;
import p.a.c.e.e_2;
import p.a.c.e.f_2;
import p.a.c.m.c;

/**
 * Fills the intro Koin module. IntroModules passes it in when building koinModule.
 */
final class IntroModuleDefinition extends l_2 implements l.c0.c.l_2 {
  public static final IntroModuleDefinition INSTANCE = new IntroModuleDefinition();

  IntroModuleDefinition() {
    super(1);
  }

  /**
   * Looks up the module's koin and options once, then builds and registers a single definition for
   * IntroViewModel.
   */
  public final void defineModule(p.a.c.i.a module) {
    k_2.b(module, "$receiver");

    IntroViewModelDefinition viewModelDefinition = IntroViewModelDefinition.INSTANCE;
    d_2 qualifier = d_2.a;
    c koin = module.b();
    f_2 options = p.a.c.i.a.a(module, false, false, 2, null);
    List list = j_2.a();
    // Registers the intro view model as a factory definition.
    p.a.c.e.a beanDefinition = new p.a.c.e.a(koin, v.a(IntroViewModel.class), null, viewModelDefinition,
            e_2.Factory, list, options, null, null, 384, null);
    c.a(koin, beanDefinition, false, 2, null);
    p.a.b.a.d.a.a(beanDefinition);
  }

  /**
   * The argument must be a p.a.c.i.a. Any other type fails the cast with a ClassCastException.
   */
  @Override
  public Object b(Object module) {
    defineModule((p.a.c.i.a) module);
    return l.v.a;
  }
}

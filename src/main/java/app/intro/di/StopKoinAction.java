package app.intro.di;

import l.c0.d.l_2;
import l.v;
import l.x.j_2;

/**
 * Action held by IntroModules.lazyModule. It hands the intro Koin module to p.a.c.d.a.a.
 */
final class StopKoinAction extends l_2 implements l.c0.c.a {

  public static final StopKoinAction INSTANCE = new StopKoinAction();

  StopKoinAction() {
    super(0);
  }

  public final void startKoin() {
    // Relies on IntroModules having finished static initialization. Otherwise getKoinModule would
    // return null.
    p.a.c.d.a.a(j_2.a(IntroModules.getKoinModule()));
  }

  @Override
  public Object a() {
    startKoin();
    return v.a;
  }
}

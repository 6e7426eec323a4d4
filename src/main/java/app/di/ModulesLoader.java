package app.di;

import l.c0.d.l_2;
import l.v;
import l.x.j_2;

final class ModulesLoader extends l_2 implements l.c0.c.a {
    public static final ModulesLoader INSTANCE = new ModulesLoader();

    ModulesLoader() {
        super(0);
    }

    @Override
    public Object a() {
        loadModules();
        return v.a;
    }

    /**
     * Hands appModule, wrapped by j_2.a, to p.a.c.d.a.a.
     */
    public final void loadModules() {
        p.a.c.d.a.a(j_2.a(KoinModulesKt.getAppModule()));
    }
}

package app.about.di;

import l.c0.d.l_2;
import l.v;
import l.x.j_2;

final class ModuleLoader extends l_2 implements l.c0.c.a {
    public static final ModuleLoader INSTANCE = new ModuleLoader();

    ModuleLoader() {
        super(0);
    }

    public final void loadModule() {
        p.a.c.d.a.a(j_2.a(AboutModules.getAboutModule()));
    }

    @Override // l.c0.c.a
    public Object a() {
        // Runs only when invoked through AboutModules' modulesLoaded, never at construction.
        loadModule();
        return v.a;
    }
}

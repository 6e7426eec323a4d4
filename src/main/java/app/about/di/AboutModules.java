package app.about.di;

import l.f_2;
import l.h_2;
import l.v;

public final class AboutModules {
    // Registers the about module once, on first access.
    private static final f_2 modulesLoaded;
    private static final p.a.c.i.a aboutModule;

    static {
        modulesLoaded = h_2.a(ModuleLoader.INSTANCE);
        // ModuleLoader reads this field through getAboutModule, so it must be assigned before
        // modulesLoaded is first read.
        aboutModule = p.a.d.a.a(false, false, ModuleDefinition.INSTANCE, 3, null);
    }

    public static final p.a.c.i.a getAboutModule() {
        return aboutModule;
    }

    public static final v getViewModel() {
        return getModulesLoaded();
    }

    /**
     * The returned value itself carries nothing; reading it is what drives registration.
     */
    private static final v getModulesLoaded() {
        return (v) modulesLoaded.getValue();
    }
}

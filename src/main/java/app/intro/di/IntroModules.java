package app.intro.di;

import l.f_2;
import l.h_2;
import l.v;

public final class IntroModules {
    // Lazily registers the intro module the first time it is requested.
    private static final f_2 lazyModule = h_2.a((StopKoinAction.INSTANCE));
    /**
     * Assigned in the static block after lazyModule. StopKoinAction reads it, so nothing may force
     * lazyModule while the class is still initializing.
     */
    private static final p.a.c.i.a koinModule;

    static {
        koinModule = p.a.d.a.a(false, false, (IntroModuleDefinition.INSTANCE), 3, null);
    }

    /**
     * Evaluates lazyModule, which runs StopKoinAction. The value returned is v.
     */
    public static final v getModule() {
        return getModuleInstance();
    }

    private static final v getModuleInstance() {
        return (v) lazyModule.getValue();
    }

    public static final p.a.c.i.a getKoinModule() {
        return koinModule;
    }
}

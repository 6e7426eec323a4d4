package app.di;

import l.f_2;
import l.h_2;
import l.v;

public final class KoinModulesKt {
    private static final f_2<v> koinLazy = h_2.a(ModulesLoader.INSTANCE);
    /**
     * Both fields are set during class initialization, so appModule exists before ModulesLoader
     * reads it.
     */
    private static final p.a.c.i.a appModule = p.a.d.a.a(false, false, ModuleDefinition.INSTANCE, 3, (Object) null);

    public static final v init() {
        return getLazyValue();
    }

    private static final v getLazyValue() {
        return (v) koinLazy.getValue();
    }

    public static final p.a.c.i.a getAppModule() {
        return appModule;
    }
}

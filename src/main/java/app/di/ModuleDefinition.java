package app.di;

import java.util.List;

import app.billing.BillingManager;

import l.c0.d.k_2;
import l.c0.d.l_2;
import l.c0.d.v;
import l.x.j_2;

import p.a.c.e.d_2;
import p.a.c.e.e_2;
import p.a.c.e.f_2;
import p.a.c.m.c;

final class ModuleDefinition extends l_2 implements l.c0.c.l_2 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void define(p.a.c.i.a module) {
        k_2.b(module, "$receiver");
        FeatureDefinition featureDefinition = FeatureDefinition.INSTANCE;
        d_2 definitions = d_2.a;
        c scopeDefinition = module.b();
        f_2 options = module.a(false, false);
        List secondaryTypes = j_2.a();
        // BillingManager.class is the only key given, and FeatureDefinition supplies the instance
        // under the scope from module.b().
        c.a(scopeDefinition, new p.a.c.e.a(scopeDefinition, v.a(BillingManager.class), null, featureDefinition, e_2.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object b(Object o) {
        define((p.a.c.i.a) o);
        return l.v.a;
    }
}

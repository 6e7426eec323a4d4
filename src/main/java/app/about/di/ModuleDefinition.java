package app.about.di;

import java.util.List;

import com.obviza.vidsum.about.presentation.AboutViewModel;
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

    public final void defineModule(p.a.c.i.a module) {
        k_2.b(module, "$receiver");
        AboutViewModelFactory aboutViewModelFactory = AboutViewModelFactory.INSTANCE;
        d_2 definitions = d_2.a;
        c scope = module.b();
        f_2 options = p.a.c.i.a.a(module, false, false, 2, null);
        List types = j_2.a();
        // Registers AboutViewModel under this module's scope with AboutViewModelFactory as its
        // builder and kind e_2.Factory.
        p.a.c.e.a definition = new p.a.c.e.a<>(scope, v.a(AboutViewModel.class), null, aboutViewModelFactory,
                e_2.Factory, types, options, null, null, 384, null);
        // The same definition object is added to the scope and then passed on below.
        c.a(scope, definition, false, 2, null);
        p.a.b.a.d.a.a(definition);
    }

    @Override // l.c0.c.l_2
    public Object b(Object obj) {
        // Any argument other than a p.a.c.i.a fails this cast with ClassCastException.
        defineModule((p.a.c.i.a) obj);
        return l.v.a;
    }
}

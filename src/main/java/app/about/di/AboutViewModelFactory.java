package app.about.di;

import androidx.lifecycle.z;

import app.analytics.AnalyticsLogger;
import com.obviza.vidsum.about.presentation.AboutProcessor;
import com.obviza.vidsum.about.presentation.AboutViewModel;
import l.c0.c.p_2;
import l.c0.d.k_2;
import l.c0.d.l_2;
import l.c0.d.v;

final class AboutViewModelFactory extends l_2<AboutViewModel> implements p_2<p.a.c.m.a, p.a.c.j.a, AboutViewModel> {
    public static final AboutViewModelFactory INSTANCE = new AboutViewModelFactory();

    AboutViewModelFactory() {
        super(2);
    }

    @Override // l.c0.c.p_2
    public final AboutViewModel a(p.a.c.m.a scope, p.a.c.j.a params) {
        k_2.b(scope, "$receiver");
        k_2.b(params, "params");
        // The first parameter must be a z; any other type fails this cast.
        z handle = (z) params.a(0);
        // Each call builds a fresh AboutProcessor, while AnalyticsLogger is resolved from the
        // scope.
        return new AboutViewModel(handle, new AboutProcessor(), (AnalyticsLogger) scope.a(v.a(AnalyticsLogger.class), null, null));
    }
}

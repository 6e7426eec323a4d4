package app.di;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.billing.PlayBillingManager;
import app.billing.model2.SkuDatabase;

import l.c0.c.p_2;
import l.c0.d.k_2;
import l.c0.d.l_2;
import l.c0.d.v;

final class FeatureDefinition extends l_2<BillingManager> implements p_2<p.a.c.m.a, p.a.c.j.a, BillingManager> {
    public static final FeatureDefinition INSTANCE = new FeatureDefinition();

    FeatureDefinition() {
        super(2);
    }

    /**
     * Builds a new PlayBillingManager on every call, with SkuDatabase and AnalyticsLogger looked
     * up in scope. parameters is checked but not used.
     */
    @Override
    public final BillingManager a(p.a.c.m.a scope, p.a.c.j.a parameters) {
        k_2.b(scope, "$receiver");
        k_2.b(parameters, "it");
        return new PlayBillingManager(p.a.a.b.b.b.a(scope), (SkuDatabase) scope.a(v.a(SkuDatabase.class), null, null), (AnalyticsLogger) scope.a(v.a(AnalyticsLogger.class), null, null));
    }
}

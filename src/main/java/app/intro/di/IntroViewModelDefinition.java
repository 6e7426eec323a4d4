package app.intro.di;

import androidx.lifecycle.z;

import app.analytics.AnalyticsLogger;
import app.billing.state.LoadingState;
import com.obviza.vidsum.intro.presentation.IntroProcessor;
import com.obviza.vidsum.intro.presentation.IntroViewModel;

import l.c0.c.p_2;
import l.c0.d.k_2;
import l.c0.d.l_2;
import l.c0.d.v;

/**
 * Factory that builds an IntroViewModel from a scope and parameters.
 */
final class IntroViewModelDefinition extends l_2<IntroViewModel> implements p_2<p.a.c.m.a, p.a.c.j.a, IntroViewModel> {
  public static final IntroViewModelDefinition INSTANCE = new IntroViewModelDefinition();

  IntroViewModelDefinition() {
    super(2);
  }

  @Override
  public final IntroViewModel a(p.a.c.m.a scope, p.a.c.j.a params) {
    k_2.b(scope, "$receiver");
    k_2.b(params, "params");
    // The caller must pass a z as parameter 0. Otherwise this cast fails.
    z owner = (z) params.a(0);
    LoadingState introState = (LoadingState) scope.a(v.a(LoadingState.class), null, null);
    // Each view model gets its own IntroProcessor wrapping the LoadingState resolved from the
    // scope.
    IntroProcessor introProcessor = new IntroProcessor(introState);
    // AnalyticsLogger is resolved from the same scope as LoadingState.
    AnalyticsLogger analytics = (AnalyticsLogger) scope.a(v.a(AnalyticsLogger.class), null, null);

    return new IntroViewModel(owner, introProcessor, analytics);
  }
}

package com.obviza.vidsum.home.presentation;

import androidx.lifecycle.z;

import app.analytics.AnalyticsLogger;
import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;
import app.core.feature.home.model.mvi.HomeIntent;
import app.ui.home.state.HomeViewState;
import app.billing.model2.Defaults;
import app.core.mvi.base.MviProcessor;
import app.core.mvi.base.MviViewModel;

import l.c0.d.k_2;
import l.l_2;
import l.v;

/**
 * The ViewModel for the [HomeFragment]. Logs analytics events for the clicks on the
 * home screen.
 */
public final class HomeViewModel extends MviViewModel<
 HomeIntent,
 HomeDestination,
 HomeEvent,
 HomeViewState> {
  private final AnalyticsLogger analytics;

  /**
   * This only logs analytics and produces no state. Initial is ignored.
   */
  @Override
  protected void handleIntent(HomeIntent intent) {
    k_2.b(intent, "intent");
    Defaults defaults = Defaults.INSTANCE;
    if (!k_2.a(intent, HomeIntent.Initial.INSTANCE)) {
      if (k_2.a(intent, HomeIntent.TimesliceClicked.INSTANCE)) {
        analytics.logClickHomeTimeslice();
      } else if (k_2.a(intent, HomeIntent.GridClicked.INSTANCE)) {
        analytics.logClickHomeGrid();
      } else {
        if (!k_2.a(intent, HomeIntent.AboutClicked.INSTANCE)) {
          // Any other intent throws, so a new HomeIntent type needs a branch here.
          throw new l_2();
        }
        // The "home" label marks this screen as the source of the about click.
        analytics.logClickAbout("home");
      }
    }
    v unit = v.a;
  }

  /**
   * Creates a new [HomeViewModel] given all required parameters
   */
  public HomeViewModel(z handle,
   MviProcessor<HomeDestination, HomeEvent> processor, AnalyticsLogger analyticsHelper) {
    super(handle, processor, HomeIntent.Initial.class,
     new HomeViewState(null, null, null, 7, null),
     HomeViewState.Companion.reducer());
    // These checks run after the super call, so the parent constructor has already received the
    // values by then.
    k_2.b(handle, "handle");
    k_2.b(processor, "processor");
    k_2.b(analyticsHelper, "analyticsHelper");
    this.analytics = analyticsHelper;
  }
}

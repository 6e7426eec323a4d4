/*
 * Connects the About screen's intents to the shared MVI base class. The constructor gives the base
 * the saved-state handle, the action processor, InitialIntent as the starting intent type, a
 * default view state and the reducer from AboutViewState's companion, then keeps the analytics
 * logger. handleIntent records analytics for click intents and for nothing else.
 */
package com.obviza.vidsum.about.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.about.state.AboutAction;
import app.about.state.AboutIntent;
import app.about.state.AboutResult;
import app.about.state.AboutViewState;
import app.analytics.AnalyticsLogger;
import app.mvi.event.ActionProcessor;
import app.mvi.event.BaseMviViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AboutViewModel extends
    BaseMviViewModel<AboutIntent, AboutAction, AboutResult, AboutViewState> {

  private final AnalyticsLogger analytics;

  public AboutViewModel(SavedStateHandle handle,
      ActionProcessor<AboutAction, AboutResult> processor,
      AnalyticsLogger analyticsHelper) {
    super(handle, processor, AboutIntent.InitialIntent.class, new AboutViewState(null, null, null, null, 15, null),
        AboutViewState.companion.getReducer());
    // These null checks run after super because Java requires the super call first, so the base
    // constructor receives the arguments before they are checked.
    Intrinsics.checkParameterIsNotNull(handle, "handle");
    Intrinsics.checkParameterIsNotNull(processor, "processor");
    Intrinsics.checkParameterIsNotNull(analyticsHelper, "analyticsHelper");
    // This logger is the only state this class keeps, and handleIntent reads it.
    analytics = analyticsHelper;
  }

  @Override
  protected void handleIntent(AboutIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // InitialIntent, the type passed to the base class, logs nothing. Every other intent logs
    // exactly one event, and an unlisted one throws NoWhenBranchMatchedException.
    if (intent.equals(AboutIntent.InitialIntent.INSTANCE)) {
      return;
    }
    if (intent.equals(AboutIntent.ClickRateAppIntent.INSTANCE)) {
      analytics.logClickRateApp();
    } else if (intent.equals(AboutIntent.ClickShareAppIntent.INSTANCE)) {
      analytics.logClickShareApp();
    } else if (intent.equals(AboutIntent.ClickContactUsIntent.INSTANCE)) {
      analytics.logClickSendFeedback();
    } else if (intent.equals(AboutIntent.ClickChangelogIntent.INSTANCE)) {
      analytics.logClickChangelog();
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }
}

package com.obviza.vidsum.about.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.about.state.AboutIntent;
import app.about.state.AboutIntentSource;
import app.about.state.AboutResult;
import app.about.state.AboutViewState;
import app.analytics.AnalyticsLogger;
import app.mvi.event.ActionProcessor;
import app.mvi.event.BaseMviViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the About screen. handleIntent only logs analytics; results come from the
 * processor and reducer given to the base class.
 */
public final class AboutViewModel extends
    BaseMviViewModel<AboutIntentSource, AboutIntent, AboutResult, AboutViewState> {

  private final AnalyticsLogger analytics;

  public AboutViewModel(SavedStateHandle handle,
      ActionProcessor<AboutIntent, AboutResult> processor,
      AnalyticsLogger analyticsHelper) {
    super(handle, processor, AboutIntentSource.Ready.class, new AboutViewState(null, null, null, null, 15, null),
        AboutViewState.companion.getReducer());
    Intrinsics.checkParameterIsNotNull(handle, "handle");
    Intrinsics.checkParameterIsNotNull(processor, "processor");
    Intrinsics.checkParameterIsNotNull(analyticsHelper, "analyticsHelper");
    analytics = analyticsHelper;
  }

  @Override
  protected void handleIntent(AboutIntentSource intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // Ready, the type passed to the base class, logs nothing. Every other source logs exactly one
    // event, and an unlisted one throws NoWhenBranchMatchedException.
    if (intent.equals(AboutIntentSource.Ready.INSTANCE)) {
      return;
    }
    if (intent.equals(AboutIntentSource.Loading.INSTANCE)) {
      analytics.logClickRateApp();
    } else if (intent.equals(AboutIntentSource.Empty.INSTANCE)) {
      analytics.logClickShareApp();
    } else if (intent.equals(AboutIntentSource.Failed.INSTANCE)) {
      analytics.logClickSendFeedback();
    } else if (intent.equals(AboutIntentSource.Idle.INSTANCE)) {
      analytics.logClickChangelog();
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }
}

/*
 * Home screen view model: it passes the processor, an initial state and the reducer to the MVI
 * base and logs an analytics event for each intent given to handleIntent. NoDestinationKey's class
 * goes to the base constructor, and handleIntent logs nothing for that key. The three known click
 * keys each map to one logger call.
 */
package com.obviza.vidsum.home.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsLogger;
import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;
import app.ui.home.state.DestinationResolver;
import app.ui.home.state.HomeViewState;
import app.mvi.event.ActionProcessor;
import app.mvi.event.BaseMviViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
/**
 * The ViewModel for the [HomeFragment]. Logs analytics events for the clicks on the
 * home screen.
 */
public final class HomeViewModel extends BaseMviViewModel<
 DestinationResolver,
 HomeDestination,
 HomeEvent,
 HomeViewState> {
  private final AnalyticsLogger analytics;

  @Override
  protected void handleIntent(DestinationResolver intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // NoDestinationKey falls through without logging anything.
    if (!Intrinsics.areEqual(intent, DestinationResolver.NoDestinationKey.instance)) {
      if (Intrinsics.areEqual(intent, DestinationResolver.TimesliceDestinationKey.instance)) {
        analytics.logClickHomeTimeslice();
      } else if (Intrinsics.areEqual(intent, DestinationResolver.GridDestinationKey.instance)) {
        analytics.logClickHomeGrid();
      } else {
        if (!Intrinsics.areEqual(intent, DestinationResolver.AboutDestinationKey.instance)) {
          // Any other intent throws, so a new DestinationResolver type needs a branch here.
          throw new NoWhenBranchMatchedException();
        }
        // About clicks are logged with "home" as the screen they came from.
        analytics.logClickAbout("home");
      }
    }
  }

  /**
   * Creates a new [HomeViewModel] given all required parameters
   */
  public HomeViewModel(SavedStateHandle handle,
   ActionProcessor<HomeDestination, HomeEvent> processor, AnalyticsLogger analyticsHelper) {
    // The mask 7 (binary 111) marks all three null arguments of HomeViewState to take their
    // defaults; the reducer comes from HomeViewState's companion.
    super(handle, processor, DestinationResolver.NoDestinationKey.class,
     new HomeViewState(null, null, null, 7, null),
     HomeViewState.Companion.getReducer());
    // These null checks run after super(), because Java requires the super call first, so the base
    // constructor receives the arguments before they are checked.
    Intrinsics.checkParameterIsNotNull(handle, "handle");
    Intrinsics.checkParameterIsNotNull(processor, "processor");
    Intrinsics.checkParameterIsNotNull(analyticsHelper, "analyticsHelper");
    this.analytics = analyticsHelper;
  }
}

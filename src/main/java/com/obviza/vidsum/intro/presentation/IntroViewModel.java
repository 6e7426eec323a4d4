package com.obviza.vidsum.intro.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.app.analytics.AnalyticsHelper;
import app.billing.model2.Defaults;
import app.intro.state.Destination;
import app.intro.state.Event;
import app.intro.state.Resolver;
import app.mvi.event.ActionProcessor;
import app.mvi.event.BaseMviViewModel;
import app.intro.state.IntroViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs intro analytics as intents arrive; state changes come from the processor's results through
 * the reducer.
 */
public final class IntroViewModel extends BaseMviViewModel<Resolver, Destination, Event, IntroViewState> {
    private final AnalyticsHelper analyticsHelper;

    public IntroViewModel(SavedStateHandle handle, ActionProcessor<Destination, Event> processor, AnalyticsHelper analyticsHelper) {
        // Resolver.HomeState.class and a fresh IntroViewState are the starting intent type and state.
        super(handle, processor, Resolver.HomeState.class, new IntroViewState(null, 1, null), IntroViewState.Companion.getReducer());
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    protected void handleIntent(Resolver intent) {
        Defaults exhaustive = Defaults.INSTANCE;
        // Resolver.HomeState does nothing here; only the start click is logged.
        if (Intrinsics.areEqual(intent, Resolver.HomeState.INSTANCE)) {
            Unit unit = Unit.INSTANCE;
        } else if (Intrinsics.areEqual(intent, Resolver.FormState.INSTANCE)) {
            this.analyticsHelper.logIntroStartClick();
        } else {
            // A new Resolver type needs its own branch here, otherwise it throws at runtime.
            throw new NoWhenBranchMatchedException();
        }
    }
}

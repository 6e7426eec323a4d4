/*
 * Holds the intro screen's MVI state. The base class receives the saved state handle, the
 * processor, the InitialIntent class, a default IntroViewState and its reducer. handleIntent adds
 * analytics logging for incoming intents.
 */
package com.obviza.vidsum.intro.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.app.analytics.AnalyticsHelper;
import app.intro.state.IntroAction;
import app.intro.state.IntroResult;
import app.intro.state.IntroIntent;
import app.mvi.event.ActionProcessor;
import app.mvi.event.BaseMviViewModel;
import app.intro.state.IntroViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class IntroViewModel extends BaseMviViewModel<IntroIntent, IntroAction, IntroResult, IntroViewState> {
    private final AnalyticsHelper analyticsHelper;

    public IntroViewModel(SavedStateHandle handle, ActionProcessor<IntroAction, IntroResult> processor, AnalyticsHelper analyticsHelper) {
        super(handle, processor, IntroIntent.InitialIntent.class, new IntroViewState(null, 1, null), IntroViewState.Companion.getReducer());
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    protected void handleIntent(IntroIntent intent) {
        // InitialIntent does nothing here and ClickStartIntent logs the start click to analytics.
        // Any other intent throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(intent, IntroIntent.InitialIntent.INSTANCE)) {
            // no op
        } else if (Intrinsics.areEqual(intent, IntroIntent.ClickStartIntent.INSTANCE)) {
            this.analyticsHelper.logIntroStartClick();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

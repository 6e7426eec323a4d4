/*
 * Reduces a HomeViewState and a HomeEvent to the next state by setting a fresh ConsumableEvent on
 * the one navigation field that the event names and keeping the other two fields. HomeViewState
 * exposes this single instance as its shared reducer.
 */
package app.ui.home.state;

import app.mvi.event.ConsumableEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HomeReducer extends Lambda<HomeViewState> implements Function2<HomeViewState, HomeEvent, HomeViewState> {
    public static final HomeReducer instance = new HomeReducer();

    HomeReducer() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final HomeViewState invoke(HomeViewState state, HomeEvent result) {
        HomeViewState nextState;
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (Intrinsics.areEqual(result, HomeEvent.NoneEvent.instance)) {
            // The same object is returned, not a copy, so callers can detect no change by
            // reference.
            nextState = state;
        } else if (Intrinsics.areEqual(result, HomeEvent.TimesliceEvent.instance)) {
            // Mask 6 sets bits 2 and 4, so goToGrid and goToAbout are carried over from state and
            // only goToTimeslice is replaced.
            nextState = HomeViewState.copy$default(state, new ConsumableEvent(null, null, 3, null), null, null, 6, null);
        } else if (Intrinsics.areEqual(result, HomeEvent.GridEvent.instance)) {
            // Mask 5 sets bits 1 and 4, keeping goToTimeslice and goToAbout and replacing
            // goToGrid.
            nextState = HomeViewState.copy$default(state, null, new ConsumableEvent(null, null, 3, null), null, 5, null);
        } else if (Intrinsics.areEqual(result, HomeEvent.AboutEvent.instance)) {
            // Mask 3 sets bits 1 and 2, keeping goToTimeslice and goToGrid and replacing
            // goToAbout.
            nextState = HomeViewState.copy$default(state, null, null, new ConsumableEvent(null, null, 3, null), 3, null);
        } else {
            // Only an event that is none of the four singletons reaches this, since each check is
            // an identity comparison.
            throw new NoWhenBranchMatchedException();
        }
        return nextState;
    }
}

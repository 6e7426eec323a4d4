package app.intro.state;

import app.mvi.event.ConsumableEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer for the intro state. It takes the current state and an IntroResult and returns the next
 * state.
 */
final class IntroReducer extends Lambda<IntroViewState> implements Function2<IntroViewState, IntroResult, IntroViewState> {

  public static final IntroReducer INSTANCE = new IntroReducer();

  IntroReducer() {
    super(2);
  }

  @Override
  public final IntroViewState invoke(IntroViewState state, IntroResult result) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(result, "result");
    // Each ClickStartResult stores a new ConsumableEvent. Repeated clicks therefore give distinct
    // event objects rather than reusing one.
    if (Intrinsics.areEqual(result, IntroResult.ClickStartResult.INSTANCE)) {
      return state.copy(new ConsumableEvent(null, null, 3, null));
    }
    // Any IntroResult other than ClickStartResult throws. New IntroResult subclasses need a branch
    // here.
    throw new kotlin.NoWhenBranchMatchedException();
  }
}

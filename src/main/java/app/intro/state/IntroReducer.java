package app.intro.state;

import app.mvi.event.ConsumableEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer for the intro state. It takes the current state and an Event and returns the next state.
 */
final class IntroReducer extends Lambda<IntroViewState> implements Function2<IntroViewState, Event, IntroViewState> {

  public static final IntroReducer INSTANCE = new IntroReducer();

  IntroReducer() {
    super(2);
  }

  @Override
  public final IntroViewState invoke(IntroViewState state, Event result) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(result, "result");
    // Each Submit stores a new ConsumableEvent. Repeated submits therefore give distinct event
    // objects rather than reusing one.
    if (Intrinsics.areEqual(result, Event.Submit.INSTANCE)) {
      return state.copy(new ConsumableEvent(null, null, 3, null));
    }
    // Any Event other than Submit throws. New Event subclasses need a branch here.
    throw new kotlin.NoWhenBranchMatchedException();
  }
}

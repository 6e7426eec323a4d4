package app.intro.state;

import app.mvi.event.ConsumableEvent;

import l.c0.c.p_2;
import l.c0.d.k_2;
import l.c0.d.l_2;

/**
 * Reducer for the intro state. It takes the current state and an Event and returns the next state.
 */
final class IntroReducer extends l_2<IntroViewState> implements p_2<IntroViewState, Event, IntroViewState> {

  public static final IntroReducer INSTANCE = new IntroReducer();

  IntroReducer() {
    super(2);
  }

  @Override
  public final IntroViewState a(IntroViewState state, Event result) {
    k_2.b(state, "state");
    k_2.b(result, "result");
    // Each Submit stores a new ConsumableEvent. Repeated submits therefore give distinct event
    // objects rather than reusing one.
    if (k_2.a(result, Event.Submit.INSTANCE)) {
      return state.copy(new ConsumableEvent(null, null, 3, null));
    }
    // Any Event other than Submit throws. New Event subclasses need a branch here.
    throw new l.l_2();
  }
}

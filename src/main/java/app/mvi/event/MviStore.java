package app.mvi.event;

import io.reactivex.Observable;

/**
 * General and reusable MVI state store abstraction, which processes intents and emits states.
 *
 * You might use the MviView component and bind it to a MVI store to automate UI event emission and state rendering.
 */
public interface MviStore<I extends MviIntent<A>, A extends UiAction, S extends ViewState> {

    /**
     * Reactive stream of state notifications.
     */
    Observable<S> getStates();

    /**
     * Processes intents emitted by user interfaces.
     */
    void process(Observable<I> intents);

    /**
     * Stops processing intents, e.g. when the corresponding view is destroyed.
     */
    void dispose();
}

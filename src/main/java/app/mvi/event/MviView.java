package app.mvi.event;

import io.reactivex.Observable;

/**
 * View to implement for components dealing with a [MviStore].
 */
public interface MviView<I extends MviIntent<A>, A extends UiAction, S extends ViewState> {

    /**
     * Intents emitted from this view by user interaction.
     */
    Observable<I> intents();

    /**
     * Render the given state to the UI.
     */
    void render(S state);
}

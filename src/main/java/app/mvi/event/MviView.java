package app.mvi.event;

import i.b.k_2;

/**
 * View to implement for components dealing with a [MviStore].
 */
public interface MviView<I extends MviIntent<A>, A extends UiAction, S extends ViewState> {

    /**
     * Intents emitted from this view by user interaction.
     */
    k_2<I> getIntents();

    /**
     * Render the given state to the UI.
     */
    void render(S state);
}

package app.mvi.event;

/**
 * Represents the state of the user interface.
 *
 * States are produced by the MviStore.
 *
 * @see MviStore
 */
public interface ViewState {
}

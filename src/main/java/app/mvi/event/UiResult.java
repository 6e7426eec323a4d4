package app.mvi.event;

/**
 * Represents a result from executing an Action. It typically will also alter the state, within the Reducer.
 *
 * @see ActionProcessor
 */
public interface UiResult {}

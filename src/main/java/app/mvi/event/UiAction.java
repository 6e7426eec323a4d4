package app.mvi.event;

/**
 * Represents an action, which can be executed to process an intent (and update the state).
 *
 * @see ActionProcessor
 */
public interface UiAction {}

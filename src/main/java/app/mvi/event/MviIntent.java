package app.mvi.event;

/**
 * Represents an intent, emitted by the user interface into any event stream.
 *
 * Each intent carries the action that processes it.
 */
public interface MviIntent<A extends UiAction> { A toAction(); }

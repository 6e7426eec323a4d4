package app.intro.state;

import app.mvi.event.UiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Results fed into IntroReducer. Submit is the only result shown, and it is a singleton.
 */
public abstract class Event implements UiResult {

  private Event() {
  }

  /**
   * The marker argument is ignored. Submit passes null.
   */
  public Event(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Submit extends Event {
    public static final Submit INSTANCE = new Submit();

    private Submit() {
      super(null);
    }
  }
}

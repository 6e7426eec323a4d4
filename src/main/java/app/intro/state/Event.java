package app.intro.state;

import app.mvi.event.UiResult;

import l.c0.d.g_2;

/**
 * Results fed into IntroReducer. Submit is the only result shown, and it is a singleton.
 */
public abstract class Event implements UiResult {

  private Event() {
  }

  /**
   * The marker argument is ignored. Submit passes null.
   */
  public Event(g_2 marker) {
    this();
  }

  public static final class Submit extends Event {
    public static final Submit INSTANCE = new Submit();

    private Submit() {
      super(null);
    }
  }
}

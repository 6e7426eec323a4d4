/*
 * Intro results as field-free singletons reached through INSTANCE. They carry no data, so a
 * reducer can tell results apart by type or identity alone.
 */
package app.intro.state;

import app.mvi.event.UiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Results fed into IntroReducer. ClickStartResult is the only result shown, and it is a singleton.
 */
public abstract class IntroResult implements UiResult {

  private IntroResult() {
  }

  /**
   * The marker argument is ignored. ClickStartResult passes null.
   */
  public IntroResult(DefaultConstructorMarker marker) {
    this();
  }

  public static final class ClickStartResult extends IntroResult {
    public static final ClickStartResult INSTANCE = new ClickStartResult();

    private ClickStartResult() {
      super(null);
    }
  }
}

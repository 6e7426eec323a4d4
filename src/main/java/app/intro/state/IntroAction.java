/*
 * Two field-free intro actions, each a single INSTANCE because the subclass constructors are
 * private. IntroIntent.toAction returns exactly these objects, so actions that come from intents
 * can be compared by identity.
 */
package app.intro.state;

import app.mvi.event.UiAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Actions for the intro screen. Each subclass is a singleton, so each one is a single
 * shared instance.
 */
public abstract class IntroAction implements UiAction {

  private IntroAction() {
  }

  /**
   * The marker argument is ignored. Every subclass shown passes null.
   */
  public IntroAction(DefaultConstructorMarker marker) {
    this();
  }

  public static final class InitialAction extends IntroAction {
    public static final InitialAction INSTANCE = new InitialAction();

    private InitialAction() {
      super(null);
    }
  }

  public static final class ClickStartAction extends IntroAction {
    public static final ClickStartAction INSTANCE = new ClickStartAction();

    private ClickStartAction() {
      super(null);
    }
  }
}

package app.intro.state;

import app.mvi.event.UiAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Navigation actions for the intro screen. Each subclass is a singleton, so each one is a single
 * shared instance.
 */
public abstract class Destination implements UiAction {

  private Destination() {
  }

  /**
   * The marker argument is ignored. Every subclass shown passes null.
   */
  public Destination(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Home extends Destination {
    public static final Home INSTANCE = new Home();

    private Home() {
      super(null);
    }
  }

  public static final class Form extends Destination {
    public static final Form INSTANCE = new Form();

    private Form() {
      super(null);
    }
  }
}

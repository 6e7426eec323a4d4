/*
 * Intro intents that resolve to an IntroAction through toAction. Neither subclass holds data. The
 * mapping compares the receiver with each intent singleton and returns the matching action
 * singleton.
 */
package app.intro.state;

import app.mvi.event.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Intro intent that maps itself to an action. InitialIntent and ClickStartIntent are singletons,
 * and toAction matches them against their INSTANCE fields.
 */
public abstract class IntroIntent implements MviIntent<IntroAction> {

  private IntroIntent() {
  }

  public IntroIntent(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * ClickStartIntent leads to ClickStartAction and InitialIntent leads to InitialAction. The
   * constructor taking a marker is public, so other subclasses can exist, and those reach the throw.
   */
  @Override
  public IntroAction toAction() {
    // areEqual falls back to equals, which no class here overrides, so this is an identity check
    // against the singleton. Swapping the order of the two tests would not change the result.
    if (Intrinsics.areEqual(this, ClickStartIntent.INSTANCE)) {
      return IntroAction.ClickStartAction.INSTANCE;
    } else if (Intrinsics.areEqual(this, InitialIntent.INSTANCE)) {
      return IntroAction.InitialAction.INSTANCE;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  public static final class InitialIntent extends IntroIntent {

    public static final InitialIntent INSTANCE = new InitialIntent();

    private InitialIntent() {
      super(null);
    }
  }

  public static final class ClickStartIntent extends IntroIntent {

    public static final ClickStartIntent INSTANCE = new ClickStartIntent();

    private ClickStartIntent() {
      super(null);
    }
  }
}

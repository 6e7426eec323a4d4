package app.intro.state;

import app.mvi.event.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Intro state that maps itself to a navigation destination. HomeState and FormState are
 * singletons, and resolve matches them against their INSTANCE fields.
 */
public abstract class Resolver implements MviIntent<Destination> {

  private Resolver() {
  }

  public Resolver(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * FormState leads to Form and HomeState leads to Home. The constructor taking a marker is
   * public, so other subclasses can exist, and those reach the throw.
   */
  @Override
  public Destination toAction() {
    if (Intrinsics.areEqual(this, FormState.INSTANCE)) {
      return Destination.Form.INSTANCE;
    } else if (Intrinsics.areEqual(this, HomeState.INSTANCE)) {
      return Destination.Home.INSTANCE;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  public static final class HomeState extends Resolver {

    public static final HomeState INSTANCE = new HomeState();

    private HomeState() {
      super(null);
    }
  }

  public static final class FormState extends Resolver {

    public static final FormState INSTANCE = new FormState();

    private FormState() {
      super(null);
    }
  }
}

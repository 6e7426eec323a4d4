package app.intro.state;

import app.mvi.event.StateResolver;

import l.c0.d.g_2;
import l.c0.d.k_2;
import l.l_2;

/**
 * Intro state that maps itself to a navigation destination. HomeState and FormState are
 * singletons, and resolve matches them against their INSTANCE fields.
 */
public abstract class Resolver implements StateResolver<Destination> {

  private Resolver() {
  }

  public Resolver(g_2 marker) {
    this();
  }

  /**
   * FormState leads to Form and HomeState leads to Home. The constructor taking a marker is
   * public, so other subclasses can exist, and those reach the throw.
   */
  @Override
  public Destination resolve() {
    if (k_2.a(this, FormState.INSTANCE)) {
      return Destination.Form.INSTANCE;
    } else if (k_2.a(this, HomeState.INSTANCE)) {
      return Destination.Home.INSTANCE;
    } else {
      throw new l_2();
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

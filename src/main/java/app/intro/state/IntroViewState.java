package app.intro.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Immutable view state for the intro screen. Its only content is navigateToHome, which is null
 * until a ClickStartResult is reduced.
 */
public final class IntroViewState implements ViewState, Parcelable {
  public static final Companion Companion = new Companion(null);

  /**
   * Shared reducer, reached through Companion.getReducer. It is set when the class initializes,
   * from IntroReducer.INSTANCE.
   */
  private static final Function2<IntroViewState, IntroResult, IntroViewState> reducer = IntroReducer.INSTANCE;

  public static final Parcelable.Creator CREATOR = new Creator();
  private final ConsumableEvent navigateToHome;

  /**
   * Mask 1 sets bit 0, so the resulting state has a null navigateToHome.
   */
  public IntroViewState() {
    this(null, 1, null);
  }

  public IntroViewState(ConsumableEvent navigateToHome) {
    this.navigateToHome = navigateToHome;
  }

  // Default-argument constructor: bit 0 of mask means navigateToHome falls back to null.
  public IntroViewState(ConsumableEvent navigateToHome, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : navigateToHome);
  }

  public static final Function2 accessReducer() {
    return reducer;
  }

  public final ConsumableEvent getNavigateToHome() {
    return this.navigateToHome;
  }

  /**
   * Returns a new state rather than changing this one, which keeps instances immutable.
   */
  public final IntroViewState copy(ConsumableEvent navigateToHome) {
    return new IntroViewState(navigateToHome);
  }

  @Override
  public String toString() {
    return "IntroViewState(navigateToHome=" + this.navigateToHome + ")";
  }

  @Override
  public int hashCode() {
    // A null navigateToHome hashes to 0. This matches equals, which treats two null navigateToHome
    // values as equal states.
    ConsumableEvent navigateToHome = this.navigateToHome;
    return navigateToHome != null ? navigateToHome.hashCode() : 0;
  }

  @Override
  public boolean equals(Object o) {
    // Equal when this is the same instance, or when o is an IntroViewState whose navigateToHome
    // matches under Intrinsics.areEqual.
    if (this != o) {
      if (o instanceof IntroViewState) {
        IntroViewState other = (IntroViewState) o;
        if (Intrinsics.areEqual(this.navigateToHome, other.navigateToHome)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Function2<IntroViewState, IntroResult, IntroViewState> getReducer() {
      return IntroViewState.accessReducer();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Only navigateToHome is written. createFromParcel reads exactly one Parcelable back, so the
    // two must change together.
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    parcel.writeParcelable(this.navigateToHome, flags);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkParameterIsNotNull(in, "in");
      // The class loader of IntroViewState is passed so that the ConsumableEvent class can be
      // found when unparcelling.
      return new IntroViewState(in.readParcelable(IntroViewState.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
      return new IntroViewState[size];
    }
  }
}

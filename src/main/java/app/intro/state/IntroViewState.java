package app.intro.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Immutable view state for the intro screen. Its only content is goToForm, which is null until a
 * Submit is reduced.
 */
public final class IntroViewState implements ViewState, Parcelable {
  public static final Companion Companion = new Companion(null);

  /**
   * Shared reducer, reached through Companion.getReducer. It is set when the class initializes,
   * from IntroReducer.INSTANCE.
   */
  private static final Function2<IntroViewState, Event, IntroViewState> reducer = IntroReducer.INSTANCE;

  public static final Parcelable.Creator CREATOR = new Creator();
  private final ConsumableEvent goToForm;

  /**
   * Mask 1 sets bit 0, so the resulting state has a null goToForm.
   */
  public IntroViewState() {
    this(null, 1, null);
  }

  public IntroViewState(ConsumableEvent goToForm) {
    this.goToForm = goToForm;
  }

  // Default-argument constructor: bit 0 of mask means goToForm falls back to null.
  public IntroViewState(ConsumableEvent goToForm, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : goToForm);
  }

  public static final Function2 accessReducer() {
    return reducer;
  }

  public final ConsumableEvent getGoToForm() {
    return this.goToForm;
  }

  /**
   * Returns a new state rather than changing this one, which keeps instances immutable.
   */
  public final IntroViewState copy(ConsumableEvent goToForm) {
    return new IntroViewState(goToForm);
  }

  @Override
  public String toString() {
    return "IntroViewState(goToForm=" + this.goToForm + ")";
  }

  @Override
  public int hashCode() {
    // A null goToForm hashes to 0. This matches equals, which treats two null goToForm values as
    // equal states.
    ConsumableEvent goToForm = this.goToForm;
    return goToForm != null ? goToForm.hashCode() : 0;
  }

  @Override
  public boolean equals(Object o) {
    // Equal when this is the same instance, or when o is an IntroViewState whose goToForm matches
    // under Intrinsics.areEqual.
    if (this != o) {
      if (o instanceof IntroViewState) {
        IntroViewState other = (IntroViewState) o;
        if (Intrinsics.areEqual(this.goToForm, other.goToForm)) {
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

    public final Function2<IntroViewState, Event, IntroViewState> getReducer() {
      return IntroViewState.accessReducer();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Only goToForm is written. createFromParcel reads exactly one Parcelable back, so the two
    // must change together.
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    parcel.writeParcelable(this.goToForm, flags);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkParameterIsNotNull(in, "in");
      // The class loader of IntroViewState is passed so that the ConsumableEvent class can be
      // found when unparcelling.
      return new IntroViewState((ConsumableEvent) in.readParcelable(IntroViewState.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
      return new IntroViewState[size];
    }
  }
}

/*
 * Defines the closed set of editor intents and turns each into a SettingsAction through toAction.
 * Four intents carry no data and exist as single shared instances. The other five each carry one
 * value (a slice count, a video Uri, an orientation, or a skip start or end) and compare by that
 * value. The private base constructor keeps every subclass inside this file, so toAction can reach
 * each kind by an instanceof test or by an identity comparison with its shared instance.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.SlicingOrientation;
import app.mvi.event.MviIntent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class EditorIntent implements MviIntent<SettingsAction> {
  /**
   * Private so that only the nested classes below can extend EditorIntent; any new subclass also
   * needs its own branch in toAction.
   */
  private EditorIntent() {}

  /**
   * Each intent maps to the action of the same meaning: a tap on the CTA opens the slicer, a tap on
   * the video button chooses a video.
   */
  @Override public SettingsAction toAction() {
    // The tests run in sequence, but the classes never overlap, so their order does not change the
    // result. IdleIntent is matched by type, while the other data-free intents are matched with
    // ==, which works because their private constructors leave the shared instance as the only
    // object.
    if (this instanceof EditorIntent.IdleIntent) {
      return SettingsAction.IdleAction.INSTANCE;
    }

    if (this instanceof ChangeSlicesNumberIntent) {
      // The count is passed through unchanged, and nothing here checks its range, so a value such
      // as 0 or a negative number reaches the action as is.
      return new SettingsAction.SlicesNumberAction(((ChangeSlicesNumberIntent) this).getSlicesNumber());
    }

    if (this instanceof PickVideoIntent) {
      return new SettingsAction.SetVideoUriAction(((PickVideoIntent) this).getUri());
    }

    if (this instanceof ChooseOrientationIntent) {
      return new SettingsAction.SetOrientationAction(((ChooseOrientationIntent) this).getOrientation());
    }

    if (this instanceof ChangeSkipStartIntent) {
      return new SettingsAction.SetSkipStartAction(((ChangeSkipStartIntent) this).getSkipStart());
    }

    if (this instanceof ChangeSkipEndIntent) {
      return new SettingsAction.SetSkipEndAction(((ChangeSkipEndIntent) this).getSkipEnd());
    }

    if (this == ClickPickVideoIntent.instance) {
      return SettingsAction.ChooseVideoAction.INSTANCE;
    }

    if (this == ClickCtaIntent.instance) {
      return SettingsAction.OpenSlicerAction.INSTANCE;
    }

    if (this == StoragePermissionDeclinedIntent.instance) {
      return SettingsAction.StoragePermissionDeclinedAction.INSTANCE;
    }

    // Reached only by a subclass with no branch above. All nine nested classes are covered, so
    // adding a tenth without a branch makes toAction throw at run time.
    throw new NoWhenBranchMatchedException();
  }

  public static final class StoragePermissionDeclinedIntent extends EditorIntent {
    /**
     * Shared single instance; toAction compares against it with ==, and the private constructor
     * makes it the only object of this class.
     */
    public static final StoragePermissionDeclinedIntent instance = new StoragePermissionDeclinedIntent();

    private StoragePermissionDeclinedIntent() {}
  }

  public static final class IdleIntent extends EditorIntent {
    public static final IdleIntent instance = new IdleIntent();

    private IdleIntent() {}
  }

  public static final class ClickCtaIntent extends EditorIntent {
    public static final ClickCtaIntent instance = new ClickCtaIntent();

    private ClickCtaIntent() {}
  }

  public static final class ClickPickVideoIntent extends EditorIntent {
    public static final ClickPickVideoIntent instance = new ClickPickVideoIntent();

    private ClickPickVideoIntent() {}
  }

  public static final class ChangeSlicesNumberIntent extends EditorIntent {
    private final int slicesNumber;

    public ChangeSlicesNumberIntent(int slicesNumber) {
      this.slicesNumber = slicesNumber;
    }

    public final int getSlicesNumber() {
      return slicesNumber;
    }

    /**
     * Equal when the other object is this same instance or a ChangeSlicesNumberIntent with the
     * same count, so two intents built from 3 are equal.
     */
    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChangeSlicesNumberIntent) {
          ChangeSlicesNumberIntent that = (ChangeSlicesNumberIntent) other;
          if (slicesNumber == that.slicesNumber) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The count itself serves as the hash, which keeps equal intents at equal hashes; for
      // example, 3 hashes to 3.
      return slicesNumber;
    }

    @Override
    public String toString() {
      // Labels the value as slices rather than with the field name.
      return "ChangeSlicesNumberIntent(slices=" + slicesNumber + ")";
    }
  }

  public static final class PickVideoIntent extends EditorIntent {
    private final Uri uri;

    public PickVideoIntent(Uri uri) {
      // A null Uri throws here, before the field is set, so every built intent holds a Uri.
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      this.uri = uri;
    }

    public final Uri getUri() {
      return uri;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PickVideoIntent) {
          PickVideoIntent that = (PickVideoIntent) other;
          // Intrinsics.areEqual checks for null and then calls equals, so two distinct Uri objects
          // with equal content count as the same intent.
          if (Intrinsics.areEqual(uri, that.uri)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Uri u = uri;
      return u != null ? u.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "PickVideoIntent(uri=" + uri + ")";
    }
  }

  public static final class ChooseOrientationIntent extends EditorIntent {
    private final SlicingOrientation orientation;

    public ChooseOrientationIntent(SlicingOrientation orientation) {
      // A null orientation is rejected at construction, not later when toAction builds the action.
      Intrinsics.checkParameterIsNotNull(orientation, "orientation");
      this.orientation = orientation;
    }

    public final SlicingOrientation getOrientation() {
      return orientation;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChooseOrientationIntent) {
          ChooseOrientationIntent that = (ChooseOrientationIntent) other;
          if (Intrinsics.areEqual(orientation, that.orientation)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      SlicingOrientation o = orientation;
      return o != null ? o.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ChooseOrientationIntent(orientation=" + orientation + ")";
    }
  }

  public static final class ChangeSkipStartIntent extends EditorIntent {
    private final int skipStart;

    public ChangeSkipStartIntent(int skipStart) {
      this.skipStart = skipStart;
    }

    public final int getSkipStart() {
      return skipStart;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChangeSkipStartIntent) {
          ChangeSkipStartIntent that = (ChangeSkipStartIntent) other;
          if (skipStart == that.skipStart) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The skip value itself is the hash, so equal skips give equal hashes.
      return skipStart;
    }

    @Override
    public String toString() {
      return "ChangeSkipStartIntent(skipStart=" + skipStart + ")";
    }
  }

  public static final class ChangeSkipEndIntent extends EditorIntent {
    private final int skipEnd;

    public ChangeSkipEndIntent(int skipEnd) {
      // Stored as given; nothing here checks skipEnd against skipStart or against any video
      // length.
      this.skipEnd = skipEnd;
    }

    public final int getSkipEnd() {
      return skipEnd;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChangeSkipEndIntent) {
          ChangeSkipEndIntent that = (ChangeSkipEndIntent) other;
          if (skipEnd == that.skipEnd) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return skipEnd;
    }

    @Override
    public String toString() {
      return "ChangeSkipEndIntent(skipEnd=" + skipEnd + ")";
    }
  }
}

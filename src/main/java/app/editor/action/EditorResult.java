/*
 * Defines the closed set of editor results, all implementing UiResult. They cover a slice count, a
 * chosen video with its duration and size, an orientation, a skip start or end, a bare request to
 * open the slicer, and a choose-video result carrying a minimum in seconds. Results with data are
 * immutable and compare and hash by all their fields, so equal payloads can stand in for each
 * other. OpenSlicerResult carries nothing and is used through its single shared instance.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.SlicingOrientation;
import app.mvi.event.UiResult;
import kotlin.jvm.internal.Intrinsics;

public abstract class EditorResult implements UiResult {
  /**
   * Private so that only the nested classes can extend EditorResult, which keeps the set of result
   * kinds fixed to this file.
   */
  private EditorResult() {}

  public static final class SlicesNumberResult extends EditorResult {
    private final int slicesNumber;

    public SlicesNumberResult(int slicesNumber) {
      this.slicesNumber = slicesNumber;
    }

    public final int getSlicesNumber() {
      return slicesNumber;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof SlicesNumberResult) {
          SlicesNumberResult that = (SlicesNumberResult) other;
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
      return slicesNumber;
    }

    @Override
    public String toString() {
      // Prints the value under the label slices, not under the field name.
      return "SlicesNumberResult(slices=" + slicesNumber + ")";
    }
  }

  public static final class SetVideoResult extends EditorResult {
    private final Uri uri;
    /**
     * All four values are stored exactly as passed; nothing here checks that the duration, width
     * or height is positive.
     */
    private final int durationSeconds;
    private final int width;
    private final int height;

    public SetVideoResult(Uri uri, int durationSeconds, int width, int height) {
      // A null Uri throws here, so every SetVideoResult holds a Uri.
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      this.uri = uri;
      this.durationSeconds = durationSeconds;
      this.width = width;
      this.height = height;
    }

    public final int getDurationSeconds() {
      return durationSeconds;
    }

    public final int getHeight() {
      return height;
    }

    public final Uri getUri() {
      return uri;
    }

    public final int getWidth() {
      return width;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof SetVideoResult) {
          SetVideoResult that = (SetVideoResult) other;
          // All four fields must match. The same Uri with a different width, for example, gives
          // unequal results.
          if (Intrinsics.areEqual(uri, that.uri) && durationSeconds == that.durationSeconds && width == that.width && height == that.height) {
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
      int n = u != null ? u.hashCode() : 0;
      // Combines the fields in declaration order with the multiplier 31. For a Uri hash of 1, a
      // duration of 10, a width of 2 and a height of 3, it gives ((1*31+10)*31+2)*31+3 = 39466.
      // Large values wrap around in int arithmetic without an error.
      return ((n * 31 + durationSeconds) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
      return "SetVideoResult(uri=" + uri + ", durationSeconds=" + durationSeconds + ", width=" + width + ", height=" + height + ")";
    }
  }

  public static final class SetOrientationResult extends EditorResult {
    private final SlicingOrientation orientation;

    public SetOrientationResult(SlicingOrientation orientation) {
      // A null orientation throws at construction.
      Intrinsics.checkParameterIsNotNull(orientation, "orientation");
      this.orientation = orientation;
    }

    public final SlicingOrientation getOrientation() {
      return orientation;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof SetOrientationResult) {
          SetOrientationResult that = (SetOrientationResult) other;
          // Compared with equals through Intrinsics.areEqual, so the same orientation value makes
          // two results equal.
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
      return "SetOrientationResult(orientation=" + orientation + ")";
    }
  }

  public static final class ChangeSkipStartResult extends EditorResult {
    private final int skipStart;

    public ChangeSkipStartResult(int skipStart) {
      this.skipStart = skipStart;
    }

    public final int getSkipStart() {
      return skipStart;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChangeSkipStartResult) {
          ChangeSkipStartResult that = (ChangeSkipStartResult) other;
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
      // The skip value itself is the hash, so equal skips hash alike.
      return skipStart;
    }

    @Override
    public String toString() {
      return "ChangeSkipStartResult(skipStart=" + skipStart + ")";
    }
  }

  public static final class ChangeSkipEndResult extends EditorResult {
    private final int skipEnd;

    public ChangeSkipEndResult(int skipEnd) {
      // Stored as given, with no range check.
      this.skipEnd = skipEnd;
    }

    public final int getSkipEnd() {
      return skipEnd;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChangeSkipEndResult) {
          ChangeSkipEndResult that = (ChangeSkipEndResult) other;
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
      return "ChangeSkipEndResult(skipEnd=" + skipEnd + ")";
    }
  }

  public static final class OpenSlicerResult extends EditorResult {
    /**
     * Single shared instance that the private constructor leaves as the only object. The class
     * does not override equals, so any comparison against it uses identity.
     */
    public static final OpenSlicerResult INSTANCE = new OpenSlicerResult();

    private OpenSlicerResult() {}
  }

  public static final class ChooseVideoResult extends EditorResult {
    private final int minSeconds;

    /**
     * The minimum is stored without any check and is the only data this result carries.
     */
    public ChooseVideoResult(int minSeconds) {
      this.minSeconds = minSeconds;
    }

    public final int getMinSeconds() {
      return minSeconds;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ChooseVideoResult) {
          ChooseVideoResult that = (ChooseVideoResult) other;
          if (minSeconds == that.minSeconds) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The minimum itself is the hash, matching equals, which compares only this field.
      return minSeconds;
    }

    @Override
    public String toString() {
      return "ChooseVideoResult(minSeconds=" + minSeconds + ")";
    }
  }
}

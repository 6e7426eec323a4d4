/*
 * Holds the UiResult values of the slicer screen: image dimensions, a busy flag, opened, saved and
 * shared Uris, premium availability, the watermark bitmap and switch state, an upgrade dialog with
 * its price, an upgrade start, and a sliced bitmap with a progress number. Every subclass passes a
 * null DefaultConstructorMarker to reach the private base constructor. Object payloads are
 * null-checked with Intrinsics before assignment, so a null throws at construction and the null
 * branches in hashCode only ever see non-null values. Each subclass compares by instanceof and its
 * own fields, so results of different types never compare equal.
 */
package app.slicer.action;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.billing.model3.UpsellReason;
import app.mvi.event.UiResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlicerResult implements UiResult {
    /**
     * Equal only when both width and height match; arguments go in width-then-height order, the
     * reverse of the field declarations.
     */
    public final static class Dimensions extends SlicerResult {
      private final int height;
      private final int width;

      public Dimensions(int width,int height) {
          super(null);
          this.width = width;
          this.height = height;
      }
      public final int getHeight() {
            return this.height;
        }
      public final int getWidth() {
            return this.width;
        }

      public boolean equals(Object obj) {
          if (this != obj) {
              return (obj instanceof Dimensions) && this.width == ((Dimensions) obj).width && this.height == ((Dimensions) obj).height;
          }
          return true;
      }

      public int hashCode() {
          // Combines both sides with the usual 31 multiplier: width 1080 and height 1920 give
          // 1080*31+1920 = 35400; int overflow for very large sizes just wraps, which a hash
          // tolerates.
          return this.width * 31 + this.height;
      }

      public String toString() {
            return "Dimensions(width=" + this.width + ", height=" + this.height + ')';
        }
    }

    public final static class IsWorking extends SlicerResult {
        private final boolean working;

      public IsWorking(boolean working) {
          super(null);
          this.working = working;
      }
      public final boolean getWorking() {
            return this.working;
        }

      public boolean equals(Object obj) {
          if (this != obj) {
              return (obj instanceof IsWorking) && this.working == ((IsWorking) obj).working;
          }
          return true;
      }

      public int hashCode() {
          return this.working ? 1 : 0;
      }

      public String toString() {
            // Prints the label isWorking while the field and getter use working, so search for
            // both names when reading logs.
            return "IsWorking(isWorking=" + this.working + ')';
        }
    }

    /**
     * Compares Uris with Uri.equals, so separately built results for the same Uri are equal.
     */
    public final static class OpenImageResult extends SlicerResult {
      @NonNull
      private final Uri fileUri;

      public OpenImageResult(@NonNull Uri fileUri) {
          super(null);
          Intrinsics.checkParameterIsNotNull(fileUri, "fileUri");
          this.fileUri = fileUri;
      }

      @NonNull
      public final Uri getFileUri() {
            return this.fileUri;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof OpenImageResult) && Intrinsics.areEqual(this.fileUri, ((OpenImageResult) o).fileUri));
      }

      public int hashCode() {
          Uri uri = this.fileUri;
          return uri != null ? uri.hashCode() : 0;
      }

      public String toString() {
            return "OpenImageResult(fileUri=" + this.fileUri + ')';
        }
    }

    /**
     * Same boolean pattern as IsWorking, with available as the only compared field and true
     * hashing to 1, false to 0.
     */
    public final static class PremiumSkuAvailable extends SlicerResult {
        private final boolean available;

        public PremiumSkuAvailable(boolean available) {
            super(null);
            this.available = available;
        }

        public final boolean getAvailable() {
            return this.available;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PremiumSkuAvailable) && this.available == ((PremiumSkuAvailable) obj).available;
            }
            return true;
        }

        public int hashCode() {
            return this.available ? 1 : 0;
        }

        public String toString() {
            return "PremiumSkuAvailable(available=" + this.available + ')';
        }
    }

    /**
     * Exposes its Uri as getUri, unlike OpenImageResult and ShareImageResult which use getFileUri;
     * equality is by Uri only.
     */
    public static final class SaveImageResult extends SlicerResult {
      @NonNull
      private final Uri uri;

      public SaveImageResult(@NonNull Uri uri) {
          super(null);
          Intrinsics.checkParameterIsNotNull(uri, "uri");
          this.uri = uri;
      }

      @NonNull
      public final Uri getUri() {
            return this.uri;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof SaveImageResult) && Intrinsics.areEqual(this.uri, ((SaveImageResult) o).uri));
      }

      public int hashCode() {
          Uri uri = this.uri;
          return uri != null ? uri.hashCode() : 0;
      }

      public String toString() {
            return "SaveImageResult(uri=" + this.uri + ')';
        }
    }

    public final static class ShareImageResult extends SlicerResult {
      @NonNull
      private final Uri fileUri;

      public ShareImageResult(@NonNull Uri fileUri) {
          super(null);
          Intrinsics.checkParameterIsNotNull(fileUri, "fileUri");
          this.fileUri = fileUri;
      }

      @NonNull
      public final Uri getFileUri() {
            return this.fileUri;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof ShareImageResult) && Intrinsics.areEqual(this.fileUri, ((ShareImageResult) o).fileUri));
      }

      public int hashCode() {
          Uri uri = this.fileUri;
          return uri != null ? uri.hashCode() : 0;
      }

      public String toString() {
            return "ShareImageResult(fileUri=" + this.fileUri + ')';
        }
    }

    /**
     * Holds the bitmap itself; equals and hashCode defer to Bitmap's own equals and hashCode
     * through Intrinsics.areEqual.
     */
    public final static class Watermark extends SlicerResult {
      @NonNull
      private final Bitmap watermark;

      public Watermark(@NonNull Bitmap watermark) {
          super(null);
          Intrinsics.checkParameterIsNotNull(watermark, "watermark");
          this.watermark = watermark;
      }

      @NonNull
      public final Bitmap getWatermark() {
            return this.watermark;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof Watermark) && Intrinsics.areEqual(this.watermark, ((Watermark) o).watermark));
      }

      public int hashCode() {
          Bitmap bitmap = this.watermark;
          return bitmap != null ? bitmap.hashCode() : 0;
      }

      public String toString() {
            return "Watermark(watermark=" + this.watermark + ')';
        }
    }

    /**
     * Private, reached only through the marker constructor below.
     */
    private SlicerResult() {
    }

    /**
     * Ignores its marker; every subclass passes null.
     */
    public SlicerResult(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Two fields, a reason and a price string stored exactly as passed without parsing; both must
     * match for two instances to be equal.
     */
    public final static class ShowMustUpgradeDialogResult extends SlicerResult {
      @NonNull
      private final String price;
      @NonNull
      private final UpsellReason upsellReason;

      /**
       * Reason comes first and price second; both are checked before either is stored, so a null
       * price throws even when the reason is valid.
       */
      public ShowMustUpgradeDialogResult(@NonNull UpsellReason upsellReason,@NonNull String price) {
          super(null);
          Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
          Intrinsics.checkParameterIsNotNull(price, "price");
          this.upsellReason = upsellReason;
          this.price = price;
      }

      @NonNull
      public final String getPrice() {
            return this.price;
        }

      @NonNull
      public final UpsellReason getUpsellReason() {
            return this.upsellReason;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof ShowMustUpgradeDialogResult)
                  && Intrinsics.areEqual(this.upsellReason, ((ShowMustUpgradeDialogResult) o).upsellReason)
                  && Intrinsics.areEqual(this.price, ((ShowMustUpgradeDialogResult) o).price));
      }

      public int hashCode() {
          UpsellReason upsellReason = this.upsellReason;
          // Order-sensitive combine: reason hash r and price hash p give r*31 + p, for example r =
          // 2 and p = 5 give 67, while swapping the values gives 157.
          int result = (upsellReason != null ? upsellReason.hashCode() : 0) * 31;
          String price = this.price;
          return result + (price != null ? price.hashCode() : 0);
      }

      public String toString() {
            return "ShowMustUpgradeDialogResult(upsellReason=" + this.upsellReason + ", price=" + this.price + ')';
        }
    }

    /**
     * Pairs a bitmap with an int progress that is stored unchecked, so any int, negative included,
     * is accepted.
     */
    public final static class Slice extends SlicerResult {
        private final int progress;

        @NonNull
        private final Bitmap slices;

        public Slice(@NonNull Bitmap slices, int progress) {
            super(null);
            Intrinsics.checkParameterIsNotNull(slices, "slices");
            this.slices = slices;
            this.progress = progress;
        }

        public final int getProgress() {
            return this.progress;
        }

        @NonNull
        public final Bitmap getSlices() {
            return this.slices;
        }

        public boolean equals(Object o) {
            return this == o || ((o instanceof Slice) && Intrinsics.areEqual(this.slices, ((Slice) o).slices) && this.progress == ((Slice) o).progress);
        }

        public int hashCode() {
            Bitmap bitmap = this.slices;
            // Bitmap hash times 31 plus progress: a bitmap hash of 10 with progress 40 gives 350;
            // equality likewise needs both the bitmap and the progress to match.
            return (bitmap != null ? bitmap.hashCode() : 0) * 31 + this.progress;
        }

        public String toString() {
            return "Slice(slices=" + this.slices + ", progress=" + this.progress + ')';
        }
    }

    /**
     * Carries only the reason, with no price, so it never equals a ShowMustUpgradeDialogResult.
     */
    public final static class StartUpgradeProcessResult extends SlicerResult {
        @NonNull
        private final UpsellReason upsellReason;

        public StartUpgradeProcessResult(@NonNull UpsellReason upsellReason) {
            super(null);
            Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
            this.upsellReason = upsellReason;
        }

        @NonNull
        public final UpsellReason getUpsellReason() {
            return this.upsellReason;
        }

        public boolean equals(Object o) {
            return this == o || ((o instanceof StartUpgradeProcessResult) && Intrinsics.areEqual(this.upsellReason, ((StartUpgradeProcessResult) o).upsellReason));
        }

        public int hashCode() {
            UpsellReason upsellReason = this.upsellReason;
            return upsellReason != null ? upsellReason.hashCode() : 0;
        }

        public String toString() {
            return "StartUpgradeProcessResult(upsellReason=" + this.upsellReason + ')';
        }
    }

    /**
     * Result-side twin of WatermarkToggleAction; being a different class, it never equals that
     * action even for the same checked value.
     */
    public final static class WatermarkToggleResult extends SlicerResult {
        private final boolean checked;

      public WatermarkToggleResult(boolean checked) {
          super(null);
          this.checked = checked;
      }
      public final boolean getChecked() {
            return this.checked;
        }

      public boolean equals(Object obj) {
          if (this != obj) {
              return (obj instanceof WatermarkToggleResult) && this.checked == ((WatermarkToggleResult) obj).checked;
          }
          return true;
      }

      public int hashCode() {
          return this.checked ? 1 : 0;
      }

      public String toString() {
            return "WatermarkToggleResult(checked=" + this.checked + ')';
        }
    }
}

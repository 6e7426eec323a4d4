/*
 * Wraps slicer-screen requests as action objects carrying a Uri to open, the full SlicerViewState
 * to save or share, an UpsellReason for the two upgrade actions, the watermark switch state, or
 * nothing through the shared EmptyAction. Each subclass reaches the private base constructor
 * through the public one taking a DefaultConstructorMarker, always passing null, so the marker
 * only selects that signature. Five subclasses check their object payload with Intrinsics before
 * storing it, so a null argument throws and a built instance holds no null. Payload fields are
 * final without setters, keeping equals and hashCode stable for hashed collections.
 */
package app.slicer.action;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.billing.model3.UpsellReason;
import app.mvi.event.UiAction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions of the slicer screen, one for each SlicerIntent. Each subclass is an immutable value whose equals,
 * hashCode and toString cover its field.
 */
public abstract class SlicerAction implements UiAction {
    /**
     * Equal to another instance exactly when the two reasons are equal by Intrinsics.areEqual,
     * which defers to UpsellReason.equals.
     */
    public final static class CloseUpgradeToPremiumDialogAction extends SlicerAction {
        @NonNull
        private final UpsellReason upsellReason;

        public CloseUpgradeToPremiumDialogAction(@NonNull UpsellReason upsellReason) {
            super(null);
            Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
            this.upsellReason = upsellReason;
        }

        public boolean equals(Object o) {
            return this == o || ((o instanceof CloseUpgradeToPremiumDialogAction) && Intrinsics.areEqual(this.upsellReason, ((CloseUpgradeToPremiumDialogAction) o).upsellReason));
        }

        public int hashCode() {
            UpsellReason upsellReason = this.upsellReason;
            // The constructor rejects a null reason, so for any built instance this is the
            // reason's own hash and the 0 branch is not reached.
            return upsellReason != null ? upsellReason.hashCode() : 0;
        }

        public String toString() {
            return "CloseUpgradeToPremiumDialogAction(upsellReason=" + this.upsellReason + ')';
        }
    }

    public final static class EmptyAction extends SlicerAction {
        /**
         * Sole instance, as the constructor is private; EmptyAction keeps Object's equals and
         * hashCode, so matching it is an identity check against INSTANCE.
         */
        public final static EmptyAction INSTANCE = new EmptyAction();

        private EmptyAction() {
            super(null);
        }
    }

    public final static class OpenImageAction extends SlicerAction {
        @NonNull
        private final Uri fileUri;

        public OpenImageAction(@NonNull Uri fileUri) {
            super(null);
            Intrinsics.checkParameterIsNotNull(fileUri, "fileUri");
            this.fileUri = fileUri;
        }

        @NonNull
        public final Uri getFileUri() {
            return this.fileUri;
        }

        public boolean equals(Object o) {
            // Uses Uri.equals, so two actions built separately for equal Uris compare equal.
            return this == o || ((o instanceof OpenImageAction) && Intrinsics.areEqual(this.fileUri, ((OpenImageAction) o).fileUri));
        }

        public int hashCode() {
            Uri uri = this.fileUri;
            return uri != null ? uri.hashCode() : 0;
        }

        public String toString() {
            return "OpenImageAction(fileUri=" + this.fileUri + ')';
        }
    }

    /**
     * Carries the whole view state at the moment of saving; equality and hash follow
     * SlicerViewState's own equals and hashCode.
     */
    public final static class SaveAction extends SlicerAction {
      @NonNull
      private final SlicerViewState state;

      public SaveAction(@NonNull SlicerViewState state) {
          super(null);
          Intrinsics.checkParameterIsNotNull(state, "state");
          this.state = state;
      }

      @NonNull
      public final SlicerViewState getState() {
            return this.state;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof SaveAction) && Intrinsics.areEqual(this.state, ((SaveAction) o).state));
      }

      public int hashCode() {
          SlicerViewState state = this.state;
          return state != null ? state.hashCode() : 0;
      }

      public String toString() {
            return "SaveAction(state=" + this.state + ')';
        }
    }

    /**
     * Same shape as SaveAction but a distinct type, so a ShareAction never equals a SaveAction
     * holding the same state, because equals tests instanceof ShareAction.
     */
    public final static class ShareAction extends SlicerAction {
      @NonNull
      private final SlicerViewState state;

      public ShareAction(@NonNull SlicerViewState state) {
          super(null);
          Intrinsics.checkParameterIsNotNull(state, "state");
          this.state = state;
      }

      @NonNull
      public final SlicerViewState getState() {
            return this.state;
        }

      public boolean equals(Object o) {
          return this == o || ((o instanceof ShareAction) && Intrinsics.areEqual(this.state, ((ShareAction) o).state));
      }

      public int hashCode() {
          SlicerViewState state = this.state;
          return state != null ? state.hashCode() : 0;
      }

      public String toString() {
            return "ShareAction(state=" + this.state + ')';
        }
    }

    /**
     * Unlike CloseUpgradeToPremiumDialogAction it exposes its reason through getUpsellReason; the
     * two types never compare equal, even for the same reason.
     */
    public final static class UpgradeToPremiumAction extends SlicerAction {
        @NonNull
        private final UpsellReason upsellReason;

        public UpgradeToPremiumAction(@NonNull UpsellReason upsellReason) {
            super(null);
            Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
            this.upsellReason = upsellReason;
        }

        @NonNull
        public final UpsellReason getUpsellReason() {
            return this.upsellReason;
        }

        public boolean equals(Object o) {
            return this == o || ((o instanceof UpgradeToPremiumAction) && Intrinsics.areEqual(this.upsellReason, ((UpgradeToPremiumAction) o).upsellReason));
        }

        public int hashCode() {
            UpsellReason upsellReason = this.upsellReason;
            return upsellReason != null ? upsellReason.hashCode() : 0;
        }

        public String toString() {
            return "UpgradeToPremiumAction(upsellReason=" + this.upsellReason + ')';
        }
    }

    public final static class WatermarkToggleAction extends SlicerAction {
        private final boolean checked;

        public WatermarkToggleAction(boolean checked) {
            super(null);
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        /**
         * Short-circuits on identity, then needs the same type and the same checked value; a null
         * argument fails the instanceof test and returns false.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof WatermarkToggleAction) && this.checked == ((WatermarkToggleAction) obj).checked;
            }
            return true;
        }

        public int hashCode() {
            // Maps true to 1 and false to 0, so equal toggles hash alike as equals requires.
            return this.checked ? 1 : 0;
        }

        public String toString() {
            return "WatermarkToggleAction(checked=" + this.checked + ')';
        }
    }

    /**
     * Private, so outside code cannot call it directly; the nested subclasses reach it only via
     * the marker constructor below.
     */
    private SlicerAction() {
    }

    /**
     * The marker is ignored; each subclass passes null.
     */
    public SlicerAction(DefaultConstructorMarker marker) {
        this();
    }
}

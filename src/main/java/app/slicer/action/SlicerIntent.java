/*
 * Turns user interactions on the slicer screen into actions. Each nested intent type holds the
 * data for one interaction, and toAction copies that data into the matching SlicerAction.
 * IdleIntent is a singleton with no payload and maps to EmptyAction. The other six are immutable
 * value objects whose equals and hashCode compare their single field, so two intents built from
 * equal data are interchangeable. The save and share intents carry a full SlicerViewState
 * snapshot, so their equality follows SlicerViewState.equals.
 */
package app.slicer.action;

import android.net.Uri;

import app.billing.model3.UpsellReason;
import app.mvi.event.MviIntent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each user intent to the SlicerAction for it. The private constructor limits subclasses to
 * the seven nested types here, and toAction handles all seven.
 */
public abstract class SlicerIntent implements MviIntent<SlicerAction> {
    /**
     * Tests the concrete type in a fixed order and unwraps the payload through its getter. The
     * subtypes are disjoint, so the order does not change the result. IdleIntent is matched
     * against its singleton rather than by type. This works because its private constructor makes
     * the static instance the only IdleIntent that can exist, and for any other subtype the equals
     * call returns false.
     */
    @Override
    public SlicerAction toAction() {
        if (Intrinsics.areEqual(this, SlicerIntent.IdleIntent.instance)) {
            return SlicerAction.EmptyAction.INSTANCE;
        } else if (this instanceof ShareIntent) {
            return new SlicerAction.ShareAction(((ShareIntent) this).getState());
        } else if (this instanceof SaveIntent) {
            return new SlicerAction.SaveAction(((SaveIntent) this).getState());
        } else if (this instanceof WatermarkToggleIntent) {
            return new SlicerAction.WatermarkToggleAction(((WatermarkToggleIntent) this).getChecked());
        } else if (this instanceof UpgradeToPremiumIntent) {
            return new SlicerAction.UpgradeToPremiumAction(((UpgradeToPremiumIntent) this).getUpsellReason());
        } else if (this instanceof OpenImageIntent) {
            return new SlicerAction.OpenImageAction(((OpenImageIntent) this).getFileUri());
        } else if (this instanceof CloseUpgradeToPremiumDialogIntent) {
            return new SlicerAction.CloseUpgradeToPremiumDialogAction(((CloseUpgradeToPremiumDialogIntent) this).getUpsellReason());
        } else {
            // Reached only when this object is of a subtype with no branch above; this is the
            // Kotlin runtime exception for an unmatched when.
            throw new NoWhenBranchMatchedException();
        }
    }

    private SlicerIntent() {}

    /**
     * IdleIntent does not override equals, so comparisons fall back to identity. The eagerly
     * created instance is the single value that toAction compares against.
     */
    public static final class IdleIntent extends SlicerIntent {
        public static final SlicerIntent.IdleIntent instance;

        private IdleIntent() {
        }

        static {
            instance = new SlicerIntent.IdleIntent();
        }
    }

    public static final class OpenImageIntent extends SlicerIntent {
        private final Uri fileUri;

        public final Uri getFileUri() {
            return this.fileUri;
        }

        /**
         * Rejects a null Uri with an exception before storing it, so through this constructor
         * fileUri is never null and the null branch in hashCode is not taken.
         */
        public OpenImageIntent(Uri fileUri) {
            super();
            Intrinsics.checkParameterIsNotNull(fileUri, "fileUri");
            this.fileUri = fileUri;
        }

        @Override
        public String toString() {
            return "OpenImageIntent(fileUri=" + this.fileUri + ")";
        }

        /**
         * Delegates to the Uri's hash, so two intents that equals treats as equal also share a
         * hash code, as hash-based collections require.
         */
        @Override
        public int hashCode() {
            Uri value = this.fileUri;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            // Equal when this is the same object, or another OpenImageIntent with an equal
            // fileUri. Every other type, including the other SlicerIntent subtypes, compares
            // unequal.
            if (this != other) {
                if (other instanceof SlicerIntent.OpenImageIntent) {
                    SlicerIntent.OpenImageIntent that = (SlicerIntent.OpenImageIntent)other;
                    if (Intrinsics.areEqual(this.fileUri, that.fileUri)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries the UpsellReason of the dialog being dismissed; toAction passes it unchanged into
     * CloseUpgradeToPremiumDialogAction.
     */
    public static final class CloseUpgradeToPremiumDialogIntent extends SlicerIntent {
        private final UpsellReason upsellReason;

        public final UpsellReason getUpsellReason() {
            return this.upsellReason;
        }

        public CloseUpgradeToPremiumDialogIntent(UpsellReason upsellReason) {
            super();
            Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
            this.upsellReason = upsellReason;
        }

        @Override
        public String toString() {
            return "CloseUpgradeToPremiumDialogIntent(upsellReason=" + this.upsellReason + ")";
        }

        @Override
        public int hashCode() {
            UpsellReason value = this.upsellReason;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlicerIntent.CloseUpgradeToPremiumDialogIntent) {
                    SlicerIntent.CloseUpgradeToPremiumDialogIntent that = (SlicerIntent.CloseUpgradeToPremiumDialogIntent)other;
                    if (Intrinsics.areEqual(this.upsellReason, that.upsellReason)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holds the same payload type as the close-dialog intent, but equals checks the exact class. A
     * close intent and an upgrade intent with the same reason are therefore never equal.
     */
    public static final class UpgradeToPremiumIntent extends SlicerIntent {
        private final UpsellReason upsellReason;

        public final UpsellReason getUpsellReason() {
            return this.upsellReason;
        }

        public UpgradeToPremiumIntent(UpsellReason upsellReason) {
            super();
            Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
            this.upsellReason = upsellReason;
        }

        @Override
        public String toString() {
            return "UpgradeToPremiumIntent(upsellReason=" + this.upsellReason + ")";
        }

        @Override
        public int hashCode() {
            UpsellReason value = this.upsellReason;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlicerIntent.UpgradeToPremiumIntent) {
                    SlicerIntent.UpgradeToPremiumIntent that = (SlicerIntent.UpgradeToPremiumIntent)other;
                    if (Intrinsics.areEqual(this.upsellReason, that.upsellReason)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class WatermarkToggleIntent extends SlicerIntent {
        private final boolean checked;

        public final boolean getChecked() {
            return this.checked;
        }

        /**
         * A primitive boolean cannot be null, so unlike the other payload intents this constructor
         * makes no null check.
         */
        public WatermarkToggleIntent(boolean checked) {
            super();
            this.checked = checked;
        }

        @Override
        public String toString() {
            return "WatermarkToggleIntent(checked=" + this.checked + ")";
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, which keeps hashCode consistent with the boolean
            // comparison in equals.
            return this.checked ? 1 : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlicerIntent.WatermarkToggleIntent) {
                    SlicerIntent.WatermarkToggleIntent that = (SlicerIntent.WatermarkToggleIntent)other;
                    if (this.checked == that.checked) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Snapshots the whole view state at the moment of saving. Equality compares every field
     * through SlicerViewState.equals, so intents built from states that differ in any field,
     * including an event field, are unequal.
     */
    public static final class SaveIntent extends SlicerIntent {
        private final SlicerViewState state;

        public final SlicerViewState getState() {
            return this.state;
        }

        public SaveIntent(SlicerViewState state) {
            super();
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.state = state;
        }

        @Override
        public String toString() {
            return "SaveIntent(state=" + this.state + ")";
        }

        @Override
        public int hashCode() {
            SlicerViewState value = this.state;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlicerIntent.SaveIntent) {
                    SlicerIntent.SaveIntent that = (SlicerIntent.SaveIntent)other;
                    if (Intrinsics.areEqual(this.state, that.state)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same shape as SaveIntent, but toAction maps it to ShareAction. The exact-class check in
     * equals keeps a share intent and a save intent of the same state apart.
     */
    public static final class ShareIntent extends SlicerIntent {
        private final SlicerViewState state;

        public final SlicerViewState getState() {
            return this.state;
        }

        public ShareIntent(SlicerViewState state) {
            super();
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.state = state;
        }

        @Override
        public String toString() {
            return "ShareIntent(state=" + this.state + ")";
        }

        @Override
        public int hashCode() {
            SlicerViewState value = this.state;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlicerIntent.ShareIntent) {
                    SlicerIntent.ShareIntent that = (SlicerIntent.ShareIntent)other;
                    if (Intrinsics.areEqual(this.state, that.state)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}

/*
 * Defines the set of UI actions for a settings screen: slice count, video Uri, slicing
 * orientation, skip-start and skip-end values, plus payload-free signals for idle, choosing a
 * video, opening the slicer and a declined storage permission. Each action with a payload is
 * immutable, gets its value through the constructor and compares by that value. Each signal is one
 * eager INSTANCE with no equals override, so a match has to use that reference. Object references
 * are checked for null when the action is built, and int values are stored as given with no range
 * check.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.SlicingOrientation;
import app.mvi.event.UiAction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SettingsAction implements UiAction {

    /**
     * The no-argument constructor is private, so a subclass can only get here through the marker
     * constructor below, which chains into it.
     */
    private SettingsAction() {
    }

    // Subclasses pass null for the marker.
    public SettingsAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class IdleAction extends SettingsAction {
        /**
         * Created once when the class loads; with no equals override, this reference is the only
         * value that matches it.
         */
        public static final IdleAction INSTANCE = new IdleAction();

        private IdleAction() {
            super(null);
        }
    }

    public static final class SlicesNumberAction extends SettingsAction {

        /**
         * Stored exactly as passed; zero or negative counts are not rejected here, so any limits
         * have to be applied by whoever reads the action.
         */
        private final int slices;

        public SlicesNumberAction(int slices) {
            super(null);
            this.slices = slices;
        }

        public final int getSlices() {
            return slices;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SlicesNumberAction
                    && this.slices == ((SlicesNumberAction) other).slices);
        }

        @Override
        public int hashCode() {
            // The hash is the slice count itself, so SlicesNumberAction(4) hashes to 4, which
            // agrees with equals comparing only slices.
            return this.slices;
        }

        @NotNull
        @Override
        public String toString() {
            return "SlicesNumberAction(slices=" + this.slices + ")";
        }
    }

    public static final class SetVideoUriAction extends SettingsAction {

        public SetVideoUriAction(Uri uri) {
            super(null);
            // Throws at construction if uri is null, so every instance built here holds a non-null
            // Uri.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        private final Uri uri;

        public final Uri getUri() {
            return uri;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetVideoUriAction
                    && Intrinsics.areEqual(this.uri, ((SetVideoUriAction) other).uri));
        }

        @Override
        public int hashCode() {
            Uri uri = this.uri;
            // Since the constructor rejects null, the zero branch is not reached for instances
            // built through it; otherwise the result is the Uri's own hash.
            return uri != null ? uri.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            // The text begins with SetVideoAction rather than the class name, so in logs it looks
            // the same as VideoEditAction.SetVideoAction.
            return "SetVideoAction(uri=" + this.uri + ")";
        }
    }

    public static final class SetOrientationAction extends SettingsAction {

        public SetOrientationAction(SlicingOrientation orientation) {
            super(null);
            // A null orientation fails here, before the field is set, so equality and hashing
            // always see a real value.
            Intrinsics.checkNotNullParameter(orientation, "orientation");
            this.orientation = orientation;
        }

        private final SlicingOrientation orientation;

        public final SlicingOrientation getOrientation() {
            return orientation;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetOrientationAction
                    && Intrinsics.areEqual(this.orientation, ((SetOrientationAction) other).orientation));
        }

        @Override
        public int hashCode() {
            SlicingOrientation orientation = this.orientation;
            return orientation != null ? orientation.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "SetOrientationAction(orientation=" + this.orientation + ")";
        }
    }

    public static final class SetSkipStartAction extends SettingsAction {

        public SetSkipStartAction(int skipStart) {
            super(null);
            this.skipStart = skipStart;
        }

        private final int skipStart;

        public final int getSkipStart() {
            return skipStart;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetSkipStartAction
                    && this.skipStart == ((SetSkipStartAction) other).skipStart);
        }

        @Override
        public int hashCode() {
            return this.skipStart;
        }

        @NotNull
        @Override
        public String toString() {
            // The label printed is ChangeSkipStartAction, the same text
            // VideoEditAction.ChangeSkipStartAction prints, so log searches by class name will not
            // find it.
            return "ChangeSkipStartAction(skipStart=" + this.skipStart + ")";
        }
    }

    public static final class SetSkipEndAction extends SettingsAction {

        public SetSkipEndAction(int skipEnd) {
            super(null);
            this.skipEnd = skipEnd;
        }

        private final int skipEnd;

        public final int getSkipEnd() {
            return skipEnd;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetSkipEndAction
                    && this.skipEnd == ((SetSkipEndAction) other).skipEnd);
        }

        @Override
        public int hashCode() {
            return this.skipEnd;
        }

        @NotNull
        @Override
        public String toString() {
            // Printed as ChangeSkipEndAction, the same text the VideoEditAction variant uses.
            return "ChangeSkipEndAction(skipEnd=" + this.skipEnd + ")";
        }
    }

    /**
     * ChooseVideoAction, OpenSlicerAction and StoragePermissionDeclinedAction are singletons
     * without equals overrides. Matching them requires the INSTANCE reference.
     */
    public static final class ChooseVideoAction extends SettingsAction {
        /**
         * Built once at class load; code that checks for this action has to compare against this
         * reference.
         */
        public static final ChooseVideoAction INSTANCE = new ChooseVideoAction();

        private ChooseVideoAction() {
            super(null);
        }
    }

    public static final class OpenSlicerAction extends SettingsAction {
        public static final OpenSlicerAction INSTANCE = new OpenSlicerAction();

        private OpenSlicerAction() {
            super(null);
        }
    }

    public static final class StoragePermissionDeclinedAction extends SettingsAction {
        public static final StoragePermissionDeclinedAction INSTANCE = new StoragePermissionDeclinedAction();

        private StoragePermissionDeclinedAction() {
            super(null);
        }
    }
}

/*
 * Defines the actions a video-edit screen can process: set a video Uri or text direction, change
 * skip-start, skip-end, column, row or frame-width values, plus payload-free signals for idle,
 * opening the slicer, choosing a video and a declined storage permission. VideoEditIntent.toAction
 * builds these, one action type for each intent type, so an added action usually needs a matching
 * intent and branch there. Actions with a payload are immutable and compare by their one field;
 * int payloads are not range-checked. The signals are shared INSTANCE objects and match only by
 * reference.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.TextDirection;
import app.mvi.event.UiAction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VideoEditAction implements UiAction {

    /**
     * Kept private, so subclasses reach it only through the marker constructor, which calls it.
     */
    private VideoEditAction() {
    }

    // Subclasses pass null for the marker.
    public VideoEditAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class IdleAction extends VideoEditAction {
        /**
         * Returned by VideoEditIntent.toAction for IdleIntent; as a singleton it is matched by
         * reference.
         */
        public static final IdleAction INSTANCE = new IdleAction();

        private IdleAction() {
            super(null);
        }
    }

    public static final class SetVideoAction extends VideoEditAction {

        public SetVideoAction(Uri uri) {
            super(null);
            // Rejects a null uri before assignment; toAction passes the Uri from PickVideoIntent,
            // which is already checked the same way.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        private final Uri uri;

        public final Uri getUri() {
            return uri;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetVideoAction
                    && Intrinsics.areEqual(this.uri, ((SetVideoAction) other).uri));
        }

        @Override
        public int hashCode() {
            Uri uri = this.uri;
            // The null branch is only a fallback, because construction already refuses null;
            // otherwise the Uri supplies the hash.
            return uri != null ? uri.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "SetVideoAction(uri=" + this.uri + ")";
        }
    }

    public static final class SetDirectionAction extends VideoEditAction {

        public SetDirectionAction(TextDirection direction) {
            super(null);
            // Fails fast on null, so getDirection never returns null for an instance built here.
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.direction = direction;
        }

        private final TextDirection direction;

        public final TextDirection getDirection() {
            return direction;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetDirectionAction
                    && Intrinsics.areEqual(this.direction, ((SetDirectionAction) other).direction));
        }

        @Override
        public int hashCode() {
            TextDirection direction = this.direction;
            return direction != null ? direction.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "SetDirectionAction(direction=" + this.direction + ")";
        }
    }

    public static final class ChangeSkipStartAction extends VideoEditAction {

        public ChangeSkipStartAction(int skipStart) {
            super(null);
            // Stored unchanged; toAction copies the value from ChangeSkipStartIntent, so a
            // negative number passes straight through.
            this.skipStart = skipStart;
        }

        private final int skipStart;

        public final int getSkipStart() {
            return skipStart;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipStartAction
                    && this.skipStart == ((ChangeSkipStartAction) other).skipStart);
        }

        @Override
        public int hashCode() {
            // The hash is the stored int itself, for example ChangeSkipStartAction(2) hashes to 2,
            // matching equals on the same field.
            return this.skipStart;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipStartAction(skipStart=" + this.skipStart + ")";
        }
    }

    public static final class ChangeSkipEndAction extends VideoEditAction {

        public ChangeSkipEndAction(int skipEnd) {
            super(null);
            // Copied from ChangeSkipEndIntent by toAction without any bounds check.
            this.skipEnd = skipEnd;
        }

        private final int skipEnd;

        public final int getSkipEnd() {
            return skipEnd;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipEndAction
                    && this.skipEnd == ((ChangeSkipEndAction) other).skipEnd);
        }

        @Override
        public int hashCode() {
            return this.skipEnd;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipEndAction(skipEnd=" + this.skipEnd + ")";
        }
    }

    public static final class ChangeColumnsNumberAction extends VideoEditAction {

        public ChangeColumnsNumberAction(int columnsNumber) {
            super(null);
            // The column count is kept as given; zero and negative values are accepted at this
            // level.
            this.columnsNumber = columnsNumber;
        }

        private final int columnsNumber;

        public final int getColumnsNumber() {
            return columnsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeColumnsNumberAction
                    && this.columnsNumber == ((ChangeColumnsNumberAction) other).columnsNumber);
        }

        @Override
        public int hashCode() {
            return this.columnsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeColumnsNumberAction(columnsNumber=" + this.columnsNumber + ")";
        }
    }

    public static final class ChangeRowsNumberAction extends VideoEditAction {

        public ChangeRowsNumberAction(int rowsNumber) {
            super(null);
            // The row count is kept as given, with no lower or upper limit.
            this.rowsNumber = rowsNumber;
        }

        private final int rowsNumber;

        public final int getRowsNumber() {
            return rowsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeRowsNumberAction
                    && this.rowsNumber == ((ChangeRowsNumberAction) other).rowsNumber);
        }

        @Override
        public int hashCode() {
            return this.rowsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeRowsNumberAction(rowsNumber=" + this.rowsNumber + ")";
        }
    }

    public static final class ChangeFrameWidthAction extends VideoEditAction {

        public ChangeFrameWidthAction(int frameWidth) {
            super(null);
            // The frame width is stored unchanged; no units or range are enforced here.
            this.frameWidth = frameWidth;
        }

        private final int frameWidth;

        public final int getFrameWidth() {
            return frameWidth;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeFrameWidthAction
                    && this.frameWidth == ((ChangeFrameWidthAction) other).frameWidth);
        }

        @Override
        public int hashCode() {
            return this.frameWidth;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeFrameWidthAction(frameWidth=" + this.frameWidth + ")";
        }
    }

    /**
     * OpenSlicerAction, ChooseVideoAction and StoragePermissionDeclinedAction are payload-free
     * singletons compared by identity, like IdleAction.
     */
    public static final class OpenSlicerAction extends VideoEditAction {
        /**
         * toAction returns this shared object for ClickCtaIntent, so listeners can test for it by
         * reference.
         */
        public static final OpenSlicerAction INSTANCE = new OpenSlicerAction();

        private OpenSlicerAction() {
            super(null);
        }
    }

    public static final class ChooseVideoAction extends VideoEditAction {
        /**
         * Produced by toAction from ClickPickVideoIntent; being a singleton, it is only equal to
         * itself.
         */
        public static final ChooseVideoAction INSTANCE = new ChooseVideoAction();

        private ChooseVideoAction() {
            super(null);
        }
    }

    public static final class StoragePermissionDeclinedAction extends VideoEditAction {
        /**
         * The single instance toAction returns for StoragePermissionDeclinedIntent.
         */
        public static final StoragePermissionDeclinedAction INSTANCE = new StoragePermissionDeclinedAction();

        private StoragePermissionDeclinedAction() {
            super(null);
        }
    }
}

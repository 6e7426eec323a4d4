/*
 * Models the user intents of the video-edit screen and turns each one into a VideoEditAction
 * through toAction. Intents that carry data (a picked Uri, a text direction, skip, column, row or
 * frame-width numbers) are immutable value objects that check references for null when built.
 * Clicks, idle and the permission refusal are singletons compared by reference. toAction is the
 * single point where intents become actions: it copies the payload into the matching action type,
 * maps each singleton intent to a singleton action, and throws for any subclass it does not know.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.TextDirection;
import app.mvi.event.MviIntent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VideoEditIntent implements MviIntent<VideoEditAction> {

    /**
     * Private, so subclasses reach it only through the marker constructor, which delegates here.
     */
    private VideoEditIntent() {
    }

    // Subclasses pass null for the marker.
    public VideoEditIntent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class IdleIntent extends VideoEditIntent {
        /**
         * Shared instance; toAction detects it with instanceof and maps it to
         * VideoEditAction.IdleAction.INSTANCE.
         */
        public static final IdleIntent INSTANCE = new IdleIntent();

        private IdleIntent() {
            super(null);
        }
    }

    public static final class PickVideoIntent extends VideoEditIntent {

        public PickVideoIntent(Uri uri) {
            super(null);
            // A null Uri throws here, so toAction can pass getUri straight into SetVideoAction,
            // whose own null check then always succeeds.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        private final Uri uri;

        public final Uri getUri() {
            return uri;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof PickVideoIntent
                    && Intrinsics.areEqual(this.uri, ((PickVideoIntent) other).uri));
        }

        @Override
        public int hashCode() {
            Uri uri = this.uri;
            return uri != null ? uri.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "PickVideoIntent(uri=" + this.uri + ")";
        }
    }

    public static final class ChooseDirectionIntent extends VideoEditIntent {

        public ChooseDirectionIntent(TextDirection direction) {
            super(null);
            // Rejecting null here keeps SetDirectionAction, which also rejects null, from failing
            // later inside toAction.
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.direction = direction;
        }

        private final TextDirection direction;

        public final TextDirection getDirection() {
            return direction;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChooseDirectionIntent
                    && Intrinsics.areEqual(this.direction, ((ChooseDirectionIntent) other).direction));
        }

        @Override
        public int hashCode() {
            TextDirection direction = this.direction;
            return direction != null ? direction.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChooseDirectionIntent(direction=" + this.direction + ")";
        }
    }

    public static final class ChangeSkipStartIntent extends VideoEditIntent {

        /**
         * Not declared final, but it is private and only the constructor assigns it, so the value
         * stays fixed after construction.
         */
        private int skipStart;

        public final int getSkipStart() {
            return skipStart;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipStartIntent
                    && this.skipStart == ((ChangeSkipStartIntent) other).skipStart);
        }

        @Override
        public int hashCode() {
            return this.skipStart;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipStartIntent(skipStart=" + this.skipStart + ")";
        }

        /**
         * Declared after the other members, but it behaves like the other payload constructors: it
         * calls the marker constructor, then stores the value unchecked.
         */
        public ChangeSkipStartIntent(int skipStart) {
            super(null);
            this.skipStart = skipStart;
        }
    }

    public static final class ChangeSkipEndIntent extends VideoEditIntent {

        private int skipEnd;

        public final int getSkipEnd() {
            return skipEnd;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipEndIntent
                    && this.skipEnd == ((ChangeSkipEndIntent) other).skipEnd);
        }

        @Override
        public int hashCode() {
            return this.skipEnd;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipEndIntent(skipEnd=" + this.skipEnd + ")";
        }

        /**
         * Stores the value as given; toAction copies it into ChangeSkipEndAction.
         */
        public ChangeSkipEndIntent(int skipEnd) {
            super(null);
            this.skipEnd = skipEnd;
        }
    }

    public static final class ChangeColumnsNumberIntent extends VideoEditIntent {

        public ChangeColumnsNumberIntent(int columnsNumber) {
            super(null);
            // No range check; ChangeColumnsNumberIntent(0) becomes ChangeColumnsNumberAction(0) in
            // toAction.
            this.columnsNumber = columnsNumber;
        }

        private final int columnsNumber;

        public final int getColumnsNumber() {
            return columnsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeColumnsNumberIntent
                    && this.columnsNumber == ((ChangeColumnsNumberIntent) other).columnsNumber);
        }

        @Override
        public int hashCode() {
            return this.columnsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeColumnsNumberIntent(columnsNumber=" + this.columnsNumber + ")";
        }
    }

    public static final class ChangeRowsNumberIntent extends VideoEditIntent {

        public ChangeRowsNumberIntent(int rowsNumber) {
            super(null);
            // Stored unchanged and copied as-is into ChangeRowsNumberAction.
            this.rowsNumber = rowsNumber;
        }

        private final int rowsNumber;

        public final int getRowsNumber() {
            return rowsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeRowsNumberIntent
                    && this.rowsNumber == ((ChangeRowsNumberIntent) other).rowsNumber);
        }

        @Override
        public int hashCode() {
            return this.rowsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeRowsNumberIntent(rowsNumber=" + this.rowsNumber + ")";
        }
    }

    public static final class ChangeFrameWidthIntent extends VideoEditIntent {

        public ChangeFrameWidthIntent(int frameWidth) {
            super(null);
            // Passed through to ChangeFrameWidthAction unchanged by toAction.
            this.frameWidth = frameWidth;
        }

        private final int frameWidth;

        public final int getFrameWidth() {
            return frameWidth;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeFrameWidthIntent
                    && this.frameWidth == ((ChangeFrameWidthIntent) other).frameWidth);
        }

        @Override
        public int hashCode() {
            return this.frameWidth;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeFrameWidthIntent(frameWidth=" + this.frameWidth + ")";
        }
    }

    public static final class ClickCtaIntent extends VideoEditIntent {
        /**
         * toAction matches this exact instance and returns
         * VideoEditAction.OpenSlicerAction.INSTANCE.
         */
        public static final ClickCtaIntent INSTANCE = new ClickCtaIntent();

        private ClickCtaIntent() {
            super(null);
        }
    }

    public static final class ClickPickVideoIntent extends VideoEditIntent {
        /**
         * Matched by reference in toAction and turned into
         * VideoEditAction.ChooseVideoAction.INSTANCE.
         */
        public static final ClickPickVideoIntent INSTANCE = new ClickPickVideoIntent();

        private ClickPickVideoIntent() {
            super(null);
        }
    }

    public static final class StoragePermissionDeclinedIntent extends VideoEditIntent {
        /**
         * Mapped by reference to VideoEditAction.StoragePermissionDeclinedAction.INSTANCE.
         */
        public static final StoragePermissionDeclinedIntent INSTANCE = new StoragePermissionDeclinedIntent();

        private StoragePermissionDeclinedIntent() {
            super(null);
        }
    }

    @NotNull
    @Override
    public VideoEditAction toAction() {
        // Set by exactly one branch of the chain below, so a value is always assigned before the
        // return.
        VideoEditAction videoEditAction;

        // Payload intents are found with instanceof and copied into a new action, for example
        // ChangeRowsNumberIntent(3) gives ChangeRowsNumberAction(3), which equals any other
        // ChangeRowsNumberAction(3). The three click and permission singletons are matched with
        // Intrinsics.areEqual, and because they do not override equals, that means reference
        // equality with INSTANCE. Every class is final and distinct, so branch order does not
        // change the result. Any other subclass, made through the public marker constructor,
        // reaches the NoWhenBranchMatchedException at the end.
        if (this instanceof IdleIntent)
            videoEditAction = VideoEditAction.IdleAction.INSTANCE;

        else if (this instanceof PickVideoIntent)
            videoEditAction = new VideoEditAction.SetVideoAction(((PickVideoIntent) this).getUri());

        else if (this instanceof ChooseDirectionIntent)
            videoEditAction = new VideoEditAction.SetDirectionAction(((ChooseDirectionIntent) this).getDirection());

        else if (this instanceof ChangeSkipStartIntent)
            videoEditAction = new VideoEditAction.ChangeSkipStartAction(((ChangeSkipStartIntent) this).getSkipStart());

        else if (this instanceof ChangeSkipEndIntent)
            videoEditAction = new VideoEditAction.ChangeSkipEndAction(((ChangeSkipEndIntent) this).getSkipEnd());

        else if (this instanceof ChangeColumnsNumberIntent)
            videoEditAction = new VideoEditAction.ChangeColumnsNumberAction(
                    ((ChangeColumnsNumberIntent) this).getColumnsNumber());

        else if (this instanceof ChangeRowsNumberIntent)
            videoEditAction = new VideoEditAction.ChangeRowsNumberAction(((ChangeRowsNumberIntent) this).getRowsNumber());

        else if (this instanceof ChangeFrameWidthIntent)
            videoEditAction = new VideoEditAction.ChangeFrameWidthAction(((ChangeFrameWidthIntent) this).getFrameWidth());

        else if (Intrinsics.areEqual(this, ClickCtaIntent.INSTANCE))
            videoEditAction = VideoEditAction.OpenSlicerAction.INSTANCE;

        else if (Intrinsics.areEqual(this, ClickPickVideoIntent.INSTANCE))
            videoEditAction = VideoEditAction.ChooseVideoAction.INSTANCE;

        else if (Intrinsics.areEqual(this, StoragePermissionDeclinedIntent.INSTANCE))
            videoEditAction = VideoEditAction.StoragePermissionDeclinedAction.INSTANCE;

        else throw new NoWhenBranchMatchedException();

        // Never null: each branch assigns a non-null action, and an unmatched intent throws before
        // this point.
        return videoEditAction;
    }
}

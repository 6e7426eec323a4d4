/*
 * Defines the results the video-edit flow can emit: the minimum seconds for choosing a video, a
 * signal to open the slicer, a picked video with its duration and dimensions, and the current text
 * direction, skip-start, skip-end, column, row and frame-width values. Each result is immutable
 * and gets its fields through the constructor. Object fields are null-checked and ints are stored
 * unchecked. equals and hashCode follow the usual field-by-field pattern, so equal results can be
 * found in hashed collections or treated as duplicates of an earlier emission.
 */
package app.editor.action;

import android.net.Uri;

import app.billing.model2.TextDirection;
import app.mvi.event.UiResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Results emitted after an action is processed. Payload classes compare by value, and
 * OpenSlicerResult is a singleton compared by identity.
 */
public abstract class VideoEditResult implements UiResult {

    /**
     * Only reachable through the marker constructor, since it is private.
     */
    private VideoEditResult() {
    }

    // Subclasses pass null for the marker.
    public VideoEditResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ChooseVideoResult extends VideoEditResult {

        public ChooseVideoResult(int minSeconds) {
            super(null);
            // Stored as given; a zero or negative minimum is not rejected.
            this.minSeconds = minSeconds;
        }

        private final int minSeconds;

        public final int getMinSeconds() {
            return minSeconds;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChooseVideoResult
                    && this.minSeconds == ((ChooseVideoResult) other).minSeconds);
        }

        @Override
        public int hashCode() {
            // The hash is the int itself, for example ChooseVideoResult(15) hashes to 15.
            return this.minSeconds;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChooseVideoResult(minSeconds=" + this.minSeconds + ")";
        }
    }

    public static final class OpenSlicerResult extends VideoEditResult {
        /**
         * The one shared instance; with no equals override, consumers recognise it only by this
         * reference.
         */
        public static final OpenSlicerResult INSTANCE = new OpenSlicerResult();

        private OpenSlicerResult() {
            super(null);
        }
    }

    public static final class SetVideoResult extends VideoEditResult {

        public SetVideoResult(Uri uri, int durationSeconds, int width, int height) {
            super(null);
            // The Uri must be non-null; the three int fields that follow are taken as given.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
            this.durationSeconds = durationSeconds;
            this.width = width;
            this.height = height;
        }

        private final Uri uri;
        /**
         * Duration in whole seconds plus pixel-style width and height, all plain ints with no
         * checks, so zero or negative values can appear.
         */
        private final int durationSeconds;
        private final int width;
        private final int height;

        public final Uri getUri() {
            return uri;
        }

        public final int getDurationSeconds() {
            return durationSeconds;
        }

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two results are equal only when the Uri and all three ints match, so the same Uri
            // with a different duration counts as a different result.
            return this == other || (other instanceof SetVideoResult
                    && Intrinsics.areEqual(this.uri, ((SetVideoResult) other).uri)
                    && this.durationSeconds == ((SetVideoResult) other).durationSeconds
                    && this.width == ((SetVideoResult) other).width
                    && this.height == ((SetVideoResult) other).height);
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31, in field order; for a Uri hash h, duration
            // 10, width 1920 and height 1080 this gives ((h*31+10)*31+1920)*31+1080 = h*29791 +
            // 70210, wrapping on int overflow. Reordering the terms would change every hash.
            return ((((((uri != null ? uri.hashCode() : 0) * 31)
                    + this.durationSeconds) * 31)
                    + this.width) * 31)
                    + this.height;
        }

        @NotNull
        @Override
        public String toString() {
            return "SetVideoResult(uri=" + this.uri + ", durationSeconds=" + this.durationSeconds
                    + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }

    public static final class SetDirectionResult extends VideoEditResult {

        public SetDirectionResult(TextDirection direction) {
            super(null);
            // A null direction throws here, so getDirection always returns a value.
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.direction = direction;
        }

        private final TextDirection direction;

        public final TextDirection getDirection() {
            return direction;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof SetDirectionResult
                    && Intrinsics.areEqual(this.direction, ((SetDirectionResult) other).direction));
        }

        @Override
        public int hashCode() {
            TextDirection direction = this.direction;
            return direction != null ? direction.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "SetDirectionResult(direction=" + this.direction + ")";
        }
    }

    public static final class ChangeSkipStartResult extends VideoEditResult {

        public ChangeSkipStartResult(int skipStart) {
            super(null);
            // Kept exactly as given; no bounds are applied to the skip-start value.
            this.skipStart = skipStart;
        }

        private final int skipStart;

        public final int getSkipStart() {
            return skipStart;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipStartResult
                    && this.skipStart == ((ChangeSkipStartResult) other).skipStart);
        }

        @Override
        public int hashCode() {
            return this.skipStart;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipStartResult(skipStart=" + this.skipStart + ")";
        }
    }

    public static final class ChangeSkipEndResult extends VideoEditResult {

        public ChangeSkipEndResult(int skipEnd) {
            super(null);
            // Stored unchanged; a negative skip-end passes through.
            this.skipEnd = skipEnd;
        }

        private final int skipEnd;

        public final int getSkipEnd() {
            return skipEnd;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeSkipEndResult
                    && this.skipEnd == ((ChangeSkipEndResult) other).skipEnd);
        }

        @Override
        public int hashCode() {
            return this.skipEnd;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeSkipEndResult(skipEnd=" + this.skipEnd + ")";
        }
    }

    public static final class ChangeColumnsResult extends VideoEditResult {

        public ChangeColumnsResult(int columnsNumber) {
            super(null);
            // The column count is not validated; hashing and equality use the raw int.
            this.columnsNumber = columnsNumber;
        }

        private final int columnsNumber;

        public final int getColumnsNumber() {
            return columnsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeColumnsResult
                    && this.columnsNumber == ((ChangeColumnsResult) other).columnsNumber);
        }

        @Override
        public int hashCode() {
            return this.columnsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeColumnsResult(columnsNumber=" + this.columnsNumber + ")";
        }
    }

    public static final class ChangeRowsResult extends VideoEditResult {

        public ChangeRowsResult(int rowsNumber) {
            super(null);
            // The row count is stored as passed, so ChangeRowsResult(0) is allowed and hashes to
            // 0.
            this.rowsNumber = rowsNumber;
        }

        private final int rowsNumber;

        public final int getRowsNumber() {
            return rowsNumber;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeRowsResult
                    && this.rowsNumber == ((ChangeRowsResult) other).rowsNumber);
        }

        @Override
        public int hashCode() {
            return this.rowsNumber;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeRowsResult(rowsNumber=" + this.rowsNumber + ")";
        }
    }

    public static final class ChangeFrameWidthResult extends VideoEditResult {

        public ChangeFrameWidthResult(int frameWidth) {
            super(null);
            // The frame width is kept as given; no unit or limit is enforced here.
            this.frameWidth = frameWidth;
        }

        private final int frameWidth;

        public final int getFrameWidth() {
            return frameWidth;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ChangeFrameWidthResult
                    && this.frameWidth == ((ChangeFrameWidthResult) other).frameWidth);
        }

        @Override
        public int hashCode() {
            return this.frameWidth;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeFrameWidthResult(frameWidth=" + this.frameWidth + ")";
        }
    }
}

/*
 * Holds two immutable parameter sets for cutting up the content at a Uri. GridData gives columns,
 * rows, a frame width and a TextDirection; TimesliceData gives a slice count and a
 * SlicingOrientation. Both also carry skip counts, a width and a height, and define value equality
 * over every field. Each writes its fields to a Parcel in the exact order its Creator reads them
 * back, with enums sent by constant name.
 */
package app.billing.model2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class SliceData implements Parcelable {
    /**
     * Private, so subclasses reach it only through the marker constructor below.
     */
    private SliceData() {
    }

    // Constructor taking Kotlin's default-constructor marker, used by the subclasses.
    public SliceData(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class GridData extends SliceData {
        /**
         * Android's Parcelable contract requires this public static CREATOR to rebuild instances
         * from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new GridDataCreator();
        private final Uri uri;
        private final int columns;
        private final int rows;
        private final int frameWidth;
        /**
         * Never null after construction; writeToParcel calls name() on it.
         */
        private final TextDirection gridDirection;
        private final int skipStart;
        private final int skipEnd;
        private final int width;
        private final int height;

        public final Uri getUri() {
            return this.uri;
        }

        public final int getColumns() {
            return this.columns;
        }

        public final int getRows() {
            return this.rows;
        }

        public final int getFrameWidth() {
            return this.frameWidth;
        }

        public final TextDirection getGridDirection() {
            return this.gridDirection;
        }

        public final int getSkipStart() {
            return this.skipStart;
        }

        public final int getSkipEnd() {
            return this.skipEnd;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        /**
         * uri and gridDirection are null-checked. The integers are stored without range checks, so
         * zero or negative counts are accepted.
         */
        public GridData(Uri uri, int columns, int rows, int frameWidth, TextDirection gridDirection, int skipStart, int skipEnd, int width, int height) {
            // Passing null selects the SliceData constructor that takes the marker, the only one a
            // subclass can call.
            super(null);
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intrinsics.checkParameterIsNotNull(gridDirection, "gridDirection");
            this.uri = uri;
            this.columns = columns;
            this.rows = rows;
            this.frameWidth = frameWidth;
            this.gridDirection = gridDirection;
            this.skipStart = skipStart;
            this.skipEnd = skipEnd;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "GridData(uri=" + this.uri + ", columns=" + this.columns + ", rows=" + this.rows + ", frameWidth=" + this.frameWidth + ", gridDirection=" + this.gridDirection + ", skipStart=" + this.skipStart + ", skipEnd=" + this.skipEnd + ", width=" + this.width + ", height=" + this.height + ")";
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, in int arithmetic that
            // wraps on overflow. For example, a uri hash of 1, then columns 2 and rows 3, gives
            // (1*31+2)*31+3 = 1026 before frameWidth is added.
            Uri uri = this.uri;
            int result = (uri != null ? uri.hashCode() : 0) * 31 + this.columns;
            result = result * 31 + this.rows;
            // The trailing multiply by 31 makes room for the direction's hash, added on the next
            // line.
            result = (result * 31 + this.frameWidth) * 31;
            TextDirection direction = this.gridDirection;
            result = (result + (direction != null ? direction.hashCode() : 0)) * 31 + this.skipStart;
            result = result * 31 + this.skipEnd;
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only to another GridData whose every field is equal. uri and direction go
            // through Intrinsics.areEqual, which compares with equals and treats two nulls as
            // equal.
            if (this != o) {
                if (o instanceof GridData) {
                    GridData other = (GridData)o;
                    if (Intrinsics.areEqual(this.uri, other.uri) && this.columns == other.columns && this.rows == other.rows && this.frameWidth == other.frameWidth && Intrinsics.areEqual(this.gridDirection, other.gridDirection) && this.skipStart == other.skipStart && this.skipEnd == other.skipEnd && this.width == other.width && this.height == other.height) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are zero.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // This order must match createFromParcel exactly: Uri, columns, rows, frameWidth,
            // direction name, then skipStart, skipEnd, width, height.
            parcel.writeParcelable(this.uri, flags);
            parcel.writeInt(this.columns);
            parcel.writeInt(this.rows);
            parcel.writeInt(this.frameWidth);
            // The enum is sent by constant name, so reading it back survives a change in constant
            // order but not a rename.
            parcel.writeString(this.gridDirection.name());
            parcel.writeInt(this.skipStart);
            parcel.writeInt(this.skipEnd);
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
        }

        public static final class GridDataCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // Java evaluates arguments left to right, so these reads consume the Parcel in the
                // order writeToParcel wrote it. Enum.valueOf throws IllegalArgumentException if
                // the name matches no TextDirection constant.
                return new GridData(in.readParcelable(SliceData.GridData.class.getClassLoader()), in.readInt(), in.readInt(), in.readInt(), Enum.valueOf(TextDirection.class, in.readString()), in.readInt(), in.readInt(), in.readInt(), in.readInt());
            }

            @Override
            public final Object[] newArray(int size) {
                // Returns a GridData array of the requested size with every slot null.
                return new GridData[size];
            }
        }
    }

    public static final class TimesliceData extends SliceData {
        /**
         * Creator for TimesliceData, required by the same Parcelable contract as GridData's.
         */
        public static final Parcelable.Creator CREATOR = new TimesliceDataCreator();
        private final Uri uri;
        private final int numOfSlices;
        private final SlicingOrientation slicingOrientation;
        private final int skipStart;
        private final int skipEnd;
        private final int width;
        private final int height;

        public final Uri getUri() {
            return this.uri;
        }

        public final int getNumOfSlices() {
            return this.numOfSlices;
        }

        public final SlicingOrientation getSlicingOrientation() {
            return this.slicingOrientation;
        }

        public final int getSkipStart() {
            return this.skipStart;
        }

        public final int getSkipEnd() {
            return this.skipEnd;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        /**
         * Only uri and slicingOrientation are checked; numOfSlices and the other integers accept
         * any value, including zero or negative.
         */
        public TimesliceData(Uri uri, int numOfSlices, SlicingOrientation slicingOrientation, int skipStart, int skipEnd, int width, int height) {
            super(null);
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intrinsics.checkParameterIsNotNull(slicingOrientation, "slicingOrientation");
            this.uri = uri;
            this.numOfSlices = numOfSlices;
            this.slicingOrientation = slicingOrientation;
            this.skipStart = skipStart;
            this.skipEnd = skipEnd;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "TimesliceData(uri=" + this.uri + ", numOfSlices=" + this.numOfSlices + ", slicingOrientation=" + this.slicingOrientation + ", skipStart=" + this.skipStart + ", skipEnd=" + this.skipEnd + ", width=" + this.width + ", height=" + this.height + ")";
        }

        @Override
        public int hashCode() {
            Uri uri = this.uri;
            // Same folding as GridData, over uri, numOfSlices, orientation, skips, width and
            // height. For example, a uri hash of 1 and numOfSlices 4 give (1*31+4)*31 = 1085
            // before the orientation hash is added.
            int result = ((uri != null ? uri.hashCode() : 0) * 31 + this.numOfSlices) * 31;
            SlicingOrientation orientation = this.slicingOrientation;
            result = (result + (orientation != null ? orientation.hashCode() : 0)) * 31 + this.skipStart;
            result = result * 31 + this.skipEnd;
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Compares the same seven fields that hashCode folds, so equal objects always hash
            // alike.
            if (this != o) {
                if (o instanceof TimesliceData) {
                    TimesliceData other = (TimesliceData)o;
                    if (Intrinsics.areEqual(this.uri, other.uri) && this.numOfSlices == other.numOfSlices && Intrinsics.areEqual(this.slicingOrientation, other.slicingOrientation) && this.skipStart == other.skipStart && this.skipEnd == other.skipEnd && this.width == other.width && this.height == other.height) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // This order must match createFromParcel: Uri, numOfSlices, orientation name,
            // skipStart, skipEnd, width, height.
            parcel.writeParcelable(this.uri, flags);
            parcel.writeInt(this.numOfSlices);
            parcel.writeString(this.slicingOrientation.name());
            parcel.writeInt(this.skipStart);
            parcel.writeInt(this.skipEnd);
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
        }

        public static final class TimesliceDataCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // Reads in writeToParcel's order. An orientation name other than Vertical or
                // Horizontal makes Enum.valueOf throw.
                return new TimesliceData(in.readParcelable(SliceData.TimesliceData.class.getClassLoader()), in.readInt(), Enum.valueOf(SlicingOrientation.class, in.readString()), in.readInt(), in.readInt(), in.readInt(), in.readInt());
            }

            @Override
            public final Object[] newArray(int size) {
                return new TimesliceData[size];
            }
        }
    }
}

/*
 * Holds one minimum-seconds int and makes it Parcelable, so it can travel between Android
 * components. writeToParcel writes only that int, and the nested creator reads it back with
 * readInt; the two must change together if a field is added. equals and hashCode depend on that
 * one value, so two instances built with 5 are equal and both hash to 5.
 */
package app.editor.action;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChooseVideoData implements Parcelable {

    public ChooseVideoData(int minSeconds) {
        this.minSeconds = minSeconds;
    }

    private final int minSeconds;

    public final int getMinSeconds() {
        return minSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ChooseVideoData
                && this.minSeconds == ((ChooseVideoData) other).minSeconds);
    }

    @Override
    public int hashCode() {
        // The hash is the int itself, which matches equals because equals compares only this
        // value.
        return this.minSeconds;
    }

    @NotNull
    @Override
    public String toString() {
        return "ChooseVideoData(minSeconds=" + this.minSeconds + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.minSeconds);
    }

    @NotNull
    public static final Creator CREATOR = new ChooseVideoDataCreator();

    public static final class ChooseVideoDataCreator implements Creator {
        @NotNull
        public final ChooseVideoData createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // This single readInt pairs with the single writeInt above, so read and write order
            // cannot drift apart.
            return new ChooseVideoData(in.readInt());
        }

        @NotNull
        public final ChooseVideoData[] newArray(int size) {
            return new ChooseVideoData[size];
        }
    }
}

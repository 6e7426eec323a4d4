/*
 * Names the reasons an upsell can be shown and makes each constant Parcelable by its name.
 * writeToParcel stores name() and UpsellReasonCreator restores the constant with Enum.valueOf, so
 * a renamed constant cannot be read back from a parcel written under the old name.
 */
package app.billing.model3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum UpsellReason implements Parcelable {
    RemoveWatermark;

    public static final Creator CREATOR = new UpsellReasonCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(name());
    }

    public static final class UpsellReasonCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return Enum.valueOf(UpsellReason.class, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpsellReason[size];
        }
    }
}

/*
 * Carries the reason an upsell is shown together with its price string, and can be written into an
 * Android Parcel and rebuilt from one. writeToParcel writes the reason's enum name and then the
 * price. UpsellDataCreator reads them back in that same order and turns the name back into the
 * constant with Enum.valueOf.
 */
package app.billing.model3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UpsellData implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new UpsellDataCreator();

    private final String price;

    private final UpsellReason upsellReason;

    public UpsellData(UpsellReason upsellReason, String price) {
        Intrinsics.checkParameterIsNotNull(upsellReason, "upsellReason");
        Intrinsics.checkParameterIsNotNull(price, "price");
        this.upsellReason = upsellReason;
        this.price = price;
    }

    public final String getPrice() {
        return this.price;
    }

    public final UpsellReason getUpsellReason() {
        return this.upsellReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpsellData) {
                UpsellData upsellData = (UpsellData) obj;
                if (Intrinsics.areEqual(this.upsellReason, upsellData.upsellReason) && Intrinsics.areEqual(this.price, upsellData.price)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UpsellReason upsellReason = this.upsellReason;
        int priceHash = 0;
        // Combines the hashes as reasonHash*31 + priceHash, using the same fields that equals
        // compares.
        int hashCode = (upsellReason != null ? upsellReason.hashCode() : 0) * 31;
        String price = this.price;
        if (price != null) {
            priceHash = price.hashCode();
        }
        return hashCode + priceHash;
    }

    @Override
    public String toString() {
        return "UpsellData(upsellReason=" + this.upsellReason + ", price=" + this.price + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order must match createFromParcel: the name first, then the price.
        parcel.writeString(this.upsellReason.name());
        parcel.writeString(this.price);
    }

    public static final class UpsellDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Enum.valueOf throws if the name read is null or is not a constant. A null price
            // fails the constructor's null check.
            return new UpsellData(Enum.valueOf(UpsellReason.class, parcel.readString()), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpsellData[size];
        }
    }
}

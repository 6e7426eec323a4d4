package app.ui.home.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable home screen state holding three optional one-shot navigation events. Every change goes
 * through copy, so a state object is never modified after construction.
 */
public final class HomeViewState implements ViewState, Parcelable {
    public static final HomeViewStateCompanion Companion = new HomeViewStateCompanion(null);
    public static final Creator CREATOR = new HomeViewStateCreator();

    private static final Function2<HomeViewState, HomeEvent, HomeViewState> reducer = HomeReducer.instance;
    private final ConsumableEvent goToAbout;
    private final ConsumableEvent goToGrid;
    private final ConsumableEvent goToTimeslice;

    public HomeViewState() {
        // Mask 7 sets bits 1, 2 and 4, so all three events default to null.
        this(null, null, null, 7, null);
    }

    /**
     * Argument order is timeslice, grid, about, which differs from the field declaration order.
     * copy, copy$default and the parcel code all rely on this order.
     */
    public HomeViewState(ConsumableEvent consumableEvent, ConsumableEvent consumableEvent2, ConsumableEvent consumableEvent3) {
        this.goToTimeslice = consumableEvent;
        this.goToGrid = consumableEvent2;
        this.goToAbout = consumableEvent3;
    }

    public HomeViewState(ConsumableEvent consumableEvent, ConsumableEvent consumableEvent2, ConsumableEvent consumableEvent3, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : consumableEvent, (i2 & 2) != 0 ? null : consumableEvent2, (i2 & 4) != 0 ? null : consumableEvent3);
    }

    // Each set bit of the mask keeps the current state's value for that argument.
    public static HomeViewState copy$default(HomeViewState homeViewState, ConsumableEvent consumableEvent, ConsumableEvent consumableEvent2, ConsumableEvent consumableEvent3, int i2, Object obj) {
        // For example, mask 6 keeps goToGrid and goToAbout and uses the passed value for
        // goToTimeslice.
        if ((i2 & 1) != 0) {
            consumableEvent = homeViewState.goToTimeslice;
        }
        if ((i2 & 2) != 0) {
            consumableEvent2 = homeViewState.goToGrid;
        }
        if ((i2 & 4) != 0) {
            consumableEvent3 = homeViewState.goToAbout;
        }
        return homeViewState.copy(consumableEvent, consumableEvent2, consumableEvent3);
    }

    public static final Function2<HomeViewState, HomeEvent, HomeViewState> getReducer() {
        return reducer;
    }

    public final HomeViewState copy(ConsumableEvent consumableEvent, ConsumableEvent consumableEvent2, ConsumableEvent consumableEvent3) {
        return new HomeViewState(consumableEvent, consumableEvent2, consumableEvent3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeViewState) {
                HomeViewState homeViewState = (HomeViewState) obj;
                // Fields are compared with null-tolerant equality, so two default states are
                // equal.
                if (!Intrinsics.areEqual(this.goToTimeslice, homeViewState.goToTimeslice) || !Intrinsics.areEqual(this.goToGrid, homeViewState.goToGrid) || !Intrinsics.areEqual(this.goToAbout, homeViewState.goToAbout)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final ConsumableEvent getGoToAbout() {
        return this.goToAbout;
    }

    public final ConsumableEvent getGoToGrid() {
        return this.goToGrid;
    }

    public final ConsumableEvent getGoToTimeslice() {
        return this.goToTimeslice;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ConsumableEvent consumableEvent = this.goToTimeslice;
        int i2 = 0;
        // Fields are combined with a multiplier of 31 and null counts as 0, so a default state
        // hashes to 0.
        int hashCode = (consumableEvent != null ? consumableEvent.hashCode() : 0) * 31;
        ConsumableEvent consumableEvent2 = this.goToGrid;
        int hashCode2 = (hashCode + (consumableEvent2 != null ? consumableEvent2.hashCode() : 0)) * 31;
        ConsumableEvent consumableEvent3 = this.goToAbout;
        if (consumableEvent3 != null) {
            i2 = consumableEvent3.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override // java.lang.Object
    public String toString() {
        return "HomeViewState(goToTimeslice=" + this.goToTimeslice + ", goToGrid=" + this.goToGrid + ", goToAbout=" + this.goToAbout + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order must match the read order in createFromParcel. Null events are written and
        // read back as null.
        parcel.writeParcelable(this.goToTimeslice, i2);
        parcel.writeParcelable(this.goToGrid, i2);
        parcel.writeParcelable(this.goToAbout, i2);
    }

    public static final class HomeViewStateCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // This class's loader is passed so the event classes can be found when unparcelling.
            Parcelable readParcelable = parcel.readParcelable(HomeViewState.class.getClassLoader());
            Parcelable readParcelable2 = parcel.readParcelable(HomeViewState.class.getClassLoader());
            Parcelable readParcelable3 = parcel.readParcelable(HomeViewState.class.getClassLoader());
            // An entry that is not a ConsumableEvent fails here with ClassCastException.
            return new HomeViewState((ConsumableEvent) readParcelable, (ConsumableEvent) readParcelable2, (ConsumableEvent) readParcelable3);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i2) {
            return new HomeViewState[i2];
        }
    }

    public static final class HomeViewStateCompanion {
        private HomeViewStateCompanion() {
        }

        public HomeViewStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static access point for the reducer. It returns the same shared instance as
         * HomeViewState.getReducer.
         */
        public final Function2<HomeViewState, HomeEvent, HomeViewState> getReducer() {
            return HomeViewState.getReducer();
        }
    }
}

/*
 * Immutable home screen state holding three navigation signals as ConsumableEvent values, any of
 * which may be null, with value equality, a string form and Parcelable support. New states come
 * from copy or copy$default, which always build a new object. The shared reducer, reachable
 * statically or through Companion, applies a HomeEvent to give the next state. Fields go into and
 * come out of a Parcel in one fixed order: timeslice, grid, about.
 */
package app.ui.home.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewState implements ViewState, Parcelable {
    public static final HomeViewStateCompanion Companion = new HomeViewStateCompanion(null);
    public static final Creator CREATOR = new HomeViewStateCreator();

    /**
     * One stateless reducer shared by every state, so it is static rather than per instance.
     */
    private static final Function2<HomeViewState, HomeEvent, HomeViewState> reducer = HomeReducer.instance;
    private final ConsumableEvent goToAbout;
    private final ConsumableEvent goToGrid;
    private final ConsumableEvent goToTimeslice;

    public HomeViewState() {
        // Mask 7 sets bits 1, 2 and 4, so all three events start as null.
        this(null, null, null, 7, null);
    }

    public HomeViewState(ConsumableEvent goToTimeslice, ConsumableEvent goToGrid, ConsumableEvent goToAbout) {
        this.goToTimeslice = goToTimeslice;
        this.goToGrid = goToGrid;
        this.goToAbout = goToAbout;
    }

    public HomeViewState(ConsumableEvent goToTimeslice, ConsumableEvent goToGrid, ConsumableEvent goToAbout, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with null: bit 1 is goToTimeslice, bit 2 is goToGrid
        // and bit 4 is goToAbout.
        this((mask & 1) != 0 ? null : goToTimeslice, (mask & 2) != 0 ? null : goToGrid, (mask & 4) != 0 ? null : goToAbout);
    }

    // Each set bit of the mask keeps the current state's value for that argument.
    public static HomeViewState copy$default(HomeViewState state, ConsumableEvent goToTimeslice, ConsumableEvent goToGrid, ConsumableEvent goToAbout, int mask, Object unused) {
        if ((mask & 1) != 0) {
            goToTimeslice = state.goToTimeslice;
        }
        if ((mask & 2) != 0) {
            goToGrid = state.goToGrid;
        }
        if ((mask & 4) != 0) {
            goToAbout = state.goToAbout;
        }
        // The last parameter is ignored; the result is always a new instance, even when nothing
        // changed.
        return state.copy(goToTimeslice, goToGrid, goToAbout);
    }

    public static final Function2<HomeViewState, HomeEvent, HomeViewState> getReducer() {
        return reducer;
    }

    public final HomeViewState copy(ConsumableEvent goToTimeslice, ConsumableEvent goToGrid, ConsumableEvent goToAbout) {
        return new HomeViewState(goToTimeslice, goToGrid, goToAbout);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the fields are compared pairwise with
        // areEqual, which counts two nulls as equal.
        if (this != other) {
            if (other instanceof HomeViewState) {
                HomeViewState that = (HomeViewState) other;
                if (!Intrinsics.areEqual(this.goToTimeslice, that.goToTimeslice) || !Intrinsics.areEqual(this.goToGrid, that.goToGrid) || !Intrinsics.areEqual(this.goToAbout, that.goToAbout)) {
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
        // The hash is ((t*31)+g)*31+a, with a null field counting as 0, which keeps it consistent
        // with equals; for example, t null, g hashing to 2 and a to 5 give (0+2)*31+5 = 67.
        ConsumableEvent goToTimeslice = this.goToTimeslice;
        int goToAboutHash = 0;
        int goToTimesliceHash = (goToTimeslice != null ? goToTimeslice.hashCode() : 0) * 31;
        ConsumableEvent goToGrid = this.goToGrid;
        int goToGridHash = (goToTimesliceHash + (goToGrid != null ? goToGrid.hashCode() : 0)) * 31;
        ConsumableEvent goToAbout = this.goToAbout;
        if (goToAbout != null) {
            goToAboutHash = goToAbout.hashCode();
        }
        return goToGridHash + goToAboutHash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "HomeViewState(goToTimeslice=" + this.goToTimeslice + ", goToGrid=" + this.goToGrid + ", goToAbout=" + this.goToAbout + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the read order in createFromParcel; null fields are written
        // as null and read back as null.
        parcel.writeParcelable(this.goToTimeslice, flags);
        parcel.writeParcelable(this.goToGrid, flags);
        parcel.writeParcelable(this.goToAbout, flags);
    }

    public static final class HomeViewStateCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // HomeViewState's class loader is used to find each stored class, and the casts below
            // throw ClassCastException if the parcel holds a type other than ConsumableEvent.
            Parcelable goToTimeslice = parcel.readParcelable(HomeViewState.class.getClassLoader());
            Parcelable goToGrid = parcel.readParcelable(HomeViewState.class.getClassLoader());
            Parcelable goToAbout = parcel.readParcelable(HomeViewState.class.getClassLoader());
            return new HomeViewState((ConsumableEvent) goToTimeslice, (ConsumableEvent) goToGrid, (ConsumableEvent) goToAbout);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new HomeViewState[size];
        }
    }

    public static final class HomeViewStateCompanion {
        private HomeViewStateCompanion() {
        }

        public HomeViewStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the static getter, so both routes return the same HomeReducer instance.
         */
        public final Function2<HomeViewState, HomeEvent, HomeViewState> getReducer() {
            return HomeViewState.getReducer();
        }
    }
}

/*
 * Immutable About screen state: four nullable one-shot events, one per navigation or share
 * request. A new state comes from running the companion's reducer on the old state and an
 * AboutResult, which copies the state with one event replaced. equals, hashCode and toString
 * compare and print all four fields. The state crosses process boundaries as a Parcelable, writing
 * the four events in a fixed order that the creator reads back in the same order.
 */
package app.about.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutViewState implements ViewState, Parcelable {
   public static final AboutViewState.Companion companion = new AboutViewState.Companion(null);
   /**
    * Always AboutViewStateReducer.INSTANCE, set once in the static block and read through
    * companion.getReducer.
    */
   private static final Function2<AboutViewState, AboutResult, AboutViewState> reducer;
   public static final Creator CREATOR = new AboutViewState.ViewStateCreator();
   /**
    * Each event field is null until its result has been reduced at least once.
    */
   private final ConsumableEvent goToPlayStore;
   private final ConsumableEvent sendFeedback;
   private final ConsumableEvent showChangelog;
   private final ConsumableEvent shareApp;

   static {
      reducer = AboutViewStateReducer.INSTANCE;
   }

   public AboutViewState() {
      // Mask 15 sets bits 1, 2, 4 and 8, so all four events start as null.
      this(null, null, null, null, 15, null);
   }

   public AboutViewState(ConsumableEvent goToPlayStore, ConsumableEvent sendFeedback, ConsumableEvent showChangelog, ConsumableEvent shareApp) {
      this.goToPlayStore = goToPlayStore;
      this.sendFeedback = sendFeedback;
      this.showChangelog = showChangelog;
      this.shareApp = shareApp;
   }

   // Each set bit in the mask replaces the matching argument with null
   public AboutViewState(ConsumableEvent goToPlayStore, ConsumableEvent sendFeedback, ConsumableEvent showChangelog, ConsumableEvent shareApp, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : goToPlayStore, (mask & 2) != 0 ? null : sendFeedback, (mask & 4) != 0 ? null : showChangelog, (mask & 8) != 0 ? null : shareApp);
   }

   // Each set bit in the mask keeps the current value of the matching field
   public static AboutViewState copy$default(AboutViewState state, ConsumableEvent goToPlayStore, ConsumableEvent sendFeedback, ConsumableEvent showChangelog, ConsumableEvent shareApp, int mask, Object unused) {
      if ((mask & 1) != 0) {
         goToPlayStore = state.goToPlayStore;
      }

      if ((mask & 2) != 0) {
         sendFeedback = state.sendFeedback;
      }

      if ((mask & 4) != 0) {
         showChangelog = state.showChangelog;
      }

      if ((mask & 8) != 0) {
         shareApp = state.shareApp;
      }

      // Example: mask 14 keeps sendFeedback, showChangelog and shareApp from state and takes only
      // the passed goToPlayStore.
      return state.copy(goToPlayStore, sendFeedback, showChangelog, shareApp);
   }

   public final AboutViewState copy(ConsumableEvent goToPlayStore, ConsumableEvent sendFeedback, ConsumableEvent showChangelog, ConsumableEvent shareApp) {
      // Always builds a new object and leaves the receiver unchanged.
      return new AboutViewState(goToPlayStore, sendFeedback, showChangelog, shareApp);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // A reference to the same object skips the field checks and falls through to true. Breaking
      // out of the labeled block also lands on true; any other path returns false.
      if (this != other) {
         fieldsEqual: {
            if (other instanceof AboutViewState) {
               AboutViewState that = (AboutViewState)other;
               // areEqual is null-safe, so two null events count as equal.
               if (Intrinsics.areEqual(this.goToPlayStore, that.goToPlayStore) && Intrinsics.areEqual(this.sendFeedback, that.sendFeedback) && Intrinsics.areEqual(this.showChangelog, that.showChangelog) && Intrinsics.areEqual(this.shareApp, that.shareApp)) {
                  break fieldsEqual;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public final ConsumableEvent getGoToPlayStore() {
      return this.goToPlayStore;
   }

   public final ConsumableEvent getSendFeedback() {
      return this.sendFeedback;
   }

   public final ConsumableEvent getShareApp() {
      return this.shareApp;
   }

   public final ConsumableEvent getShowChangelog() {
      return this.showChangelog;
   }

   @Override
   public int hashCode() {
      // A null event adds 0, so a state with all four events null hashes to 0.
      int shareAppHash = 0;
      ConsumableEvent event = this.goToPlayStore;
      int goToPlayStoreHash;
      if (event != null) {
         goToPlayStoreHash = event.hashCode();
      } else {
         goToPlayStoreHash = 0;
      }

      event = this.sendFeedback;
      int sendFeedbackHash;
      if (event != null) {
         sendFeedbackHash = event.hashCode();
      } else {
         sendFeedbackHash = 0;
      }

      event = this.showChangelog;
      int showChangelogHash;
      if (event != null) {
         showChangelogHash = event.hashCode();
      } else {
         showChangelogHash = 0;
      }

      event = this.shareApp;
      if (event != null) {
         shareAppHash = event.hashCode();
      }

      // Combines the four fields in the same order as equals, so equal states give equal hashes.
      return ((goToPlayStoreHash * 31 + sendFeedbackHash) * 31 + showChangelogHash) * 31 + shareAppHash;
   }

   @Override
   public String toString() {
      return "AboutViewState(goToPlayStore=" + this.goToPlayStore + ", sendFeedback=" + this.sendFeedback + ", showChangelog=" + this.showChangelog + ", shareApp=" + this.shareApp + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Throws if parcel is null. The four writes must stay in the order that createFromParcel
      // reads them.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeParcelable(this.goToPlayStore, flags);
      parcel.writeParcelable(this.sendFeedback, flags);
      parcel.writeParcelable(this.showChangelog, flags);
      parcel.writeParcelable(this.shareApp, flags);
   }

   public final static class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Function2<AboutViewState, AboutResult, AboutViewState> getReducer() {
         return AboutViewState.reducer;
      }
   }

   public static final class ViewStateCreator implements Creator {
      @Override
      public final AboutViewState createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Arguments are evaluated left to right, so the reads match the write order
         // goToPlayStore, sendFeedback, showChangelog, shareApp.
         return new AboutViewState(in.readParcelable(AboutViewState.class.getClassLoader()), in.readParcelable(AboutViewState.class.getClassLoader()), in.readParcelable(AboutViewState.class.getClassLoader()), in.readParcelable(AboutViewState.class.getClassLoader()));
      }

      @Override
      public final AboutViewState[] newArray(int size) {
         return new AboutViewState[size];
      }
   }
}

/*
 * Reducer for the About screen: given a state and a result, it returns a copy in which only the
 * matching event is replaced by a fresh ConsumableEvent. The other three events carry over
 * unchanged through copy$default and its keep mask. An unknown result type throws instead of
 * leaving the state as it was.
 */
package app.about.state;

import app.mvi.event.ConsumableEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AboutViewStateReducer extends Lambda<AboutViewState> implements Function2<AboutViewState, AboutResult, AboutViewState> {
   public static final AboutViewStateReducer INSTANCE = new AboutViewStateReducer();

   AboutViewStateReducer() {
      // 2 is the arity passed to Lambda, matching invoke's two parameters.
      super(2);
   }

   @Override
   public final AboutViewState invoke(AboutViewState state, AboutResult result) {
      // Both arguments must be non-null or these checks throw before any branch runs.
      Intrinsics.checkParameterIsNotNull(state, "state");
      Intrinsics.checkParameterIsNotNull(result, "result");
      ConsumableEvent goToPlayStore;
      ConsumableEvent sendFeedback;
      ConsumableEvent showChangelog;
      ConsumableEvent shareApp;
      // Set bits keep the current value of every field except the one being replaced
      int mask;
      if (Intrinsics.areEqual(result, AboutResult.GoToPlayStoreResult.INSTANCE)) {
         // A new event object on every call, so reducing the same result twice still yields a
         // fresh event.
         goToPlayStore = new ConsumableEvent<>(null, null, 3, null);
         sendFeedback = null;
         showChangelog = null;
         shareApp = null;
         // 14 is 2+4+8: sendFeedback, showChangelog and shareApp are kept, and only goToPlayStore
         // comes from the value above. The masks below follow the same scheme, 13, 11 and 7, each
         // clearing the one bit being replaced.
         mask = 14;
      } else if (Intrinsics.areEqual(result, AboutResult.SendFeedbackResult.INSTANCE)) {
         goToPlayStore = null;
         sendFeedback = new ConsumableEvent<>(null, null, 3, null);
         showChangelog = null;
         shareApp = null;
         mask = 13;
      } else if (Intrinsics.areEqual(result, AboutResult.ShowChangelogResult.INSTANCE)) {
         goToPlayStore = null;
         sendFeedback = null;
         showChangelog = new ConsumableEvent<>(null, null, 3, null);
         shareApp = null;
         mask = 11;
      } else {
         if (!Intrinsics.areEqual(result, AboutResult.ShareAppResult.INSTANCE)) {
            // Any AboutResult other than the four singletons reaches this throw.
            throw new kotlin.NoWhenBranchMatchedException();
         }

         goToPlayStore = null;
         sendFeedback = null;
         showChangelog = null;
         shareApp = new ConsumableEvent<>(null, null, 3, null);
         mask = 7;
      }

      return AboutViewState.copy$default(state, goToPlayStore, sendFeedback, showChangelog, shareApp, mask, null);
   }
}

/*
 * Holds the About screen's results as four stateless singletons that AboutViewStateReducer turns
 * into state changes. None of them carries data, so a result stands only for which event to raise.
 */
package app.about.state;

import app.mvi.event.UiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AboutResult implements UiResult {
   private AboutResult() {
   }

   /**
    * Subclasses pass null here; the marker is never read.
    */
   public AboutResult(DefaultConstructorMarker marker) {
      this();
   }

   public static final class GoToPlayStoreResult extends AboutResult {
      /**
       * Singleton. The reducer compares against this INSTANCE, so a separately made object of this
       * type would reach its throw.
       */
      public static final AboutResult.GoToPlayStoreResult INSTANCE = new AboutResult.GoToPlayStoreResult();

      private GoToPlayStoreResult() {
         super(null);
      }
   }

   public static final class SendFeedbackResult extends AboutResult {
      public static final AboutResult.SendFeedbackResult INSTANCE = new AboutResult.SendFeedbackResult();

      private SendFeedbackResult() {
         super(null);
      }
   }

   public static final class ShareAppResult extends AboutResult {
      public static final AboutResult.ShareAppResult INSTANCE = new AboutResult.ShareAppResult();

      private ShareAppResult() {
         super(null);
      }
   }

   public static final class ShowChangelogResult extends AboutResult {
      public static final AboutResult.ShowChangelogResult INSTANCE = new AboutResult.ShowChangelogResult();

      private ShowChangelogResult() {
         super(null);
      }
   }
}

package app.about.state;

import app.mvi.event.UiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One-shot outcomes with no payload. AboutViewStateReducer turns each one into a new
 * ConsumableEvent in the matching AboutViewState field.
 */
public abstract class AboutResult implements UiResult {
   private AboutResult() {
   }

   public AboutResult(DefaultConstructorMarker marker) {
      this();
   }

   public static final class GoToPlayStore extends AboutResult {
      public static final AboutResult.GoToPlayStore INSTANCE = new AboutResult.GoToPlayStore();

      private GoToPlayStore() {
         super(null);
      }
   }

   public static final class SendFeedback extends AboutResult {
      public static final AboutResult.SendFeedback INSTANCE = new AboutResult.SendFeedback();

      private SendFeedback() {
         super(null);
      }
   }

   public static final class ShareApp extends AboutResult {
      public static final AboutResult.ShareApp INSTANCE = new AboutResult.ShareApp();

      private ShareApp() {
         super(null);
      }
   }

   public static final class ShowChangelog extends AboutResult {
      public static final AboutResult.ShowChangelog INSTANCE = new AboutResult.ShowChangelog();

      private ShowChangelog() {
         super(null);
      }
   }
}

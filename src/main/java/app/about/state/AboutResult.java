package app.about.state;

import app.mvi.event.UiResult;

import l.c0.d.g_2;

/**
 * One-shot outcomes with no payload. AboutViewStateReducer turns each one into a new
 * ConsumableEvent in the matching AboutViewState field.
 */
public abstract class AboutResult implements UiResult {
   private AboutResult() {
   }

   public AboutResult(g_2 marker) {
      this();
   }

   public static final class GoToPlayStore extends AboutResult {
      public static final AboutResult.GoToPlayStore INSTANCE = new AboutResult.GoToPlayStore();

      private GoToPlayStore() {
         super((g_2)null);
      }
   }

   public static final class SendFeedback extends AboutResult {
      public static final AboutResult.SendFeedback INSTANCE = new AboutResult.SendFeedback();

      private SendFeedback() {
         super((g_2)null);
      }
   }

   public static final class ShareApp extends AboutResult {
      public static final AboutResult.ShareApp INSTANCE = new AboutResult.ShareApp();

      private ShareApp() {
         super((g_2)null);
      }
   }

   public static final class ShowChangelog extends AboutResult {
      public static final AboutResult.ShowChangelog INSTANCE = new AboutResult.ShowChangelog();

      private ShowChangelog() {
         super((g_2)null);
      }
   }
}

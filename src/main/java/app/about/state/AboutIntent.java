package app.about.state;

import app.mvi.event.UiAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed set of actions with no payload. Each subtype is a single shared INSTANCE.
 */
public abstract class AboutIntent implements UiAction {
   private AboutIntent() {
   }

   /**
    * The marker argument is ignored. This constructor is what the nested subtypes call while the
    * no-argument constructor stays private.
    */
   public AboutIntent(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Dismiss extends AboutIntent {
      public static final AboutIntent.Dismiss INSTANCE = new AboutIntent.Dismiss();

      private Dismiss() {
         super(null);
      }
   }

   public static final class Refresh extends AboutIntent {
      public static final AboutIntent.Refresh INSTANCE = new AboutIntent.Refresh();

      private Refresh() {
         super(null);
      }
   }

   public static final class Retry extends AboutIntent {
      public static final AboutIntent.Retry INSTANCE = new AboutIntent.Retry();

      private Retry() {
         super(null);
      }
   }

   public static final class Start extends AboutIntent {
      public static final AboutIntent.Start INSTANCE = new AboutIntent.Start();

      private Start() {
         super(null);
      }
   }

   public static final class Stop extends AboutIntent {
      public static final AboutIntent.Stop INSTANCE = new AboutIntent.Stop();

      private Stop() {
         super(null);
      }
   }
}

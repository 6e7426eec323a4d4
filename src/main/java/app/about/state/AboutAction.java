/*
 * Defines the About screen's actions. Each of the five subtypes has no fields, and each is reached
 * only through its static INSTANCE because its own constructor is private. The subtypes build
 * their base through the public marker constructor, which chains into the private no-argument one.
 * Since each action is one shared object, identity and equality comparisons give the same answer.
 */
package app.about.state;

import app.mvi.event.UiAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed set of actions with no payload. Each subtype is a single shared INSTANCE.
 */
public abstract class AboutAction implements UiAction {
   private AboutAction() {
   }

   /**
    * The marker argument is ignored. This constructor is what the nested subtypes call while the
    * no-argument constructor stays private.
    */
   public AboutAction(DefaultConstructorMarker marker) {
      this();
   }

   public static final class InitialAction extends AboutAction {
      /**
       * Created once, when InitialAction is first loaded; every use of this action refers to this
       * one object.
       */
      public static final AboutAction.InitialAction INSTANCE = new AboutAction.InitialAction();

      private InitialAction() {
         super(null);
      }
   }

   public static final class SendFeedbackAction extends AboutAction {
      public static final AboutAction.SendFeedbackAction INSTANCE = new AboutAction.SendFeedbackAction();

      private SendFeedbackAction() {
         super(null);
      }
   }

   public static final class GoToPlayStoreAction extends AboutAction {
      public static final AboutAction.GoToPlayStoreAction INSTANCE = new AboutAction.GoToPlayStoreAction();

      private GoToPlayStoreAction() {
         super(null);
      }
   }

   public static final class ShowChangelogAction extends AboutAction {
      public static final AboutAction.ShowChangelogAction INSTANCE = new AboutAction.ShowChangelogAction();

      private ShowChangelogAction() {
         super(null);
      }
   }

   public static final class ShareAppAction extends AboutAction {
      public static final AboutAction.ShareAppAction INSTANCE = new AboutAction.ShareAppAction();

      private ShareAppAction() {
         super(null);
      }
   }
}

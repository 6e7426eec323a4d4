/*
 * Defines the About screen's user intents as fixed singletons and maps each one to its AboutAction
 * through toAction. The caller passes in one of the nested INSTANCE values and gets back the
 * matching action singleton. The mapping is a chain of equality checks in toAction, so adding a
 * subtype also needs a new branch there.
 */
package app.about.state;

import app.mvi.event.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * A closed set of singletons, each turned into exactly one AboutAction by toAction.
 */
public abstract class AboutIntent implements MviIntent<AboutAction> {
   private AboutIntent() {
   }

   /**
    * Each nested singleton calls this with null. The marker is never read; it only selects this
    * overload, which forwards to the private constructor.
    */
   public AboutIntent(DefaultConstructorMarker marker) {
      this();
   }

   @Override
   public AboutAction toAction() {
      AboutAction action;
      // Intrinsics.areEqual falls back to equals, which no class here overrides, so each branch
      // matches only the exact INSTANCE object. For example, ClickRateAppIntent.INSTANCE yields
      // GoToPlayStoreAction, and ClickContactUsIntent.INSTANCE yields SendFeedbackAction.
      if (Intrinsics.areEqual(this, AboutIntent.InitialIntent.INSTANCE)) {
         action = AboutAction.InitialAction.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntent.ClickRateAppIntent.INSTANCE)) {
         action = AboutAction.GoToPlayStoreAction.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntent.ClickContactUsIntent.INSTANCE)) {
         action = AboutAction.SendFeedbackAction.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntent.ClickChangelogIntent.INSTANCE)) {
         action = AboutAction.ShowChangelogAction.INSTANCE;
      } else {
         // ClickShareAppIntent is checked last and has no fallback. Any subtype without its own
         // branch here reaches the throw.
         if (!Intrinsics.areEqual(this, AboutIntent.ClickShareAppIntent.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         action = AboutAction.ShareAppAction.INSTANCE;
      }

      return action;
   }

   public static final class ClickShareAppIntent extends AboutIntent {
      /**
       * The private constructor makes INSTANCE the only object of this type, which is what lets
       * toAction match it by equality.
       */
      public static final AboutIntent.ClickShareAppIntent INSTANCE = new AboutIntent.ClickShareAppIntent();

      private ClickShareAppIntent() {
         super(null);
      }
   }

   public static final class ClickContactUsIntent extends AboutIntent {
      public static final AboutIntent.ClickContactUsIntent INSTANCE = new AboutIntent.ClickContactUsIntent();

      private ClickContactUsIntent() {
         super(null);
      }
   }

   public static final class ClickChangelogIntent extends AboutIntent {
      public static final AboutIntent.ClickChangelogIntent INSTANCE = new AboutIntent.ClickChangelogIntent();

      private ClickChangelogIntent() {
         super(null);
      }
   }

   public static final class ClickRateAppIntent extends AboutIntent {
      public static final AboutIntent.ClickRateAppIntent INSTANCE = new AboutIntent.ClickRateAppIntent();

      private ClickRateAppIntent() {
         super(null);
      }
   }

   public static final class InitialIntent extends AboutIntent {
      public static final AboutIntent.InitialIntent INSTANCE = new AboutIntent.InitialIntent();

      private InitialIntent() {
         super(null);
      }
   }
}

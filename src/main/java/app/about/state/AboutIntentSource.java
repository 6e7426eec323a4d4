package app.about.state;

import app.mvi.event.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * A closed set of singletons, each turned into exactly one AboutIntent by toIntent.
 */
public abstract class AboutIntentSource implements MviIntent<AboutIntent> {
   private AboutIntentSource() {
   }

   public AboutIntentSource(DefaultConstructorMarker marker) {
      this();
   }

   @Override
   public AboutIntent toAction() {
      AboutIntent intent;
      if (Intrinsics.areEqual(this, AboutIntentSource.Ready.INSTANCE)) {
         intent = AboutIntent.Dismiss.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntentSource.Loading.INSTANCE)) {
         intent = AboutIntent.Retry.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntentSource.Failed.INSTANCE)) {
         intent = AboutIntent.Refresh.INSTANCE;
      } else if (Intrinsics.areEqual(this, AboutIntentSource.Idle.INSTANCE)) {
         intent = AboutIntent.Start.INSTANCE;
      } else {
         // Empty is checked last and has no fallback. Any subtype without its own branch here
         // reaches the throw.
         if (!Intrinsics.areEqual(this, AboutIntentSource.Empty.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         intent = AboutIntent.Stop.INSTANCE;
      }

      return intent;
   }

   public static final class Empty extends AboutIntentSource {
      public static final AboutIntentSource.Empty INSTANCE = new AboutIntentSource.Empty();

      private Empty() {
         super(null);
      }
   }

   public static final class Failed extends AboutIntentSource {
      public static final AboutIntentSource.Failed INSTANCE = new AboutIntentSource.Failed();

      private Failed() {
         super(null);
      }
   }

   public static final class Idle extends AboutIntentSource {
      public static final AboutIntentSource.Idle INSTANCE = new AboutIntentSource.Idle();

      private Idle() {
         super(null);
      }
   }

   public static final class Loading extends AboutIntentSource {
      public static final AboutIntentSource.Loading INSTANCE = new AboutIntentSource.Loading();

      private Loading() {
         super(null);
      }
   }

   public static final class Ready extends AboutIntentSource {
      public static final AboutIntentSource.Ready INSTANCE = new AboutIntentSource.Ready();

      private Ready() {
         super(null);
      }
   }
}

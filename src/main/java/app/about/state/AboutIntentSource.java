package app.about.state;

import app.mvi.event.IntentProvider;

import l.c0.d.g_2;
import l.c0.d.k_2;
import l.l_2;

/**
 * A closed set of singletons, each turned into exactly one AboutIntent by toIntent.
 */
public abstract class AboutIntentSource implements IntentProvider<AboutIntent> {
   private AboutIntentSource() {
   }

   public AboutIntentSource(g_2 marker) {
      this();
   }

   @Override
   public AboutIntent toIntent() {
      Object intent;
      if (k_2.a(this, AboutIntentSource.Ready.INSTANCE)) {
         intent = AboutIntent.Dismiss.INSTANCE;
      } else if (k_2.a(this, AboutIntentSource.Loading.INSTANCE)) {
         intent = AboutIntent.Retry.INSTANCE;
      } else if (k_2.a(this, AboutIntentSource.Failed.INSTANCE)) {
         intent = AboutIntent.Refresh.INSTANCE;
      } else if (k_2.a(this, AboutIntentSource.Idle.INSTANCE)) {
         intent = AboutIntent.Start.INSTANCE;
      } else {
         // Empty is checked last and has no fallback. Any subtype without its own branch here
         // reaches the throw.
         if (!k_2.a(this, AboutIntentSource.Empty.INSTANCE)) {
            throw new l_2();
         }

         intent = AboutIntent.Stop.INSTANCE;
      }

      return (AboutIntent)intent;
   }

   public static final class Empty extends AboutIntentSource {
      public static final AboutIntentSource.Empty INSTANCE = new AboutIntentSource.Empty();

      private Empty() {
         super((g_2)null);
      }
   }

   public static final class Failed extends AboutIntentSource {
      public static final AboutIntentSource.Failed INSTANCE = new AboutIntentSource.Failed();

      private Failed() {
         super((g_2)null);
      }
   }

   public static final class Idle extends AboutIntentSource {
      public static final AboutIntentSource.Idle INSTANCE = new AboutIntentSource.Idle();

      private Idle() {
         super((g_2)null);
      }
   }

   public static final class Loading extends AboutIntentSource {
      public static final AboutIntentSource.Loading INSTANCE = new AboutIntentSource.Loading();

      private Loading() {
         super((g_2)null);
      }
   }

   public static final class Ready extends AboutIntentSource {
      public static final AboutIntentSource.Ready INSTANCE = new AboutIntentSource.Ready();

      private Ready() {
         super((g_2)null);
      }
   }
}

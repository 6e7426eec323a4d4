/*
 * Binds the About screen layout: bind looks up each required child view by id inside the given
 * root and keeps them in public fields for the screen code. The lookups run in a fixed order, and
 * the first one that is missing throws a NullPointerException naming that view. The root itself
 * must be a CoordinatorLayout, since it is cast and returned from getRoot.
 */
package app.about.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.about.R;

import com.google.android.material.appbar.AppBarLayout;
import com.obviza.vidsum.about.presentation.widget.ItemAbout;

public final class AboutBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The view passed to bind, held as the layout root.
    */
   private final CoordinatorLayout rootView;
   public final ItemAbout aboutChangelog;
   public final ItemAbout aboutContactUs;
   public final NestedScrollView aboutContainer;
   public final ItemAbout aboutRateApp;
   public final ItemAbout aboutShareApp;
   public final ItemAbout aboutVersionItem;
   public final Toolbar toolbar;

   /**
    * appBarLayout is checked by bind but is not kept in any field.
    */
   private AboutBinding(CoordinatorLayout rootView, ItemAbout aboutChangelog, ItemAbout aboutContactUs, NestedScrollView aboutContainer, ItemAbout aboutRateApp, ItemAbout aboutShareApp, ItemAbout aboutVersionItem, AppBarLayout appBarLayout, Toolbar toolbar) {
      this.rootView = rootView;
      this.aboutChangelog = aboutChangelog;
      this.aboutContactUs = aboutContactUs;
      this.aboutContainer = aboutContainer;
      this.aboutRateApp = aboutRateApp;
      this.aboutShareApp = aboutShareApp;
      this.aboutVersionItem = aboutVersionItem;
      this.toolbar = toolbar;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Each lookup runs only after the previous one succeeds, so when several views are missing, the
    * error names the first in this order: changelog, contact us, container, rate app, share app,
    * version item, app bar, toolbar.
    */
   public static AboutBinding bind(View view) {
      ItemAbout aboutChangelog = view.findViewById(R.id.about_changelog);
      if (aboutChangelog != null) {
         ItemAbout aboutContactUs = view.findViewById(R.id.about_contact_us);
         if (aboutContactUs != null) {
            NestedScrollView aboutContainer = view.findViewById(R.id.aboutContainer);
            if (aboutContainer != null) {
               ItemAbout aboutRateApp = view.findViewById(R.id.about_rate_app);
               if (aboutRateApp != null) {
                  ItemAbout aboutShareApp = view.findViewById(R.id.about_share_app);
                  if (aboutShareApp != null) {
                     ItemAbout aboutVersionItem = view.findViewById(R.id.about_version_item);
                     if (aboutVersionItem != null) {
                        // Required for bind to succeed, even though the constructor drops it.
                        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
                        if (appBarLayout != null) {
                           Toolbar toolbar = view.findViewById(R.id.toolbar);
                           if (toolbar != null) {
                              // Throws ClassCastException if view is not a CoordinatorLayout,
                              // after all lookups have passed.
                              return new AboutBinding((CoordinatorLayout)view, aboutChangelog, aboutContactUs, aboutContainer, aboutRateApp, aboutShareApp, aboutVersionItem, appBarLayout, toolbar);
                           } else {
                              // The message uses the field-style name, not the resource id
                              // spelling, and the other throws follow the same pattern.
                              throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
                           }
                        } else {
                           throw new NullPointerException("Missing required view with ID: ".concat("appBarLayout"));
                        }
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat("aboutVersionItem"));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat("aboutShareApp"));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat("aboutRateApp"));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat("aboutContainer"));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat("aboutContactUs"));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat("aboutChangelog"));
      }
   }
}

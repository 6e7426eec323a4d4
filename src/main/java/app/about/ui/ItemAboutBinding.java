/*
 * Binds the icon, title and subtitle views of one About list row. bind finds the three views by id
 * and throws on the first one missing. inflate adds the row layout to a parent and then binds that
 * parent.
 */
package app.about.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.about.R;

public final class ItemAboutBinding implements androidx.viewbinding.ViewBinding {
   private final View rootView;
   public final ImageView itemAboutIcon;
   public final TextView itemAboutSubtitle;
   public final TextView itemAboutTitle;

   private ItemAboutBinding(View rootView, ImageView icon, TextView subtitle, TextView title) {
      this.rootView = rootView;
      this.itemAboutIcon = icon;
      this.itemAboutSubtitle = subtitle;
      this.itemAboutTitle = title;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Checked in order icon, subtitle, title; the first one missing is named in the exception.
    */
   public static ItemAboutBinding bind(View view) {
      ImageView icon = view.findViewById(R.id.item_about_icon);
      if (icon != null) {
         TextView subtitle = view.findViewById(R.id.item_about_subtitle);
         if (subtitle != null) {
            TextView title = view.findViewById(R.id.item_about_title);
            if (title != null) {
               return new ItemAboutBinding(view, icon, subtitle, title);
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat("itemAboutTitle"));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat("itemAboutSubtitle"));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat("itemAboutIcon"));
      }
   }

   public static ItemAboutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         // With a non-null parent, this two-argument inflate attaches the row's views to parent.
         inflater.inflate(R.layout.item_about, parent);
         // Binds parent, not a separate row view, so getRoot returns the parent passed in.
         return bind(parent);
      } else {
         // A null parent is rejected before inflating, with the message "parent".
         throw new NullPointerException("parent");
      }
   }
}

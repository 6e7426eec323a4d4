/*
 * Loads a string resource and, when it is styled, formats it with the arguments while keeping its
 * spans, then converts its annotations into spans. Plain strings are returned without the
 * arguments applied. The Fragment overload delegates through the fragment's Context.
 */
package app.ui.text;

import android.content.Context;
import android.text.SpannedString;

import androidx.fragment.app.Fragment;

import app.ui.AnnotationSpansKt;
import app.ui.format.SpannedFormatKt;

import java.util.Arrays;

public final class AnnotationTextKt {
   public static final CharSequence addSpansFromAnnotations(Context context, int resId, Object... formatArgs) {
      CharSequence text = context.getText(resId);
      // Only styled resource strings carry annotations to turn into spans.
      if (text instanceof SpannedString) {
         text = AnnotationSpansKt.applyAnnotationSpans(SpannedFormatKt.format((SpannedString)text, Arrays.copyOf(formatArgs, formatArgs.length)), context);
      }

      return text;
   }

   /**
    * Returns null when the fragment's getContext returns null, as happens when it is not attached.
    */
   public static final CharSequence addSpansFromAnnotations(Fragment fragment, int resId, Object... formatArgs) {
      Context context = fragment.getContext();
      CharSequence text;
      if (context != null) {
         text = addSpansFromAnnotations(context, resId, Arrays.copyOf(formatArgs, formatArgs.length));
      } else {
         text = null;
      }

      return text;
   }
}

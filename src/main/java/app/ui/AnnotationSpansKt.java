/*
 * Converts font annotations in styled resource text into typeface spans. It returns a
 * SpannableStringBuilder built from the input, with the new spans added next to the original
 * annotations.
 */
package app.ui;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.res.ResourcesCompat;

import app.ui.span.TypefaceSpan;

public final class AnnotationSpansKt {
   /**
    * Turns each annotation of a styled string resource into the span it names:
    * {@code <annotation font="raleway_black">} sets that font resource on the annotated text.
    * Annotations with other keys are left as they are.
    */
   public static final CharSequence applyAnnotationSpans(CharSequence text, Context context) {
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      // getSpans returns an array, so the spans added inside the loop are never visited by it.
      for (Annotation annotation : builder.getSpans(0, builder.length(), Annotation.class)) {
         if ("font".equals(annotation.getKey())) {
            // The annotation value names a font resource in the app package; getIdentifier returns
            // 0 when no font has that name.
            int fontId = context.getResources().getIdentifier(annotation.getValue(), "font", context.getPackageName());
            TypefaceSpan span = new TypefaceSpan(ResourcesCompat.getFont(context, fontId));
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge
            // of the annotated range.
            builder.setSpan(span, builder.getSpanStart(annotation), builder.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
      }
      return builder;
   }
}

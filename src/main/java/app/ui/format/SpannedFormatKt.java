/*
 * Finds each format specifier with SPECIFIER, formats just that piece with String.format in the
 * default locale, and splices the result into a builder made from the input. Because the builder
 * is edited in place, spans outside the replaced ranges keep their text.
 */
package app.ui.format;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpannedFormatKt {
   private static final Pattern SPECIFIER = Pattern.compile("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]");

   /**
    * String.format for styled text: each format specifier is replaced by its formatted argument,
    * and the spans around and across it stay in place.
    */
   public static final Spanned format(SpannedString format, Object... args) {
      SpannableStringBuilder builder = new SpannableStringBuilder(format);
      Matcher matcher = SPECIFIER.matcher(format);
      // shift is how far builder offsets have drifted from the matcher's offsets in format.
      // Replacing "%d" with "123" adds 1.
      int shift = 0;
      int next = 0;
      while (matcher.find()) {
         String specifier = matcher.group();
         String value;
         if (specifier.equals("%%")) {
            value = "%";
         } else if (specifier.equals("%n")) {
            value = "\n";
         } else {
            // "2$" gives index 1. Plain specifiers take next, and explicit indices never advance
            // it.
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1).substring(0, matcher.group(1).length() - 1)) - 1 : next++;
            // For "%2$.1f" the "2$" is cut, leaving "%.1f" to format that one argument.
            value = String.format(matcher.group(1) != null ? "%" + specifier.substring(matcher.group(1).length() + 1) : specifier, args[index]);
         }
         builder.replace(matcher.start() + shift, matcher.end() + shift, value);
         shift += value.length() - specifier.length();
      }
      return new SpannedString(builder);
   }
}

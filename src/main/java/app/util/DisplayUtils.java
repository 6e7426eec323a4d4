/*
 * Converts dp to pixels with the system display density, rounding to the nearest int: 10 dp at
 * density 2.625 gives 26.25, so 26.
 */
package app.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
public final class DisplayUtils {
    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        return Math.round(((float) dp) * system.getDisplayMetrics().density);
    }
}

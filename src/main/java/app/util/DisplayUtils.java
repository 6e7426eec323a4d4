package app.util;

import android.content.res.Resources;

import l.c0.d.k_2;

public final class DisplayUtils {
    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        k_2.a((Object) system, "Resources.getSystem()");
        // Uses system density rather than an activity's. At density 2.75, 10 dp is 27.5, which
        // rounds to 28.
        return Math.round(((float) dp) * system.getDisplayMetrics().density);
    }
}

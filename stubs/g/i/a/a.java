package g.i.a;

import android.content.Context;

/**
 * Stand-in for an unidentified third-party library's start-up call (AppStarter calls a(context)
 * once, from VidsumApplication.onCreate). Nothing in the app depends on its effect, so it does
 * nothing.
 */
public final class a {
    private a() {
    }

    public static void a(Context context) {
    }
}

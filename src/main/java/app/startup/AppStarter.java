/*
 * Offers a single startup entry that rejects a null context and then passes it to g.i.a.a.a.
 */
package app.startup;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
public final class AppStarter {
    public static final AppStarter INSTANCE = new AppStarter();

    private AppStarter() {
    }

    public final void start(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        g.i.a.a.a(context);
    }
}

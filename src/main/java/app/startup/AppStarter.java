package app.startup;

import android.content.Context;

import l.c0.d.k_2;

public final class AppStarter {
    public static final AppStarter INSTANCE = new AppStarter();

    private AppStarter() {
    }

    public final void start(Context context) {
        k_2.b(context, "context");
        // Rejects a null context before handing it to g.i.a.a.
        g.i.a.a.a(context);
    }
}

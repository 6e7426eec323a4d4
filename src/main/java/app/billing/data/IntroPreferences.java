package app.billing.data;

import app.billing.state.LoadingState;
import g.c.a.a.e_2;

import l.c0.d.g_2;
import l.c0.d.k_2;

public final class IntroPreferences implements LoadingState {
    private static final String PREF_DID_SEE_INTRO = "did_see_intro";
    private final e_2 preferences;

    static {
        // The Companion is created and dropped; it holds no state.
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public IntroPreferences(e_2 preferences) {
        k_2.b(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override // app.billing.state.LoadingState
    public void setLoading(boolean loading) {
        // Loading state is persisted under the did_see_intro key, so both share one stored value.
        this.preferences.a(PREF_DID_SEE_INTRO, false).set(loading);
    }

    @Override // app.billing.state.LoadingState
    public boolean isLoading() {
        // The false argument is the fallback for a key never written.
        Object value = this.preferences.a(PREF_DID_SEE_INTRO, false).get();
        k_2.a(value, "preferences.getBoolean(P…D_SEE_INTRO, false).get()");
        // A stored value that is not a Boolean fails this cast.
        return (Boolean) value;
    }
}

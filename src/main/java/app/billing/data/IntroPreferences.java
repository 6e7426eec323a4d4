/*
 * Stores and reads whether the intro has been seen, as a boolean in shared preferences under one
 * key, through an RxSharedPreferences wrapper. Both methods build a Preference for the same key
 * with default false, so a read before any write returns false.
 */
package app.billing.data;

import app.billing.state.PreferencesRepository;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroPreferences implements PreferencesRepository {
    private static final String PREF_DID_SEE_INTRO = "did_see_intro";
    private final RxSharedPreferences preferences;

    static {
        // The Companion created here is not stored and has no members; the key constant lives on
        // the outer class.
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IntroPreferences(RxSharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override // app.billing.state.PreferencesRepository
    public void setDidSeeIntro(boolean didSeeIntro) {
        // Each call builds a fresh Preference object for the key; only the stored value is shared
        // between calls.
        this.preferences.getBoolean(PREF_DID_SEE_INTRO, false).set(didSeeIntro);
    }

    @Override // app.billing.state.PreferencesRepository
    public boolean getDidSeeIntro() {
        Object value = this.preferences.getBoolean(PREF_DID_SEE_INTRO, false).get();
        Intrinsics.checkExpressionValueIsNotNull(value, "preferences.getBoolean(P…D_SEE_INTRO, false).get()");
        // The unboxing cast never meets null because the check above throws first.
        return (Boolean) value;
    }
}

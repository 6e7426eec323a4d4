/*
 * Reads and writes one stored flag; DataModule supplies IntroPreferences as the implementation.
 */
package app.billing.state;

/**
 * The user's stored preferences: whether the intro has been seen.
 */
public interface PreferencesRepository {
    boolean getDidSeeIntro();

    void setDidSeeIntro(boolean didSeeIntro);
}

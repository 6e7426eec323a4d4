/*
 * Singleton entry point that registers the about feature's dependency definitions on demand.
 */
package app.about.di;

public final class AboutModule {
    public static final AboutModule INSTANCE = new AboutModule();

    private AboutModule() {
    }

    public final void load() {
        AboutModules.loadModule();
    }
}

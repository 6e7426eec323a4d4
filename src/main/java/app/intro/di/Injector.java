package app.intro.di;

/**
 * Entry point that makes the intro dependency module get set up.
 */
public final class Injector {
    public static final Injector INSTANCE = new Injector();

    public final void init() {
        // The returned value is ignored. The call exists only to force evaluation of moduleLoaded.
        IntroModules.loadModule();
    }

    private Injector() {
    }
}

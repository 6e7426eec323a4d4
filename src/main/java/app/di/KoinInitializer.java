package app.di;

public final class KoinInitializer {
    public static final KoinInitializer INSTANCE = new KoinInitializer();

    private KoinInitializer() {
    }

    public final void init() {
        // Delegates to KoinModulesKt.init, which reads the value of moduleLoaded.
        KoinModulesKt.init();
    }
}

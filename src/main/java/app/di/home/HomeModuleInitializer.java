/*
 * Triggers the home module's one-time load by resolving a lazy value in HomeModuleKt.
 */
package app.di.home;

public final class HomeModuleInitializer {
    public static final HomeModuleInitializer instance = new HomeModuleInitializer();

    private HomeModuleInitializer() {
    }

    public final void start() {
        HomeModuleKt.loadModule();
    }
}

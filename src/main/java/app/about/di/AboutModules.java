/*
 * Builds the about feature's Koin module from ModuleDefinition and exposes loadModule. loadModule
 * reads a lazy value backed by ModuleLoader, so only the first call hands the module to Koin, and
 * later calls return the cached Unit.
 */
package app.about.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AboutModules {
    // Registers the about module once, on first access.
    private static final Lazy modulesLoaded;
    private static final Module aboutModule;

    static {
        modulesLoaded = LazyKt.lazy(ModuleLoader.INSTANCE);
        // The lazy block runs only after static initialisation has finished, so aboutModule is
        // already set when ModuleLoader reads it.
        aboutModule = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
    }

    public static final Module getAboutModule() {
        return aboutModule;
    }

    public static final Unit loadModule() {
        return getModulesLoaded();
    }

    private static final Unit getModulesLoaded() {
        return (Unit) modulesLoaded.getValue();
    }
}

/*
 * Lazy initializer used by AboutModules: when invoked, it passes the about module, wrapped in a
 * one-item list, to Koin's global context.
 */
package app.about.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.context.ContextFunctionsKt;

final class ModuleLoader extends Lambda implements Function0 {
    public static final ModuleLoader INSTANCE = new ModuleLoader();

    ModuleLoader() {
        super(0);
    }

    public final void loadModule() {
        ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(AboutModules.getAboutModule()));
    }

    @Override // Function0
    public Object invoke() {
        loadModule();
        return Unit.INSTANCE;
    }
}

/*
 * Adds the intro module to the running Koin context. invoke delegates to loadModule and returns
 * Unit, so the object fits Kotlin's no-argument function type.
 */
package app.intro.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.context.ContextFunctionsKt;

/**
 * Action held by IntroModules.moduleLoaded. It hands the intro Koin module to Koin's loadKoinModules.
 */
final class ModuleLoader extends Lambda implements Function0 {

  /**
   * One shared instance is enough, since the loader holds no state.
   */
  public static final ModuleLoader INSTANCE = new ModuleLoader();

  ModuleLoader() {
    super(0);
  }

  public final void loadModule() {
    // Relies on IntroModules having finished static initialization. Otherwise getKoinModule would
    // return null.
    ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(IntroModules.getKoinModule()));
  }

  @Override
  public Object invoke() {
    loadModule();
    return Unit.INSTANCE;
  }
}

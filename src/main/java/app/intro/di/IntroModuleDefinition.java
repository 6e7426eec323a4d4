package app.intro.di;

import com.obviza.vidsum.intro.presentation.IntroViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Fills the intro Koin module. IntroModules passes it in when building koinModule.
 */
final class IntroModuleDefinition extends Lambda implements Function1 {
  public static final IntroModuleDefinition INSTANCE = new IntroModuleDefinition();

  IntroModuleDefinition() {
    super(1);
  }

  /**
   * Looks up the module's scope and options once, then builds and registers a single definition for
   * IntroViewModel.
   */
  public final void defineModule(Module module) {
    Intrinsics.checkParameterIsNotNull(module, "$receiver");

    IntroViewModelDefinition viewModelDefinition = IntroViewModelDefinition.INSTANCE;
    ScopeDefinition scope = module.getRootScope();
    Options options = module.makeOptions(false, false);
    List list = CollectionsKt.emptyList();
    // Registers the intro view model as a factory definition.
    BeanDefinition beanDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(IntroViewModel.class), null, viewModelDefinition,
            Kind.Factory, list, options, new Properties(), new Callbacks());
    scope.save(beanDefinition, false);
    ModuleExtKt.setIsViewModel(beanDefinition);
  }

  /**
   * The argument must be a Koin Module. Any other type fails the cast with a ClassCastException.
   */
  @Override
  public Object invoke(Object module) {
    defineModule((Module) module);
    return Unit.INSTANCE;
  }
}

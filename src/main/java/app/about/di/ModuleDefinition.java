/*
 * Koin module body that registers AboutViewModel in a module's root scope as a factory built by
 * AboutViewModelFactory, then flags the definition as a view model. AboutModules passes it to
 * ModuleKt.module, which calls invoke with the module under construction, so defineModule runs
 * once per module built.
 */
package app.about.di;

import java.util.List;

import com.obviza.vidsum.about.presentation.AboutViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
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

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1: invoke takes the module being configured.
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        AboutViewModelFactory aboutViewModelFactory = AboutViewModelFactory.INSTANCE;
        ScopeDefinition scope = module.getRootScope();
        Options options = module.makeOptions(false, false);
        // No secondary types are bound, so the definition is found only by the AboutViewModel
        // class itself.
        List types = CollectionsKt.emptyList();
        // Registers AboutViewModel under this module's scope with AboutViewModelFactory as its
        // builder and kind Kind.Factory.
        BeanDefinition definition = new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(AboutViewModel.class), null, aboutViewModelFactory,
                Kind.Factory, types, options, new Properties(), new Callbacks());
        // Kind.Factory means each request for AboutViewModel runs AboutViewModelFactory again
        // rather than reusing one instance.
        scope.save(definition, false);
        // Marks the definition as a view model so Koin's Android view-model lookups accept it.
        ModuleExtKt.setIsViewModel(definition);
    }

    @Override // Function1
    public Object invoke(Object module) {
        // Any argument other than a Koin Module fails this cast with ClassCastException.
        defineModule((Module) module);
        // The module builder expects a Unit-returning block, so invoke returns Unit after
        // registering.
        return Unit.INSTANCE;
    }
}

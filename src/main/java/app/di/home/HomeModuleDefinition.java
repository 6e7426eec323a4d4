package app.di.home;

import java.util.List;

import com.obviza.vidsum.home.presentation.HomeViewModel;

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

final class HomeModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final HomeModuleDefinition instance = new HomeModuleDefinition();

    HomeModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        defineHomeModule(module);
        return Unit.INSTANCE;
    }

    public final void defineHomeModule(Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        HomeViewModelFactory definition = HomeViewModelFactory.instance;
        ScopeDefinition scope = module.getRootScope();
        // createdAtStart is false, its default.
        Options options = module.makeOptions(false, false);
        List secondaryTypes = CollectionsKt.emptyList();
        // The last two arguments are Koin's defaults, a new Properties and a new Callbacks.
        BeanDefinition beanDefinition = new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null,
                definition, Kind.Factory, secondaryTypes, options, new Properties(), new Callbacks());
        // forceOverride is false, its default, and the definition is added to the scope before it
        // is passed on below.
        scope.save(beanDefinition, false);
        ModuleExtKt.setIsViewModel(beanDefinition);
    }
}

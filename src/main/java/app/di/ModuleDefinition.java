/*
 * Supplies the module body that KoinModulesKt hands to ModuleKt.module; when invoked on the new
 * Module, it registers one BillingManager definition in that module's root scope.
 */
package app.di;

import java.util.List;

import app.billing.BillingManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        super(1);
    }

    /**
     * Builds a Kind.Single definition, so Koin creates one BillingManager on first request and
     * hands that same instance to every later request from the module.
     */
    public final void define(Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        BillingManagerDefinition billingManagerDefinition = BillingManagerDefinition.INSTANCE;
        ScopeDefinition scopeDefinition = module.getRootScope();
        Options options = module.makeOptions(false, false);
        List secondaryTypes = CollectionsKt.emptyList();
        // BillingManager.class is the only key given, and BillingManagerDefinition supplies the instance
        // under the scope from module.getRootScope().
        scopeDefinition.save(new BeanDefinition(scopeDefinition, Reflection.getOrCreateKotlinClass(BillingManager.class), null, billingManagerDefinition, Kind.Single, secondaryTypes, options, new Properties(), new Callbacks()), false);
    }

    @Override
    public Object invoke(Object o) {
        // The cast means invoke works only on a Module; any other argument throws
        // ClassCastException, and null fails the receiver check at the top of define.
        define((Module) o);
        return Unit.INSTANCE;
    }
}

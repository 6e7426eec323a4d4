/*
 * Builds a HomeViewModel for Koin each time the factory definition in HomeModuleDefinition is
 * resolved, combining a caller-supplied parameter, a fresh HomeProcessor and the scope's
 * AnalyticsLogger.
 */
package app.di.home;

import app.analytics.AnalyticsLogger;

import com.obviza.vidsum.home.presentation.HomeProcessor;
import com.obviza.vidsum.home.presentation.HomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class HomeViewModelFactory extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
    public static final HomeViewModelFactory instance = new HomeViewModelFactory();

    HomeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final HomeViewModel invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The first definition parameter is taken by position, so the caller must pass at least
        // one; the logger is looked up with no qualifier and no parameters.
        return new HomeViewModel(params.get(0), new HomeProcessor(), scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null));
    }
}

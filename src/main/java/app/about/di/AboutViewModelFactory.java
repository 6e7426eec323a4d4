/*
 * Koin factory lambda that builds an AboutViewModel from the first definition parameter, a fresh
 * AboutProcessor and the AnalyticsLogger resolved from the calling scope.
 */
package app.about.di;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsLogger;
import com.obviza.vidsum.about.presentation.AboutProcessor;
import com.obviza.vidsum.about.presentation.AboutViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AboutViewModelFactory extends Lambda<AboutViewModel> implements Function2<Scope, DefinitionParameters, AboutViewModel> {
    public static final AboutViewModelFactory INSTANCE = new AboutViewModelFactory();

    AboutViewModelFactory() {
        // Arity 2 matches the Scope and parameters that invoke receives.
        super(2);
    }

    @Override // Function2
    public final AboutViewModel invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The first parameter must be a SavedStateHandle; any other type fails this assignment.
        SavedStateHandle handle = params.get(0);
        // Each call gets a new AboutProcessor, while the logger is whatever unqualified
        // AnalyticsLogger definition the scope holds; Koin throws if none is registered.
        return new AboutViewModel(handle, new AboutProcessor(), scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null));
    }
}

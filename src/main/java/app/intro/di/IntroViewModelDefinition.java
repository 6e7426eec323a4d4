package app.intro.di;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsLogger;
import app.billing.state.PreferencesRepository;
import com.obviza.vidsum.intro.presentation.IntroProcessor;
import com.obviza.vidsum.intro.presentation.IntroViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Factory that builds an IntroViewModel from a scope and parameters.
 */
final class IntroViewModelDefinition extends Lambda<IntroViewModel> implements Function2<Scope, DefinitionParameters, IntroViewModel> {
  public static final IntroViewModelDefinition INSTANCE = new IntroViewModelDefinition();

  IntroViewModelDefinition() {
    super(2);
  }

  @Override
  public final IntroViewModel invoke(Scope scope, DefinitionParameters params) {
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "params");
    // The caller must pass a SavedStateHandle as parameter 0. Otherwise this assignment fails.
    SavedStateHandle handle = params.get(0);
    PreferencesRepository preferencesRepository = scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null);
    // Each view model gets its own IntroProcessor wrapping the PreferencesRepository resolved from the
    // scope.
    IntroProcessor introProcessor = new IntroProcessor(preferencesRepository);
    // AnalyticsLogger is resolved from the same scope as PreferencesRepository.
    AnalyticsLogger analytics = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);

    return new IntroViewModel(handle, introProcessor, analytics);
  }
}

package app.di.home;

import androidx.lifecycle.z;

import app.analytics.AnalyticsLogger;

import com.obviza.vidsum.home.presentation.HomeProcessor;
import com.obviza.vidsum.home.presentation.HomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class HomeViewModelFactory extends Lambda<HomeViewModel> implements Function2<p.a.c.m.a, p.a.c.j.a, HomeViewModel> {
    public static final HomeViewModelFactory instance = new HomeViewModelFactory();

    HomeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final HomeViewModel invoke(p.a.c.m.a scope, p.a.c.j.a params) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "params");
        return new HomeViewModel((z) params.a(0), new HomeProcessor(), (AnalyticsLogger) scope.a(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null));
    }
}

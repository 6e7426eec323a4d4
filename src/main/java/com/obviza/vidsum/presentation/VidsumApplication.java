/*
 * Sets up the process at start. onCreate enables Crashlytics collection, plants the Crashlytics
 * Timber tree, starts Koin and loads the feature modules, then configures ViewPump and runs the
 * app starter. Last, it registers a process lifecycle observer. That observer reports each move to
 * the background or foreground to both the analytics helper and the app store, which are resolved
 * lazily from Koin.
 */
package com.obviza.vidsum.presentation;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.analytics.AnalyticsHelper;
import app.startup.AppStarter;
import com.app.store.AppStore;
import app.di.KoinInitializer;
import app.about.di.AboutModule;
import com.app.vidsum.di.AppModule;
import com.app.vidsum.di.DataModule;
import com.app.vidsum.form.di.FormModule;
import app.di.home.HomeModuleInitializer;
import app.intro.di.Injector;
import com.app.vidsum.slicer.di.SlicerModule;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import g.f.a.d_2;

import io.github.inflationx.viewpump.ViewPump;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class VidsumApplication extends Application {
    /**
     * LazyThreadSafetyMode.NONE is sufficient here because these values are read only from
     * lifecycle callbacks, which ProcessLifecycleOwner dispatches on the main thread.
     */
    private final Lazy analyticsHelper$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AnalyticsHelperProvider(this, null, null));
    private final Lazy appStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppStoreProvider(this, null, null));

    /**
     * These static accessors let the anonymous lifecycle observer reach the private lazy getters.
     */
    public static final AnalyticsHelper access$getAnalyticsHelper(VidsumApplication application) {
        return application.getAnalyticsHelper();
    }

    public static final AppStore access$getAppStore(VidsumApplication application) {
        return application.getAppStore();
    }

    private final void registerLifecycleObserver() {
        LifecycleObserver observer = new LifecycleObserver() {
            // ProcessLifecycleOwner sends ON_STOP shortly after the last activity stops. This
            // therefore fires when the whole app leaves the foreground, not on every activity
            // change.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onEnterBackground() {
                Timber.d("onEnterBackground");
                VidsumApplication.access$getAnalyticsHelper(VidsumApplication.this).onAppBackground();
                VidsumApplication.access$getAppStore(VidsumApplication.this).onAppBackground();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onEnterForeground() {
                Timber.d("onEnterForeground");
                VidsumApplication.access$getAnalyticsHelper(VidsumApplication.this).onAppForeground();
                VidsumApplication.access$getAppStore(VidsumApplication.this).onAppForeground();
            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    private final AnalyticsHelper getAnalyticsHelper() {
        return (AnalyticsHelper) this.analyticsHelper$delegate.getValue();
    }

    private final AppStore getAppStore() {
        return (AppStore) this.appStore$delegate.getValue();
    }

    private final void initKoin() {

        final class KoinDeclaration extends Lambda implements Function1 {
            KoinDeclaration() {
                super(1);
            }

            public final void declare(KoinApplication koinApplication) {
                // Registers this application as Koin's Android context, so definitions can request
                // a Context.
                KoinExtKt.androidContext(koinApplication, VidsumApplication.this);
            }

            @Override
            public Object invoke(Object o) {
                declare((KoinApplication) o);
                return Unit.INSTANCE;
            }
        }
        // Koin is started here, before the module loading calls below and before anything reads
        // the lazy Koin-backed fields.
        ContextFunctionsKt.startKoin(new GlobalContext(), new KoinDeclaration());
        AppModule.INSTANCE.load();
        SlicerModule.INSTANCE.load();
        HomeModuleInitializer.instance.start();
        DataModule.INSTANCE.load();
        KoinInitializer.INSTANCE.init();
        Injector.INSTANCE.init();
        AboutModule.INSTANCE.load();
        FormModule.INSTANCE.load();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The tree is planted right after collection is enabled, so non-debug log calls made
        // during the later setup steps already reach Crashlytics.
        Timber.plant(new CrashlyticsTree());
        initKoin();
        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new d_2());
        ViewPump.init(builder.build());
        AppStarter.INSTANCE.start(this);
        // The observer is registered last, so its lazy Koin lookups can only run after initKoin().
        registerLifecycleObserver();
    }
}

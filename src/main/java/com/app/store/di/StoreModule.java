package com.app.store.di;

import app.di.KoinModulesKt;

public final class StoreModule {
    public static final StoreModule INSTANCE = new StoreModule();

    private StoreModule() {
    }

    public final void load() {
        // Delegates to KoinModulesKt.init, which reads the value of koinLazy.
        KoinModulesKt.init();
    }
}

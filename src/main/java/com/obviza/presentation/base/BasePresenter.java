/*
 * A ViewModel that observes a lifecycle and, when the owner reaches ON_DESTROY, disposes every
 * RxJava subscription held in its container.
 */
package com.obviza.presentation.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

public abstract class BasePresenter<T> extends ViewModel implements LifecycleObserver {

    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected final void onViewDestroyed() {
        // Using clear rather than dispose keeps the container usable afterwards.
        compositeDisposable.clear();
    }

}

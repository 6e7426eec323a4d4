/*
 * Kotlin property delegate that caches a ViewBinding for a fragment's view. On each read it
 * compares the cached binding's root with the fragment's current view, and it rebuilds the binding
 * through the factory when they differ.
 */
package com.obviza.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the fragment's current view on first access and keeps that binding for as long as the
 * view stays the same; a new view (after onDestroyView and onCreateView) is bound anew. It still
 * answers during onDestroyView, while the old view is attached.
 */
public final class FragmentViewBindingDelegate<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {
    private final Fragment fragment;
    private final Function1<? super View, ? extends T> viewBindingFactory;
    /**
     * Null until the first read; after that, the binding made for the most recently seen view.
     */
    private T binding;

    public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(viewBindingFactory, "viewBindingFactory");
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
    }

    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        // requireView throws IllegalStateException when the fragment has no view, so reads work
        // only between onCreateView and the end of onDestroyView.
        View view = fragment.requireView();
        if (binding == null || binding.getRoot() != view) {
            binding = viewBindingFactory.invoke(view);
        }
        return binding;
    }
}

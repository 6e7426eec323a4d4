package com.obviza.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import l.c0.d.k_2;

public final class FragmentViewBindingKt {
    /**
     * Creates a delegate that gives access to the fragment's view binding.
     */
    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(final Fragment $this$viewBinding, final Function1<? super android.view.View, ? extends T> viewBindingFactory) {
        k_2.b($this$viewBinding, "$this$viewBinding");
        k_2.b(viewBindingFactory, "viewBindingFactory");
        // Each call returns a new delegate, so a fragment should call this once and keep the
        // result, as ViewBindingFragment does.
        return new FragmentViewBindingDelegate<T>($this$viewBinding, viewBindingFactory);
    }

}

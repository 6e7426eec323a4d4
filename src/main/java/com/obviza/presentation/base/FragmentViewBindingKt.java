/*
 * Holds the viewBinding extension, which builds a binding delegate for a fragment from a
 * View-to-binding factory.
 */
package com.obviza.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
public final class FragmentViewBindingKt {
    /**
     * Creates a delegate that gives access to the fragment's view binding.
     */
    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(final Fragment fragment, final Function1<? super android.view.View, ? extends T> viewBindingFactory) {
        // Both arguments are checked up front, so a null fragment or factory throws here, before
        // any delegate is built.
        Intrinsics.checkParameterIsNotNull(fragment, "$this$viewBinding");
        Intrinsics.checkParameterIsNotNull(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<T>(fragment, viewBindingFactory);
    }

}

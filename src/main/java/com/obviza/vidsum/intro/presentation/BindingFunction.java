package com.obviza.vidsum.intro.presentation;

import android.view.View;

import com.app.vidsum.intro.databinding.FragmentIntroBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Passed to BaseFragment to turn the fragment's root view into a FragmentIntroBinding; it keeps no
 * state, so one shared instance is enough.
 */
final class BindingFunction extends FunctionReference implements Function1<View, FragmentIntroBinding> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1);
    }

    @Override
    public final FragmentIntroBinding invoke(View p1) {
        return FragmentIntroBinding.bind(p1);
    }

    /**
     * getName, getOwner and getSignature describe the referenced function for Kotlin reflection
     * and function-reference equality; they have no effect on invoke.
     */
    @Override
    public final String getName() {
        return "bind";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FragmentIntroBinding.class);
    }

    @Override
    public final String getSignature() {
        return "bind(Landroid/view/View;)Lcom/obviza/vidsum/intro/databinding/FragmentIntroBinding;";
    }
}

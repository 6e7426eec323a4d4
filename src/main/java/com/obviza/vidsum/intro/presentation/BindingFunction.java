package com.obviza.vidsum.intro.presentation;

import android.view.View;

import app.intro.binding.IntroBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Passed to BaseMviFragment to turn the fragment's root view into an IntroBinding; it keeps no
 * state, so one shared instance is enough.
 */
final class BindingFunction extends Lambda<IntroBinding> implements Function1<View, IntroBinding> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1);
    }

    @Override
    public final IntroBinding invoke(View view) {
        return IntroBinding.bind(view);
    }

    /**
     * getName, getOwner and getSignature describe the referenced function for Kotlin reflection
     * and function-reference equality; they have no effect on invoke.
     */
    public final String getName() {
        return "bind";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IntroBinding.class);
    }

    public final String getSignature() {
        return "bind(Landroid/view/View;)Lapp/intro/binding/IntroBinding;";
    }
}

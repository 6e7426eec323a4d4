/*
 * Function object that builds a HomeBinding from an inflated View, given to the base fragment in
 * HomeFragment's constructor. It also reports the name, owner class and signature of the bind
 * method it calls.
 */
package com.obviza.vidsum.home.presentation;

import android.view.View;

import app.ui.home.binding.HomeBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class BindingFunction extends Lambda<HomeBinding> implements Function1<View, HomeBinding> {
  public static final BindingFunction INSTANCE = new BindingFunction();

  BindingFunction() {
    // The argument 1 is the arity: the function takes one View.
    super(1);
  }

  @Override
  public final HomeBinding invoke(View view) {
    Intrinsics.checkParameterIsNotNull(view, "p1");
    return HomeBinding.bind(view);
  }

  public final String getName() {
    return "bind";
  }

  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(HomeBinding.class);
  }

  public final String getSignature() {
    // JVM descriptor form: bind takes a View and returns a HomeBinding.
    return "bind(Landroid/view/View;)Lapp/ui/home/binding/HomeBinding;";
  }
}

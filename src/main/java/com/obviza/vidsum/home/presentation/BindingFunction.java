package com.obviza.vidsum.home.presentation;

import android.view.View;

import app.core.feature.home.databinding.FragmentHomeBinding;

import l.c0.c.l_2;
import l.c0.d.j_2;
import l.c0.d.k_2;
import l.c0.d.v;
import l.g0.c;

final class BindingFunction extends j_2 implements l_2<View, FragmentHomeBinding> {
  public static final BindingFunction INSTANCE = new BindingFunction();

  BindingFunction() {
    super(1);
  }

  /**
   * The view must be the root inflated from fragment_home. The generated bind throws if a required
   * child view is missing.
   */
  @Override
  public final FragmentHomeBinding b(View p1) {
    k_2.b(p1, "p1");
    return FragmentHomeBinding.bind(p1);
  }

  @Override
  public final String f() {
    return "bind";
  }

  @Override
  public final c h() {
    return v.a(FragmentHomeBinding.class);
  }

  @Override
  public final String j() {
    return "bind(Landroid/view/View;)Lcom/obviza/vidsum/home/databinding/FragmentHomeBinding;";
  }
}

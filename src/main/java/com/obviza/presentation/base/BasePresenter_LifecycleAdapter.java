/*
 * Dispatches lifecycle events to a BasePresenter; only ON_DESTROY reaches it, which calls
 * onViewDestroyed.
 */
package com.obviza.presentation.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {
  final BasePresenter mReceiver;

  BasePresenter_LifecycleAdapter(BasePresenter mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The presenter has no ON_ANY handler, so the any-event pass is skipped.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // A logger, when given, approves each method only once, so onViewDestroyed isn't run twice.
      if (!hasLogger || logger.approveCall("onViewDestroyed", 1)) {
        mReceiver.onViewDestroyed();
      }
      return;
    }
  }
}

/*
 * One-method callback; AppModule binds it to the shared AppNavigator instance.
 */
package app.intro.contract;

/**
 * Callback that moves the intro flow onward. The implementer chooses the target, since openHome
 * takes no arguments.
 */
public interface IntroNavigator {
  void openHome();
}

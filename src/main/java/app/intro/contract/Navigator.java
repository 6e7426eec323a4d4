package app.intro.contract;

/**
 * Callback that moves the intro flow onward. The implementer chooses the target, since navigate
 * takes no arguments.
 */
public interface Navigator {
  void navigate();
}

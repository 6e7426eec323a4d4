package app.slicer.action;

import m.a.a.f_2;

/**
 * Empty callbacks, so subclasses override only the events they care about.
 */
public abstract class NoOpListener implements f_2 {
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(String imagePath) {
    }
}

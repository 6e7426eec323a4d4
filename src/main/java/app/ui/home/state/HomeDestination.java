/*
 * Four singleton UI actions naming where the home screen should go: grid, timeslice, about or
 * nowhere. DestinationResolver.toAction is the code shown producing them, one instance per kind.
 */
package app.ui.home.state;

import app.mvi.event.UiAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HomeDestination implements UiAction {

    private HomeDestination() {
    }

    /**
     * Subclasses pass null; the marker only sets this apart from the private no-argument
     * constructor, which it delegates to.
     */
    public HomeDestination(DefaultConstructorMarker marker) {
        this();
    }

    public static final class GridTarget extends HomeDestination {
        public static final GridTarget instance = new GridTarget();

        private GridTarget() {
            super(null);
        }
    }

    public static final class NoTarget extends HomeDestination {
        public static final NoTarget instance = new NoTarget();

        private NoTarget() {
            super(null);
        }
    }

    public static final class AboutTarget extends HomeDestination {
        public static final AboutTarget instance = new AboutTarget();

        private AboutTarget() {
            super(null);
        }
    }

    public static final class TimesliceTarget extends HomeDestination {
        public static final TimesliceTarget instance = new TimesliceTarget();

        private TimesliceTarget() {
            super(null);
        }
    }
}

/*
 * Four singleton results fed to HomeReducer, which turns TimesliceEvent, GridEvent and AboutEvent
 * into a state with a fresh navigation event and returns the state unchanged for NoneEvent.
 */
package app.ui.home.state;

import app.mvi.event.UiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HomeEvent implements UiResult {

    private HomeEvent() {
    }

    /**
     * Subclasses pass null; the marker only sets this apart from the private no-argument
     * constructor.
     */
    public HomeEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AboutEvent extends HomeEvent {
        public static final AboutEvent instance = new AboutEvent();

        private AboutEvent() {
            super(null);
        }
    }

    public static final class GridEvent extends HomeEvent {
        public static final GridEvent instance = new GridEvent();

        private GridEvent() {
            super(null);
        }
    }

    public static final class NoneEvent extends HomeEvent {
        public static final NoneEvent instance = new NoneEvent();

        private NoneEvent() {
            super(null);
        }
    }

    public static final class TimesliceEvent extends HomeEvent {
        public static final TimesliceEvent instance = new TimesliceEvent();

        private TimesliceEvent() {
            super(null);
        }
    }
}

/*
 * Four singleton intents, each turned by toAction into its matching HomeDestination singleton:
 * NoDestinationKey to NoTarget, TimesliceDestinationKey to TimesliceTarget, GridDestinationKey to
 * GridTarget and AboutDestinationKey to AboutTarget. The mapping is a chain of comparisons against
 * the singletons, so an instance that matches none of them throws.
 */
package app.ui.home.state;

import app.mvi.event.MviIntent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DestinationResolver implements MviIntent<HomeDestination> {

    private DestinationResolver() {
    }

    /**
     * Subclasses call this with null; the marker only sets it apart from the private no-argument
     * constructor.
     */
    public DestinationResolver(DefaultConstructorMarker marker) {
        this();
    }

    public static final class GridDestinationKey extends DestinationResolver {
        public static final GridDestinationKey instance = new GridDestinationKey();

        private GridDestinationKey() {
            super(null);
        }
    }

    public static final class TimesliceDestinationKey extends DestinationResolver {
        public static final TimesliceDestinationKey instance = new TimesliceDestinationKey();

        private TimesliceDestinationKey() {
            super(null);
        }
    }

    public static final class AboutDestinationKey extends DestinationResolver {
        public static final AboutDestinationKey instance = new AboutDestinationKey();

        private AboutDestinationKey() {
            super(null);
        }
    }

    public static final class NoDestinationKey extends DestinationResolver {
        public static final NoDestinationKey instance = new NoDestinationKey();

        private NoDestinationKey() {
            super(null);
        }
    }

    @Override // app.mvi.event.MviIntent
    public HomeDestination toAction() {
        HomeDestination homeDestination;
        // areEqual falls back on equals, which none of these classes override, so each check is an
        // identity test against the shared instance.
        if (Intrinsics.areEqual(this, NoDestinationKey.instance)) {
            homeDestination = HomeDestination.NoTarget.instance;
        } else if (Intrinsics.areEqual(this, TimesliceDestinationKey.instance)) {
            homeDestination = HomeDestination.TimesliceTarget.instance;
        } else if (Intrinsics.areEqual(this, GridDestinationKey.instance)) {
            homeDestination = HomeDestination.GridTarget.instance;
        } else if (Intrinsics.areEqual(this, AboutDestinationKey.instance)) {
            homeDestination = HomeDestination.AboutTarget.instance;
        } else {
            // Reached only by an instance that is none of the four singletons, for example a
            // separate subclass built through the public marker constructor.
            throw new NoWhenBranchMatchedException();
        }
        return homeDestination;
    }
}

/*
 * Binds the home screen layout to typed view references, with a CoordinatorLayout as the root.
 * bind looks up five views by ID in a fixed order and throws on the first one that is absent. Only
 * the root, the two cards and the toolbar are kept as fields; aboutContainer and appBarLayout must
 * be present for binding to succeed.
 */
package app.ui.home.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.home.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot and typed as CoordinatorLayout because bind casts the view it was given.
     */
    private final CoordinatorLayout rootView;

    public final MaterialCardView cardGrid;

    public final MaterialCardView cardTimeslice;

    public final Toolbar toolbar;

    private HomeBinding(
            CoordinatorLayout rootView,
            NestedScrollView aboutContainer,
            AppBarLayout appBarLayout,
            MaterialCardView cardGrid,
            MaterialCardView cardTimeslice,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.cardGrid = cardGrid;
        this.cardTimeslice = cardTimeslice;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a CoordinatorLayout, since it is cast only after all five lookups succeed;
     * any other root type then fails with ClassCastException rather than the missing-view error.
     */
    public static HomeBinding bind(View rootView) {
        NestedScrollView aboutContainer = rootView.findViewById(R.id.aboutContainer);
        String missingId;
        if (aboutContainer != null) {
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout != null) {
                MaterialCardView cardGrid = rootView.findViewById(R.id.cardGrid);
                if (cardGrid != null) {
                    MaterialCardView cardTimeslice = rootView.findViewById(R.id.cardTimeslice);
                    if (cardTimeslice != null) {
                        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            return new HomeBinding((CoordinatorLayout) rootView, aboutContainer, appBarLayout,
                                    cardGrid, cardTimeslice, toolbar);
                        }
                        missingId = "toolbar";
                    } else {
                        missingId = "cardTimeslice";
                    }
                } else {
                    missingId = "cardGrid";
                }
            } else {
                missingId = "appBarLayout";
            }
        } else {
            missingId = "aboutContainer";
        }
        // Only the first missing ID in lookup order is reported; for example, with cardGrid and
        // toolbar both absent, the message reads "Missing required view with ID: cardGrid".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

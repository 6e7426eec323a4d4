/*
 * Binds the already inflated grid screen layout to typed references, so callers can reach its
 * pickers, buttons, player and labels without repeated lookups. The static bind method searches
 * the given root for twenty-two required views in a fixed order. It stops at the first one that is
 * absent and throws an exception naming it. Otherwise it casts the root to a LinearLayout and
 * hands every found view to the private constructor, which keeps the root and fourteen of those
 * views in final fields; the rest are only checked for presence. Instances come only from bind,
 * and getRoot returns the same root that was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obviza.vidsum.form.presentation.widget.SingleSelectionMaterialButtonToggleGroup;

import app.ui.ids.ViewIds;
import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance; every view
 * field is final and set once, so a binding always reflects the views that were found at bind
 * time.
 */
public final class GridBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind obtains it by casting the view it was
     * given, not by a lookup.
     */
    private final LinearLayout rootView;
    /**
     * The public fields are read directly by callers, and each is non-null because bind throws
     * before construction if any of them was not found.
     */
    public final NumberPicker gridCellWidthPicker;
    public final MaterialButton gridChooseVideo;
    public final NumberPicker gridColumnsPicker;
    public final MaterialButton gridCta;
    public final SingleSelectionMaterialButtonToggleGroup gridDirectionGroup;
    public final MaterialButton gridLtrButton;
    public final PlayerView gridPlayer;
    public final TextView gridPlayerNotSet;
    public final NumberPicker gridRowsPicker;
    public final MaterialButton gridRtlButton;
    public final NumberPicker gridSkipEndPicker;
    public final NumberPicker gridSkipStartPicker;
    public final TextView gridTotalSizeLabel;
    /**
     * Found under the shared id ViewIds.toolbar rather than a grid-prefixed id, the same id
     * SliceBinding looks up, so both layouts must define a toolbar with that id.
     */
    public final Toolbar toolbar;

    /**
     * Takes its arguments in exactly the order bind passes them. Several parameters share a type
     * (five NumberPickers, four MaterialButtons, several TextViews), so swapping two positions
     * still compiles but binds the wrong view to a field. The app bar, the five label TextViews,
     * contentWrapper and scrollView are accepted but not stored; after binding they are reachable
     * only through the root's hierarchy.
     */
    private GridBinding(final LinearLayout rootView, final AppBarLayout appBarLayout, final TextView cellWidthLabel, final NumberPicker cellWidthPicker, final MaterialButton chooseVideoButton, final TextView columnsLabel, final NumberPicker columnsPicker, final LinearLayout contentWrapper, final MaterialButton ctaButton, final SingleSelectionMaterialButtonToggleGroup directionGroup, final MaterialButton ltrButton, final PlayerView player, final TextView playerNotSet, final TextView rowsLabel, final NumberPicker rowsPicker, final MaterialButton rtlButton, final NestedScrollView scrollView, final TextView skipEndLabel, final NumberPicker skipEndPicker, final TextView skipStartLabel, final NumberPicker skipStartPicker, final TextView totalSizeLabel, final Toolbar toolbar) {
        this.rootView = rootView;
        this.gridCellWidthPicker = cellWidthPicker;
        this.gridChooseVideo = chooseVideoButton;
        this.gridColumnsPicker = columnsPicker;
        this.gridCta = ctaButton;
        this.gridDirectionGroup = directionGroup;
        this.gridLtrButton = ltrButton;
        this.gridPlayer = player;
        this.gridPlayerNotSet = playerNotSet;
        this.gridRowsPicker = rowsPicker;
        this.gridRtlButton = rtlButton;
        this.gridSkipEndPicker = skipEndPicker;
        this.gridSkipStartPicker = skipStartPicker;
        this.gridTotalSizeLabel = totalSizeLabel;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the exact object passed to bind, typed as LinearLayout instead of the plain View
        // declared by ViewBinding.
        return rootView;
    }

    /**
     * Requires view to be the grid layout's root, or at least a LinearLayout containing every
     * required id; findViewById searches view and its descendants and yields null for an absent
     * id. Each lookup sits inside the previous one's non-null branch, so the search stops at the
     * first absence. For example, if gridPlayer is missing, the ten views before it are found,
     * nothing after it is searched, and the exception names gridPlayer. A view whose id matches
     * but whose class differs from the local's type fails with ClassCastException at that
     * assignment instead.
     */
    public static GridBinding bind(final View view) {
        final AppBarLayout appBarLayout = view.findViewById(ViewIds.appBarLayout);
        // Holds the name of the first missing id. Every failure branch sets it and the success
        // path returns before the throw, so it is always assigned when the throw is reached.
        String s;
        if (appBarLayout != null) {
            final TextView cellWidthLabel = view.findViewById(ViewIds.gridCellWidthLabel);
            if (cellWidthLabel != null) {
                final NumberPicker cellWidthPicker = view.findViewById(ViewIds.gridCellWidthPicker);
                if (cellWidthPicker != null) {
                    final MaterialButton chooseVideoButton = view.findViewById(ViewIds.gridChooseVideo);
                    if (chooseVideoButton != null) {
                        final TextView columnsLabel = view.findViewById(ViewIds.gridColumnsLabel);
                        if (columnsLabel != null) {
                            final NumberPicker columnsPicker = view.findViewById(ViewIds.gridColumnsPicker);
                            if (columnsPicker != null) {
                                final LinearLayout contentWrapper = view.findViewById(ViewIds.gridContentWrapper);
                                if (contentWrapper != null) {
                                    final MaterialButton ctaButton = view.findViewById(ViewIds.gridCta);
                                    if (ctaButton != null) {
                                        // Looked up as the custom single-selection toggle group
                                        // type; the two direction buttons are fetched separately
                                        // after it, so the layout must expose each of them under
                                        // its own id as well.
                                        final SingleSelectionMaterialButtonToggleGroup directionGroup = view.findViewById(ViewIds.gridDirectionGroup);
                                        if (directionGroup != null) {
                                            final MaterialButton ltrButton = view.findViewById(ViewIds.gridLtrButton);
                                            if (ltrButton != null) {
                                                final PlayerView player = view.findViewById(ViewIds.gridPlayer);
                                                if (player != null) {
                                                    final TextView playerNotSet = view.findViewById(ViewIds.gridPlayerNotSet);
                                                    if (playerNotSet != null) {
                                                        final TextView rowsLabel = view.findViewById(ViewIds.gridRowsLabel);
                                                        if (rowsLabel != null) {
                                                            final NumberPicker rowsPicker = view.findViewById(ViewIds.gridRowsPicker);
                                                            if (rowsPicker != null) {
                                                                final MaterialButton rtlButton = view.findViewById(ViewIds.gridRtlButton);
                                                                if (rtlButton != null) {
                                                                    final NestedScrollView scrollView = view.findViewById(ViewIds.gridScrollView);
                                                                    if (scrollView != null) {
                                                                        final TextView skipEndLabel = view.findViewById(ViewIds.gridSkipEndLabel);
                                                                        if (skipEndLabel != null) {
                                                                            final NumberPicker skipEndPicker = view.findViewById(ViewIds.gridSkipEndPicker);
                                                                            if (skipEndPicker != null) {
                                                                                final TextView skipStartLabel = view.findViewById(ViewIds.gridSkipStartLabel);
                                                                                if (skipStartLabel != null) {
                                                                                    final NumberPicker skipStartPicker = view.findViewById(ViewIds.gridSkipStartPicker);
                                                                                    if (skipStartPicker != null) {
                                                                                        final TextView totalSizeLabel = view.findViewById(ViewIds.gridTotalSizeLabel);
                                                                                        if (totalSizeLabel != null) {
                                                                                            final Toolbar toolbar = view.findViewById(ViewIds.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // The cast to LinearLayout happens only after all
                                                                                                // twenty-two lookups succeed. A root of another
                                                                                                // class therefore passes every presence check and
                                                                                                // then fails here with ClassCastException, not with
                                                                                                // the missing-view exception.
                                                                                                return new GridBinding((LinearLayout)view, appBarLayout, cellWidthLabel, cellWidthPicker, chooseVideoButton, columnsLabel, columnsPicker, contentWrapper, ctaButton, directionGroup, ltrButton, player, playerNotSet, rowsLabel, rowsPicker, rtlButton, scrollView, skipEndLabel, skipEndPicker, skipStartLabel, skipStartPicker, totalSizeLabel, toolbar);
                                                                                            }
                                                                                            // No else is needed here because the found case
                                                                                            // returned above; only a missing toolbar reaches
                                                                                            // this assignment.
                                                                                            s = "toolbar";
                                                                                        }
                                                                                        else {
                                                                                            s = "gridTotalSizeLabel";
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        s = "gridSkipStartPicker";
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    s = "gridSkipStartLabel";
                                                                                }
                                                                            }
                                                                            else {
                                                                                s = "gridSkipEndPicker";
                                                                            }
                                                                        }
                                                                        else {
                                                                            s = "gridSkipEndLabel";
                                                                        }
                                                                    }
                                                                    else {
                                                                        s = "gridScrollView";
                                                                    }
                                                                }
                                                                else {
                                                                    s = "gridRtlButton";
                                                                }
                                                            }
                                                            else {
                                                                s = "gridRowsPicker";
                                                            }
                                                        }
                                                        else {
                                                            s = "gridRowsLabel";
                                                        }
                                                    }
                                                    else {
                                                        s = "gridPlayerNotSet";
                                                    }
                                                }
                                                else {
                                                    s = "gridPlayer";
                                                }
                                            }
                                            else {
                                                s = "gridLtrButton";
                                            }
                                        }
                                        else {
                                            s = "gridDirectionGroup";
                                        }
                                    }
                                    else {
                                        s = "gridCta";
                                    }
                                }
                                else {
                                    s = "gridContentWrapper";
                                }
                            }
                            else {
                                s = "gridColumnsPicker";
                            }
                        }
                        else {
                            s = "gridColumnsLabel";
                        }
                    }
                    else {
                        s = "gridChooseVideo";
                    }
                }
                else {
                    s = "gridCellWidthPicker";
                }
            }
            else {
                s = "gridCellWidthLabel";
            }
        }
        else {
            // Reached when the very first lookup fails, so no other id is searched, and the
            // message names appBarLayout even if further views are also absent.
            s = "appBarLayout";
        }
        // Throws rather than returning null, so callers never receive a partly filled binding. The
        // message is the fixed prefix followed by the name in s; for a missing call-to-action
        // button it reads "Missing required view with ID: gridCta".
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}

/*
 * Binds the inflated slicing screen layout to typed fields for its orientation buttons,
 * slice-count and skip pickers, player and call-to-action button. The static bind method searches
 * the given root for seventeen required views in a fixed order and throws at the first absent one,
 * naming it. Otherwise it casts the root to a LinearLayout and passes all views to the private
 * constructor, which keeps the root and twelve of them. It follows the same scheme as GridBinding
 * and shares its appBarLayout and toolbar ids, so changing those ids affects both screens.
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
 * Final, with a private constructor, so bind is the sole factory; every field is final and
 * assigned once.
 */
public final class SliceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton sliceCta;
    public final MaterialButton sliceHorizontalButton;
    public final NumberPicker sliceNumOfSlicesPicker;
    /**
     * Unlike the skip labels, the slice-count label is kept as a field; the two skip labels are
     * only checked for presence.
     */
    public final TextView sliceNumberOfSlicesLabel;
    public final SingleSelectionMaterialButtonToggleGroup sliceOrientationGroup;
    public final PlayerView slicePlayer;
    public final TextView slicePlayerNotSet;
    public final NumberPicker sliceSkipEndPicker;
    public final NumberPicker sliceSkipStartPicker;
    public final MaterialButton sliceVerticalButton;
    /**
     * Spelled slicerChooseVideo, with an r. The field, the id ViewIds.slicerChooseVideo and the
     * name in the exception message each use this spelling independently, so each must be changed
     * on its own.
     */
    public final MaterialButton slicerChooseVideo;
    public final Toolbar toolbar;

    /**
     * Parameter order matches the call in bind. Four parameters are MaterialButtons and three are
     * NumberPickers, so swapping two positions still compiles but binds the wrong view. The app
     * bar, contentWrapper, scrollView and both skip labels are received but not stored.
     */
    private SliceBinding(final LinearLayout rootView, final AppBarLayout appBarLayout, final LinearLayout contentWrapper, final MaterialButton ctaButton, final MaterialButton horizontalButton, final NumberPicker numOfSlicesPicker, final TextView numberOfSlicesLabel, final SingleSelectionMaterialButtonToggleGroup orientationGroup, final PlayerView player, final TextView playerNotSet, final NestedScrollView scrollView, final TextView skipEndLabel, final NumberPicker skipEndPicker, final TextView skipStartLabel, final NumberPicker skipStartPicker, final MaterialButton verticalButton, final MaterialButton chooseVideoButton, final Toolbar toolbar) {
        this.rootView = rootView;
        this.sliceCta = ctaButton;
        this.sliceHorizontalButton = horizontalButton;
        this.sliceNumOfSlicesPicker = numOfSlicesPicker;
        this.sliceNumberOfSlicesLabel = numberOfSlicesLabel;
        this.sliceOrientationGroup = orientationGroup;
        this.slicePlayer = player;
        this.slicePlayerNotSet = playerNotSet;
        this.sliceSkipEndPicker = skipEndPicker;
        this.sliceSkipStartPicker = skipStartPicker;
        this.sliceVerticalButton = verticalButton;
        this.slicerChooseVideo = chooseVideoButton;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind, already cast to LinearLayout.
        return rootView;
    }

    /**
     * The view must be the layout root, or a LinearLayout containing every required id, since
     * findViewById searches it and its descendants. Lookups are nested, so the first null ends the
     * search. For example, in a layout lacking sliceScrollView, the first nine views are found,
     * nothing after them is searched, and the error names sliceScrollView. A matching id on a view
     * of the wrong class fails with ClassCastException at that assignment instead.
     */
    public static SliceBinding bind(final View view) {
        final AppBarLayout appBarLayout = view.findViewById(ViewIds.appBarLayout);
        // Set in every failure branch to the missing id's name; the success path returns before it
        // is ever read.
        String s;
        if (appBarLayout != null) {
            final LinearLayout contentWrapper = view.findViewById(ViewIds.sliceContentWrapper);
            if (contentWrapper != null) {
                final MaterialButton ctaButton = view.findViewById(ViewIds.sliceCta);
                if (ctaButton != null) {
                    final MaterialButton horizontalButton = view.findViewById(ViewIds.sliceHorizontalButton);
                    if (horizontalButton != null) {
                        final NumberPicker numOfSlicesPicker = view.findViewById(ViewIds.sliceNumOfSlicesPicker);
                        if (numOfSlicesPicker != null) {
                            final TextView numberOfSlicesLabel = view.findViewById(ViewIds.sliceNumberOfSlicesLabel);
                            if (numberOfSlicesLabel != null) {
                                final SingleSelectionMaterialButtonToggleGroup orientationGroup = view.findViewById(ViewIds.sliceOrientationGroup);
                                if (orientationGroup != null) {
                                    final PlayerView player = view.findViewById(ViewIds.slicePlayer);
                                    if (player != null) {
                                        final TextView playerNotSet = view.findViewById(ViewIds.slicePlayerNotSet);
                                        if (playerNotSet != null) {
                                            final NestedScrollView scrollView = view.findViewById(ViewIds.sliceScrollView);
                                            if (scrollView != null) {
                                                final TextView skipEndLabel = view.findViewById(ViewIds.sliceSkipEndLabel);
                                                if (skipEndLabel != null) {
                                                    final NumberPicker skipEndPicker = view.findViewById(ViewIds.sliceSkipEndPicker);
                                                    if (skipEndPicker != null) {
                                                        final TextView skipStartLabel = view.findViewById(ViewIds.sliceSkipStartLabel);
                                                        if (skipStartLabel != null) {
                                                            final NumberPicker skipStartPicker = view.findViewById(ViewIds.sliceSkipStartPicker);
                                                            if (skipStartPicker != null) {
                                                                final MaterialButton verticalButton = view.findViewById(ViewIds.sliceVerticalButton);
                                                                if (verticalButton != null) {
                                                                    final MaterialButton chooseVideoButton = view.findViewById(ViewIds.slicerChooseVideo);
                                                                    if (chooseVideoButton != null) {
                                                                        final Toolbar toolbar = view.findViewById(ViewIds.toolbar);
                                                                        if (toolbar != null) {
                                                                            // Runs only when all seventeen views were found. If
                                                                            // the root is not a LinearLayout, the cast then
                                                                            // fails with ClassCastException rather than the
                                                                            // missing-view exception.
                                                                            return new SliceBinding((LinearLayout)view, appBarLayout, contentWrapper, ctaButton, horizontalButton, numOfSlicesPicker, numberOfSlicesLabel, orientationGroup, player, playerNotSet, scrollView, skipEndLabel, skipEndPicker, skipStartLabel, skipStartPicker, verticalButton, chooseVideoButton, toolbar);
                                                                        }
                                                                        // Reached only when the toolbar is absent, since the
                                                                        // found case returned above.
                                                                        s = "toolbar";
                                                                    }
                                                                    else {
                                                                        s = "slicerChooseVideo";
                                                                    }
                                                                }
                                                                else {
                                                                    s = "sliceVerticalButton";
                                                                }
                                                            }
                                                            else {
                                                                s = "sliceSkipStartPicker";
                                                            }
                                                        }
                                                        else {
                                                            s = "sliceSkipStartLabel";
                                                        }
                                                    }
                                                    else {
                                                        s = "sliceSkipEndPicker";
                                                    }
                                                }
                                                else {
                                                    s = "sliceSkipEndLabel";
                                                }
                                            }
                                            else {
                                                s = "sliceScrollView";
                                            }
                                        }
                                        else {
                                            s = "slicePlayerNotSet";
                                        }
                                    }
                                    else {
                                        s = "slicePlayer";
                                    }
                                }
                                else {
                                    s = "sliceOrientationGroup";
                                }
                            }
                            else {
                                s = "sliceNumberOfSlicesLabel";
                            }
                        }
                        else {
                            s = "sliceNumOfSlicesPicker";
                        }
                    }
                    else {
                        s = "sliceHorizontalButton";
                    }
                }
                else {
                    s = "sliceCta";
                }
            }
            else {
                s = "sliceContentWrapper";
            }
        }
        else {
            // The first lookup failed, so only appBarLayout is reported even if other ids are
            // missing too.
            s = "appBarLayout";
        }
        // Throws instead of returning null, so no half-bound instance ever exists; with a missing
        // sliceCta the message reads "Missing required view with ID: sliceCta".
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}

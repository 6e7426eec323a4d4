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
 * Typed references to the grid screen's views that callers use. Instances come only from bind,
 * which constructs one only after every lookup returned a view, so every field is non-null.
 */
public final class GridBinding implements ViewBinding {
    private final LinearLayout rootView;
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
    public final Toolbar toolbar;

    /**
     * Arguments are positional, and several share a type: five NumberPickers, seven TextViews and
     * four MaterialButtons. Swapping two of the same type still compiles but wires a field to the
     * wrong widget, so the call in bind must follow this order exactly.
     */
    private GridBinding(final LinearLayout linearLayout, final AppBarLayout appBarLayout, final TextView textView, final NumberPicker numberPicker, final MaterialButton materialButton, final TextView textView2, final NumberPicker numberPicker2, final LinearLayout linearLayout2, final MaterialButton ctaButton, final SingleSelectionMaterialButtonToggleGroup directionGroup, final MaterialButton ltrButton, final PlayerView player, final TextView playerNotSet, final TextView textView3, final NumberPicker rowsPicker, final MaterialButton rtlButton, final NestedScrollView nestedScrollView, final TextView textView4, final NumberPicker skipEndPicker, final TextView textView5, final NumberPicker skipStartPicker, final TextView totalSizeLabel, final Toolbar toolbar) {
        this.rootView = linearLayout;
        // Fields map by argument position, not by name. cellWidthPicker is the fourth argument and
        // columnsPicker the seventh.
        this.gridCellWidthPicker = numberPicker;
        this.gridChooseVideo = materialButton;
        this.gridColumnsPicker = numberPicker2;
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
        return rootView;
    }

    /**
     * Finds each required child of the inflated grid layout and wraps the results. Lookups run in
     * a fixed order and stop at the first id not found, so only that one id is reported even when
     * several are absent. Views with no field here, such as the labels, the scroll view and the
     * content wrapper, are still required. Failure throws rather than returning null, so callers
     * need no null check on the result.
     */
    public static GridBinding bind(final View view) {
        final AppBarLayout appBarLayout = (AppBarLayout)view.findViewById(ViewIds.appBarLayout);
        String s;
        // Each level runs only if the previous lookup succeeded. s is set on exactly one branch
        // before the single throw at the end.
        if (appBarLayout != null) {
            final TextView textView = (TextView)view.findViewById(ViewIds.gridCellWidthLabel);
            if (textView != null) {
                // The variable names do not follow the id names. numberPicker here is the cell
                // width picker, and numberPicker2 below is the columns picker.
                final NumberPicker numberPicker = (NumberPicker)view.findViewById(ViewIds.gridCellWidthPicker);
                if (numberPicker != null) {
                    final MaterialButton materialButton = (MaterialButton)view.findViewById(ViewIds.gridChooseVideo);
                    if (materialButton != null) {
                        final TextView textView2 = (TextView)view.findViewById(ViewIds.gridColumnsLabel);
                        if (textView2 != null) {
                            final NumberPicker numberPicker2 = (NumberPicker)view.findViewById(ViewIds.gridColumnsPicker);
                            if (numberPicker2 != null) {
                                final LinearLayout linearLayout = (LinearLayout)view.findViewById(ViewIds.gridContentWrapper);
                                if (linearLayout != null) {
                                    final MaterialButton materialButton2 = (MaterialButton)view.findViewById(ViewIds.gridCta);
                                    if (materialButton2 != null) {
                                        final SingleSelectionMaterialButtonToggleGroup singleSelectionMaterialButtonToggleGroup = (SingleSelectionMaterialButtonToggleGroup)view.findViewById(ViewIds.gridDirectionGroup);
                                        if (singleSelectionMaterialButtonToggleGroup != null) {
                                            final MaterialButton materialButton3 = (MaterialButton)view.findViewById(ViewIds.gridLtrButton);
                                            if (materialButton3 != null) {
                                                final PlayerView playerView = (PlayerView)view.findViewById(ViewIds.gridPlayer);
                                                if (playerView != null) {
                                                    final TextView textView3 = (TextView)view.findViewById(ViewIds.gridPlayerNotSet);
                                                    if (textView3 != null) {
                                                        final TextView textView4 = (TextView)view.findViewById(ViewIds.gridRowsLabel);
                                                        if (textView4 != null) {
                                                            final NumberPicker numberPicker3 = (NumberPicker)view.findViewById(ViewIds.gridRowsPicker);
                                                            if (numberPicker3 != null) {
                                                                final MaterialButton materialButton4 = (MaterialButton)view.findViewById(ViewIds.gridRtlButton);
                                                                if (materialButton4 != null) {
                                                                    final NestedScrollView nestedScrollView = (NestedScrollView)view.findViewById(ViewIds.gridScrollView);
                                                                    if (nestedScrollView != null) {
                                                                        final TextView textView5 = (TextView)view.findViewById(ViewIds.gridSkipEndLabel);
                                                                        if (textView5 != null) {
                                                                            final NumberPicker numberPicker4 = (NumberPicker)view.findViewById(ViewIds.gridSkipEndPicker);
                                                                            if (numberPicker4 != null) {
                                                                                final TextView textView6 = (TextView)view.findViewById(ViewIds.gridSkipStartLabel);
                                                                                if (textView6 != null) {
                                                                                    final NumberPicker numberPicker5 = (NumberPicker)view.findViewById(ViewIds.gridSkipStartPicker);
                                                                                    if (numberPicker5 != null) {
                                                                                        final TextView textView7 = (TextView)view.findViewById(ViewIds.gridTotalSizeLabel);
                                                                                        if (textView7 != null) {
                                                                                            // toolbar, like appBarLayout, uses an id that
                                                                                            // SliceBinding also looks up. Renaming either
                                                                                            // constant in ViewIds affects both screens.
                                                                                            final Toolbar toolbar = (Toolbar)view.findViewById(ViewIds.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                // every child was found. A root of another type
                                                                                                // throws ClassCastException, not the missing-view
                                                                                                // error.
                                                                                                return new GridBinding((LinearLayout)view, appBarLayout, textView, numberPicker, materialButton, textView2, numberPicker2, linearLayout, materialButton2, singleSelectionMaterialButtonToggleGroup, materialButton3, playerView, textView3, textView4, numberPicker3, materialButton4, nestedScrollView, textView5, numberPicker4, textView6, numberPicker5, textView7, toolbar);
                                                                                            }
                                                                                            // Each string names the id constant its branch
                                                                                            // checked. The message is the only clue to which
                                                                                            // view the layout lacks, so the string and the
                                                                                            // constant must change together.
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
            s = "appBarLayout";
        }
        // Reached only when a lookup returned null. For example, a layout without gridRowsPicker
        // ends with "Missing required view with ID: gridRowsPicker".
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}

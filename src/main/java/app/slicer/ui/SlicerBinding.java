/*
 * Binds the slicer layout's views to typed fields once, so later code reads them without lookups.
 * bind searches the given root for eleven ids in a fixed order, stops at the first that is absent
 * and throws a NullPointerException naming it, and otherwise builds the binding with the root cast
 * to CoordinatorLayout. Only bind calls the private constructor, and getRoot hands back the stored
 * root.
 */
package app.slicer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.obviza.vidsum.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the root given to bind.
 */
public final class SlicerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root passed to bind, already cast; not public, so callers read it through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout sliceContentWrapper;

    @NonNull
    public final NestedScrollView sliceScrollView;

    @NonNull
    public final ImageView slicerImage;

    @NonNull
    public final ConstraintLayout slicerImageConstraint;

    @NonNull
    public final ImageView slicerImageWatermark;

    @NonNull
    public final ProgressBar slicerProgress;

    @NonNull
    public final SwitchMaterial slicerRemoveWatermarkSwitch;

    @NonNull
    public final MaterialButton slicerSaveToGallery;

    @NonNull
    public final MaterialButton slicerShare;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so the non-null guarantee of bind holds. The root and the app bar are checked by
     * bind; only the root is kept, for getRoot.
     */
    private SlicerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout sliceContentWrapper, @NonNull NestedScrollView sliceScrollView, @NonNull ImageView slicerImage, @NonNull ConstraintLayout slicerImageConstraint, @NonNull ImageView slicerImageWatermark, @NonNull ProgressBar slicerProgress, @NonNull SwitchMaterial slicerRemoveWatermarkSwitch, @NonNull MaterialButton slicerSaveToGallery, @NonNull MaterialButton slicerShare, @NonNull Toolbar toolbar) {
        // Every looked-up view except appBarLayout gets a field; appBarLayout is only required to
        // exist.
        this.rootView = rootView;
        this.sliceContentWrapper = sliceContentWrapper;
        this.sliceScrollView = sliceScrollView;
        this.slicerImage = slicerImage;
        this.slicerImageConstraint = slicerImageConstraint;
        this.slicerImageWatermark = slicerImageWatermark;
        this.slicerProgress = slicerProgress;
        this.slicerRemoveWatermarkSwitch = slicerRemoveWatermarkSwitch;
        this.slicerSaveToGallery = slicerSaveToGallery;
        this.slicerShare = slicerShare;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Same object passed to bind, so it is the view whose subtree all the fields were found
        // in.
        return rootView;
    }

    /**
     * Each findViewById searches rootView and its descendants; the generic result is cast to the
     * declared type on assignment, so a view with the right id but another class throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static SlicerBinding bind(@NonNull View rootView) {
        // Set by exactly one else branch; reaching the throw below means one lookup came back
        // null.
        String missingId;
        // Checked first, so if several ids are absent the message names the earliest in this
        // sequence, for example appBarLayout before toolbar.
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            LinearLayout sliceContentWrapper = rootView.findViewById(R.id.sliceContentWrapper);
            if (sliceContentWrapper != null) {
                NestedScrollView sliceScrollView = rootView.findViewById(R.id.sliceScrollView);
                if (sliceScrollView != null) {
                    ImageView slicerImage = rootView.findViewById(R.id.slicerImage);
                    if (slicerImage != null) {
                        ConstraintLayout slicerImageConstraint = rootView.findViewById(R.id.slicerImageConstraint);
                        if (slicerImageConstraint != null) {
                            ImageView slicerImageWatermark = rootView.findViewById(R.id.slicerImageWatermark);
                            if (slicerImageWatermark != null) {
                                ProgressBar slicerProgress = rootView.findViewById(R.id.slicerProgress);
                                if (slicerProgress != null) {
                                    SwitchMaterial slicerRemoveWatermarkSwitch = rootView.findViewById(R.id.slicerRemoveWatermarkSwitch);
                                    if (slicerRemoveWatermarkSwitch != null) {
                                        MaterialButton slicerSaveToGallery = rootView.findViewById(R.id.slicerSaveToGallery);
                                        if (slicerSaveToGallery != null) {
                                            MaterialButton slicerShare = rootView.findViewById(R.id.slicerShare);
                                            if (slicerShare != null) {
                                                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Only point of construction; the cast assumes the
                                                    // layout root is a CoordinatorLayout and throws
                                                    // ClassCastException otherwise, after all lookups
                                                    // succeeded.
                                                    return new SlicerBinding((CoordinatorLayout) rootView, appBarLayout, sliceContentWrapper, sliceScrollView, slicerImage, slicerImageConstraint, slicerImageWatermark, slicerProgress, slicerRemoveWatermarkSwitch, slicerSaveToGallery, slicerShare, toolbar);
                                                }
                                                // Reached when every view but toolbar was found,
                                                // since the success path returns just above.
                                                missingId = "toolbar";
                                            } else {
                                                missingId = "slicerShare";
                                            }
                                        } else {
                                            missingId = "slicerSaveToGallery";
                                        }
                                    } else {
                                        missingId = "slicerRemoveWatermarkSwitch";
                                    }
                                } else {
                                    missingId = "slicerProgress";
                                }
                            } else {
                                missingId = "slicerImageWatermark";
                            }
                        } else {
                            missingId = "slicerImageConstraint";
                        }
                    } else {
                        missingId = "slicerImage";
                    }
                } else {
                    missingId = "sliceScrollView";
                }
            } else {
                missingId = "sliceContentWrapper";
            }
        } else {
            // Outermost branch: no other id was looked up once the app bar was missing.
            missingId = "appBarLayout";
        }
        // For a missing share button this reads Missing required view with ID: slicerShare; each
        // name matches the R.id constant searched above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

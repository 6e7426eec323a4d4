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
 * View binding for the slicer screen. Instances come only from bind, which returns one only when
 * every required view exists, so no public field is ever null.
 */
public final class SlicerBinding implements androidx.viewbinding.ViewBinding {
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
    private SlicerBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2, @NonNull ProgressBar progressBar, @NonNull SwitchMaterial switchMaterial, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull Toolbar toolbar2) {
        this.rootView = coordinatorLayout;
        this.sliceContentWrapper = linearLayout;
        this.sliceScrollView = nestedScrollView;
        this.slicerImage = imageView;
        this.slicerImageConstraint = constraintLayout;
        this.slicerImageWatermark = imageView2;
        this.slicerProgress = progressBar;
        this.slicerRemoveWatermarkSwitch = switchMaterial;
        this.slicerSaveToGallery = materialButton;
        this.slicerShare = materialButton2;
        this.toolbar = toolbar2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one absent. If several
     * are missing, the exception names only the earliest in this order.
     */
    @NonNull
    public static SlicerBinding bind(@NonNull View rootView) {
        String missingId;
        // The app bar has no field but is still required, so a layout without it is rejected here
        // before anything else is checked.
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            LinearLayout linearLayout = rootView.findViewById(R.id.sliceContentWrapper);
            if (linearLayout != null) {
                NestedScrollView nestedScrollView = rootView.findViewById(R.id.sliceScrollView);
                if (nestedScrollView != null) {
                    ImageView imageView = rootView.findViewById(R.id.slicerImage);
                    if (imageView != null) {
                        ConstraintLayout constraintLayout = rootView.findViewById(R.id.slicerImageConstraint);
                        if (constraintLayout != null) {
                            ImageView imageView2 = rootView.findViewById(R.id.slicerImageWatermark);
                            if (imageView2 != null) {
                                ProgressBar progressBar = rootView.findViewById(R.id.slicerProgress);
                                if (progressBar != null) {
                                    SwitchMaterial switchMaterial = rootView.findViewById(R.id.slicerRemoveWatermarkSwitch);
                                    if (switchMaterial != null) {
                                        MaterialButton materialButton = rootView.findViewById(R.id.slicerSaveToGallery);
                                        if (materialButton != null) {
                                            MaterialButton materialButton2 = rootView.findViewById(R.id.slicerShare);
                                            if (materialButton2 != null) {
                                                Toolbar toolbar2 = rootView.findViewById(R.id.toolbar);
                                                if (toolbar2 != null) {
                                                    // The root must be a CoordinatorLayout. Otherwise
                                                    // this cast throws ClassCastException, but only
                                                    // after every child lookup has succeeded.
                                                    return new SlicerBinding((CoordinatorLayout) rootView, appBarLayout, linearLayout, nestedScrollView, imageView, constraintLayout, imageView2, progressBar, switchMaterial, materialButton, materialButton2, toolbar2);
                                                }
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
            missingId = "appBarLayout";
        }
        // For example, a layout without the share button fails with "Missing required view with
        // ID: slicerShare".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

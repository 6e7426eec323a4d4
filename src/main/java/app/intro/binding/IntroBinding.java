/*
 * Binds the intro screen's layout to typed fields. bind looks up the call-to-action button, two
 * example images and a YouTube player view inside the given root. It fails fast with a
 * NullPointerException naming the first view ID that is missing. The root itself is cast to
 * NestedScrollView and returned by getRoot.
 */
package app.intro.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ui.ids.ViewIds;

public final class IntroBinding implements androidx.viewbinding.ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton ctaButton;

    public final ImageView exampleGridImage;

    public final ImageView exampleTimesliceImage;

    public final YouTubePlayerView playerView;

    /**
     * Private, so instances come only from bind, which ensures every view field is non-null.
     */
    private IntroBinding(NestedScrollView rootView, MaterialButton ctaButton, ImageView exampleGridImage, ImageView exampleTimesliceImage, YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;

        this.exampleGridImage = exampleGridImage;

        this.exampleTimesliceImage = exampleTimesliceImage;

        this.playerView = playerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order, so only the first missing view is reported. The final cast
     * throws ClassCastException if the passed view is not a NestedScrollView.
     */
    public static IntroBinding bind(View view) {
        MaterialButton ctaButton = view.findViewById(ViewIds.introCta);
        if (ctaButton == null) {

            // For example, a missing button gives the message "Missing required view with ID:
            // introCta".
            throw new NullPointerException("Missing required view with ID: ".concat("introCta"));
        } else {
            ImageView exampleGridImage = view.findViewById(ViewIds.introExampleImageGrid);
            if (exampleGridImage == null) {

                throw new NullPointerException("Missing required view with ID: ".concat("introExampleImageGrid"));
            } else {
                ImageView exampleTimesliceImage = view.findViewById(ViewIds.introExampleImageTimeslice);
                if (exampleTimesliceImage == null) {

                    throw new NullPointerException("Missing required view with ID: ".concat("introExampleImageTimeslice"));
                } else {
                    YouTubePlayerView playerView = view.findViewById(ViewIds.introYoutubePlayer);
                    if (playerView == null) {

                        throw new NullPointerException("Missing required view with ID: ".concat("introYoutubePlayer"));
                    }
                    return new IntroBinding((NestedScrollView) view, ctaButton, exampleGridImage, exampleTimesliceImage, playerView);
                }
            }
        }
    }

}

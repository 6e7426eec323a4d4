/*
 * View binding for the main activity layout, whose root is a FragmentContainerView that holds the
 * navigation host. inflate builds the layout and passes it to bind, which checks that the nav host
 * child exists before wrapping the root.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.obviza.vidsum.R;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
    private final FragmentContainerView rootView;

    private ActivityMainBinding(FragmentContainerView rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
    }

    /**
     * Returns the root view for this binding.
     */
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates without attaching, so parent only supplies layout params, then attaches
        // by hand when asked; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
        if (navHostFragment == null) {
            // Fails at bind time, naming the field, when the layout lacks the nav host view.
            throw new NullPointerException("Missing required view with ID: ".concat("navHostFragment"));
        }
        // The cast throws ClassCastException if the given root is not a FragmentContainerView.
        return new ActivityMainBinding((FragmentContainerView) rootView, navHostFragment);
    }
}

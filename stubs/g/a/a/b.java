package g.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the Flashbar library (com.andrognito.flashbar, not served by any registry here and
 * built on the old support library), under the names the app's code calls it by: a plain bar laid
 * over the bottom of the activity's content, showing the message with a spinning progress
 * indicator on its left. b() tells whether it shows, c() shows it, a() dismisses it; the builder a
 * takes the gravity, the message and the progress position, and a() builds.
 */
public final class b {
    /** The bar's gravity. */
    public enum d_2 { BOTTOM }

    /** Where the progress indicator goes. */
    public enum i_2 { LEFT }

    private final ViewGroup content;
    private final LinearLayout bar;

    private b(Activity activity, int messageRes, boolean progress) {
        content = activity.findViewById(android.R.id.content);
        bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        if (progress) {
            bar.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView message = new TextView(activity);
        message.setText(messageRes);
        message.setTextColor(Color.WHITE);
        message.setPadding(padding, 0, 0, 0);
        bar.addView(message);
    }

    public boolean b() {
        return bar.getParent() != null;
    }

    public void c() {
        if (!b()) {
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
    }

    public void a() {
        if (b()) {
            content.removeView(bar);
        }
    }

    /** The builder. */
    public static final class a {
        private final Activity activity;
        private int messageRes;
        private boolean progress;

        public a(Activity activity) {
            this.activity = activity;
        }

        public a a(d_2 gravity) {
            return this;
        }

        public a a(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public a a(i_2 position) {
            this.progress = true;
            return this;
        }

        public b a() {
            return new b(activity, messageRes, progress);
        }
    }
}

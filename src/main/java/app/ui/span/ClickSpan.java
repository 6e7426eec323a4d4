/*
 * Makes a range of text clickable while keeping its plain look, and reports the span's fixed name
 * to a listener that is set afterwards; without a listener a click does nothing.
 */
package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickSpan extends ClickableSpan {
    private final String clickName;
    private ClickListener listener;

    public ClickSpan(String clickName) {
        this.clickName = clickName;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The field is read into a local, so the null check and the call use the same listener.
        ClickListener listener = this.listener;
        if (listener != null) {
            listener.onNameClicked(clickName);
        }
    }

    // Keeps the text's own look: no underline or link colour is applied.
    @Override
    public void updateDrawState(TextPaint textPaint) {
    }

    public interface ClickListener {
        void onNameClicked(String clickName);
    }
}

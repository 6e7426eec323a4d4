/*
 * Applies one fixed Typeface to a text range for both drawing and measuring, so line layout uses
 * the glyph widths that are actually drawn.
 */
package app.ui.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    /**
     * Measurement must use the same typeface as drawing, or layout widths would not match the
     * rendered text.
     */
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    private void applyTypeface(Paint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }
}

/*
 * Renders watermark text onto a fresh bitmap: renderWatermark builds a Paint from
 * WatermarkOptions, scales text size, shadow radius and padding by the bitmap width, asks
 * computeTextPosition for the anchor point and draws the text once. The corner decides both the
 * paint alignment and the anchor, and the two must agree, because a right-aligned paint treats x
 * as the end of the text.
 */
package com.obviza.vidsum.slicer.presentation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import kotlin.NoWhenBranchMatchedException;

/**
 * Draws a watermark text onto a new bitmap with the size and config of the given one,
 * placed by the corner, padding and font settings of the options.
 */
public final class WatermarkRenderer {

    public static final Bitmap renderWatermark(Bitmap bitmap, String watermarkText, WatermarkOptions options) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Align align;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Both branches set up the paint the same way except for alignment; a corner outside the
        // four listed reaches the default and throws.
        switch (options.getCorner()) {
            case BOTTOM_LEFT:
            case TOP_LEFT:
                align = Align.LEFT;
                paint.setTextAlign(align);
                // Example: a 1000 px wide bitmap with ratio 0.04 gives 40 px text and a 20 px
                // shadow radius, and a padding ratio of 0.03 gives 30 px of padding.
                float textSize = ((float)result.getWidth()) * options.getTextSizeToWidthRatio();
                paint.setTextSize(textSize);
                paint.setColor(options.getTextColor());
                Integer shadowColor = options.getShadowColor();
                if (shadowColor != null) {
                   paint.setShadowLayer(textSize / (float)2, 0.0F, 0.0F, shadowColor);
                }

                Typeface typeface = options.getTypeface();
                if (typeface != null) {
                    paint.setTypeface(typeface);
                }

                float padding = ((float)result.getWidth()) * options.getPaddingToWidthRatio();
                // This call must come after the size and typeface are set, because top corners
                // measure the text bounds with this same paint.
                PointF pointf = computeTextPosition(watermarkText, paint, options, canvas.getWidth(), canvas.getHeight(), padding);
                // The y from computeTextPosition is the text baseline, not its top.
                canvas.drawText(watermarkText, pointf.x, pointf.y, paint);
                return result;
            case BOTTOM_RIGHT:
            case TOP_RIGHT:
                // With right alignment x marks where the text ends, so computeTextPosition's width
                // minus padding keeps the text one padding away from the right edge.
                align = Align.RIGHT;
                paint.setTextAlign(align);
                textSize = ((float)result.getWidth()) * options.getTextSizeToWidthRatio();
                paint.setTextSize(textSize);
                paint.setColor(options.getTextColor());
                shadowColor = options.getShadowColor();
                if (shadowColor != null) {
                    paint.setShadowLayer(textSize / (float)2, 0.0F, 0.0F, shadowColor);
                }

                typeface = options.getTypeface();
                if (typeface != null) {
                    paint.setTypeface(typeface);
                }

                padding = ((float)result.getWidth()) * options.getPaddingToWidthRatio();
                pointf = computeTextPosition(watermarkText, paint, options, canvas.getWidth(), canvas.getHeight(), padding);
                canvas.drawText(watermarkText, pointf.x, pointf.y, paint);
                return result;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final PointF computeTextPosition(String watermarkText, Paint paint, WatermarkOptions options, int width, int height, float paddingPx) {
        float x;
        float y;
        switch (options.getCorner()) {
            case BOTTOM_LEFT:
            case TOP_LEFT:
                x = paddingPx;
                break;
            case BOTTOM_RIGHT:
            case TOP_RIGHT:
                x = (float)width - paddingPx;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (options.getCorner()) {
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                // The baseline sits one padding above the bottom edge, for example 720 - 30 = 690;
                // any descenders reach below it into the padding.
                y = (float)height - paddingPx;
                break;
            case TOP_LEFT:
            case TOP_RIGHT:
                Rect rect = new Rect();
                paint.getTextBounds(watermarkText, 0, watermarkText.length(), rect);
                // Moves the baseline down by the measured bounds height so the glyphs start about
                // one padding below the top; with padding 30 and a bounds height of 29, y is 59.
                y = paddingPx + (float)rect.height();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new PointF(x, y);
    }


}

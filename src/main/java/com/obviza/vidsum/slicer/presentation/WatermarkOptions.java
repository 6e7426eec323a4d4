/*
 * Immutable holder for watermark placement and styling; WatermarkRenderer multiplies both ratios
 * by the output bitmap width, so one options object scales across image sizes. equals, hashCode
 * and toString cover all six fields. The no-argument constructor goes through the mask constructor
 * with every bit set, which gives bottom-right, 0.04, 0.03, white text, a black shadow and no
 * typeface.
 */
package com.obviza.vidsum.slicer.presentation;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Options for rendering a watermark; sizes are given as fractions of the image width.
 *
 * corner: the corner the watermark is placed in
 * textSizeToWidthRatio: text size as a fraction of the image width
 * paddingToWidthRatio: padding as a fraction of the image width
 * textColor: foreground color of the text
 * shadowColor: shadow color of the text, if any
 * typeface: if set, a custom font for the text
 */
public final class WatermarkOptions {

    public final ScreenCorner getCorner() {
        return this.corner;
    }

    public final float getTextSizeToWidthRatio() {
        return this.textSizeToWidthRatio;
    }

    public final float getPaddingToWidthRatio() {
        return this.paddingToWidthRatio;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * Null means WatermarkRenderer adds no shadow layer to the paint.
     */
    public final Integer getShadowColor() {
        return this.shadowColor;
    }

    /**
     * Null leaves the paint's default typeface in place.
     */
    public final Typeface getTypeface() {
        return this.typeface;
    }

    private final ScreenCorner corner;
    private final float textSizeToWidthRatio;
    private final float paddingToWidthRatio;
    private final int textColor;
    private final Integer shadowColor;

    private final Typeface typeface;

    /**
     * Stores the arguments as given, with no range checks; a null corner is accepted here but
     * makes the renderer's switch on the corner throw NullPointerException.
     */
    public WatermarkOptions(@NotNull ScreenCorner corner, float textSizeToWidthRatio, float paddingToWidthRatio, int textColor, @Nullable Integer shadowColor, @Nullable Typeface typeface) {
        this.corner = corner;
        this.textSizeToWidthRatio = textSizeToWidthRatio;
        this.paddingToWidthRatio = paddingToWidthRatio;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.typeface = typeface;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof WatermarkOptions) {
                WatermarkOptions options = (WatermarkOptions)other;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches the floatToIntBits values hashCode uses, so equal objects hash
                // equally.
                if(Objects.equals(this.corner, options.corner) && Float.compare(this.textSizeToWidthRatio, options.textSizeToWidthRatio) == 0 && Float.compare(this.paddingToWidthRatio, options.paddingToWidthRatio) == 0 && this.textColor == options.textColor && Objects.equals(this.shadowColor, options.shadowColor) && Objects.equals(this.typeface, options.typeface)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ScreenCorner corner = this.corner;
        // Builds a 31-based polynomial over the fields in declaration order, with a null reference
        // contributing 0; for example, a null corner, zero ratios and a zero color give 0 at this
        // point.
        int hash = ((((corner != null ? corner.hashCode() : 0) * 31 + Float.floatToIntBits(this.textSizeToWidthRatio)) * 31 + Float.floatToIntBits(this.paddingToWidthRatio)) * 31 + this.textColor) * 31;
        Integer shadowColor = this.shadowColor;
        hash = (hash + (shadowColor != null ? shadowColor.hashCode() : 0)) * 31;
        Typeface typeface = this.typeface;
        return hash + (typeface != null ? typeface.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "WatermarkOptions(corner=" + this.corner + ", textSizeToWidthRatio=" + this.textSizeToWidthRatio + ", paddingToWidthRatio=" + this.paddingToWidthRatio + ", textColor=" + this.textColor + ", shadowColor=" + this.shadowColor + ", typeface=" + this.typeface + ")";
    }


    public WatermarkOptions() {
        // 63 is binary 111111, which sets all six mask bits, so every placeholder argument passed
        // here is replaced by its default.
        this(null, 0.0F, 0.0F, 0, null, null, 63, null);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public WatermarkOptions(ScreenCorner corner, float textSizeToImageWidthRatio, float paddingToImageWidthRatio, int textColor, Integer shadowColor, Typeface typeface, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) takes BOTTOM_RIGHT and 0.03 from the defaults and
        // keeps the other four arguments as passed.
        this((mask & 1) != 0 ? ScreenCorner.BOTTOM_RIGHT : corner,
                (mask & 2) != 0 ? 0.04F : textSizeToImageWidthRatio,
                (mask & 4) != 0 ? 0.03F : paddingToImageWidthRatio,
                (mask & 8) != 0 ? Color.WHITE : textColor,
                (mask & 16) != 0 ? Integer.valueOf(Color.BLACK) : shadowColor,
                (mask & 32) != 0 ? null : typeface);
    }
    
}

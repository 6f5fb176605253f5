/*
 * Mixes each 8-bit channel separately, so alpha fades along with the colours.
 */
package com.smart.ql.cleaner.ui.util;

/**
 * Blends two ARGB colours: fraction 0 gives startColor, 1 gives endColor.
 */
public class ChangeColorUtil {
    public static int evaluate(float fraction, int startColor, int endColor) {
        int color = 0;
        // shift 24, 16, 8 and 0 select alpha, red, green and blue. Masking with 0xff removes the
        // sign bits that >> carries down from alpha.
        for (int shift = 24; shift >= 0; shift -= 8) {
            int start = (startColor >> shift) & 0xff;
            int end = (endColor >> shift) & 0xff;
            // For a channel going from 0 to 255 at fraction 0.5: 0 + round(127.5) = 128. With
            // fraction between 0 and 1, each channel stays within 0 to 255.
            color |= (start + Math.round(fraction * (end - start))) << shift;
        }
        return color;
    }
}

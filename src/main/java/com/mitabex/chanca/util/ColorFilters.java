/*
 * Builds Android color filters for tinting: a hue rotation as a ColorMatrix and a brightness shift
 * as a translucent white or black overlay. hueFilter starts from an identity matrix and lets
 * applyHueRotation post-concatenate the rotation. Callers can also apply that rotation to a matrix
 * of their own.
 */
package com.mitabex.chanca.util;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class ColorFilters {

    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

    public static ColorFilter hueFilter(float degrees) {
        ColorMatrix colorMatrix = new ColorMatrix();
        applyHueRotation(colorMatrix, degrees);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * degrees is a percentage, scaled with integer math. 50 becomes alpha 127 of white drawn over
     * the pixels, and -50 becomes alpha 127 of black drawn only where the pixels are opaque
     * (SRC_ATOP).
     */
    public static ColorFilter brightnessFilter(int degrees) {
        if (degrees > 0) {
            degrees = degrees * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(degrees, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        }
        degrees = (degrees * -1) * 255 / 100;
        return new PorterDuffColorFilter(Color.argb(degrees, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    public static void applyHueRotation(ColorMatrix colorMatrix, float degrees) {
        // Clamps to [-180, 180] and converts to radians, so 90 becomes π/2. A zero angle leaves
        // the matrix untouched.
        degrees = clamp(degrees, 180f) / 180f * (float) Math.PI;
        if (degrees == 0) {
            return;
        }
        float cos = (float) Math.cos(degrees);
        float sin = (float) Math.sin(degrees);
        // Row-major 4x5 matrix: the first three rows mix red, green and blue by the angle's cosine
        // and sine, and the last row passes alpha through with no offsets.
        float[] mat = new float[]{
                0.213f + cos * 0.787f + sin * -0.213f,
                0.715f + cos * -0.715f + sin * -0.715f,
                0.072f + cos * -0.072f + sin * 0.928f,
                0, 0,
                0.213f + cos * -0.213f + sin * 0.143f,
                0.715f + cos * 0.28500003f + sin * 0.140f,
                0.072f + cos * -0.072f + sin * -0.283f,
                0, 0, 0.213f + cos * -0.213f + sin * -0.787f,
                0.715f + cos * -0.715f + sin * 0.715f,
                0.072f + cos * 0.928f + sin * 0.072f,
                0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1
        };
        colorMatrix.postConcat(new ColorMatrix(mat));

    }

}

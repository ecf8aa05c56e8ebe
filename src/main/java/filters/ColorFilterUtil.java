package filters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filter for the adjust sliders of MainStart. Every argument leaves the colours as they
 * are at 0, the value each slider passes at its midpoint.
 */
public class ColorFilterUtil {

    /**
     * brightness is added to each channel, in levels of 255 (the brightness and size bars pass
     * -60 to 90). saturation runs from -50 (gray) to 50 (twice as saturated). contrast scales the
     * distance from mid-gray by 1 + contrast / 100, so 50 gives 1.5 and -50 gives 0.5. hue turns
     * the colours round the gray axis by that many degrees. They apply in the order hue,
     * contrast, brightness, saturation.
     */
    public static ColorMatrixColorFilter createFilter(int brightness, int saturation, int contrast, int hue) {
        double angle = Math.toRadians(hue);
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        // The hue rotation of the W3C feColorMatrix hueRotate type: gray stays gray.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1, 0});

        float scale = 1 + contrast / 100f, shift = 128 * (1 - scale) + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1 + saturation / 50f);
        matrix.postConcat(saturationMatrix);
        return new ColorMatrixColorFilter(matrix);
    }
}

package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Applies the filters of the filter buttons on the CPU with android.graphics. The source bitmap
 * is never changed; each call returns a new ARGB_8888 bitmap of the same size.
 */
public class FilterProcessor {

    /**
     * Holds the image the filters start from. setImageBitmap with recycle true keeps a copy and
     * recycles the caller's bitmap; requestRender draws the image into rendered.
     */
    public static class Renderer {
        public Bitmap image, rendered;

        public void setImageBitmap(Bitmap bitmap, boolean recycle) {
            image = recycle ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    public final Context context;
    public final Renderer renderer = new Renderer();
    /**
     * The photo the screen filters, set by MainStart next to the renderer's image.
     */
    public Bitmap onlyFilter;

    public FilterProcessor(Context context) {
        this.context = context;
    }

    public void requestRender() {
        renderer.rendered = renderer.image.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Throws UnsupportedOperationException for the types no filter button applies.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, FilterEngine.Filter filter) {
        float a = filter.amount;
        switch (filter.type) {
            case CONTRAST:
                return draw(bitmap, ColorFilterUtil.createFilter(0, 0, Math.round((a - 1) * 100), 0));
            case HUE:
                return draw(bitmap, ColorFilterUtil.createFilter(0, 0, 0, Math.round(a)));
            case SEPIA:
                return draw(bitmap, tone(0.3588f, 0.7044f, 0.1368f, 0.2990f, 0.5870f, 0.1140f, 0.2392f, 0.4696f, 0.0912f));
            case GRAYSCALE:
                return draw(bitmap, tone(0.2125f, 0.7154f, 0.0721f, 0.2125f, 0.7154f, 0.0721f, 0.2125f, 0.7154f, 0.0721f));
            case MONOCHROME:
                // Gray tinted brown: each channel is the luminance times (1, 0.75, 0.5).
                return draw(bitmap, tone(0.2125f, 0.7154f, 0.0721f, 0.1594f, 0.5366f, 0.0541f, 0.1063f, 0.3577f, 0.0361f));
            case INVERT:
                return draw(bitmap, new ColorMatrixColorFilter(new float[]{
                        -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
            case VIGNETTE: {
                // Black creeps in from 30 % of the way to the edge, on the picture scaled to a unit
                // square, and is full at a distance of 0.75 from the centre.
                Bitmap result = draw(bitmap, null);
                Canvas canvas = new Canvas(result);
                canvas.scale(bitmap.getWidth(), bitmap.getHeight());
                Paint paint = new Paint();
                paint.setShader(new RadialGradient(0.5f, 0.5f, 0.75f, new int[]{0, 0, Color.BLACK},
                        new float[]{0, 0.4f, 1}, Shader.TileMode.CLAMP));
                canvas.drawRect(0, 0, 1, 1, paint);
                return result;
            }
            case TONE_CURVE:
            case POSTERIZE:
            case HIGHLIGHT_SHADOW: {
                int[] curve = new int[256];
                for (int i = 0; i < 256; i++) {
                    float t = i / 255f;
                    if (filter.type == FilterEngine.FilterType.TONE_CURVE) {
                        t = t * t * (3 - 2 * t); // S-curve: darker shadows, brighter highlights
                    } else if (filter.type == FilterEngine.FilterType.POSTERIZE) {
                        t = (float) Math.floor(t * a + 0.5f) / a;
                    } else {
                        t += 2 * a * (0.5f - t) * Math.abs(0.5f - t); // lifts shadows, lowers highlights
                    }
                    curve[i] = Math.round(t * 255);
                }
                int[] p = pixels(bitmap);
                for (int i = 0; i < p.length; i++) {
                    p[i] = Color.argb(Color.alpha(p[i]), curve[Color.red(p[i])], curve[Color.green(p[i])], curve[Color.blue(p[i])]);
                }
                return Bitmap.createBitmap(p, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            case SHARPEN:
                return convolve(bitmap, new float[]{0, -a, 0, -a, 1 + 4 * a, -a, 0, -a, 0});
            case EMBOSS:
                return convolve(bitmap, new float[]{-2 * a, -a, 0, -a, 1, a, 0, a, 2 * a});
            case SOBEL_EDGE_DETECTION:
                return sobel(bitmap);
            case FILTER_GROUP:
                // Contrast, then edges, then gray.
                Bitmap edges = sobel(getBitmapWithFilterApplied(bitmap, FilterEngine.createFilter(FilterEngine.FilterType.CONTRAST)));
                return getBitmapWithFilterApplied(edges, FilterEngine.createFilter(FilterEngine.FilterType.GRAYSCALE));
            default:
                throw new UnsupportedOperationException("No CPU filter for " + filter.type);
        }
    }

    /* Each output channel is a weighted sum of the input's red, green and blue (rows r, g, b). */
    public static ColorFilter tone(float... rows) {
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                rows[0], rows[1], rows[2], 0, 0, rows[3], rows[4], rows[5], 0, 0,
                rows[6], rows[7], rows[8], 0, 0, 0, 0, 0, 1, 0}));
    }

    public static Bitmap draw(Bitmap bitmap, ColorFilter colorFilter) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public static int[] pixels(Bitmap bitmap) {
        int[] p = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(p, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return p;
    }

    /* 3 x 3 kernel, row by row from the top left; pixels past the edge repeat the edge. */
    public static Bitmap convolve(Bitmap bitmap, float[] kernel) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] p = pixels(bitmap), out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int c = p[clamp(y + k / 3 - 1, h) * w + clamp(x + k % 3 - 1, w)];
                    r += kernel[k] * Color.red(c);
                    g += kernel[k] * Color.green(c);
                    b += kernel[k] * Color.blue(c);
                }
                out[y * w + x] = Color.argb(Color.alpha(p[y * w + x]), level(r), level(g), level(b));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /* Gray edge strength: the length of the Sobel gradient of the luminance, white at 1. */
    public static Bitmap sobel(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] p = pixels(bitmap), out = new int[p.length];
        float[] lum = new float[p.length];
        for (int i = 0; i < p.length; i++) {
            lum[i] = (0.2125f * Color.red(p[i]) + 0.7154f * Color.green(p[i]) + 0.0721f * Color.blue(p[i])) / 255f;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int up = clamp(y - 1, h) * w, row = y * w, down = clamp(y + 1, h) * w;
                int left = clamp(x - 1, w), right = clamp(x + 1, w);
                float gx = lum[up + right] + 2 * lum[row + right] + lum[down + right]
                        - lum[up + left] - 2 * lum[row + left] - lum[down + left];
                float gy = lum[down + left] + 2 * lum[down + x] + lum[down + right]
                        - lum[up + left] - 2 * lum[up + x] - lum[up + right];
                int v = level((float) Math.hypot(gx, gy) * 255);
                out[row + x] = Color.argb(Color.alpha(p[row + x]), v, v, v);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    public static int clamp(int i, int size) {
        return Math.max(0, Math.min(size - 1, i));
    }

    public static int level(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}

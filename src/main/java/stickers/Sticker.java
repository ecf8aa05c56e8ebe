package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker of the text layer. Its content is drawn in its own box, (0, 0) to
 * (getWidth(), getHeight()), and placed on the view through matrix, which carries the drag,
 * zoom and rotation.
 */
public abstract class Sticker {

    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /* Draws the content in the sticker's own box; the caller has applied matrix already. */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * The axis-aligned rectangle, in view coordinates, that holds the sticker's box after the
     * matrix is applied. When the sticker is rotated this is larger than the box itself.
     */
    public RectF getBoundRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /* The rotation of the matrix in degrees, from -180 to 180. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /* True when the view point (x, y) falls inside the sticker's box, rotation included. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}

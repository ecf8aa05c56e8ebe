package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it about its centre with two (pinch).
 * It takes every touch, so the view under the finger follows it.
 */
public class FrameTouchListener implements View.OnTouchListener {
    /**
     * Where the dragging finger touches the view, in the view's own coordinates.
     */
    public float anchorX, anchorY;
    /**
     * Finger distance on screen and view scale when the second finger went down; 0 while one
     * finger drags.
     */
    public float startDistance, startScale;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                startDistance = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startScale = v.getScaleX();
                    startDistance = distance(event) * startScale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDistance > 0 && event.getPointerCount() >= 2) {
                    // Event coordinates are in the scaled view, so the screen distance is the
                    // local one times the current scale.
                    float scale = startScale * distance(event) * v.getScaleX() / startDistance;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else if (startDistance == 0) {
                    // Moving the view by the finger's offset brings the anchor back under it.
                    v.setTranslationX(v.getTranslationX() + (event.getX() - anchorX) * v.getScaleX());
                    v.setTranslationY(v.getTranslationY() + (event.getY() - anchorY) * v.getScaleY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // The finger left down drags on from where it is.
                    int stay = event.getActionIndex() == 0 ? 1 : 0;
                    anchorX = event.getX(stay);
                    anchorY = event.getY(stay);
                    startDistance = 0;
                }
                break;
        }
        return true;
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

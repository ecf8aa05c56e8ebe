package com.melsania.naturephotoframe.textdemonew.stickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker;
import stickers.StickerItem;

/**
 * The text-sticker layer of the editor. It draws its stickers in the order they were added and
 * frames the selected one. A touch that starts on a sticker selects it; one finger drags it, two
 * fingers zoom and rotate it about the point between them, and a double tap reports it. A touch
 * that starts beside every sticker is not taken, so the views below get it.
 */
public class StickerViewText extends View {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public OnStickerOperationListener listener;
    /* While locked nothing is selected; touching a sticker selects it and unlocks the view. */
    public boolean locked;
    /* Set by prepareForCapture: the selection frame is left out until a sticker is selected. */
    public boolean capturing;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private final Matrix startMatrix = new Matrix();
    private int mode = NONE;
    private boolean moved;
    private float downX, downY, startDistance, startAngle, midX, midY;

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Sticker sticker = findStickerAt(e.getX(), e.getY());
                if (sticker != null && listener != null) {
                    listener.onStickerDoubleTapped(sticker);
                }
                return sticker != null;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the sticker in the middle of the view and selects it. A text sticker is laid out
     * again first, as its paint may have changed since its last resizeText.
     */
    public void addSticker(Sticker sticker) {
        if (sticker instanceof StickerItem) {
            ((StickerItem) sticker).resizeText();
        }
        RectF bounds = sticker.getBoundRect();
        sticker.matrix.postTranslate(getWidth() / 2f - bounds.centerX(), getHeight() / 2f - bounds.centerY());
        stickers.add(sticker);
        select(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /* The selected sticker, or null when none is. */
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void invalidateStickers() {
        invalidate();
    }

    /* Leaves the selection frame out of the next drawings, for a capture of the canvas. */
    public void prepareForCapture() {
        capturing = true;
        invalidate();
    }

    /* true drops the selection; touching a sticker selects it again. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            clearSelection();
        }
    }

    public void clearSelection() {
        currentSticker = null;
        mode = NONE;
        invalidate();
    }

    private void select(Sticker sticker) {
        currentSticker = sticker;
        locked = false;
        capturing = false;
    }

    /* The topmost sticker under the point, or null. */
    public Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked && !capturing) {
            float w = currentSticker.getWidth(), h = currentSticker.getHeight();
            float[] corners = {0, 0, w, 0, w, 0, w, h, w, h, 0, h, 0, h, 0, 0};
            currentSticker.matrix.mapPoints(corners);
            canvas.drawLines(corners, borderPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = findStickerAt(event.getX(), event.getY());
                if (touched == null) {
                    // The detector still sees this down, so a tap here and one on a sticker
                    // never count as a double tap.
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
                select(touched);
                mode = DRAG;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                startMatrix.set(touched.matrix);
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    startMatrix.set(currentSticker.matrix);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    break;
                }
                if (mode == DRAG) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    moved = moved || Math.hypot(dx, dy) > touchSlop;
                    if (moved) {
                        currentSticker.matrix.set(startMatrix);
                        currentSticker.matrix.postTranslate(dx, dy);
                        invalidate();
                    }
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    currentSticker.matrix.set(startMatrix);
                    currentSticker.matrix.postScale(scale, scale, midX, midY);
                    currentSticker.matrix.postRotate(angle(event) - startAngle, midX, midY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a zoom the remaining finger no longer drags, so the sticker doesn't jump.
                if (mode == ZOOM && currentSticker != null && listener != null) {
                    listener.onStickerZoomFinished(currentSticker);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DRAG && currentSticker != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                    }
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Fed after the selection above, so a double tap acts on the sticker it selected.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}

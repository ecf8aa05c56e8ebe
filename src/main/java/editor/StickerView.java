package editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker laid over the canvas. The view fills its parent and draws its drawable in a
 * 100 dp square, first in the middle; a finger put on the drawable selects the sticker through
 * the callback and drags it. Touches beside the drawable are not taken, so the views below
 * (other stickers, the photo, the canvas) get them. In edit mode a frame is drawn around it.
 */
public class StickerView extends View {

    public interface StickerOperationCallback {
        /* The drawable was touched: the sticker is to become the active one. */
        void onStickerTouched();
    }

    public Drawable drawable;
    public boolean inEdit;
    public StickerOperationCallback operationListener;
    /* The drawable's offset from the middle of the view, moved by drags. */
    public float offsetX, offsetY;

    private final int side;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        side = (int) (100 * context.getResources().getDisplayMetrics().density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        drawable = getContext().getResources().getDrawable(resId);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setOperationListener(StickerOperationCallback listener) {
        operationListener = listener;
    }

    /* Where the drawable is drawn, in view coordinates. */
    public Rect getStickerRect() {
        int left = Math.round(getWidth() / 2f + offsetX - side / 2f);
        int top = Math.round(getHeight() / 2f + offsetY - side / 2f);
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        Rect rect = getStickerRect();
        drawable.setBounds(rect);
        drawable.draw(canvas);
        if (inEdit) {
            canvas.drawRect(rect, framePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawable == null || !getStickerRect().contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onStickerTouched();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
        }
        return true;
    }
}

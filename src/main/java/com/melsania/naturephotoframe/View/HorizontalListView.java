/*
 * Lays out every adapter item at once, left to right at the view's height, shifted left by
 * scrollOffset. A drag changes scrollOffset through scrollRow and asks for a new layout. The data
 * observer empties the row so that the next layout rebuilds it from the adapter, creating each
 * child anew with no recycled view.
 */
package com.melsania.naturephotoframe.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row list: the adapter's views stand side by side at the list's height, a sideways drag
 * scrolls them, and a tap on one calls the item click listener with its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * How far the row is scrolled left, in pixels.
     */
    public int scrollOffset;
    public final GestureDetector gestureDetector;
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what lets the detector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last x minus the current one, so a finger moving 30 px left
                // adds 30 to the offset and the row follows it left.
                scrollRow(scrollOffset + Math.round(distanceX));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // A child's index is its adapter position, as onLayout adds one child per item
                    // in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must be non-null. The change is reported at once, so the old adapter's
        // children are dropped and rebuilt.
        adapter.registerDataSetObserver(dataObserver);
        dataObserver.onChanged();
    }

    /**
     * The list keeps no selection.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls the row so that position comes first, or as near as the row's end allows.
     */
    @Override
    public void setSelection(int position) {
        // position indexes the children; getLeft already includes the shift of -scrollOffset, so
        // the sum is the item's unshifted x.
        scrollRow(scrollOffset + getChildAt(position).getLeft());
    }

    public void scrollRow(int offset) {
        // The last child's right edge plus scrollOffset is the full row width, as children start
        // at -scrollOffset.
        int rowWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollOffset;
        // Clamps to [0, rowWidth - getWidth()]: a 1000 px row in a 400 px view scrolls at most
        // 600; a row narrower than the view gives a negative bound, so the max makes it 0.
        scrollOffset = Math.max(0, Math.min(offset, rowWidth - getWidth()));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            return;
        }
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        int height = bottom - top, x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A positive layout width is kept; MATCH_PARENT, WRAP_CONTENT or zero give a square
            // cell as wide as the row is high.
            int width = child.getLayoutParams().width > 0 ? child.getLayoutParams().width : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + width, height);
            x += width;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}

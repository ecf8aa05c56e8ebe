package filters;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.naturephotoframe.MainStart;

import adapters.OptionPickerAdapter;

/**
 * Item touch listener of a RecyclerView: a single tap on a cell hands the cell's adapter
 * position to the listener. Touches are never intercepted, so the list still scrolls.
 */
public class OptionPicker implements RecyclerView.OnItemTouchListener {
    public final OptionPickerAdapter.OptionPickerListener listener;
    public final GestureDetector gestureDetector;

    public OptionPicker(MainStart host, OptionPickerAdapter.OptionPickerListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(host, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            listener.onOptionPicked(recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

package textstyle;

import android.content.Context;

import java.util.ArrayList;

/**
 * The text colour strip: a colour strip whose listener sets the text colour.
 */
public class FilterAdapter extends ColorAdapter {

    public interface FilterItemListener extends ColorAdapter.ColorListener {
    }

    public FilterAdapter(ArrayList<ColorItem> items, Context context, FilterItemListener listener) {
        super(items, context, listener);
    }
}

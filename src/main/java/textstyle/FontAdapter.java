/*
 * Binds FontItem rows, built by TextStyles.getFontItems in fontPaths order, into item_font cells
 * of a RecyclerView. Each holder is its own cell's click handler: a tap stores the position,
 * rebinds every cell so only that one gets strip_selected, then hands the position to
 * FontListener, which calls host.applyTextStyle.
 */
package textstyle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * The font strip: each cell shows a sample in its font. A tap highlights the cell and hands its
 * position, a TextStyles.fontPaths index, to the FontListener. selectedPosition (-1: none) may
 * also be set from outside to restore a highlight.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    public final ArrayList<FontItem> items;
    public final Context context;
    public final FontListener listener;
    public int selectedPosition = -1;

    public FontAdapter(ArrayList<FontItem> items, Context context, FontListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; parent is passed
        // only so the cell's layout params are resolved.
        return new FontHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.name.setTypeface(items.get(position).typeface);
        // Every bind sets the background, so a recycled holder that was highlighted at an old
        // position goes back to transparent.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.strip_selected) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;

        public FontHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.fontName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back when the cell was removed or the data changed and has not
            // been laid out yet; such a tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // A full rebind clears the old highlight and draws the new one, since the previous
            // position is not kept.
            notifyDataSetChanged();
            listener.onFontSelected(v, position);
        }
    }
}

/*
 * Shows each ColorItem as a swatch filled with its colour resource and backs the whole cell with
 * strip_selected when its position equals selectedPosition, transparent otherwise. A tap in
 * ColorHolder records the position, rebinds every cell so only the new one is highlighted, then
 * calls the listener with the tapped view and position.
 */
package textstyle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * A strip of colour swatches. A tap highlights the swatch and hands its position to the
 * listener; selectedPosition (-1: none) may also be set from outside, followed by
 * notifyDataSetChanged, to restore a highlight.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    public interface ColorListener {
        void onColorSelected(View v, int index);
    }

    public final ArrayList<ColorItem> items;
    public final Context context;
    public final ColorListener listener;
    /**
     * -1 matches no position, so no cell is highlighted until a tap or an outside assignment.
     */
    public int selectedPosition = -1;

    public ColorAdapter(ArrayList<ColorItem> items, Context context, ColorListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        holder.swatch.setBackgroundColor(context.getResources().getColor(items.get(position).colorRes));
        // The transparent branch matters because holders are reused: without it a recycled cell
        // would keep the highlight of the position it showed before.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.strip_selected) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View swatch;

        public ColorHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.colorSwatch);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder whose item was removed or is not yet laid out reports NO_POSITION; the tap
            // is dropped instead of storing or passing that value.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // Rebinding every cell clears the old highlight as well as drawing the new one.
            notifyDataSetChanged();
            listener.onColorSelected(v, position);
        }
    }
}

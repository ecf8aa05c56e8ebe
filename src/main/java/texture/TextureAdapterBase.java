/*
 * Shows each TextureItem's drawable as a square thumbnail in a RecyclerView, loaded by Glide.
 * Subclasses such as TextureAdapter call onBindViewHolder through super and add their own
 * handling.
 */
package texture;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsania.naturephotoframe.MainStart;

import java.util.List;

/**
 * The blend strip: one thumbnail cell per texture. Taps are read by the strip's OptionPicker;
 * TextureAdapter adds a click on each cell.
 */
public class TextureAdapterBase extends RecyclerView.Adapter<TextureAdapterBase.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public final MainStart host;
    public final List<TextureItem> items;

    public TextureAdapterBase(MainStart host) {
        // A TextureItem built from a context serves only to fill its items list with the fifteen
        // textures.
        this(host, new TextureItem(host).items);
    }

    public TextureAdapterBase(MainStart host, List<TextureItem> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64 dp turned into pixels: at density 2.0 the cell is 128 x 128.
        int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(4, 4, 4, 4);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide loads off the main thread, and a new into() on a recycled ImageView replaces that
        // view's earlier request.
        Glide.with(host).load(items.get(position).resId).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Backs a grid with a list of drawable resource ids: the count and items come from that list, item
 * ids equal positions, and each cell is inflated from ymg_effects_item with Glide loading its id.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * Grid adapter over drawable resource ids; each cell's ImageView receives its id through
 * Glide.with(context).
 */
public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> images;
    /**
     * Overwritten by every getView call, so it holds the image view of the most recently built
     * cell.
     */
    public ImageView currentImage;
    public LayoutInflater inflater;

    /**
     * Constructor
     * @param context
     *            : current context
     * @param images
     *            : images to be shown in grid
     */
    public ImageGridAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
        // Looked up once here and reused by every getView call.
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh cell for every position and ignores convertView, so no view is
        // recycled.
        View v = inflater
                .inflate(
                        R.layout.ymg_effects_item,
                        null);
        currentImage = (ImageView) v
                .findViewById(R.id.image);
        // Throws IndexOutOfBoundsException if position is outside the list.
        int currentImageId = images.get(position);
        Glide.with(context).load(currentImageId).into(currentImage);
        System.gc();
        return v;
    }

}

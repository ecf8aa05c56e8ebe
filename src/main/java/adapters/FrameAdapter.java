/*
 * Adapts the shared static frame list to grid cells. Count, item and id all index that list
 * directly. Each cell's image is loaded by Glide from the frame's frameRes into the gridImage view
 * of a grid_image_item layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melsania.naturephotoframe.R;

import data.mFrameList;

/**
 * Thumbnails of mFrameList.frames, one cell per frame; serves the frame grid and the MainStart
 * strip. Positions are frame numbers.
 */
public class FrameAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;

    public FrameAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mFrameList.frames.size();
    }

    @Override
    public Object getItem(int position) {
        return mFrameList.frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid passes one in. Glide's load into the same
        // ImageView replaces that view's earlier request, so a reused cell shows the frame for its
        // new position.
        View v = convertView != null ? convertView : inflater.inflate(R.layout.grid_image_item, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.gridImage);
        Glide.with(context).load(mFrameList.frames.get(position).frameRes).into(image);
        return v;
    }
}

/*
 * Supplies one grid cell per entry in paths and loads that path's image with Glide into the cell's
 * gridImage view; getCount, getItem and getView all read the same list by position.
 */
package creation;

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
 * Grid of the saved images in ActMyCreation, one cell per file path.
 */
public class MyCreationAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> paths;
    public LayoutInflater inflater;

    public MyCreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids stay tied to places in the list rather than to
        // particular files.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid offers one; otherwise inflates grid_image_item
        // without attaching it, because the grid attaches the returned view itself.
        View v = convertView != null ? convertView : inflater.inflate(R.layout.grid_image_item, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.gridImage);
        Glide.with(context).load(paths.get(position)).into(image);
        return v;
    }
}

package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * Grid of promoted apps: one cell per entry, its icon (loaded through Glide from its URL) over its
 * name. The three lists are parallel; links is kept for the click listeners.
 */
public class SplashImageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> links, icons, names;

    public SplashImageAdapter(Context context, ArrayList<String> links, ArrayList<String> icons,
                              ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        ((TextView) v.findViewById(R.id.app_name)).setText(names.get(position));
        ImageView icon = (ImageView) v.findViewById(R.id.app_icon);
        Glide.with(context).load(icons.get(position)).into(icon);
        return v;
    }
}

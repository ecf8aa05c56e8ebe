package adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The exit screen's grid of promoted apps: the same cells as SplashImageAdapter.
 */
public class ExitImageAdapter extends SplashImageAdapter {
    public ExitImageAdapter(Context context, ArrayList<String> links, ArrayList<String> icons,
                            ArrayList<String> names) {
        super(context, links, icons, names);
    }
}

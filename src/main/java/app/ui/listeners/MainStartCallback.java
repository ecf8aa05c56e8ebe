package app.ui.listeners;

import android.view.View;

import com.melsania.naturephotoframe.MainStart;

import adapters.OptionPickerAdapter;

/**
 * Option picker callback used by MainStart's blend strip.
 */
public class MainStartCallback implements OptionPickerAdapter.OptionPickerListener {
    public final MainStart host;

    public MainStartCallback(MainStart host) {
        this.host = host;
    }

    /**
     * Lays texture position over the photo and shows the overlay, which a tap on the rounded
     * preview hides again.
     */
    @Override
    public void onOptionPicked(int position) {
        host.loadFrameTexture(position);
        host.frameImage.setVisibility(View.VISIBLE);
    }
}

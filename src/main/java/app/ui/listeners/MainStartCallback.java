package app.ui.listeners;

import com.melsania.naturephotoframe.MainStart;

import adapters.OptionPickerAdapter;

/**
 * Option picker callback used by MainStart.
 */
public class MainStartCallback implements OptionPickerAdapter.OptionPickerListener {
    /**
     * Adds nothing beyond carrying the host reference.
     */
    public final MainStart host;

    public MainStartCallback(MainStart host) {
        this.host = host;
    }
}

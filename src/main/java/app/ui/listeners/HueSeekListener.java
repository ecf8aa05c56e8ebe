/*
 * Feeds the hue slider into the fourth createFilter argument as progress minus 50, so 50 gives 0,
 * 100 gives 50 and 0 gives -50, while the other arguments stay at 0, 0 and 1. The preview image is
 * refiltered on each change.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melsania.naturephotoframe.MainStart;

import filters.ColorFilterUtil;

/**
 * SeekBar listener for the hue slider in MainStart.
 */
public class HueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainStart host;

    public HueSeekListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Vibration happens only at the midpoint.
        if (progress == 50) {
            ((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
        host.previewImage.setColorFilter(ColorFilterUtil.createFilter(0, 0, 1, progress - 50));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        host.contrastProgress = host.saturationSeekBar.getProgress();
    }
}

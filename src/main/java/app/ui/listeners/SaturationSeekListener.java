/*
 * Sends the saturation slider to the second createFilter argument as progress minus 50, so 50 maps
 * to 0, 75 to 25 and 25 to -25, with the other arguments fixed at 0, 1 and 1. The final drag value
 * is kept in host.saturationProgress.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melsania.naturephotoframe.MainStart;

import filters.ColorFilterUtil;

/**
 * SeekBar listener for the saturation slider in MainStart.
 */
public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainStart host;

    public SaturationSeekListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 50) {
            ((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
        host.previewImage.setColorFilter(ColorFilterUtil.createFilter(0, progress - 50, 1, 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        host.saturationProgress = host.saturationSeekBar.getProgress();
    }
}

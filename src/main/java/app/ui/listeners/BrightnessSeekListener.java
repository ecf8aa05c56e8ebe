/*
 * Maps the brightness slider's 0 to 100 progress to the first argument of
 * ColorFilterUtil.createFilter and applies the result to the host's preview image on every change,
 * vibrating at 50. When a drag ends, the final progress is copied into host.brightnessProgress.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melsania.naturephotoframe.MainStart;

import filters.ColorFilterUtil;

/**
 * SeekBar listener for the brightness slider in MainStart.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainStart host;

    public BrightnessSeekListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Above 50 the value is shifted down by 10 and below 50 by 60, so 60 gives 50, 40 gives
        // -20, and 50 gives 0.
        if (progress > 50) {
            host.previewImage.setColorFilter(ColorFilterUtil.createFilter(progress - 10, 0, 1, 1));
        } else if (progress < 50) {
            host.previewImage.setColorFilter(ColorFilterUtil.createFilter(progress - 60, 0, 1, 1));
        } else if (progress == 50) {
            ((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            host.previewImage.setColorFilter(ColorFilterUtil.createFilter(progress - 50, 0, 1, 1));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        host.brightnessProgress = host.brightnessSeekBar.getProgress();
    }
}

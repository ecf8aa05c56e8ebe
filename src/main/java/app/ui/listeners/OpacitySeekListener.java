/*
 * Uses the same mapping as the brightness slider, feeding the first createFilter argument and
 * refiltering the preview image on every change. It saves the value at the end of a drag in
 * host.sizeProgress, read from host.sizeSeekBar.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melsania.naturephotoframe.MainStart;

import filters.ColorFilterUtil;

/**
 * SeekBar listener for the size slider in MainStart. The progress value
 * drives a color filter applied to the preview image, with haptic feedback
 * at 50.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainStart host;

    public OpacitySeekListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Above 50 the argument is progress minus 10, below 50 it is progress minus 60, and at 50
        // it is 0 with a 100 ms vibration, so 70 gives 60 and 30 gives -30.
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
        host.sizeProgress = host.sizeSeekBar.getProgress();
    }
}

/*
 * Drives the third createFilter argument from the contrast slider, centred so progress 50 passes
 * 0, 80 passes 30 and 20 passes -30, with the first two arguments held at 0 and the last at 1. The
 * value at the end of a drag is saved to host.contrastProgress.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melsania.naturephotoframe.MainStart;

import filters.ColorFilterUtil;

/**
 * SeekBar listener for the contrast slider in MainStart.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainStart host;

    public ContrastSeekListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The device vibrates for 100 ms at progress 50.
        if (progress == 50) {
            ((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
        host.previewImage.setColorFilter(ColorFilterUtil.createFilter(0, 0, progress - 50, 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        host.contrastProgress = host.contrastSeekBar.getProgress();
    }
}

package com.melsania.naturephotoframe.Adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.melsania.naturephotoframe.R;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar centred at 50: a gray track spans the width, and a coloured segment grows from the
 * middle toward the progress, one colour above 50 and another below.
 */
public class CustomSeekBar extends AppCompatSeekBar {
    /**
     * Track thickness in pixels, centred on the view's vertical middle.
     */
    public int barHeight = 6;
    public Rect progressRect = new Rect();
    public Paint trackPaint = new Paint();

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public CustomSeekBar(Context context) {
        super(context);
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Draw the progress bar background
        progressRect.set(getThumbOffset(), // Start a bit to the right from the left edge
                getHeight() / 2 - barHeight / 2, // Top of the progress bar
                getWidth() - getThumbOffset(), // End before the right edge
                getHeight() / 2 + barHeight / 2); // Bottom of the progress bar
        trackPaint.setColor(Color.GRAY); // Default track color
        canvas.drawRect(progressRect, trackPaint);


        // Draw the progress bar
        if (getProgress() > 50) {
            // Width 1000 and progress 80 give a segment from 500 to 500 + 10 * 30 = 800. Width /
            // 100 truncates, so a width of 1050 still steps 10 pixels per unit.
            progressRect.set(getWidth() / 2, // Start from middle
                    getHeight() / 2 - barHeight / 2, // Top of the progress bar
                    getWidth() / 2 + ((getWidth() / 100) * (getProgress() - 50)), // End at current progress
                    getHeight() / 2 + barHeight / 2); // Bottom of the progress bar
            trackPaint.setColor(getResources().getColor(R.color.appColor)); // Color for progress above 50
            canvas.drawRect(progressRect, trackPaint);
        }

        // At exactly 50 neither segment is drawn.
        if (getProgress() < 50) {
            progressRect.set(getWidth() / 2 - ((getWidth() / 100) * (50 - getProgress())), // Start left of the middle
                    getHeight() / 2 - barHeight / 2, // Top of the progress bar
                    getWidth() / 2, // End at middle
                    getHeight() / 2 + barHeight / 2); // Bottom of the progress bar
            trackPaint.setColor(getResources().getColor(R.color.redseek)); // Color for progress below 50
            canvas.drawRect(progressRect, trackPaint);
        }

        // Call the superclass method to ensure the seek bar is still functional
        super.onDraw(canvas);
    }

}

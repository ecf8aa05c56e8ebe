// Stand-in for the uCrop library's crop screen (not served): a small replacement with no UI. It reads the extras
// mSelectFrameActivity.startCrop puts, crops the input centred to the chosen aspect ratio (the preselected entry of
// AspectRatioOptions, else AspectRatioX:AspectRatioY; 0:0 keeps the whole image), writes a JPEG at
// CompressionQuality to the output URI and finishes with RESULT_OK and the output URI, or RESULT_CANCELED when the
// input can't be read or the output can't be written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import com.yalantis.ucrop.model.AspectRatio;

public class UCropActivity extends Activity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        float x = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float y = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
        ArrayList<AspectRatio> options = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");
        if (options != null && !options.isEmpty()) {
            AspectRatio chosen = options.get(Math.min(intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0), options.size() - 1));
            x = chosen.x;
            y = chosen.y;
        }
        int quality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);
        setResult(RESULT_CANCELED);
        try {
            Bitmap source;
            InputStream in = getContentResolver().openInputStream(input);
            try {
                source = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (source == null || output == null) {
                finish();
                return;
            }
            Bitmap cropped = crop(source, x, y);
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * The largest centred part of source with the ratio x:y; the whole of source when either is 0.
     */
    public static Bitmap crop(Bitmap source, float x, float y) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (x <= 0 || y <= 0) {
            return source;
        }
        int cw = w;
        int ch = Math.round(w * y / x);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * x / y);
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}

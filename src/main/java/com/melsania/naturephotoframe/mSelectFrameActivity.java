/*
 * Shows a grid backed by FrameAdapter, lets the user choose a JPEG or PNG image, crops it in
 * UCropActivity and opens MainStart with the cropped file. openImagePicker starts a chooser under
 * request code DEFAULT_REQUEST_CODE; onActivityResult sends the returned URI to startCrop, which
 * launches the crop screen under request code 69, and the result for 69 is decoded into the static
 * croppedBitmap before MainStart is started. The static fields cropMode and selectedSource carry
 * state between these calls and across instances.
 */
package com.melsania.naturephotoframe;

import adapters.FrameAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import listeners.GridItemClickListener;

public class mSelectFrameActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Holds the most recent decoded crop; a failed decode leaves the earlier value in place, and
     * MainStart is opened either way.
     */
    public static Bitmap croppedBitmap;
    /**
     * 0 means unset; the first result's request code is latched in onActivityResult and never
     * cleared in this class.
     */
    public static int selectedSource = 0;
    /**
     * Values 1 to 4 pick the option set in startCrop; any other value sends only the input and
     * output URIs.
     */
    public static int cropMode;
    public FrameAdapter frameAdapter;
    public GridView frameGrid;
    public ImageView backButton;
    /**
     * Matches the requestCode == 1 test in onActivityResult, the only code there that also
     * requires RESULT_OK.
     */
    public int DEFAULT_REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        frameGrid = (GridView) findViewById(R.id.frameGrid);
        frameAdapter = new FrameAdapter(this);
        frameGrid.setAdapter(frameAdapter);
        frameGrid.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * Static wrapper, so code holding only the activity reference can open the picker.
     */
    public static void launchPicker(mSelectFrameActivity activity)
    {
        activity.openImagePicker();
    }

    public void openMainWithImage(Uri uri)
    {
        Intent intent = new Intent(this, MainStart.class);
        // MainStart receives the cropped file through the intent data rather than an extra.
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.backButton)
        {
            onBackPressed();
        }
    }

    public final void openImagePicker()
    {
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }
        startActivityForResult(Intent.createChooser(intent, "Select Image"), DEFAULT_REQUEST_CODE);
    }

    public final void startCrop(Uri uri)
    {
        String imageName = "SampleCropImage.jpg";
        // A fixed file name in the cache directory means each crop overwrites the previous one.
        Uri destUri = Uri.fromFile(new File(getCacheDir(), imageName));
        Intent intent = new Intent();

        // Prepare default options
        Bundle options = new Bundle();
        // These keys are the extra names UCropActivity reads for its source and destination.
        options.putParcelable("com.yalantis.ucrop.InputUri", uri);
        options.putParcelable("com.yalantis.ucrop.OutputUri", destUri);
        Bundle ucropOptions = new Bundle();

        // Only the matching case adds its options; for a cropMode outside 1 to 4 the crop screen
        // gets just the two URIs.
        switch (cropMode) {
            case 1: // No preset aspect ratio, fixed crop frame
                options.putFloat("com.yalantis.ucrop.AspectRatioX", 0);
                options.putFloat("com.yalantis.ucrop.AspectRatioY", 0);
                ucropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                // Quality 100 is the highest JPEG setting, so saving the crop adds the least
                // compression loss.
                ucropOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                ucropOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                // FreeStyleCrop false keeps the user from resizing the crop frame freely; case 4
                // sets it true to allow that.
                ucropOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                options.putAll(ucropOptions);
                break;
            case 2: // Vertical Aspect
                Bundle ucropOptions2 = new Bundle(); // Create another Bundle to hold the new options
                ucropOptions2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                ucropOptions2.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                ucropOptions2.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                ucropOptions2.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                ArrayList<AspectRatio> verticalAspectRatios = new ArrayList<>();
                verticalAspectRatios.add(new AspectRatio("3:4", 3, 4));
                verticalAspectRatios.add(new AspectRatio("9:16", 9, 16));
                verticalAspectRatios.add(new AspectRatio("1:2", 1, 2));
                verticalAspectRatios.add(new AspectRatio("3:7", 3, 7));
                verticalAspectRatios.add(new AspectRatio("9:24", 9, 24));
                // Index 2 selects the third entry, "1:2"; with five options the check below
                // passes.
                int selectedIndex = 2;
                // Ensure selectedIndex is within the valid range
                if (selectedIndex > verticalAspectRatios.size()) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedIndex, verticalAspectRatios.size()));
                }

                ucropOptions2.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", selectedIndex);

                // Add the aspect ratios extra after ensuring index is within valid range
                ArrayList<AspectRatio> aspectRatios = new ArrayList<>(Arrays.asList(verticalAspectRatios.toArray(new AspectRatio[verticalAspectRatios.size()])));
                ucropOptions2.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", aspectRatios);

                options.putAll(ucropOptions2); // Apply to main options
                break;
            case 3: // Horizontal Aspect
                ucropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                ucropOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                ucropOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                ucropOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);

                ArrayList<AspectRatio> horizontalAspectRatios = new ArrayList<>();
                horizontalAspectRatios.add(new AspectRatio("4:3", 4, 3));
                horizontalAspectRatios.add(new AspectRatio("16:9", 16, 9));
                horizontalAspectRatios.add(new AspectRatio("2:1", 2, 1));
                horizontalAspectRatios.add(new AspectRatio("7:3", 7, 3));
                horizontalAspectRatios.add(new AspectRatio("24:9", 24, 9));

                // Index 2 selects "2:1" from the five horizontal ratios, so the check below
                // passes.
                int selectedIndex1 = 2;

                if (selectedIndex1 > horizontalAspectRatios.size()) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedIndex1, horizontalAspectRatios.size()));
                }

                ucropOptions.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", selectedIndex1);
                ArrayList<AspectRatio> aspectRatios1 = new ArrayList<>(Arrays.asList(horizontalAspectRatios.toArray(new AspectRatio[horizontalAspectRatios.size()])));
                ucropOptions.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", aspectRatios1);

                options.putAll(ucropOptions); // Apply to main options
                break;
            case 4: // Freestyle Crop
                Bundle ucropOptions3 = new Bundle();
                ucropOptions3.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                ucropOptions3.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                ucropOptions3.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                ucropOptions3.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                options.putAll(ucropOptions3);
                break;
        }

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(options);

        // 69 must match the else-if branch in onActivityResult that reads the crop output.
        startActivityForResult(intent, 69); // request code of the crop result
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first result after selectedSource is 0 sets it; later results leave it
        // unchanged.
        if (selectedSource == 0) {
            selectedSource = requestCode;
        }
        // Request code 1 also needs RESULT_OK; codes 2 to 4 pass whatever the result, and 5
        // needs an intent with data.
        if ((resultCode == RESULT_OK && requestCode == 1) || requestCode == 2 || requestCode == 3 || requestCode == 4 || ((requestCode == 5 && intent != null) && intent.getData() != null)) {
            try {
                // For request codes 2 to 4 a null intent throws here; the outer catch logs it and
                // nothing else happens.
                Uri data = intent.getData();
                if (data != null) {
                    // Every pick that reaches this point is cropped with mode 1, overriding any
                    // earlier cropMode.
                    mSelectFrameActivity.cropMode = 1;
                    startCrop(intent.getData());
                } else {
                    Toast.makeText(this, "Cannot retrieve the selected image", Toast.LENGTH_SHORT).show();
                }
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 69) {
            try {
                // The crop screen returns the saved file's URI under the same OutputUri key that
                // was passed in.
                Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (outputUri != null) {
                    try {
                        croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs even if decoding failed, since only the URI is passed on.
                    openMainWithImage(outputUri);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

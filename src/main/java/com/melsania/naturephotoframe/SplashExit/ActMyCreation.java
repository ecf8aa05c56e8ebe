/*
 * Lists saved images in a grid: onCreate rebuilds the shared AppConfig.savedImages list by
 * scanning the app folder on external storage, orders it and hands it to MyCreationAdapter. A tap
 * records the cell position in the static selectedIndex and opens a full-screen dialog that loads
 * the path at that index of the same list, so grid and dialog agree only while that list is
 * unchanged.
 */
package com.melsania.naturephotoframe.SplashExit;

import config.AppConfig;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.listeners.MyCreationBackListener;

import androidx.appcompat.app.AppCompatActivity;

import com.melsania.naturephotoframe.R;

import java.io.File;
import java.util.Collections;

import creation.MyCreationAdapter;

public class ActMyCreation extends AppCompatActivity {
    public GridView gridView;
    public ImageView backButton;
    public MyCreationAdapter adapter;
    /**
     * Static, so the last tapped position is shared by every instance; it starts at 0.
     */
    public static int selectedIndex = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_create);
        gridView = (GridView) findViewById(R.id.gridview1);
        ImageView imageView = (ImageView) findViewById(R.id.imageView4);
        // Emptied first so entries from an earlier visit do not remain beside the new scan.
        AppConfig.savedImages.clear();
        AppConfig.scanFolder(new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.folderName + "/"));
        // Sorting the path strings ascending and then reversing gives descending lexicographic
        // order, e.g. "img2.jpg" comes before "img10.jpg" because '2' sorts after '1'.
        Collections.sort(AppConfig.savedImages);
        Collections.reverse(AppConfig.savedImages);

        adapter = new MyCreationAdapter(this, AppConfig.savedImages);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickHandler());

        backButton = (ImageView) findViewById(R.id.creationBack);
        backButton.setOnClickListener(new MyCreationBackListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {
        public ItemClickHandler() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            adapter.getItemId(position);
            selectedIndex = position;
            Dialog dialog = new Dialog(ActMyCreation.this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ActMyCreation.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Window features must be requested before setContentView, otherwise Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.detail_dialog);
            // The dialog takes the full screen size in pixels.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
            dialog.setCanceledOnTouchOutside(true);
            ((ImageView) dialog.findViewById(R.id.imageView4)).setImageURI(Uri.parse(AppConfig.savedImages.get(selectedIndex)));
            dialog.show();
        }
    }
}

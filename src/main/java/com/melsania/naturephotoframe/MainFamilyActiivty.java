/*
 * Builds the home screen: onCreate creates adManager, configures it with the interstitial unit id
 * and a MainFamilyAdListener, requests an ad, then hooks the two buttons to listener classes. The
 * static helpers take the activity as an argument and act on its adManager, so they only work
 * after onCreate has assigned it.
 */
package com.melsania.naturephotoframe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

import app.ui.listeners.FrameSelectClickListener;
import app.ui.listeners.MainFamilyAdListener;
import app.ui.listeners.MyCreationClickListener;

import za.d_2;
import za.i_2;

/**
 * Home screen: wires the start and my-creations buttons and prepares one interstitial ad held in
 * adManager.
 */
public class MainFamilyActiivty extends AppCompatActivity
{
    public ImageView startButton;
    public ImageView myCreationButton;
    public i_2 adManager;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_family);
        adManager = new i_2(this);
        adManager.a(getString(R.string.admob_interstitial_p));
        adManager.a(new MainFamilyAdListener(this));
        // Must follow the assignment of adManager, because loadAdRequest dereferences it without a
        // null check.
        loadAdRequest(this);
        this.startButton = (ImageView) findViewById(R.id.start);
        this.myCreationButton = (ImageView) findViewById(R.id.exit);
        this.startButton.setOnClickListener(new FrameSelectClickListener(this));
        this.myCreationButton.setOnClickListener(new MyCreationClickListener(this));
    }
    @Override
    public void onBackPressed()
    {
        // The current activity is not finished here, so it stays in the back stack beneath
        // MainsplshActivity.
        startActivity(new Intent(this, MainsplshActivity.class));
    }

    public static void showAdIfReady(MainFamilyActiivty activity)
    {
        if (activity.adManager != null && activity.adManager.a())
        {
            activity.adManager.a.c();
        }
    }

    public static void loadAdRequest(MainFamilyActiivty activity)
    {
        d_2 request = new d_2.a_2().a();
        activity.adManager.a.a(request.a);
    }
}

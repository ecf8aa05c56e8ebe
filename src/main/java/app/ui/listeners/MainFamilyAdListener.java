/*
 * Extends za.b_2 for MainFamilyActiivty: a() calls MainFamilyActiivty.loadAdRequest with the
 * stored activity, a(int) logs the code under an empty tag, and d() and e() do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.melsania.naturephotoframe.MainFamilyActiivty;

/**
 * Ad callback for MainFamilyActiivty. Logs load failures.
 */
public class MainFamilyAdListener extends za.b_2 {
    public final MainFamilyActiivty activity;

    public MainFamilyAdListener(MainFamilyActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        MainFamilyActiivty.loadAdRequest(activity);
    }

    @Override
    public void a(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void e() {
    }
}

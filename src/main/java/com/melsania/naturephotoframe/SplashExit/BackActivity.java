package com.melsania.naturephotoframe.SplashExit;

import app.listeners.DialogRestartListener;
import app.listeners.ExitAdCallback;
import app.listeners.ExitDialogClickListener;
import app.listeners.ExitItemClickListener;
import app.listeners.ExitLoadRunnable;
import app.listeners.ExitSetAdapterRunnable;
import app.listeners.RatingMarketListener;
import app.listeners.RatingMarketResetListener;
import app.listeners.RatingStarsOneListener;
import app.listeners.RatingStarsTwoListener;
import app.listeners.RatingThanksListener;

import adapters.ExitImageAdapter;

import ads.AdRequest;
import ads.LoadingDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsania.naturephotoframe.R;

import config.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.AppStore;

/**
 * Exit screen: a grid of promoted apps from the cached exit_json (fetched from exit_12/ when none is
 * cached), five rating stars, and an exit dialog on back that shows the exit ad when one has loaded.
 */
public class BackActivity extends AppCompatActivity {

	// Parallel lists, index i describing one entry, as StartActivity's are.
	public static ArrayList<String> exitLinks = new ArrayList<String>();
	public static ArrayList<String> exitIcons = new ArrayList<String>();
	public static ArrayList<String> exitNames = new ArrayList<String>();

	public GridView exitGrid;
	public AppStore store;
	public ProgressDialog loadingDialog;
	public ImageView star1, star2, star3, star4, star5;
	public LoadingDialog interstitial;
	public Uri exitUri;
	public boolean responseReceived = false;
	// Set by ExitAdCallback once the exit ad has loaded; ExitDialogClickListener then shows it.
	public boolean adLoaded = false;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_back);
		store = AppStore.getInstance(this);

		exitGrid = (GridView) findViewById(R.id.exit_grid);
		exitGrid.setOnItemClickListener(new ExitItemClickListener(this));

		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		star5 = (ImageView) findViewById(R.id.star5);
		star1.setOnClickListener(new RatingStarsOneListener(this, star1, star2, star3, star4, star5));
		star2.setOnClickListener(new RatingStarsTwoListener(this, star1, star2, star3, star4, star5));
		star3.setOnClickListener(new RatingThanksListener(this, star1, star2, star3, star4, star5));
		star4.setOnClickListener(new RatingMarketListener(this, star1, star2, star3, star4, star5));
		star5.setOnClickListener(new RatingMarketResetListener(this, star1, star2, star3, star4, star5));

		interstitial = new LoadingDialog(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_exit));
		interstitial.setAdListener(new ExitAdCallback(this));
		interstitial.delegate.loadAd(new AdRequest.Builder().build().request);

		if (!TextUtils.isEmpty(store.get("exit_json"))) {
			bindData();
		} else {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("Loading Data...");
			loadingDialog.show();
			new Thread(new ExitLoadRunnable(this)).start();
		}
	}

	/**
	 * Fills exitLinks, exitIcons and exitNames from the stored exit_json and gives the grid its
	 * adapter on the UI thread; it is also called from the fetch's worker thread.
	 */
	public void bindData() {
		try {
			JSONArray jsonArray = new JSONObject(store.get("exit_json")).getJSONArray("data");
			exitLinks.clear();
			exitIcons.clear();
			exitNames.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				exitNames.add(item.getString("application_name"));
				exitLinks.add(item.getString("application_link"));
				// Icons come from the same image folder as StartActivity's.
				exitIcons.add(AppConfig.baseUrl + "webix/images/" + item.getString("icon"));
			}
			ExitImageAdapter adapter = new ExitImageAdapter(this, exitLinks, exitIcons, exitNames);
			runOnUiThread(new ExitSetAdapterRunnable(this, adapter));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the loading dialog once the fetched list has been bound.
	 */
	public static void finishExit(BackActivity activity) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_exit);
		dialog.findViewById(R.id.btn_yes).setOnClickListener(new ExitDialogClickListener(this, dialog));
		dialog.findViewById(R.id.btn_no).setOnClickListener(new DialogRestartListener(this, dialog));
		dialog.show();
	}

	/**
	 * Shows the loaded exit ad; its close (ExitAdCallback) opens ThankYouActivity.
	 */
	public static void showExitAd(BackActivity activity) {
		activity.interstitial.delegate.show();
	}

	/**
	 * The shown ad is used up: clears adLoaded and requests the next one.
	 */
	public static void resetAds(BackActivity activity) {
		activity.adLoaded = false;
		activity.interstitial.delegate.loadAd(new AdRequest.Builder().build().request);
	}
}

/*
 * Shows a fullscreen splash screen with an animated start image and a grid of promoted apps built
 * from JSON cached in AppStore under "splash1_json". onCreate starts a one-time config fetch
 * guarded by the "gm" preference, then calls routeByElapsedTime, which picks the cached JSON
 * (loadSplashJson) or a fresh download (loadRemoteData) based on hours since
 * "time_of_get_app_splash". Parsed entries fill four public static parallel lists, and the grid
 * adapter is set through runOnUiThread. Back press either asks for a second press or moves to
 * BackActivity.
 */
package com.melsania.naturephotoframe.SplashExit;

import app.listeners.SplashStartClickListener;
import app.listeners.SplashLoadRunnable;
import app.listeners.SplashSetAdapterRunnable;
import app.listeners.StartItemClickListener;
import app.listeners.StartResetFlagRunnable;

import config.AppConfig;

import store.AppStore;
import store.ConfigFetchTask;

import adapters.SplashImageAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import base.BaseActivity;

import com.melsania.naturephotoframe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {


	/**
	 * Parallel lists: index i in each holds the icon URL, name, link and banner URL of the same
	 * JSON entry.
	 */
	public static ArrayList<String> app_icons = new ArrayList<String>();
	public static ArrayList<String> app_names = new ArrayList<String>();
	public static ArrayList<String> app_links = new ArrayList<String>();
	public static ArrayList<String> bander_links = new ArrayList<String>();
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;

	public GridView gv_gallery_Web;
	public AppStore store;
	/**
	 * Starts at 0, so on a new instance the guard in onCreate passes.
	 */
	public int value1=0;
	public ImageView img_start;
	public String str_gm;
	public Uri toPro;

	/**
	 * Whole hours since the last saved splash time, truncated by integer division, so 5 h 59 min
	 * gives 5.
	 */
	public int Hour = 0;
	/**
	 * Lets an empty "data" array in loadSplashJson start at most one remote load per instance.
	 */
	public boolean data_again_fetch = false;
	/**
	 * Back-press confirmation flag; a StartResetFlagRunnable is posted 2000 ms after the first
	 * press.
	 */
	public boolean exit = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);


		// "" means never set, "0" means the config fetch has not been started, and "1" means
		// ConfigFetchTask has been started.
		str_gm = prefs.getString("gm", "");

		if (value1 == 0) {
			if (str_gm.equals("")) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("gm", "0");
				editor.commit();
				str_gm = prefs.getString("gm", "");
			}
		}


		if (isNetworkAvailable()) {
			try {

				// "gm" becomes "1" once execute returns, not when the task finishes, so a task
				// that fails later is not restarted by this code.
				if (str_gm.equals("0")) {
					ConfigFetchTask configFetchTask = new ConfigFetchTask(
							getApplicationContext());

					String[] params = { getString(R.string.default_config_xml) };
					configFetchTask.execute(params);

					prefsEditor = prefs.edit();
					prefsEditor.putString("gm", "1");
					prefsEditor.commit();

				}

			} catch (Exception e) {
			}

		}

		// Must be assigned before routeByElapsedTime and onBackPressed, which both read it.
		store=AppStore.getInstance(this);

		gv_gallery_Web = (GridView) findViewById(R.id.gridview);
		img_start = (ImageView) findViewById(R.id.img_start);

		img_start.setOnClickListener(new SplashStartClickListener(this));

		Animation anim = AnimationUtils.loadAnimation(this,R.anim.appear_from_middle);
		img_start.startAnimation(anim);


		// Runs after the views are found, because loadSplashJson sets the grid's click listener.
		routeByElapsedTime();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


			List<String> permissionsNeeded = new ArrayList<String>();
			final List<String> permissionsList = new ArrayList<String>();
			// Every permission that is not granted lands in permissionsList, and all of them are
			// requested in one call with request code 123.
			if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
				permissionsNeeded.add("Read Storage");
			if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
				permissionsNeeded.add("write Storage");
			if (!checkPermission(permissionsList,Manifest.permission.SET_WALLPAPER_HINTS))
				permissionsNeeded.add("set wallpape rhint");
			if (!checkPermission(permissionsList, Manifest.permission.SET_WALLPAPER))
				permissionsNeeded.add("Set wallpaper");
			 if (!checkPermission(permissionsList, Manifest.permission.VIBRATE))
				permissionsNeeded.add("vibrate");
			if (!checkPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
				permissionsNeeded.add("Access netwrok State");

			if (permissionsList.size() > 0) {
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
						123);
			}


		}
	}

	/**
	 * Lets other classes rerun the cached-or-remote choice on a given instance.
	 */
	public static void reloadSplash(StartActivity activity) {
		activity.routeByElapsedTime();
	}

	/**
	 * Adds the permission to list whenever it is not granted; returns false only when it is
	 * missing and no rationale should be shown, and true below M.
	 */
	@SuppressLint("WrongConstant")
	public final boolean checkPermission(List<String> list, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				list.add(permission);
				if (!shouldShowRequestPermissionRationale(permission))
					return false;
			}
		}
		return true;
	}


	@Override
	public void onBackPressed() {

		// Offline with no cached exit JSON, the app exits only on a second press; otherwise it
		// opens BackActivity and finishes this screen.
		if (TextUtils.isEmpty(store.get("exit_json"))&&!isNetworkAvailable()){
			if (exit) {
				super.onBackPressed();
				return;
			}

			exit = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

			final Handler handler1 = new Handler();
			handler1.postDelayed(new StartResetFlagRunnable(this), 2000);




		}else {
			Intent intent = new Intent(StartActivity.this, BackActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			finish();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}



	public final void loadRemoteData() {
		// The dialog cannot be dismissed by the user and is handed to SplashLoadRunnable, which
		// runs on a new thread.
		final ProgressDialog mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("Loading Data...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();
		// Set before the fetch, so an empty list from the server does not start another one.
		data_again_fetch = true;
		new Thread(new SplashLoadRunnable(this,mProgressDialog)).start();
	}




	/**
	 * False when there is no active network.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}



	// Uses the cached splash data within six hours of the last fetch or while offline.
	public final void routeByElapsedTime() {
		// Both times use the same pattern, so the difference has whole-second precision; if the
		// stored string cannot be parsed, the exception leaves Hour at 0 and the cached path is
		// taken.
		Calendar currenttime = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String strDate2 = dateFormat.format(currenttime.getTime());
		String strDate1 = store.get("time_of_get_app_splash");
		try {
			Date date1 = dateFormat.parse(strDate2);
			Date date2 = dateFormat.parse(strDate1);
			elapsedMillis = date1.getTime() - date2.getTime();
			Hour = (int) (elapsedMillis / (60 * 60 * 1000));
		} catch (Exception e) {
			e.printStackTrace();
			Hour = 0;
		}
		// && binds tighter than ||: online, a negative Hour (clock set back) or 6 or more hours
		// goes remote; e.g. 3 h 30 min gives 12,600,000 ms, Hour 3, so the cache is used.
		if (Hour >= 0 && Hour < 6 || !isNetworkAvailable()) {
			loadSplashJson();
		} else {
			loadRemoteData();
		}



	}

	public long elapsedMillis = 0;
	/**
	 * Writes the current time in the pattern that routeByElapsedTime parses.
	 */
	public void saveSplashTime() {
		Calendar currenttime = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		String strDate2 = dateFormat.format(currenttime.getTime());
		store.put("time_of_get_app_splash", strDate2);
	}
	public final void loadSplashJson() {
			String splash_json = store.get("splash1_json");
			if (!TextUtils.isEmpty(splash_json)) {
				try {
					JSONObject jsonObject = new JSONObject(splash_json);
					// optString returns "" for a missing key, so only non-empty values overwrite
					// the AppConfig links.
					if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
						AppConfig.acLink = jsonObject.optString("ac_link");
					}
					if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
						AppConfig.privacyLink = jsonObject.optString("privacy_link");
					}

					// A missing "data" key throws JSONException, which is caught below and leaves
					// the lists and adapter as they were.
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					// The lists are cleared only here, so an empty array keeps the previous
					// entries.
					if (jsonArray.length() != 0) {
						app_icons.clear();
						app_names.clear();
						app_links.clear();
						bander_links.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject menu_obj = jsonArray.getJSONObject(i);
							// A missing field throws, which ends the loop with earlier entries
							// already added and no adapter created.
							String photo_name = menu_obj
									.getString("application_name");
							String photo_link = menu_obj
									.getString("application_link");
							String photo_icon = menu_obj.getString("icon");
							String banner = menu_obj.getString("banner");

							System.out.println("photo_name -"
									+ photo_name);
							System.out.println("photo_link -"
									+ photo_link);
							System.out.println("photo_icon -"
									+ photo_icon);

							// Icon and banner names become URLs by prefixing AppConfig.baseUrl and
							// "webix/images/".
							app_icons
									.add(AppConfig.baseUrl + "webix/images/"
											+ photo_icon);

							app_names.add(photo_name);
							app_links.add(photo_link);
							bander_links.add(AppConfig.baseUrl + "webix/images/"+banner);
						}

						SplashImageAdapter adapter 	= new SplashImageAdapter(this, app_links, app_icons, app_names);
						// Posted with runOnUiThread so the adapter is set on the UI thread
						// whichever thread calls this method.
						runOnUiThread(new SplashSetAdapterRunnable(this,adapter));

					} else {
						if (!data_again_fetch) {
							loadRemoteData();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// With no cached JSON, the remote load runs without the data_again_fetch guard.
				loadRemoteData();
			}
		// Set on every path, including after a JSONException.
		gv_gallery_Web.setOnItemClickListener(new StartItemClickListener(this));
	}

}

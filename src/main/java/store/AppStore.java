package store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept across launches in the app's SharedPreferences: the cached promo lists
 * (splash1_json, exit_json), the time of the last splash fetch and the fetched config document.
 */
public class AppStore {
    public final SharedPreferences prefs;

    public AppStore(Context context) {
        prefs = context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    /**
     * A new view on the same preferences file each time; the system keeps one file per name, so
     * every instance reads what another has put.
     */
    public static AppStore getInstance(Context context) {
        return new AppStore(context.getApplicationContext());
    }

    /**
     * The stored value, or null when nothing was put under key.
     */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}

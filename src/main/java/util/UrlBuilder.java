package util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;

/**
 * Small helpers: promo-server URLs, string joins, and colour and image setters.
 */
public class UrlBuilder {

    /**
     * The promo server's base URL followed by path; callers append more before toString().
     */
    public static StringBuilder buildUrl(String path) {
        return new StringBuilder(AppConfig.baseUrl).append(path);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setStar(Context context, int drawableRes, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }
}

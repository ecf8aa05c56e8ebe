package config;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * App-wide values: the saved-images folder and its listing, links and names read by the screens,
 * and where the promo server is.
 */
public class AppConfig {
    public static ArrayList<String> savedImages = new ArrayList<String>();
    public static String folderName = "PhotoFrame";
    public static String acLink = "";
    public static String privacyLink = "";
    public static Bitmap previewBitmap;
    public static String imagePath;
    public static String appName = "Photo Frame";
    public static String creatorName = "Photo Frame Editor";
    /**
     * The promo server's base URL, a setting: the system property promo.url, else this machine.
     */
    public static String baseUrl = System.getProperty("promo.url", "http://127.0.0.1:8765/");
    /**
     * Appended to splash_12/ and exit_12/: the name this app's lists have on the promo server.
     */
    public static String exitUrlPath = "com.melsania.naturephotoframe";

    /**
     * Adds the path of each image file (jpg, jpeg, png) directly in folder to savedImages.
     */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                savedImages.add(file.getAbsolutePath());
            }
        }
    }
}

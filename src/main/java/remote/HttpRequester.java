package remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the promo server. It blocks the calling thread, so callers run it on a
 * worker thread; the callback then runs on that same thread.
 */
public class HttpRequester {

    public interface ResponseCallback {
        /** A 2xx answer, with its body as text. */
        void onResponse(int status, String body);

        /** Any other status, or -1 when no answer came (the connection failed). */
        void onError(int status, String message);
    }

    /**
     * Fetches url; tag only names the request for the caller. useCaches lets the connection
     * answer from the HTTP cache.
     */
    public static void get(String tag, String url, boolean useCaches, ResponseCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(useCaches);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                callback.onError(status, connection.getResponseMessage());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            callback.onResponse(status, body.toString("UTF-8"));
        } catch (IOException e) {
            callback.onError(-1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

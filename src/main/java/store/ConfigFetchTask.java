package store;

import android.content.Context;
import android.os.AsyncTask;

import remote.HttpRequester;
import remote.HttpRequester.ResponseCallback;
import util.UrlBuilder;

/**
 * Fetches the named config document from the promo server off the main thread and keeps it in
 * AppStore under its name. A failed fetch keeps nothing.
 */
public class ConfigFetchTask extends AsyncTask<String, Void, String> implements ResponseCallback {
    public final Context context;
    public String name;
    public String document;

    public ConfigFetchTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        name = params[0];
        HttpRequester.get("", UrlBuilder.buildUrl(name).toString(), false, this);
        return document;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            AppStore.getInstance(context).put(name, result);
        }
    }

    @Override
    public void onResponse(int status, String body) {
        document = body;
    }

    @Override
    public void onError(int status, String message) {
    }
}

/*
 * Attaches to BackActivity's exitGrid the ExitImageAdapter captured at construction, so every run
 * of this task sets that same adapter.
 */
package app.listeners;

import adapters.ExitImageAdapter;
import com.melsania.naturephotoframe.SplashExit.BackActivity;

public class ExitSetAdapterRunnable implements Runnable {
    public final BackActivity activity;
    public final ExitImageAdapter adapter;

    public ExitSetAdapterRunnable(BackActivity activity, ExitImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.exitGrid.setAdapter(adapter);
    }
}

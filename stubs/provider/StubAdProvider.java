/*
 * Stand-in for an ad network's SDK, which is not rebuilt here. Shared by both providers:
 * an ad unit id of 0 or more loads at once; the ad is a plain dialog on the activity.
 */
package provider;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import track.AdEvent;
import track.AdListener;

public abstract class StubAdProvider {
    private final AdListener listener;
    private int id = -1;
    private boolean ready;

    protected StubAdProvider(AdListener listener) {
        this.listener = listener;
    }

    /** Whether closing the ad earns its reward. */
    protected abstract boolean rewards();

    public void setId(int id) {
        this.id = id;
    }

    public void load() {
        ready = id >= 0;
        AdEvent event = new AdEvent(null, String.valueOf(id));
        if (ready) listener.onLoaded(event);
        else listener.onLoadFailed(event);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, String placement) {
        AdEvent event = new AdEvent(placement, String.valueOf(id));
        if (!ready) {
            listener.onShowFailed(event);
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(400);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.YELLOW);
        ad.setOnClickListener(v -> listener.onClicked(event));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            ready = false;
            if (rewards()) listener.onRewarded(event);
            listener.onClosed(event);
        });
        dialog.show();
        listener.onShown(event);
    }
}

// Stand-in for what AdMob's full-screen ads share, no network: a load hands a new ad to its
// callback on the main looper, as the SDK answers later; a show reports shown, then dismissed
// on the main looper, as when the user closes the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Without a callback nothing happens here, while the SDK still shows the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            later(callback::onAdDismissedFullScreenContent);
        }
    }
}

/*
 * Holds at most one app-open ad, loaded in landscape, and tries to show it whenever the process
 * comes to the foreground. The constructor registers for both activity and process lifecycle
 * events. The activity callbacks record the activity to show over, and onStart publishes the
 * instance through CJni before calling showAdIfAvailable. showAdIfAvailable either shows the ad or
 * falls back to fetchAd, whose load callback can show at once when it follows a start closely. Two
 * shared flags in CJni gate the shows and report them to native code.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Manages the app-open ad. Activity callbacks track the current activity, and process ON_START
 * tries to show an ad each time the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * AppOpenAdTest counts log lines under this tag, so the messages logged with it are part of
     * what the tests check.
     */
    private static final String LOG_TAG = "fff";
    /**
     * Read once when the class initialises, so a later change to prevent_story.pr_AppOpenAdUnitId
     * has no effect here.
     */
    private static final String AD_UNIT_ID = prevent_story.pr_AppOpenAdUnitId;
    /**
     * Static, so it is shared by all instances. It is true only from the moment an ad is shown
     * until it is dismissed.
     */
    private static boolean adShowing = false;
    private final MyApplication application;
    private Activity activity;
    /**
     * The single held ad. It is null before the first load and after a dismissal.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Replaced by each fetchAd call that starts a load.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Epoch milliseconds of the last load. At 0 the difference covers decades, so
     * isLoadedWithin(4) is false until an ad loads.
     */
    private long loadTime = 0;
    /**
     * Epoch milliseconds of the last onStart. At 0, isRecentStart is false until a start has been
     * recorded.
     */
    private long lastStartTime = 0;

    /**
     * With the observer registered, ProcessLifecycleOwner calls onStart each time the app moves to
     * the foreground.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Makes this instance reachable from Game's message 35.
        CJni.pr_AppOpenManager = this;
        showAdIfAvailable();
        // Recorded after the show attempt, and isRecentStart measures from here.
        lastStartTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    private boolean isRecentStart(float second) {
        long currentTime = new Date().getTime();
        long dateDifference = (currentTime - lastStartTime);
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        // Seconds are converted to ms. For example 2.1 gives 2100 ms.
        if (dateDifference < second * 1000) {
            return true;
        }
        return false;
    }

    public void fetchAd() {
        // Returns without loading while a fresh ad is held.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public  void onAdLoaded(final AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############fetchAd ad loaded");
                        // A load that lands 1500 ms after the last onStart shows now, since the
                        // show attempt made by onStart found nothing. A load at 2500 ms only
                        // waits.
                        if (isRecentStart(2.1f)) {
                            showAdIfAvailable();
                            // Set to 1 whether or not the show above went ahead, so later shows
                            // wait until something sets it back to 0.
                            CJni.pr_StartPassengerDivide = 1;
                            Log.e(LOG_TAG, "#####1 pr_StartPassengerDivide =" + CJni.pr_StartPassengerDivide);
                        }
                        // Set to 1 on every load. A show resets it to 0.
                        CJni.pr_TripProjectReady = 1;
                        Log.e(LOG_TAG, "#####1 pr_TripProjectReady =" + CJni.pr_TripProjectReady);
                    }
                };
        AdRequest request = buildAdRequest();
        // Loads against the application rather than an activity, so no activity has to be on
        // screen; the result arrives in loadCallback.
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadedWithin(long howLong) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // 4 hours is 3600000 × 4 = 14400000 ms.
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * howLong));
    }

    /**
     * fetchAd also uses this check, so a stale ad is reloaded and a fresh one is kept.
     */
    public boolean isAdAvailable() {
        boolean loadedRecently = isLoadedWithin(4);
        Log.e(LOG_TAG, "isAdAvailable appOpenAd = " + appOpenAd);
        Log.e(LOG_TAG, "isAdAvailable loadedRecently = " + loadedRecently);
        // Needs both a loaded ad and a load under four hours old.
        return appOpenAd != null && loadedRecently;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Gives show() a target activity. It becomes null after any activity is destroyed.
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also records the activity, covering one that comes back from pause without a new
        // start.
        this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activity = null;
    }


    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable");
        Log.e(LOG_TAG, "adShowing = " + adShowing);
        // Shows only when no ad is on screen, a fresh ad is held and pr_StartPassengerDivide is 0.
        // This class sets that flag only to 1.
        if (!adShowing && isAdAvailable() && CJni.pr_StartPassengerDivide == 0) {
            Log.e(LOG_TAG, "#####Will show ad.");

            // Both flags change before show is called. Native code then sees the ad as taken, and
            // a second call cannot show it again before onAdShowedFullScreenContent sets
            // adShowing.
            CJni.pr_TripProjectReady = 0;
            CJni.pr_StartPassengerDivide = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.adShowing = false;
                            // Preloads the next ad as soon as this one closes.
                            fetchAd();
                        }

                        // Nothing is reset here: appOpenAd stays held and pr_StartPassengerDivide
                        // stays 1.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppOpenManager.adShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows over the activity last recorded by the activity callbacks.
            appOpenAd.show(activity);
            Log.e(LOG_TAG, "##################activity " + activity);
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // Otherwise it makes sure an ad is loading. fetchAd returns at once if a fresh one is
            // held.
            fetchAd();
        }
    }
}

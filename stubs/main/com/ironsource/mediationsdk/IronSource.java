// Stand-in for the IronSource mediation SDK: no network, its ads are plain state. init makes the
// rewarded video and the offerwall available; a loaded interstitial is ready until it is shown.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static boolean initialized;
    private static boolean interstitialReady;
    private static int nextOfferwallCredits;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    public static void init(Activity activity, String appKey) {
        initialized = true;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * This is true as soon as init runs, while the SDK is true only once a video has loaded.
     */
    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    /** The video is watched to its end at once, so the reward is reported. */
    public static void showRewardedVideo() {
        if (initialized && rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        }
    }

    public static boolean isOfferwallAvailable() {
        return initialized;
    }

    /** Reports the credits set by creditNextOfferwall, if any, and credits nothing otherwise. */
    public static void showOfferwall() {
        int credits = nextOfferwallCredits;
        nextOfferwallCredits = 0;
        if (initialized && credits > 0 && offerwallListener != null) {
            offerwallListener.onOfferwallAdCredited(credits, credits, false);
        }
    }

    /** For a test's own call only: the credits that the next offerwall show earns. */
    public static void creditNextOfferwall(int credits) {
        nextOfferwallCredits = credits;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        // The interstitial is ready at once after init, with no load callbacks, unlike the SDK.
        interstitialReady = initialized;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }
}

/*
 * Sits between the ad SDKs, Play Billing and the native game. init registers the IronSource
 * listeners and opens the billing connection, and the other public methods are entry points that
 * check availability before they show anything. Results travel back by callbacks: a rewarded video
 * calls videoAdMoment, offerwall credits go to Game.notifyOfferwallCoins, and paid purchases reach
 * Game.notifyHonoluluItem through onPurchasesUpdated. init must run before buyItem, because
 * billingClient stays null until init builds it.
 */
package org.cocos2dx.cpp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Collections;
import java.util.List;

/**
 * Ads and purchases for Game: IronSource's rewarded video, offerwall and interstitial, the AdMob
 * interstitial, and Play Billing for the items that native code buys. Neither interstitial shows
 * once no-ads was bought.
 */
public class AdsAndPurchasesActivity extends TTAdActivity implements PurchasesUpdatedListener {
    // The AdMob interstitial loaded by loadAdmobAds, null until loaded and once shown.
    InterstitialAd cleanAd;
    /**
     * Built in init and used only by buyItem, so a buyItem call before init throws a
     * NullPointerException.
     */
    BillingClient billingClient;

    public void init() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Hands the reward to videoAdMoment and leaves the placement unused.
                videoAdMoment();
            }
        });
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Passes only the credits of this event, not totalCredits.
                Game.notifyOfferwallCoins(credits);
                return true;
            }
        });
        IronSource.init(this, prevent_story.pr_IronSourceAppKey);

        // Registers this activity as the purchase listener, so every purchase result lands in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean isVideoAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    public boolean isOfferwallAvailable() {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Checks availability again before showing, so a call with nothing loaded does nothing.
     */
    public void showRewardedVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public void showMore() {
        if (IronSource.isOfferwallAvailable()) {
            IronSource.showOfferwall();
        }
    }

    public void showInterstitial() {
        // The show needs both conditions: no-ads not bought and an interstitial ready in
        // IronSource.
        if (!prevent_story.pr_PayMumRainfall && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void loadAdmobAds() {
        // Each call starts a new load. A success overwrites cleanAd, and a failure leaves it
        // unchanged because only onAdLoaded is overridden.
        InterstitialAd.load(this, prevent_story.id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                cleanAd = ad;
            }
        });
    }

    public void showCleanAd() {
        if (!prevent_story.pr_PayMumRainfall && cleanAd != null) {
            cleanAd.show(this);
            // Clearing cleanAd means the same ad is never shown twice, and a new one needs another
            // loadAdmobAds call.
            cleanAd = null;
        }
    }

    /**
     * Starts the purchase of the in-app product "item" + itemID.
     */
    public void buyItem(int itemID) {
        // The product id is the word item followed by the number, so itemID 3 asks for item3.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList("item" + itemID))
                .setType(BillingClient.SkuType.INAPP).build();
        // The answer comes asynchronously. A null list ends without a purchase, and each returned
        // detail launches its own billing flow, although only one id was asked for.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (skuDetailsList == null) {
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            }
        });
    }

    /**
     * Grants each item of a paid purchase to the native game. Any other answer grants nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Answers other than OK, such as a cancel, and a null list, grant nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                for (String sku : purchase.getSkus()) {
                    // Strips the item prefix and parses the rest, so item3 grants 3. A sku with no
                    // number after the prefix makes parseInt throw.
                    Game.notifyHonoluluItem(Integer.parseInt(sku.substring("item".length())));
                }
            }
        }
    }
}

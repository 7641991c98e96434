/*
 * Adds TT load and show entry points between VideoAdActivity and AdsAndPurchasesActivity. Each of
 * them returns without doing anything, and loadRewardAd only reaches the private loadRewardVideo,
 * which is empty too. onCreate and onDestroy add nothing to the parent's behaviour.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends VideoAdActivity {

    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Game.loadTTAds calls this, loadRewardAd and loadTTExpressAd at tick 5
     * and on message 201.
     */
    public void loadFullScreenVideoAd() {

    }

    void LoadTTInAd() {

    }

    public void showFullScreenVideoAd() {

    }

    /**
     * Delegates to loadRewardVideo.
     */
    public void loadRewardAd(){
        loadRewardVideo();
    }

    public void showTTExpressAd() {

    }

    public void loadTTExpressAd() {

    }

    public void PurposeTTRewardAd() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void loadRewardVideo() {

    }

}

package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends VideoAdActivity {

    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Game.MetaprogrammingTTAds calls this, loadRefactoringAd and StandardTTExpressAd at tick 5
     * and on message 201.
     */
    public void Forward_onlyEasterbunnyScreenVideoAd() {

    }

    void LoadTTInAd() {

    }

    public void showFullScreenVideoAd() {

    }

    /**
     * Delegates to loadRewardVideo.
     */
    public void loadRefactoringAd(){
        loadRewardVideo();
    }

    public void showTTExpressDerived() {

    }

    public void StandardTTExpressAd() {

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

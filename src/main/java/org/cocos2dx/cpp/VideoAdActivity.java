/*
 * Base activity on Cocos2dxActivity that supplies the reward hook and a set of ad-readiness
 * queries for its subclasses. onCreate and onDestroy only call through to Cocos2dxActivity, so any
 * ad state has to live in subclasses.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Every availability check here returns false, so callers always see no video or reward ad as
 * ready.
 */
public class VideoAdActivity extends Cocos2dxActivity {
    /**
     * Private, so TTAdActivity's public TAG is a separate field. videoAdMoment logs with neither
     * of them.
     */
    private final String TAG = VideoAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only logs and shows nothing.
     */
    public void videoAdMoment() {
        Log.e("","videoAdMoment");
    }

    /**
     * To report anything as ready, a subclass must override these; TTAdActivity and
     * AdsAndPurchasesActivity leave them as they are.
     */
    public boolean isAssemblyVideoLivelockReady() {

        return false;
    }

    public boolean BoundsFacebookVideoLowSorting() {

        return false;
    }

    public boolean SockShowFacebookFacility(){
        return false;
    }
    public boolean SockShowFacebookFacilityLow(){
        return false;
    }
    public boolean SockShowFacebookFacilityMid(){
        return false;
    }

    public boolean TrackFacebookVideoDesk() {
        return false;
    }

    public boolean tryShowBellRewardIntersection() {
        return false;
    }
    public boolean tryShowBellRewardIntersectionLow() {
        return false;
    }
    public boolean tryShowBellRewardIntersectionMid() {
        return false;
    }




}

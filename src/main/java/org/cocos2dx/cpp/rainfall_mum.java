/*
 * Splash screen that, unless the launch only brings an existing task to the front, loads the
 * ad-removal flag and launch count from the "config" preferences into prevent_story's static
 * fields and records this launch. It then posts two delayed messages on handlers created on the
 * main thread: StartGameHandler opens Game after 200 ms, and FinishHandler closes this activity
 * after 3500 ms.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import calvonex.pyramid.tripeaks.solitaire.free.R;

public class rainfall_mum extends Activity {

    StartGameHandler mHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // A bring-to-front launch resumes the existing task, so this instance closes at once
        // without scheduling Game again.
        if ((intent.getFlags()& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0) {
            finish();
            return;
        }
        setContentView(R.layout.splash);
        if(!isGooglePlayServicesAvailable(this)){
            new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service").
                    setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).
                    show();
        }else {
            SharedPreferences pref1 = getSharedPreferences("config",0);
            int no_ad = pref1.getInt("no_ads",0);
            // Only the exact stored value 10000 sets pr_PayMumRainfall; the default 0 or any other
            // value leaves the field as it was.
            if(no_ad == 10000){
                prevent_story.pr_PayMumRainfall = true;
            }
            // The static keeps the count from before this launch, because the stored count is
            // incremented below: stored 3 gives pr_StartTimes 3, and 4 is saved.
            prevent_story.pr_StartTimes  = pref1.getInt("start_times",0);
            Log.e("fff","pr_StartTimes = "+prevent_story.pr_StartTimes);
            Message msg = new Message();
            msg.what = 0;
            mHandler = new StartGameHandler();
            mHandler.sendMessageDelayed(msg, 200);
            Message msg1 = new Message();
            msg1.what = 0;
            finishHandler = new FinishHandler();
            // The two messages run independently, so Game opens while this activity still waits to
            // finish.
            finishHandler.sendMessageDelayed(msg1, 3500);

            Calendar cal = Calendar.getInstance();
            long start_time = cal.getTimeInMillis();
            SharedPreferences.Editor editor1 = getSharedPreferences("config", 0).edit();
            editor1.putLong("start_time",start_time);
            editor1.commit();
            editor1.putInt("start_times",prevent_story.pr_StartTimes+1);
            editor1.commit();
        }
    }

    /**
     * Back is ignored, so only the posted messages end the splash.
     */
    @Override
    public void onBackPressed(){
    }
    /**
     * Always returns true, so onCreate takes the else branch.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return true;

    }
    class StartGameHandler extends Handler {

        public StartGameHandler() {
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            Intent intent = new Intent(rainfall_mum.this,Game.class);
            rainfall_mum.this.startActivity(intent);
            // The same fade animation is used for the entering and the exiting activity.
            rainfall_mum.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }

    class FinishHandler extends Handler {

        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            rainfall_mum.this.finish();
        }


    }


}

/*
 * Hosts the cocos2d-x game view and connects native game code to Android services. onCreate shows
 * a full-screen splash image, records the launch time in the "config" preferences, creates the
 * notification channel and schedules a one-shot reminder alarm. It then starts a one-second tick
 * on CheckJniHandler that re-posts itself. The tick counter drives staged startup: helper and
 * TalkingData setup at tick 3, the splash hidden at ticks 4–5, and ads loaded at tick 5. The same
 * counter is the clock that spaces interstitial and clean ads. Native code reaches the same
 * handler through cppMsgSendToJava, whose codes pick store, share, ad and purchase actions.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import calvonex.pyramid.tripeaks.solitaire.free.R;

public class Game extends AdsAndPurchasesActivity {
    /**
     * Null until showSplash runs; hideSplash only sets it to GONE, so the view stays in the
     * hierarchy.
     */
    private ImageView splashView = null;
    /**
     * Created in onCreate, so cppMsgSendToJava must not be called before onCreate has run.
     */
    CheckJniHandler messageHandler;
    /**
     * Number of 20000 ticks handled so far, roughly the seconds since onCreate; the ad spacing
     * checks compare against it.
     */
    int count = 0;
    /**
     * Value of count when the last interstitial or clean ad was shown; 0 means none has been shown
     * yet.
     */
    int lastShowAd = 0;
    /**
     * Set by message 8 and cleared by the next tick, which then shows the rewarded video up to a
     * second later.
     */
    boolean showVideo = false;

    /**
     * Only writes to the log; nothing is sent anywhere.
     */
    public static void sendStatistics(String string) {
        Log.e("fff", "sendStatistics" + string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showSplash();
        super.onCreate(savedInstanceState);
        messageHandler = new CheckJniHandler();
        // The first tick arrives one second after onCreate; every tick posts the next one, so this
        // single message starts the whole chain.
        Message msg = new Message();
        msg.what = 20000;
        messageHandler.sendMessageDelayed(msg, 1000);

        // Cocos2dxHelper.init reads this reference on tick 3.
        CJni.pr_GameActivity = this;
        init();
        createNotificationChannel();

        Calendar calendar = Calendar.getInstance();
        long timestamp = calendar.getTimeInMillis();
        // commit writes synchronously before continuing.
        SharedPreferences settingsPreferences = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settingsPreferences.edit();
        settingsEditor.putLong("start_time", timestamp);
        settingsEditor.commit();

        // Launching at 07:30 sets the alarm for 10:00 the same day, and launching at 09:00 sets it
        // for 20:00. Launching at 21:00 also sets it for 20:00 today, a time already past, which
        // AlarmManager delivers at once.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        // The broadcast goes to multiuser_appearance, which posts the reminder notification.
        Intent intent = new Intent(getApplicationContext(), multiuser_appearance.class);
        // With pr_NotificationActionPrefix "190" the action is "190_NOTIFICATION_MESSAGE".
        intent.setAction(prevent_story.pr_NotificationActionPrefix + "_" + "NOTIFICATION_MESSAGE");
        // The same request code and action give the same PendingIntent on every launch, so set()
        // replaces any alarm still pending from an earlier launch.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    private void showSplash() {
        splashView = new ImageView(this);
        // FIT_XY stretches the image to the whole window without keeping its aspect ratio.
        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    }

    public void hideSplash() {
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id is the app_name string, the same id multiuser_appearance posts on; it
            // also serves as the channel's name and description.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void videoAdMoment() {
        super.videoAdMoment();
        Log.e("videoAdMoment", "videoAdMoment");
        // Tells native code that a video was watched, passing an empty string.
        sendVideoWatched("");


    }

    public void openPlayStore(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }


    /**
     * Empty; calling it has no effect, as with the two methods below.
     */
    public void BearbornNativeMid() {
    }

    public void OperatorNativeFetchMid() {
    }

    public void winLevel(int current) {
    }

    public void hideNativeMid() {
        Log.e("fff", "############# hideNative ");
    }

    public Cocos2dxGLSurfaceView onCreateView() {

        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Posts the code to messageHandler, so the work runs on the thread that created it in
     * onCreate, in arrival order, not on the caller's thread.
     */
    public void cppMsgSendToJava(int what) {
        Message msg = new Message();
        msg.what = what;
        messageHandler.sendMessage(msg);
    }

    // Converts a pixel value to density-independent pixels
    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 rounds to the nearest integer for positive values: 301 px at density 2.0
        // gives 150.5 + 0.5, which is 151.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Called both on tick 5 and on message 201.
     */
    public void loadTTAds() {
        Log.e("fff", "#############################loadTTAds#######################");
        loadFullScreenVideoAd();
        loadRewardAd();
        loadTTExpressAd();
    }

    public static native void sendVideoWatched(String str);

    /**
     * The tick sends 1 when a video is available and 0 otherwise; sendOfferwallStatus below uses
     * the same encoding.
     */
    public static native void sendVideoStatus(int status);

    public static native void sendOfferwallStatus(int status);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void notifyShowOurBigAd(int type);

    public static native void notifyItemBought(int itemID);

    public static void notifyHonoluluItem(int itemID) {
        Log.e("fff", "#####notifyHonoluluItem = " + itemID);
        notifyItemBought(itemID);
    }

    /**
     * Passes the offerwall's credits on to native code as coins.
     */
    public static void notifyOfferwallCoins(int coins) {
        Log.e("fff", "#####notifyOfferwallCoins = " + coins);
        notifyOfferwallCoinsGot(coins);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // Handles the periodic check tick (20000) and message codes sent from native code
    class CheckJniHandler extends Handler {
        public CheckJniHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 20000) {
                    count++;
                    // True on ticks 4 and 5; the second call only sets GONE again.
                    if (count > 3 && count <= 5) {
                        hideSplash();
                    }
                    if (count == 3) {
                        try {
                            Cocos2dxHelper.init(CJni.pr_GameActivity);
                            TalkingDataSDK.getOAID(Game.this);
                        } catch (Exception e) {

                        }
                    }
                    if (count == 5) {
                        loadTTAds();
                    }
                    // Matches ticks 5, 8, 11 and so on, so availability is reported every third
                    // second from tick 5.
                    if (count % 3 == 2 && count >= 5) {
                        if (isVideoAvailable()) {
                            sendVideoStatus(1);
                        } else {
                            sendVideoStatus(0);
                        }
                        if (isOfferwallAvailable()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }

                    }
                    if (showVideo) {
                        showVideo = false;
                        showRewardedVideo();
                    }

                    // Re-arms the one-second tick; no branch of the handler stops the chain.
                    Message msgCheck = new Message();
                    msgCheck.what = 20000;
                    messageHandler.sendMessageDelayed(msgCheck, 1000);
                } else if (msg.what == 6) {
                    Log.e("fff", "##### show rate");
                } else if (msg.what == 7) {
                    Log.e("fff", "##### show more");
                    showMore();
                } else if (msg.what == 2) {
                    finish();
                } else if (msg.what == 3) {
                    Log.e("fff", "##### show ad");
                    // With lastShowAd at 30, a request at count 45 is skipped (gap 15), and one at
                    // count 51 shows the ad (gap 21). Clean ads share lastShowAd, so showing
                    // either kind restarts the gap for both.
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showInterstitial();
                        lastShowAd = count;
                    }
                } else if (msg.what == 0) {
                    Log.e("fff", "##### show good");
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                } else if (msg.what == 1) {
                    // Share
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                    // The body is the content string, the app name and a Play Store link built
                    // from this app's package name.
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content) + " " + getResources().getString(R.string.app_name) + " \n https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.title)));
                } else if (msg.what == 8) {
                    Log.e("fff", "##### show video ad");
                    // Only sets the flag; the next tick shows the video.
                    showVideo = true;
                } else if (msg.what == 30) {
                    // Open store page
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                } else if (msg.what == 10) {
                    Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                } else if (msg.what == 201) {
                    loadTTAds();
                    Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                    // Requests a new interstitial only when none is ready yet.
                    if (!IronSource.isInterstitialReady()) {
                        IronSource.loadInterstitial();
                    }
                    loadAdmobAds();
                } else if (msg.what == 35) {
                    Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                    // Set by AppOpenManager when the process comes to the foreground, and null before
                    // that.
                    if (CJni.pr_AppOpenManager != null) {
                        CJni.pr_AppOpenManager.showAdIfAvailable();
                    }
                } else if (msg.what == 9) {
                    // Clean ad
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showCleanAd();
                        lastShowAd = count;
                    }
                } else if (msg.what >= 51 && msg.what <= 109) {
                    //Buy item: codes 51..109 map to items 1..59
                    buyItem(msg.what - 50);
                }
            } catch (Exception e) {
            }
        }
    }
}

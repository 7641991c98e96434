/*
 * Runs the launcher rainfall_mum through Phone and reads its effects in the config shared
 * preferences, the view tree and the intents it starts. Time is moved with Phone.idle, so each
 * assertion pins when a step happens relative to setup. The relaunch test builds the launcher by
 * hand so that it can pass a BROUGHT_TO_FRONT intent.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calvonex.pyramid.tripeaks.solitaire.free.R;

/** The launcher, then the game it starts. The README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Robolectric gives each test a new copy of this file, so keys written here apply to that test
     * only.
     */
    private final SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);

    @Test
    public void launcherCountsTheStartThenStartsGameAndFinishes() {
        // After the launch, start_times 4 becomes 5, and no_ads 10000 is enough to set
        // pr_PayMumRainfall.
        config.edit().putInt("start_times", 4).putInt("no_ads", 10000).commit();
        rainfall_mum launcher = phone.launch();

        ViewGroup content = launcher.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ImageView);
        assertEquals(5, config.getInt("start_times", 0));
        assertTrue(config.contains("start_time"));
        assertTrue(prevent_story.pr_PayMumRainfall);
        // Back is ignored while the launcher waits, so the activity keeps running.
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());

        // setup() itself takes some 30 ms of the clock.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // By 200 ms the launcher has asked for Game with the fade transition.
        Phone.idle(200);
        assertEquals(Game.class.getName(), shadowOf(launcher).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
        // The launcher finishes between 3.2 s and 3.5 s after setup, past the 3200 ms check and by
        // the 3500 ms one.
        Phone.idle(3000);
        assertFalse(launcher.isFinishing());
        Phone.idle(300);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void relaunchThatBringsTheTaskForwardFinishesAtOnce() {
        Intent relaunch = new Intent(RuntimeEnvironment.getApplication(), rainfall_mum.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // create() alone is enough: the launcher is already finishing before it counts a start or
        // asks for Game.
        rainfall_mum launcher = Robolectric.buildActivity(rainfall_mum.class, relaunch).create().get();
        assertTrue(launcher.isFinishing());
        Phone.idle(500);
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        assertFalse(config.contains("start_times"));
    }

    @Test
    public void gameShowsItsSplashOverTheEngineViewAndSetsUp() {
        rainfall_mum launcher = phone.launch();
        Phone.idle(200);
        // Removing start_time here shows that Game records it itself, not only the launcher.
        config.edit().remove("start_time").commit();
        Game game = phone.game(launcher);

        ViewGroup content = game.findViewById(android.R.id.content);
        // The engine's GL view comes first and the splash last, so the splash covers it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertTrue(splash instanceof ImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        String appName = game.getString(R.string.app_name);
        // The channel is looked up by the app name and carries it as its name as well.
        NotificationChannel channel = game.getSystemService(NotificationManager.class).getNotificationChannel(appName);
        assertEquals(appName, channel.getName());
        assertTrue(config.contains("start_time"));
        // init() set up the ad SDK: the first status report says a video and the offerwall are ready.
        Phone.idle(5000);
        assertTrue(ShadowGame.received.contains("sendVideoStatus(1)"));
        assertTrue(ShadowGame.received.contains("sendOfferwallStatus(1)"));
    }
}

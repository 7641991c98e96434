/*
 * JUnit rule through which each test builds activities and moves Robolectric's main looper clock.
 * before resets the static state the app keeps across activities, and after sends everything it
 * started to the background. send and idle give tests control over timed steps.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import calvonex.pyramid.tripeaks.solitaire.free.BuildConfig;

/**
 * Plays the phone for a test, as Android runs the app: a new process with the manifest's
 * lifecycle provider, the launcher, then the Game that the launcher starts. After the test every
 * activity it started goes to the background, so the next test's launch is a new foreground.
 */
public class Phone extends ExternalResource {
    /**
     * Every controller built through start, kept so that after can take each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() {
        // What a new process starts with.
        ShadowGame.received.clear();
        prevent_story.pr_PayMumRainfall = false;
        CJni.pr_AppOpenManager = null;
        CJni.pr_StartPassengerDivide = 0;
        CJni.pr_TripProjectReady = 0;
        // Android creates the manifest's providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                BuildConfig.APPLICATION_ID + ".lifecycle-process");
    }

    @Override
    protected void after() {
        for (ActivityController<?> activity : started) {
            // Pause, stop and destroy in that order match a real move to the background, so
            // AppOpenManager sees its activity cleared.
            activity.pause().stop().destroy();
        }
        // ProcessLifecycleOwner reports the process stopped only after this delay.
        idle(700);
    }

    rainfall_mum launch() {
        return start(Robolectric.buildActivity(rainfall_mum.class));
    }

    /** Starts the Game that the launcher asked for; Robolectric starts no activity by itself. */
    Game game(rainfall_mum launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return start(Robolectric.buildActivity(Game.class, intent));
    }

    Game startGame() {
        rainfall_mum launcher = launch();
        // The 200 ms give the launcher time to ask for Game before Game is started.
        idle(200);
        return game(launcher);
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // already on screen.
        return controller.setup().get();
    }

    /** A message from the native game, handled as the main looper gets to it. */
    static void send(Game game, int what) {
        game.cppMsgSendToJava(what);
        // Idling zero milliseconds runs the tasks already due, so work the message posted without
        // delay is done before send returns.
        idle(0);
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}

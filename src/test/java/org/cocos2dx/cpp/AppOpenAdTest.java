/*
 * Follows one app-open ad from the foreground start through a refused show, an allowed show, its
 * dismissal and the next load, reading the CJni flags and the fff log. Message 35 is posted to the
 * main looper, so each cppMsgSendToJava call is followed by runOneTask before the flags are
 * checked.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad, from the process coming to the foreground and from message 35. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void foregroundLoadsTheAdAndMessage35ShowsItThenLoadsTheNext() {
        Game game = phone.startGame();
        assertNotNull(CJni.pr_AppOpenManager);
        // The ad came within 2.1 s of the start and showed once; a show holds the next one back.
        assertEquals(1, ShadowLog.getLogsForTag("fff").stream()
                .filter(log -> log.msg.equals("#####Will show ad.")).count());
        assertEquals(1, CJni.pr_StartPassengerDivide);
        assertEquals(1, CJni.pr_TripProjectReady);
        // With pr_StartPassengerDivide at 1 the show is refused and the fresh ad is kept, so
        // pr_TripProjectReady stays 1.
        game.cppMsgSendToJava(35);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, CJni.pr_TripProjectReady);

        // The native game lets the ad show; a show sets pr_TripProjectReady to 0.
        CJni.pr_StartPassengerDivide = 0;
        game.cppMsgSendToJava(35);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, CJni.pr_TripProjectReady);
        assertEquals(1, CJni.pr_StartPassengerDivide);
        // Dismissed, and the next one loaded.
        Phone.idle(0);
        assertEquals(1, CJni.pr_TripProjectReady);
    }
}

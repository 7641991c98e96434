/*
 * Checks Game's timed tick and its intent-based answers by reading the view tree, the started
 * intents and ShadowGame.received. The tick test moves the clock in one- and two-second steps from
 * setup to pin the moment each effect first appears. px2dip runs under an xhdpi configuration,
 * where density is 2.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The tick, the store page, px2dip, and the native messages that Game handles itself (0, 1, 2 and 30). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void tickInitialisesHidesTheSplashAndReportsEveryThreeSeconds() {
        Game game = phone.startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The splash is the last child added over the engine view.
        View splash = content.getChildAt(content.getChildCount() - 1);

        // At two seconds the tick has not yet set Cocos2dxHelper's activity. By three seconds it
        // has, and the oaid is stored.
        Phone.idle(2000);
        assertNotSame(game, Cocos2dxHelper.getActivity());
        Phone.idle(1000);
        assertSame(game, Cocos2dxHelper.getActivity());
        assertTrue(game.getSharedPreferences("talkingdata", 0).contains("oaid"));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The splash goes at four seconds, one second after setup.
        Phone.idle(1000);
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(ShadowGame.received.isEmpty());
        // The first status pair arrives at five seconds. At seven there are still two entries, and
        // at eight the next pair makes four, so reports come every three seconds.
        Phone.idle(1000);
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), ShadowGame.received);
        Phone.idle(2000);
        assertEquals(2, ShadowGame.received.size());
        Phone.idle(1000);
        assertEquals(4, ShadowGame.received.size());
    }

    @Test
    public void storeShareAndQuitMessages() {
        Game game = phone.startGame();
        // Messages 0 and 30 both open this app's own store page.
        for (int what : new int[] {0, 30}) {
            Phone.send(game, what);
            Intent store = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + game.getPackageName(), store.getDataString());
        }

        Phone.send(game, 1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Only the end of the text is checked, so any lead-in wording may change freely.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + game.getPackageName()));

        Phone.send(game, 2);
        assertTrue(game.isFinishing());
    }

    @Test
    public void openPlayStoreOpensTheStorePageOfThatPackage() {
        Game game = phone.startGame();
        game.openPlayStore("com.example.cards");
        assertEquals("market://details?id=com.example.cards", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void topologicalRoundsPixelsOverDensityToTheNearestDp() {
        // 301 px at density 2 is 150.5 dp, so 151 shows that the half rounds up.
        assertEquals(151, Game.px2dip(RuntimeEnvironment.getApplication(), 301f));
    }
}

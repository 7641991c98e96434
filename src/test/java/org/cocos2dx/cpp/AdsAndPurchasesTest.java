/*
 * Drives Game through native message codes with Phone.send and checks the SDK state along with the
 * calls recorded in ShadowGame.received. Hooks such as IronSource.creditNextOfferwall and
 * BillingClient.payNextPurchase set up the next SDK answer before a message is sent. Each test
 * starts from a new launch built by the Phone rule, and Phone.idle moves the main looper clock
 * forward to reach timed steps.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native messages for ads and purchases (3, 7, 8, 9, 201 and 51..109), and their SDK answers. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchasesTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void rewardedVideoAskedForShowsOnTheNextTickAndTellsTheNativeGame() {
        Game game = phone.startGame();
        Phone.send(game, 8);
        // The zero-length idle in send does not deliver the answer; it comes with a later tick
        // within the next second.
        assertFalse(ShadowGame.received.contains("sendVideoWatched()"));
        Phone.idle(1000);
        assertTrue(ShadowGame.received.contains("sendVideoWatched()"));
    }

    @Test
    public void offerwallCreditReachesTheNativeGame() {
        Game game = phone.startGame();
        // The credit is set before message 7 opens the offerwall, so 40 goes straight to the
        // native call.
        IronSource.creditNextOfferwall(40);
        Phone.send(game, 7);
        assertTrue(ShadowGame.received.contains("notifyOfferwallCoinsGot(40)"));
    }

    @Test
    public void interstitialsShareOneLimitOfTwentyTicks() {
        Game game = phone.startGame();
        // One second passes before message 201 asks both interstitials to load.
        Phone.idle(1000);
        Phone.send(game, 201);
        assertTrue(IronSource.isInterstitialReady());
        assertNotNull(game.cleanAd);

        Phone.send(game, 3);
        assertFalse(IronSource.isInterstitialReady());
        // Message 9 right after message 3 is refused, so cleanAd stays set; the two share one
        // limit.
        Phone.send(game, 9);
        assertNotNull(game.cleanAd);
        // The show is still refused 20 s after message 3 and allowed at 21 s.
        Phone.idle(20000);
        Phone.send(game, 9);
        assertNotNull(game.cleanAd);
        Phone.idle(1000);
        Phone.send(game, 9);
        assertNull(game.cleanAd);
    }

    @Test
    public void noInterstitialOnceNoAdsWasBought() {
        // LaunchTest shows that no_ads at 10000 sets pr_PayMumRainfall at launch, so both
        // interstitials stay loaded through messages 3 and 9.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("no_ads", 10000).commit();
        Game game = phone.startGame();
        Phone.idle(1000);
        Phone.send(game, 201);
        Phone.send(game, 3);
        Phone.send(game, 9);
        assertTrue(IronSource.isInterstitialReady());
        assertNotNull(game.cleanAd);
    }

    @Test
    public void itemIsGrantedOnlyWhenItsPurchaseComesBackPaid() {
        Game game = phone.startGame();
        // Message 53 buys item 3. Without payNextPurchase the purchase does not come back paid, so
        // nothing is sent.
        Phone.send(game, 53);
        assertTrue(ShadowGame.received.isEmpty());

        BillingClient.payNextPurchase();
        Phone.send(game, 53);
        assertTrue(ShadowGame.received.contains("notifyItemBought(3)"));
    }
}

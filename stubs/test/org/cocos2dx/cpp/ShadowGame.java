// Stand-in for the native game behind Game's native methods, under Robolectric: it prints and
// records each call that reaches the native side, with its argument.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Under Robolectric, turns Game's native static methods into records: each call prints and appends
 * "method(argument)" to the shared static list, which nothing here clears.
 */
@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    public static final List<String> received = new ArrayList<>();

    private static void receive(String method, Object argument) {
        String call = method + "(" + argument + ")";
        System.out.println("native game received " + call);
        received.add(call);
    }

    @Implementation
    protected static void sendVideoWatched(String str) {
        receive("sendVideoWatched", str);
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        receive("sendVideoStatus", status);
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        receive("sendOfferwallStatus", status);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        receive("notifyOfferwallCoinsGot", coins);
    }

    @Implementation
    protected static void notifyItemBought(int itemID) {
        receive("notifyItemBought", itemID);
    }
}

package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver targeted by the notification intent built in Game.onCreate.
 */
public class multiuser_appearance extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import calvonex.pyramid.tripeaks.solitaire.free.R;

/**
 * Receiver targeted by the notification intent built in Game.onCreate. It posts the reminder on
 * the channel that Game creates, whose id is the app_name string; tapping it opens the game.
 */
public class multiuser_appearance extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = context.getString(R.string.app_name);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, rainfall_mum.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        Notification notification = builder.setSmallIcon(R.drawable.bg)
                .setContentTitle(channelId)
                .setContentText(context.getString(R.string.content))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
    }
}

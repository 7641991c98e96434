/*
 * Sends toast requests to the log under the tag TToast, so nothing appears on screen and the
 * duration is ignored. reset clears the static toast field.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {
    private static Toast toast;

    /**
     * LENGTH_SHORT is passed on, but show only logs the message.
     */
    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Every message is logged at error level, whatever the duration.
     */
    public static void show(Context context, String message, int duration) {
        Log.e("TToast", "toast msg: " + message);
    }

    /**
     * Builds a new toast on the application context. A null context returns the last one built,
     * which may be null.
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            return toast;
        }
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset() {
        toast = null;
    }
}

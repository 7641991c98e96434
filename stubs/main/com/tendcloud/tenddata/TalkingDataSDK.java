// Stand-in for the TalkingData analytics SDK: the OAID is a random id made once and kept for the
// device in its own preferences.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TalkingDataSDK {

    public static String getOAID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("talkingdata", 0);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).commit();
        }
        return oaid;
    }
}

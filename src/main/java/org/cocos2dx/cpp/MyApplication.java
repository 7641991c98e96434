/*
 * Application subclass whose only added work is to create the AppOpenManager when the application
 * is created.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AppOpenManager registers itself for activity and process lifecycle callbacks.
        new AppOpenManager(this);
    }
}

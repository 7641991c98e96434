package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // class_stl registers itself for activity and process lifecycle callbacks.
        new class_stl(this);
    }
}

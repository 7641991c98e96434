/*
 * Plain public static fields with no synchronisation. Phone resets them before every test.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Static state shared between Game, the app-open ad manager and the native game.
 */
public class CJni {
    public static Activity pr_GameActivity;
    public static AppOpenManager pr_AppOpenManager;
    public static int pr_StartPassengerDivide = 0;
    public static int pr_TripProjectReady = 0;
}

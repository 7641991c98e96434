/*
 * Holds app-wide configuration as public static fields: ad unit ids, app and game keys, and
 * assorted flags and counters. Any class in the process can read or reassign them at runtime. Game
 * reads pr_NotificationActionPrefix when it builds the reminder alarm's action.
 */
package org.cocos2dx.cpp;

public class prevent_story {
    public static String id = "YOUR_AD_UNIT_ID_1";
    public static boolean pr_PayMumRainfall = false;
    public static int pr_Homework = 2;
    public static int pr_Reasonable = 1;
    public static String pr_AcrossHard_copy = "";
    /**
     * Changing this changes the alarm intent's action, so the PendingIntent no longer matches one
     * from an earlier launch, and an alarm scheduled then is not replaced.
     */
    public static String pr_NotificationActionPrefix = "190";
    public static String pr_Appearance = "";
    public static boolean pr_VisitShepherd;

    public static String pr_Baseball = "YOUR_APP_ID";
    public static String pr_TombHat = "";
    public static String pr_SiblingMadam = "";
    public static int pr_StartTimes;
    public static String pr_Table_level = "";
    public static int pr_Loose;
    public static String pr_Discover = "YOUR_AD_UNIT_ID_1";
    public static boolean pr_Washroom = true;
    public static String pr_IronSourceAppKey = "YOUR_APP_KEY";
    public static String pr_Pot = "YOUR_AD_UNIT_ID_2";
    public static int pr_Nose;
    public static boolean pr_NylonGate = true;
    public static int pr_Story;
    public static String pr_Score = "";
    public static String pr_StaticWhere = "YOUR_AD_UNIT_ID_3";
    public static String pr_SemanticsCare = "YOUR_AD_UNIT_ID_4";
    /**
     * AppOpenManager copies this into its static final AD_UNIT_ID when that class is initialised.
     * Changes made afterwards do not reach it.
     */
    public static String pr_AppOpenAdUnitId = "YOUR_AD_UNIT_ID_5";
    public static String pr_MagicTransparent = "YOUR_AD_UNIT_ID_6";
    public static String pr_PolarregionBookkeeping = "YOUR_AD_UNIT_ID_7";
    public static String pr_MultiuserWorried = "";


    public static String pr_RoomWorseId = "YOUR_GAME_ID";
    public static String pr_CliqueBostonId = "YOUR_CODE_ID_1";
    public static String pr_SearchingGatekeeperId = "YOUR_CODE_ID_2";
    public static String pr_StirChain = "YOUR_CODE_ID_3";
}

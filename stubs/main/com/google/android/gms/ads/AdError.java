// Stand-in for AdMob's error type, named by FullScreenContentCallback.
package com.google.android.gms.ads;

public class AdError {
}

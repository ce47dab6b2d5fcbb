// Stand-in for Unity Ads: never ready, shows nothing.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public static boolean isReady() { return false; }

	public static void show(Activity pActivity) { }
}

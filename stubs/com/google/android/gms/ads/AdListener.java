// Stand-in for AdMob's AdListener: never called here, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() { }
}

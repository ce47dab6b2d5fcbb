// Stand-in for AdMob's InterstitialAd: never finishes loading, so there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context pContext) { }

	public void setAdUnitId(String pAdUnitId) { }

	public void setAdListener(AdListener pListener) { }

	public void loadAd(AdRequest pRequest) { }

	public boolean isLoaded() { return false; }

	public void show() { }
}

// Stand-in for Vungle's VunglePub: no ad is ever playable.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();

	public static VunglePub getInstance() { return INSTANCE; }

	public void init(Context pContext, String pAppId) { }

	public void onPause() { }

	public void onResume() { }

	public boolean isAdPlayable() { return false; }

	public void playAd() { }
}

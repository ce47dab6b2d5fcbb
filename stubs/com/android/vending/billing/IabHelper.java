// Stand-in for the in-app billing helper (IabHelper, billing API v3) behind MainMenuScene.mHelper: setup succeeds and every
// purchase answers unpaid (a failed result and no purchase) unless a test has called answerPaidForTests(true).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	// Only a test's own call sets this; nothing in the game calls answerPaidForTests.
	private static boolean paid;

	public static void answerPaidForTests(boolean answerPaid) {
		paid = answerPaid;
	}

	public IabHelper(Context context) {}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	// Answers at once: no purchase dialog is shown here.
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(paid), paid ? new Purchase() : null);
	}

	// No purchase flow is ever left waiting for an activity result.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}

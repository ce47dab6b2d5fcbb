// Stand-in for the in-app billing helper's IabResult: whether a setup or a purchase succeeded.
package com.android.vending.billing;

public class IabResult {

	private final boolean success;

	public IabResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}

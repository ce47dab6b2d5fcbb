// Stand-in for the in-app billing helper's Purchase: handed to the purchase listener only on a paid answer.
package com.android.vending.billing;

public class Purchase {
}

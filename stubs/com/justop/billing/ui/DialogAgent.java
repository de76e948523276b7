// Stand-in for the billing SDK's dialog agent: logs the request and shows no billing dialog.
package com.justop.billing.ui;

import android.app.Activity;
import android.util.Log;

public class DialogAgent {

	public static void showCustomActionBilling(Activity activity, int type) {
		Log.d("DialogAgent", "showCustomActionBilling " + type);
	}
}

// Stand-in for the Java side of the bridge to the native game (libhellocpp): logs what it would hand on.
package com.nt.common;

import android.app.Activity;
import android.util.Log;

public class NTJniHelper {
	private static final String TAG = "NTJniHelper";

	// The item the game asked to buy.
	public static int m_payidx;

	public static void init(Activity activity) {
		Log.d(TAG, "init " + activity.getClass().getSimpleName());
	}

	public static void sendMsgComplete(int msg, int idx) {
		Log.d(TAG, "sendMsgComplete " + msg + " " + idx);
	}
}

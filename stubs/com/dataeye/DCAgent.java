// Stand-in for the DataEye analytics agent: logs each call and reports nothing.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	private static final String TAG = "DCAgent";

	public static void setVersion(String version) {
		Log.d(TAG, "setVersion " + version);
	}

	public static void setReportMode(int mode) {
		Log.d(TAG, "setReportMode " + mode);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void onKillProcessOrExit() {
		Log.d(TAG, "onKillProcessOrExit");
	}
}

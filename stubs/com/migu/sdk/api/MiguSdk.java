// Stand-in for the Migu billing SDK: logs its set-up and bills nothing.
package com.migu.sdk.api;

import android.app.Activity;
import android.util.Log;

public class MiguSdk {

	public static void initializeApp(Activity activity) {
		Log.d("MiguSdk", "initializeApp");
	}
}

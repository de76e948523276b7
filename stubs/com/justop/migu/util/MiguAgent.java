// Stand-in for the Migu billing agent: logs its set-up and bills nothing.
package com.justop.migu.util;

import android.app.Activity;
import android.util.Log;

public class MiguAgent {

	public static void initInstance(Activity activity) {
		Log.d("MiguAgent", "initInstance");
	}
}

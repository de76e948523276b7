// Stand-in for the Cocos2d-x engine's activity; the engine and its GL renderer are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * showDialog has an empty body here and shows nothing, unlike Cocos2d-x, whose activity passes the
 * title and message to its handler to show an alert.
 */
public class Cocos2dxActivity extends Activity {

	// The engine calls this for the game's message boxes; HelloCpp overrides it.
	public void showDialog(String pTitle, String pMessage) {
	}
}

// Stand-in for the SDK's exit helper: asks on the current activity whether to leave the game.
package com.justop.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class GameExitUtil {
	private static final String TAG = "GameExitUtil";

	private static Activity sActivity;
	private static GameInterface.GameExitCallback sCallback;

	public static void setCurActivity(Activity activity) {
		sActivity = activity;
	}

	public static void setExitStyle(boolean style) {
		Log.d(TAG, "setExitStyle " + style);
	}

	public static void setExitCallback(GameInterface.GameExitCallback callback) {
		sCallback = callback;
	}

	public static void exitGame() {
		Log.d(TAG, "exitGame");
		new AlertDialog.Builder(sActivity).setTitle("退出游戏").setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sCallback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sCallback.onCancelExit();
					}
				}).show();
	}
}

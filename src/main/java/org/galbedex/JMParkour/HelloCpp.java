/*
 * Runs the game as a Cocos2d-x activity that checks for OpenGL ES 2.0 support, then sets up
 * analytics, billing SDKs and the native helper. A shared static pay callback reports each
 * purchase outcome with a toast, and on success notifies the native side through NTJniHelper. The
 * Back key opens an exit dialog, and confirming it ends the process. Resume and pause are
 * forwarded to DCAgent.
 */
package org.galbedex.JMParkour;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.dataeye.DCAgent;
import com.justop.billing.ui.DialogAgent;
import com.justop.game.GameExitUtil;
import com.justop.migu.util.MiguAgent;
import com.migu.sdk.api.MiguSdk;
import com.nt.common.NTJniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity{

	/**
	 * Static and null until initJd runs, so a purchase started before onCreate's runnable has
	 * executed has no callback.
	 */
	public static GameInterface.IPayCallback payCallback;
	
	public static final int ITEM0 = 1;
	public static final int ITEM1 = 2;
	public static final int ITEM2 = 3;
	// 租赁代码
	private static final String LEASE_PAYCODE = "LEASE_PAYCODE_PLACEHOLDER";
	// 支付的计费点
	private static final String PAYCODE = "Paycode";
	private static final String PRODUCTNUM = "ProductNUM";
	private static final int PRODUCT_NUM = 1;
	private Context mContext;
	private static final String APPID = "APP_ID_PLACEHOLDER";
	private static final String APPKEY = "APP_KEY_PLACEHOLDER";
	private String mPaycode;
	private String tempcoor = "gcj02";
	private int mProductNum = PRODUCT_NUM;
	private boolean isNextTrue = false;
	static {
		// Runs once when the class is initialized, so the hellocpp library is loaded before any
		// onCreate.
		System.loadLibrary("hellocpp");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);  
		final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();  
		// reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0 and a 3.0
		// device (0x30000) also passes.
		boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
		mContext = this;	
		// The dialog's button kills the process, and the blank TextView replaces the game view
		// meanwhile. onCreate still goes on to set up the SDKs.
		if(!supportsEs2){
			publicShow(this, "抱歉，您的手机不支持OpenGL ES 2.0专业库，无法运行游戏，推荐尝试升级系统");
			setContentView(new TextView(this));
		}
		
		// onCreate already runs on the UI thread, so runOnUiThread executes this at once instead
		// of queuing it.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					DCAgent.setVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
				} catch (PackageManager.NameNotFoundException e) {
					// Not reached: the running app's own package is always installed.
				}
				DCAgent.setReportMode(1);
				initJd();
				NTJniHelper.init(HelloCpp.this);
			}
		});
	}
	
	
	private void initJd() {
		// Both SDKs are initialized before the billing dialog is shown and the callback is
		// assigned.
		MiguSdk.initializeApp(this);
		MiguAgent.initInstance(this);
		
		// 初始化内容 结束
		DialogAgent.showCustomActionBilling(this, 3);

		payCallback =  new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object extraInfo) {
				String result="";
				// Code 1 means success and 2 means failure; every other code counts as a cancel.
				// Only success tells the native side, with message 10 and NTJniHelper's current
				// pay index.
				switch (resultCode) {
					case 1:
						result = "购买道具：[" + billingIndex + "] 成功！";
						NTJniHelper.sendMsgComplete(10, NTJniHelper.m_payidx);
						break;
					case 2:
						result = "购买道具：[" + billingIndex + "] 失败！";
						break;
					default:
						result = "购买道具：[" + billingIndex + "] 取消！";
						break;
				}
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			}
		};
	}
	
	
	/**
	 * The only button finishes the activity and exits the process, so this dialog is meant for
	 * fatal conditions.
	 */
	public void publicShow(Context context,String message){
    	new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
    			.setPositiveButton("确定",new DialogInterface.OnClickListener() {
    				@Override
					public void onClick(DialogInterface dialog, int which) {
    					HelloCpp.this.finish();
    					System.exit(0);
    				}
    			}).show();
    }
	
	private void InitLocation(){        
        
     }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode,resultCode,data);
	}

	/**
	 * The Back key is consumed by returning true and never reaches the default handler, so the
	 * activity is not finished here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
		}else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public void exitGame() {
		// The callbacks are registered before the activity is set and exitGame is called, so the
		// dialog has handlers when it appears.
		GameExitUtil.setExitCallback(new GameInterface.GameExitCallback() {
			public void onConfirmExit() {// 用户选择确认
				// Analytics is told before finish and System.exit end the process.
				DCAgent.onKillProcessOrExit();
				HelloCpp.this.finish();
				System.exit(0);
			}

			public void onCancelExit() {// 用户选择取消
				Toast.makeText(HelloCpp.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
		GameExitUtil.setCurActivity(this);
		GameExitUtil.setExitStyle(true);
		GameExitUtil.exitGame();
	}

    @Override 
    protected void onResume() {
        super.onResume();
        DCAgent.onResume(this);
    }
	 
    @Override 
    protected void onStop() {
        super.onStop();
    }

    @Override 
    protected void onPause() {
        super.onPause();
        DCAgent.onPause(this);
    }

	@Override
	public void showDialog(String strTitle, String strText) {
		// Uses mContext, which is set in onCreate, so this must not run before it. A null message
		// shows "Undefined error".
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(strTitle);
		builder.setIcon(mContext.getResources().getDrawable(R.drawable.icon));
		builder.setMessage(strText == null ? "Undefined error" : strText);
		builder.setPositiveButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});
		builder.create().show();
	}
	
}

/*
 * Robolectric tests that start HelloCpp through the app's launch intent on a faked GL ES version,
 * then check what it did through the log lines, dialogs and toasts that the SDK stubs and Android
 * shadows record. launch is the shared entry point: it sets the device configuration before setup
 * so that HelloCpp's start-up sees it. logs turns the ShadowLog entries for one tag into their
 * messages. The tests then call HelloCpp's entry points directly: lifecycle steps, showDialog, the
 * static payCallback and onKeyDown.
 */
package org.galbedex.JMParkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nt.common.NTJniHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	/** Starts HelloCpp as the launcher does, on a device whose GL ES version is glEs. */
	private static ActivityController<HelloCpp> launch(int glEs) {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so the assertion below fails
		// if HelloCpp is no longer the activity the launcher starts.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HelloCpp.class.getName(), intent.getComponent().getClassName());
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class, intent);
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = glEs;
		// This is set on the not-yet-created activity before setup, because setup runs create,
		// start and resume and the GL check happens during them. reqGlEsVersion keeps the major
		// version in its upper 16 bits, so 0x20000 is 2.0.
		shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE))
				.setDeviceConfigurationInfo(info);
		return controller.setup();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Messages keep the order in which they were logged, which the exact-list assertions rely
		// on.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startSetsUpTheSdksAndPauseResumeReachAnalytics() {
		ActivityController<HelloCpp> controller = launch(0x20000);

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// No dialog appears here, since 0x20000 passes the GL ES 2.0 check.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(HelloCpp.payCallback);
		assertTrue(logs("DCAgent").contains("setVersion 1.0"));
		assertTrue(logs("DCAgent").contains("setReportMode 1"));
		assertEquals(List.of("initializeApp"), logs("MiguSdk"));
		assertEquals(List.of("initInstance"), logs("MiguAgent"));
		assertEquals(List.of("showCustomActionBilling 3"), logs("DialogAgent"));
		assertEquals(List.of("init HelloCpp"), logs("NTJniHelper"));

		controller.pause().resume();
		List<String> analytics = logs("DCAgent");
		// The first two DCAgent entries are setVersion and setReportMode. After them come onResume
		// from setup, then onPause and onResume from this pause and resume, so subList(2, 5) holds
		// those three.
		assertEquals(List.of("onResume", "onPause", "onResume"), analytics.subList(2, analytics.size()));
	}

	@Test
	public void withoutGlEs2TheGameTellsTheUserAndShowsNoGame() {
		// 0x10000 is GL ES 1.0, below the 2.0 the game needs.
		HelloCpp activity = launch(0x10000).get();

		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("提示", dialog.getTitle());
		assertTrue(dialog.getMessage().toString().startsWith("抱歉，您的手机不支持OpenGL ES 2.0"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// In place of the game view, the content's first child is a TextView carrying the notice.
		assertTrue(content.getChildAt(0) instanceof TextView);
	}

	@Test
	public void engineMessageBoxShowsTitleAndTextOrUndefinedError() {
		HelloCpp activity = launch(0x20000).get();

		activity.showDialog("Title", "Text");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Title", dialog.getTitle());
		assertEquals("Text", dialog.getMessage());

		activity.showDialog("Title", null);
		// A null message is replaced by fixed text rather than shown empty.
		assertEquals("Undefined error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void onlyASuccessfulPaymentReachesTheGame() {
		launch(0x20000);
		// This is set before the callbacks because a successful result hands this index on to the
		// game.
		NTJniHelper.m_payidx = 7;

		// Each toast is checked right after its call, since only the latest toast text can be
		// read. Codes 1, 2 and 3 give the success, failure and cancel texts.
		HelloCpp.payCallback.onResult(1, "004", null);
		assertEquals("购买道具：[004] 成功！", ShadowToast.getTextOfLatestToast());
		HelloCpp.payCallback.onResult(2, "005", null);
		assertEquals("购买道具：[005] 失败！", ShadowToast.getTextOfLatestToast());
		HelloCpp.payCallback.onResult(3, "006", null);
		assertEquals("购买道具：[006] 取消！", ShadowToast.getTextOfLatestToast());

		// Only code 1 reached the game, as sendMsgComplete with 10 and index 7. The failed and
		// cancelled results sent nothing.
		assertEquals(List.of("init HelloCpp", "sendMsgComplete 10 7"), logs("NTJniHelper"));
	}

	@Test
	public void backKeyAsksBeforeExitingAndOtherKeysGoToTheBase() {
		HelloCpp activity = launch(0x20000).get();

		// A key other than back is left to the base class, which returns false here and opens no
		// dialog.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the cancel choice of the exit dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// This runs any main-looper work still queued by the click before the toast is read.
		ShadowLooper.idleMainLooper();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		// Cancelling the exit leaves the activity running.
		assertFalse(activity.isFinishing());
	}
}

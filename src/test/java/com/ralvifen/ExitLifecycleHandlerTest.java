/*
 * Drives MainActivity under Robolectric to check its back-key handling, its two exit dialogs, how
 * it forwards lifecycle calls, and its handler messages. Each test starts the activity through
 * LaunchTest.launch, which idles the main looper so the stub SDK's posted callbacks have already
 * run. Lifecycle checks read the stub SDK's log lines under its tag. Runtime state comes from the
 * stub EgretNativeAndroid, which is reached by reflection. The exit-box flag lives in a static
 * field of the stub SDK, so a test must set it before launch and tearDown must clear it.
 */
package com.ralvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.rebate.agent.aidl.LingliuSdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitLifecycleHandlerTest {

    @After
    public void tearDown() {
        // The flag is static, so without this reset a true value from one test would carry into
        // later tests in the same run.
        LingliuSdk.setHasExitBox(false);
    }

    private static boolean pressKey(Activity activity, int keyCode) {
        // Calls onKeyDown directly instead of dispatching the event, so the return value shows
        // whether MainActivity consumed the key.
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void cancel(AlertDialog dialog) {
        // The alert's button handler dismisses the dialog through a posted message, so the looper
        // must be idled before isShowing turns false.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExitingAndCancelGoesOn() {
        MainActivity activity = LaunchTest.launch().get();
        // A non-back key must come back unconsumed and open no dialog, so only back is handled.
        assertFalse(pressKey(activity, KeyEvent.KEYCODE_A));
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(pressKey(activity, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no channel exit box, back must show the app's own confirm dialog with exactly this
        // title and message.
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
        cancel(dialog);
        // Cancelling the confirm dialog must leave the game running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backShowsTheChannelExitBoxWhenItHasOne() {
        // Set before launch: the stub's outInitLaunch captures the flag when it is called and
        // hands that value to its posted callback, so setting it after launch would not reach the
        // activity.
        LingliuSdk.setHasExitBox(true);
        MainActivity activity = LaunchTest.launch().get();

        assertTrue(pressKey(activity, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A title other than the app's own prompt shows that the channel's box opened instead.
        // String.valueOf keeps a missing title from throwing.
        assertFalse("提示".equals(String.valueOf(shadowOf(dialog).getTitle())));
        // The negative button in the stub's box answers the exit callback with false, and the
        // activity must then stay open.
        cancel(dialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkAndTheRuntime() throws Exception {
        ActivityController<MainActivity> controller = LaunchTest.launch();
        MainActivity activity = controller.get();
        EgretNativeAndroid runtime = LaunchTest.runtime(activity);

        // The stub runtime only flips a running flag, so this checks that the activity pauses the
        // runtime on pause and resumes it again on resume.
        controller.pause();
        assertFalse(runtime.isRunning());
        controller.stop().restart().resume();
        assertTrue(runtime.isRunning());
        controller.newIntent(new Intent());
        // The controller offers no result call, so the activity's handler is called directly.
        // Request code 1 is arbitrary.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();

        // Only presence is checked, not order or count: each forwarded call must have logged its
        // name at least once through the whole lifecycle.
        List<String> logged = new ArrayList<String>();
        for (LogItem item : ShadowLog.getLogsForTag("LingliuSdk")) {
            logged.add(item.msg);
        }
        for (String call : new String[] {"outOnCreate", "outOnStart", "outRestart", "outOnResume", "outOnPause",
                "outOnStop", "outDestroy", "outNewIntent", "outActivityResult"}) {
            assertTrue(call, logged.contains(call));
        }
    }

    @Test
    public void handlerMessagesShowTheirLayouts() {
        MainActivity activity = LaunchTest.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // The message is queued, so the looper is idled before checking. Message 0 must pass the
        // activity's userinfo to the SDK as role info and show the layout tagged "main".
        activity.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.userinfo, LingliuSdk.getInstance(activity).getRoleInfo());
        assertEquals("main", content.getChildAt(0).getTag());

        // Message 1 replaces that content with the layout tagged "first".
        activity.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", content.getChildAt(0).getTag());
    }
}

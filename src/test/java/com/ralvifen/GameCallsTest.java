/*
 * Plays the game's script side against a freshly launched MainActivity. Each test calls an
 * interface the activity registered on the stub runtime and idles the main looper so the stub
 * SDK's posted answers arrive. It then checks what reached the SDK (its log lines), what went back
 * to the game (getSentToGame), or which dialog or toast showed. tearDown clears the stub's static
 * paid flag so a paying test does not leak into others.
 */
package com.ralvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.util.Log;

import com.rebate.agent.aidl.LingliuSdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private MainActivity activity;
    private EgretNativeAndroid runtime;

    @Before
    public void setUp() throws Exception {
        activity = LaunchTest.launch().get();
        runtime = LaunchTest.runtime(activity);
    }

    @After
    public void tearDown() {
        LingliuSdk.setPaid(false);
    }

    private void gameCalls(String name, String message) {
        // The stub runtime looks the name up in a map, so an unregistered name fails with a
        // NullPointerException rather than being ignored.
        runtime.callFromGame(name, message);
        // Runs everything the call or the stub SDK posted, such as login, pay and init answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calls that reached the SDK stand-in's pay. */
    private List<String> paysReached() {
        // The stub writes one "pay <payId> <name> <money>" line per pay call, so this list counts
        // the calls that got past the activity's own checks.
        List<String> pays = new ArrayList<String>();
        for (LogItem item : ShadowLog.getLogsForTag("LingliuSdk")) {
            if (item.msg.startsWith("pay ")) {
                pays.add(item.msg);
            }
        }
        return pays;
    }

    /** Pays as the game does once more than 3 s have passed since the last pay. */
    private void pay(String message) {
        // Subtracting rather than assigning keeps the value relative to whatever time the activity
        // last stored, so the next call lands just past the 3000 ms window.
        activity.lastClickTime -= 3001;
        gameCalls("mfa_pay", message);
    }

    @Test
    public void loginShowsProgressAndSendsTheSessionToTheGame() throws Exception {
        // Not idled yet, so the progress dialog can be seen before the stub's posted login answer
        // runs.
        runtime.callFromGame("mfa_login", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请求中...", shadowOf((AlertDialog) dialog).getMessage().toString());
        // Idling delivers the stub's loginback, which must close the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        gameCalls("mfa_login", "");
        List<String> sent = runtime.getSentToGame("mfe_login");
        // One entry per login. The stub makes a fresh random session id per call, so the two ids
        // differ, while status "0" and the account come from the stub.
        assertEquals(2, sent.size());
        JSONObject first = new JSONObject(sent.get(0));
        JSONObject second = new JSONObject(sent.get(1));
        assertEquals("0", first.getString("status"));
        // The game sent an empty message, so "myself" can only be the custom string that the
        // activity itself passes to login.
        assertEquals("myself", first.getString("customstring"));
        assertEquals("stub-account", first.getString("accountid"));
        assertNotEquals(first.getString("sessionid"), second.getString("sessionid"));
    }

    @Test
    public void loginBeforeTheSdkIsReadyLogsInOnceItIs() throws Exception {
        Field isinit = MainActivity.class.getDeclaredField("isinit");
        isinit.setAccessible(true);
        // Marking the SDK as not ready takes the activity's other login path. After idling, the
        // dialog must be closed and exactly one login answer must reach the game.
        isinit.set(activity, false);
        gameCalls("mfa_login", "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, runtime.getSentToGame("mfe_login").size());
    }

    @Test
    public void failedInitDismissesTheLoginDialog() {
        runtime.callFromGame("mfa_login", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Calls the activity's SDK callback directly with a non-zero code and without idling, so
        // the dialog must be dismissed synchronously inside initback.
        activity.callback.initback("1");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payReachesTheSdkAndToastsOnlyWhenPaid() {
        pay("{\"payId\":\"p1\",\"name\":\"gems\",\"num\":\"6\"}");
        assertEquals(1, paysReached().size());
        // The expected line is payId p1, name gems, and 6 in the money slot, so the game's num
        // becomes the amount passed to the SDK.
        assertEquals("pay p1 gems 6", paysReached().get(0));
        // With paid false the stub answers code "1", for which no toast may show.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Now the stub answers code "0", which must bring up the success toast.
        LingliuSdk.setPaid(true);
        pay("{\"payId\":\"p2\",\"name\":\"gems\",\"num\":\"6\"}");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payWithin3sOrWithBadJsonReachesNoSdk() {
        // Each call rewinds the clock, so the throttle is not what stops them: text that is not
        // JSON and JSON without payId must both be dropped before the SDK.
        pay("not json");
        pay("{\"name\":\"gems\",\"num\":\"6\"}");
        assertEquals(0, paysReached().size());

        pay("{\"payId\":\"p1\",\"name\":\"gems\",\"num\":\"6\"}");
        // No rewind here, so this call falls within 3 s of the one before and must not reach the
        // SDK, leaving a single pay.
        gameCalls("mfa_pay", "{\"payId\":\"p2\",\"name\":\"gems\",\"num\":\"6\"}");
        assertEquals(1, paysReached().size());
        // A throttled or rejected pay must not close the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void roleReportReachesTheSdk() {
        gameCalls("mfa_outInGame", "{\"playerId\":\"7\"}");
        // The game's message must reach the SDK unchanged as role info.
        assertEquals("{\"playerId\":\"7\"}", LingliuSdk.getInstance(activity).getRoleInfo());
    }

    @Test
    public void echoAnswersTheGame() {
        gameCalls("sendToNative", "hello");
        // The echo interface answers on sendToJS with the message prefixed by "Get message: ".
        assertEquals("Get message: hello", runtime.getSentToGame("sendToJS").get(0));
    }

    @Test
    public void runtimeEventsAreLogged() {
        gameCalls("@onState", "running");
        gameCalls("@onError", "boom");
        gameCalls("@onJSError", "ReferenceError");
        List<String> logged = new ArrayList<String>();
        for (LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // Only error-level lines count: each runtime event must be logged as "Get <event>:
            // <message>" under the activity's tag.
            if (item.type == Log.ERROR) {
                logged.add(item.msg);
            }
        }
        assertTrue(logged.contains("Get @onState: running"));
        assertTrue(logged.contains("Get @onError: boom"));
        assertTrue(logged.contains("Get @onJSError: ReferenceError"));
    }
}

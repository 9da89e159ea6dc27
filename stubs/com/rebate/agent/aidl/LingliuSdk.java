// Stand-in for the channel's sign-in and billing SDK, which is not rebuilt: it talks to no server,
// answers each call later on the main thread, and bills nothing unless a test's own call lets it.
package com.rebate.agent.aidl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rebate.agent.othersdk.ExitCallBack;

import java.util.UUID;

public class LingliuSdk {
    private static final String TAG = "LingliuSdk";
    private static final String ACCOUNT_ID = "stub-account";
    private static LingliuSdk instance;
    private static boolean hasExitBox;
    private static boolean paid;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SdkCallBack callback;
    private String gameid;
    private String roleInfo;

    public static synchronized LingliuSdk getInstance(Context context) {
        if (instance == null) {
            instance = new LingliuSdk();
        }
        return instance;
    }

    /** Whether the channel shows its own exit box; only a test's own call sets it. */
    public static void setHasExitBox(boolean exitBox) {
        hasExitBox = exitBox;
    }

    /** Whether pay answers paid; only a test's own call sets it. */
    public static void setPaid(boolean pays) {
        paid = pays;
    }

    public void setDebug(boolean debug) {
    }

    public void outInitLaunch(Activity activity, boolean option, final CallBackListener listener) {
        final boolean exitBox = hasExitBox;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.callback(0, exitBox);
            }
        });
    }

    public void callBack(SdkCallBack callback, String gkid) {
        this.callback = callback;
    }

    public void init(String cpid, String gameid, String gkid, String gamename) {
        this.gameid = gameid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.initback("0");
            }
        });
    }

    public void login(Activity activity, final String customstring, String gkid) {
        final String sessionid = UUID.randomUUID().toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.loginback(sessionid, ACCOUNT_ID, "0", customstring);
            }
        });
    }

    public void pay(Activity activity, String payId, final String paytype, final String money, String name,
                    String customstring, String gkid) {
        Log.d(TAG, "pay " + payId + " " + name + " " + money);
        final String serial = UUID.randomUUID().toString();
        final String code = paid ? "0" : "1";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.payback(code, gameid, paytype, money, serial, "0".equals(code) ? "paid" : "unpaid");
            }
        });
    }

    public void outInGame(String roleInfo) {
        this.roleInfo = roleInfo;
    }

    /** The last role info that the game reported. */
    public String getRoleInfo() {
        return roleInfo;
    }

    public void outQuitCallBack(Activity activity, final ExitCallBack exitCallBack) {
        new AlertDialog.Builder(activity)
                .setTitle("Channel exit")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitCallBack.callback(true);
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitCallBack.callback(false);
                    }
                })
                .show();
    }

    public void outQuit(Activity activity) {
        Log.d(TAG, "outQuit");
    }

    public void outOnCreate(Activity activity) {
        Log.d(TAG, "outOnCreate");
    }

    public void outOnStart(Activity activity) {
        Log.d(TAG, "outOnStart");
    }

    public void outRestart(Activity activity) {
        Log.d(TAG, "outRestart");
    }

    public void outOnResume(Activity activity) {
        Log.d(TAG, "outOnResume");
    }

    public void outOnPause(Activity activity) {
        Log.d(TAG, "outOnPause");
    }

    public void outOnStop(Activity activity) {
        Log.d(TAG, "outOnStop");
    }

    public void outDestroy(Activity activity) {
        Log.d(TAG, "outDestroy");
    }

    public void outNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "outNewIntent");
    }

    public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "outActivityResult");
    }
}

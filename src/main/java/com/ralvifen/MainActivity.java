/*
 * Hosts an Egret native game page inside an Android activity and bridges it to the LingliuSdk
 * account and payment SDK. onCreate starts the SDK launch step, whose callback records whether the
 * SDK supplies its own exit box and triggers init. It then configures the Egret player, registers
 * the JavaScript-to-native interfaces and loads the game URL. JavaScript calls mfa_login and
 * mfa_pay reach login() and pay(), and SDK results come back through the shared SdkCallBack, which
 * forwards successful logins to JavaScript as mfe_login. The isinit flag and the progress dialog
 * are the state shared between login requests and the init and login callbacks, and each lifecycle
 * method relays to the SDK.
 */
package com.ralvifen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.rebate.agent.aidl.CallBackListener;
import com.rebate.agent.aidl.LingliuSdk;
import com.rebate.agent.aidl.SdkCallBack;
import com.rebate.agent.othersdk.ExitCallBack;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity {
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last accepted pay request; because it starts at zero, the first
     * request passes isValidHits.
     */
    protected long lastClickTime;
    private LingliuSdk llsdk;

    private String cpid = "YOUR_CP_ID";
    private String gameid = "YOUR_GAME_ID";
    private String gkid = "YOUR_GAME_KEY";
    private String gamename = "mfsk";
    /**
     * Sample role data as a JSON string, sent to outInGame only by the handler's message 0.
     */
    String userinfo="{\"ingot\":\"1000\",\"playerId\":\"0001040C0000002A\",\"factionName\":\"丐帮\",\"vipLevel\":\"20\",\"serverName\":\"五虎上将\",\"playerLevel\":\"200\",\"serverId\":\"100\",\"playerName\":\"测试玩家\",\"campId\":\"3\"}";


    /**
     * Set only by initback on code "0"; until then login and pay call init instead of making the
     * SDK request.
     */
    private boolean isinit;
    /**
     * Filled by the launch callback and read by onKeyDown to choose between the SDK exit flow and
     * the local confirm dialog.
     */
    private boolean hasExitBox;
    private EgretNativeAndroid nativeAndroid;
    /**
     * Receives SDK results; onCreate registers it with the SDK through callBack.
     */
    public SdkCallBack callback = new SdkCallBack() {

        @Override
        public void queryback(String code, String obj, String content,
                              String payId) {
            System.out.println("queryback ----> " + code + " = " + obj + "="
                    + content + " = " + payId);

        }

        @Override
        public void payback(String code, String gameid, String paytype,
                            String money, String serial, String result) {
            System.out.println("payback ----> " + code + " = " + gameid + " = "
                    + paytype + "=" + money + " = " + serial + " = " + result);
            // Only code "0" gets a toast, and runOnUiThread shows it from the UI thread whatever
            // thread reports the payment.
            if ("0".equals(code)) {
                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void loginback(String sessionid, String accountid, String status,
                              String customstring) {
            System.out.println("loginback ----> " + accountid + " = " + status + " = " + customstring);
            // Closes the progress dialog opened by login whatever the status, and clears the field
            // so the next login builds a new one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Only status "0" reaches the game: the four values become one JSON object passed to
            // the JavaScript interface mfe_login. A JSONException is printed and the partly filled
            // object is still sent.
            if ("0".equals(status)) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("sessionid", sessionid);
                    jsonObj.put("accountid", accountid);
                    jsonObj.put("status", status);
                    jsonObj.put("customstring", customstring);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                nativeAndroid.callExternalInterface("mfe_login", jsonObj.toString());

            }
        }

        @Override
        public void initback(String code) {
            System.out.println("initback ----> " + code);
            if ("0".equals(code)) {
                // Computed before isinit is set, so it is true only on the first successful init
                // while login's dialog is showing. For example, a login before init shows the
                // dialog and calls init; initback("0") then sees isinit false and a showing dialog
                // and calls login, which now takes the isinit branch.
                boolean loginWaiting = !isinit && dialog != null && dialog.isShowing();
                isinit = true;
                if (loginWaiting) {
                    login();
                }
            } else {
                // On failure a waiting login is abandoned by closing its dialog; isinit keeps its
                // previous value.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                System.out.println("初始化失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        llsdk = LingliuSdk.getInstance(this);
        llsdk.setDebug(false);
        // The launch callback stores hasExitBox and, on code 0, starts init; initback reports the
        // outcome.
        llsdk.outInitLaunch(this, false, new CallBackListener() {
            @Override
            public void callback(int code, boolean hasExitBox) {
                MainActivity.this.hasExitBox = hasExitBox;
                if (code == 0) {
                    llsdk.init(cpid, gameid, gkid, gamename);
                }
            }
        });
        llsdk.callBack(callback, gkid);
        llsdk.outOnCreate(this);
        nativeAndroid = new EgretNativeAndroid(this);

        // Without OpenGL ES 2.0 support the method returns after the toast, so no external
        // interfaces are set and no content view is installed.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 0;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;

        //刘海屏 全面屏
        nativeAndroid.config.useCutout = true;
        // Interfaces are registered before initialize loads the game URL.
        setExternalInterfaces();

        String gameUrl = "https://203.0.113.10:8180/game/index.html";
        if (!nativeAndroid.initialize(gameUrl)) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        //由开发者显式传入runtime页面的view
        setContentView(nativeAndroid.getRootFrameLayout());


    }

    @Override
    protected void onStart() {
        super.onStart();
        llsdk.outOnStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        llsdk.outRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        llsdk.outOnResume(this);
        // The Egret player is resumed here and paused in onPause, after the SDK in both cases.
        nativeAndroid.resume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        llsdk.outOnPause(this);
        nativeAndroid.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        llsdk.outOnStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        llsdk.outDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        llsdk.outNewIntent(this, intent);
    }

    /**
     * Shared with the callbacks: created by login, then closed and set to null by loginback or by
     * a failed initback.
     */
    private ProgressDialog dialog = null;

    // 登录接口
    public void login() {
        // An existing dialog is reused, so repeated login calls before a result show the same
        // non-cancelable dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(MainActivity.this);
            dialog.setMessage("请求中...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.show();
        // When not yet initialized, init is called instead, and initback resumes the login because
        // the dialog is showing.
        if (isinit) {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llsdk.login(MainActivity.this, "myself", gkid);
                }
            });

        } else {
            llsdk.init(cpid, gameid, gkid, gamename);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        llsdk.outActivityResult(this, requestCode, resultCode, data);
    }

    // 支付接口
    public void pay(String arg) {
        // Requests within 3000 ms of the last accepted one are dropped silently.
        if (isValidHits()) {
            if (isinit) {
                // A missing payId, name or num key throws JSONException, which is printed, and no
                // payment starts.
                String num = "";
                String name = "";
                String paypoint = "";
                try {
                    JSONObject json = new JSONObject(arg);
                    paypoint = json.get("payId").toString();
                    name = json.get("name").toString();
                    num = json.get("num").toString();
                    llsdk.pay(this,
                            paypoint,
                            "",
                            num,
                            name,
                            "myself",
                            gkid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Before initialization only init is requested. The payment itself is not retried,
                // and the 3000 ms window has already been used.
                llsdk.init(cpid, gameid, gkid, gamename);
            }
        }
    }

    /**
     * Returns true and records the time when more than 3000 ms have passed since the last accepted
     * call. For example, with lastClickTime 10000, a call at 12000 gives 2000 and returns false,
     * while one at 13001 gives 3001 and returns true.
     */
    protected boolean isValidHits() {
        if ((System.currentTimeMillis() - lastClickTime) > 3000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With an SDK exit box, the SDK asks the user, and only a confirm finishes the
            // activity and ends the process.
            if (hasExitBox) {
                //调用退出
                llsdk.outQuitCallBack(MainActivity.this, new ExitCallBack() {
                    @Override
                    public void callback(boolean confirm) {
                        if (confirm){
                            finish();
                            System.exit(0);
                        }
                    }
                });
            } else {
                // Otherwise a non-cancelable local dialog asks the user; its confirm button tells
                // the SDK through outQuit before finishing and exiting the process.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您确定退出游戏吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        llsdk.outQuit(MainActivity.this);
                        finish();
                        System.exit(0);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setExternalInterfaces() {
        // sendToNative echoes each message back to JavaScript through sendToJS, prefixed with "Get
        // message: ".
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "Get message: " + message);
                nativeAndroid.callExternalInterface("sendToJS", "Get message: " + message);
            }
        });

        // The three @-prefixed interfaces only log player state, native errors and JavaScript
        // errors.
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onState: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onError: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
            }
        });

        // Game-facing entries: mfa_login starts login and ignores its message, mfa_pay passes its
        // JSON to pay, and mfa_outInGame passes its message straight to outInGame.
        nativeAndroid.setExternalInterface("mfa_login", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
                login();
            }
        });
        nativeAndroid.setExternalInterface("mfa_pay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                pay(message);
            }
        });
        nativeAndroid.setExternalInterface("mfa_outInGame", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                llsdk.outInGame(message);
            }
        });
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 获取资源文件layout
            int mainId = MainActivity.this.getResources().getIdentifier("main",
                    "layout", MainActivity.this.getPackageName());
            int firstId = MainActivity.this.getResources().getIdentifier("first",
                    "layout", MainActivity.this.getPackageName());

            // Layout ids are resolved by name for each message, and getIdentifier returns 0 when
            // no such layout exists. Message 0 reports the sample role data and shows main,
            // message 1 shows first, and other codes are ignored.
            switch (msg.what) {
                case 0:
                    llsdk.outInGame(userinfo);
                    setContentView(mainId);
                    break;
                case 1:
                    setContentView(firstId);
                    break;
            }
        }
    };

}

// Stand-in for the native game runtime (renderer and script engine), which is not rebuilt: it loads and
// renders nothing and never calls the game URL. It keeps the interfaces the app registers, and its game
// side lets a caller play the game's script: call an interface by name, read what was sent to the game.
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid implements INativePlayer {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativeInterface> interfaces = new HashMap<String, INativeInterface>();
    private final Map<String, List<String>> sentToGame = new HashMap<String, List<String>>();
    private String url;
    private FrameLayout rootFrameLayout;
    private boolean running;

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    public boolean checkGlEsVersion() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void setExternalInterface(String name, INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String message) {
        List<String> messages = sentToGame.get(name);
        if (messages == null) {
            messages = new ArrayList<String>();
            sentToGame.put(name, messages);
        }
        messages.add(message);
    }

    public boolean initialize(String url) {
        this.url = url;
        rootFrameLayout = new FrameLayout(context);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** The game's side: its script calls the interface registered under this name. */
    public void callFromGame(String name, String message) {
        interfaces.get(name).callback(message);
    }

    /** The game's side: what the app sent to the game under this name, in order. */
    public List<String> getSentToGame(String name) {
        List<String> messages = sentToGame.get(name);
        return messages == null ? new ArrayList<String>() : messages;
    }
}

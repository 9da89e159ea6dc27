// Stand-in for the native game runtime's player interface (the renderer and script engine are not rebuilt).
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}

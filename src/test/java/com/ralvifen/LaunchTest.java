/*
 * Provides the launch and reflection helpers the other tests share, and checks start-up itself.
 * launch fakes a device reporting OpenGL ES 2.0, which the stub runtime's checkGlEsVersion
 * requires (at least 0x20000). It then runs the activity to the resumed state and idles the main
 * looper so the stub SDK's posted init answers have run. field and runtime reach private state,
 * such as the activity's runtime, by reflection.
 */
package com.ralvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.ViewGroup;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts MainActivity as its host does, on a device with OpenGL ES 2.0. */
    static ActivityController<MainActivity> launch() {
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = new ConfigurationInfo();
        // Android packs the major GL ES version in the upper 16 bits and the minor in the lower,
        // so 0x20000 reads as 2.0.
        configurationInfo.reqGlEsVersion = 0x20000;
        shadowOf(activityManager).setDeviceConfigurationInfo(configurationInfo);
        // setup runs create, start, postCreate and resume and makes the activity visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Without idling, isinit and the other SDK answers posted during launch would not yet be
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the owner's own class, not inherited ones.
        // A wrong name throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static EgretNativeAndroid runtime(MainActivity activity) throws Exception {
        return (EgretNativeAndroid) field(activity, "nativeAndroid");
    }

    @Test
    public void launchShowsTheRuntimeAndReadiesTheSdk() throws Exception {
        MainActivity activity = launch().get();

        EgretNativeAndroid runtime = runtime(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The runtime's root layout must be the first child of the content view.
        assertSame(runtime.getRootFrameLayout(), content.getChildAt(0));
        assertTrue((Boolean) field(activity, "isinit"));
        assertTrue(runtime.isRunning());
        // The stub only stores the URL given to initialize, so only its https scheme is checked.
        assertTrue(((String) field(runtime, "url")).startsWith("https://"));
    }

    @Test
    public void launchWithoutOpenGlEs2ShowsAToast() {
        // Skips launch's GL set-up, so the stub's check sees the default device configuration,
        // which this test expects to fail.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.galbetro.amdoxteachingassistantor.activitys.CamerasActivity;
import com.galbetro.amdoxteachingassistantor.activitys.ScreenSharingMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.livekit.android.sample.ConnectConfig;

/** Pushing the phone's camera: the classroom opens a room, the app asks the server for its token and the camera screen connects. */
@RunWith(RobolectricTestRunner.class)
public class CameraPushTest {
    private App app;

    @Before
    public void homeWithCommandChannel() throws Exception {
        AppHarness.signIn("13800001402");
        ConnectConfig.INSTANCE.setPushing(false);
        app = (App) RuntimeEnvironment.getApplication();
        app.setProjectionToken(null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AppHarness.openHomeWithCommandChannel();
        AppHarness.idleUntil(() -> false, 500);
        ConnectConfig.isOnline = true; // as after the classroom's scan login (the home screen's whiteboard list is empty here)
    }

    @Test
    public void cameraPushAsksForTheTokenAndTriesTheRoom() throws Exception {
        ScreenSharingMethodActivity method = Robolectric.buildActivity(ScreenSharingMethodActivity.class).setup().get();
        method.findViewById(R.id.rl_screen_camera).performClick();
        assertTrue(AppHarness.idleUntil(() -> app.getProjectionToken() != null, 10000));
        assertTrue(AppHarness.received("\"cmd\":\"sendScreen\"", "\"type\":\"camera\""));
        Intent push = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) push = next;
        assertEquals(CamerasActivity.class.getName(), push.getComponent().getClassName());
        Throwable[] stops = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stops[0] = stops[0] == null ? e : stops[0]);
        try {
            Robolectric.buildActivity(CamerasActivity.class, push).setup();
        } catch (IllegalArgumentException noCamera) {
            // CameraX finds no camera on this device: the preview is not bound
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // the screen's room connection is built through the served SDK up to WebRTC's native library, which this JVM can't load
        Throwable stop = stops[0];
        assertTrue(String.valueOf(stop), stop instanceof UnsatisfiedLinkError);
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals("io.livekit.android.sample.CallViewModel")));
        assertEquals(3, app.getProjectionToken().split("\\.").length);
    }
}

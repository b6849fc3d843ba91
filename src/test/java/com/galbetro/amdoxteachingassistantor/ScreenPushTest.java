package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.galbetro.amdoxteachingassistantor.activitys.PhonePushScreensActivity;
import com.galbetro.amdoxteachingassistantor.activitys.ScreenSharingMethodActivity;
import com.galbetro.amdoxteachingassistantor.views.dialog.BottomScreenDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.livekit.android.sample.ConnectConfig;

/** Pushing the phone's screen: the classroom opens a room, the app asks the server for its token and connects to it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPushTest {
    private App app;

    @Before
    public void homeWithCommandChannel() throws Exception {
        AppHarness.signIn("13800001401");
        ConnectConfig.isOnline = true;
        ConnectConfig.INSTANCE.setPushing(false);
        app = (App) RuntimeEnvironment.getApplication();
        app.setProjectionToken(null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AppHarness.openHomeWithCommandChannel();
    }

    @Test
    public void screenPushAsksForTheTokenAndTriesTheRoom() throws Exception {
        ScreenSharingMethodActivity method = Robolectric.buildActivity(ScreenSharingMethodActivity.class).setup().get();
        method.findViewById(R.id.rl_screen_transmission).performClick();
        assertTrue(AppHarness.idleUntil(() -> app.getProjectionToken() != null, 10000));
        assertTrue(AppHarness.received("\"cmd\":\"sendScreen\"", "\"type\":\"screen\""));
        Intent push = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) push = next;
        assertEquals(PhonePushScreensActivity.class.getName(), push.getComponent().getClassName());
        Throwable stop = null;
        try {
            Robolectric.buildActivity(PhonePushScreensActivity.class, push).setup();
        } catch (Throwable t) {
            stop = t;
        }
        // the room is built through the served SDK up to WebRTC's native library, which this JVM can't load
        assertTrue(String.valueOf(stop), stop instanceof UnsatisfiedLinkError);
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals("io.livekit.android.sample.CallViewModel")));
        assertEquals(3, app.getProjectionToken().split("\\.").length);
    }

    @Test
    public void theChoiceOfNetworkStaysOpenWhenTheSystemRebuildsTheScreen() throws Exception {
        ActivityController<ScreenSharingMethodActivity> method = Robolectric.buildActivity(ScreenSharingMethodActivity.class).setup();
        method.get().findViewById(R.id.rl_method).performClick();
        AppHarness.idleUntil(() -> false, 300);
        method.recreate(); // as after a turn of the phone
        AppHarness.idleUntil(() -> false, 300);
        assertTrue(method.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomScreenDialogFragment));
    }
}

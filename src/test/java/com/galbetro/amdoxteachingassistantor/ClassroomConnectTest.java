package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetro.amdoxteachingassistantor.activitys.CaptureActivity;
import com.galbetro.amdoxteachingassistantor.activitys.ConfirmLoginActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import io.livekit.android.sample.ConnectConfig;

/** Joining the classroom screen: scan its code, confirm the login, online with its name; quitting goes offline. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomConnectTest {
    private App app;
    private MainActivity main;

    @Before
    public void openHomeWithCommandChannel() throws Exception {
        AppHarness.signIn("13800001101");
        ConnectConfig.isOnline = false;
        ConnectConfig.isUserOut = false;
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = AppHarness.openHomeWithCommandChannel();
    }

    private View home(int id) {
        return main.getMainPageLifeCycle().getMainFragment1().requireView().findViewById(id);
    }

    /** Home's scan button, the scanner reading the classroom's code, and the confirm screen it leads to. */
    private ConfirmLoginActivity scanClassroomCode() throws Exception {
        home(R.id.rl_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ViewGroup frame = capture.findViewById(R.id.capture_rim_fl);
        ((RemoteView) frame.getChildAt(frame.getChildCount() - 1)).onScanned(new HmsScan(AppHarness.classroom.loginCode()));
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        ConfirmLoginActivity confirm = Robolectric.buildActivity(ConfirmLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHarness.idleUntil(() -> false, 500);
        return confirm;
    }

    private int onlineIcon() {
        return shadowOf(((ImageView) home(R.id.tv_online)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scanAndConfirmLogsTheScreenInAndGoesOnlineWithItsName() throws Exception {
        ConfirmLoginActivity confirm = scanClassroomCode();
        confirm.findViewById(R.id.login_confrim).performClick();
        assertTrue(AppHarness.idleUntil(confirm::isFinishing, 5000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"login\"") && AppHarness.received("\"type\":\"1\""), 5000));
        AppHarness.idleUntil(() -> "Classroom".contentEquals(((TextView) home(R.id.tv_deviceName)).getText()), 5000);
        assertEquals("Classroom", ((TextView) home(R.id.tv_deviceName)).getText().toString());
        assertEquals(R.mipmap.am_icon_signin2, onlineIcon());
        assertTrue(ConnectConfig.isOnline);
    }

    @Test
    public void cancelledScanLoginSendsNoLogin() throws Exception {
        int before = AppHarness.classroom.getReceived().size();
        ConfirmLoginActivity confirm = scanClassroomCode();
        confirm.findViewById(R.id.login_cancel).performClick();
        assertTrue(AppHarness.idleUntil(confirm::isFinishing, 5000));
        AppHarness.idleUntil(() -> false, 500);
        assertFalse(AppHarness.classroom.getReceived().subList(before, AppHarness.classroom.getReceived().size())
                .stream().anyMatch(m -> m.contains("\"type\":\"1\"")));
    }

    @Test
    public void quittingTheScreenSendsLogoutAndGoesOffline() throws Exception {
        ConfirmLoginActivity confirm = scanClassroomCode();
        confirm.findViewById(R.id.login_confrim).performClick();
        assertTrue(AppHarness.idleUntil(() -> ConnectConfig.isOnline && onlineIcon() == R.mipmap.am_icon_signin2, 5000));
        AppHarness.idleUntil(() -> !ConnectConfig.INSTANCE.getCheckState(), 4000); // the heartbeat saw the answer and stopped
        home(R.id.rl_connect_device).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectConfig.isOnline);
        assertEquals(R.mipmap.am_icon_signin, onlineIcon());
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"logout\""), 5000));
    }
}

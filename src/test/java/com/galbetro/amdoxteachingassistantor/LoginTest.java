package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galbetro.amdoxteachingassistantor.activitys.LoginInByPhoneActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login with phone and password against the stand-in teaching server, and the paths the screen checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800001234";

    @Before
    public void registerAccount() throws Exception {
        AppHarness.startServers();
        SharedPreferencesUtils.Companion.get().clearUserInfo();
        AppHarness.register(PHONE, "abc12345");
    }

    private LoginInByPhoneActivity loginWith(String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginInByPhoneActivity.class).putExtra("phone", PHONE);
        LoginInByPhoneActivity activity = Robolectric.buildActivity(LoginInByPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensTheHomeScreen() throws Exception {
        LoginInByPhoneActivity activity = loginWith("abc12345");
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SharedPreferencesUtils.Companion.get().getUserInfo().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        loginWith("wrong999");
        AppHarness.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreferencesUtils.Companion.get().getUserInfo());
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        LoginInByPhoneActivity activity = loginWith("");
        AppHarness.idleUntil(() -> false, 300);
        assertEquals(activity.getString(R.string.password_hide), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.galbetro.amdoxteachingassistantor.activitys.LauncherActivity;
import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.entity.UserInfo;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the agreement dialog on the first launch, then login; a saved user goes straight to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void noSavedState() {
        SharedPreferencesUtils.Companion.get().clearUserInfo();
        SharedPreferencesUtils.Companion.get().putBoolean("isFirst", true);
    }

    @Test
    public void firstLaunchAsksForTheAgreementThenOpensLogin() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppHarness.idleUntil(() -> false, 500);
        assertTrue(DialogManger2.Companion.getInstance().isAgreementShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(SharedPreferencesUtils.Companion.get().getBoolean("isFirst", true));
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedUserOpensTheHomeScreen() throws Exception {
        SharedPreferencesUtils.Companion.get().putBoolean("isFirst", false);
        UserInfo user = new UserInfo();
        user.setToken("t");
        SharedPreferencesUtils.Companion.get().updataUser(user);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() throws Exception {
        SharedPreferencesUtils.Companion.get().putBoolean("isFirst", false);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        launcher.get().getOnBackPressedDispatcher().onBackPressed();
        launcher.pause().stop().destroy(); // as the system ends a finished activity
        AppHarness.idleUntil(() -> false, 2500);
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }
}

package com.galbetro.amdoxteachingassistantor;

import static com.galbetro.amdoxteachingassistantor.AppHarness.login;
import static com.galbetro.amdoxteachingassistantor.AccountTest.next;
import static com.galbetro.amdoxteachingassistantor.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.galbetro.amdoxteachingassistantor.activitys.AgreementActivity;
import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity;
import com.galbetro.amdoxteachingassistantor.activitys.LoginInByPhoneActivity;
import com.galbetro.amdoxteachingassistantor.activitys.RegisterActivity;
import com.galbetro.amdoxteachingassistantor.activitys.RegisterOrLoginAcountActivity;
import com.galbetro.amdoxteachingassistantor.activitys.ResetPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration with the sent code, the way into it, password reset and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13800000501";

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn(PHONE);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent withPhone(Class<?> type, String phone) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("phone", phone);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static RegisterOrLoginAcountActivity enterPhone(String phone) {
        RegisterOrLoginAcountActivity entry = Robolectric.buildActivity(RegisterOrLoginAcountActivity.class).setup().get();
        type(entry, R.id.et_content, phone);
        entry.findViewById(R.id.tv_next).performClick();
        return entry;
    }

    @Test
    public void newPhoneIsAskedToConfirmTheCodeThenRegisters() throws Exception {
        RegisterOrLoginAcountActivity entry = enterPhone("13800000502");
        AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        RegisterActivity register = open(RegisterActivity.class, next(entry));
        register.findViewById(R.id.tv_code).performClick();
        AppHarness.idleUntil(() -> false, 1000);
        type(register, R.id.et_code, AppHarness.server.sentCode("13800000502"));
        type(register, R.id.et_pwd, "reg12345");
        register.findViewById(R.id.tv_done).performClick();
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
        assertEquals(1, login("13800000502", "reg12345").getState());
    }

    @Test
    public void registeredPhoneGoesToPasswordLogin() throws Exception {
        RegisterOrLoginAcountActivity entry = enterPhone(PHONE);
        assertEquals(LoginInByPhoneActivity.class.getName(), next(entry).getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, withPhone(RegisterActivity.class, "13800000503"));
        register.findViewById(R.id.tv_code).performClick();
        type(register, R.id.et_code, "000000");
        type(register, R.id.et_pwd, "reg12345");
        register.findViewById(R.id.tv_done).performClick();
        assertTrue(toast("验证码错误或已过期"));
        AppHarness.idleUntil(() -> false, 500);
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(2, login("13800000503", "reg12345").getState());
    }

    @Test
    public void passwordResetWithTheSentCode() throws Exception {
        AppHarness.signIn("13800000504");
        ResetPwdActivity reset = open(ResetPwdActivity.class, withPhone(ResetPwdActivity.class, "13800000504"));
        reset.findViewById(R.id.tv_code).performClick();
        AppHarness.idleUntil(() -> false, 1000);
        type(reset, R.id.et_code, AppHarness.server.sentCode("13800000504"));
        type(reset, R.id.et_pwd, "new12345");
        reset.findViewById(R.id.tv_done).performClick();
        assertTrue(toast(reset.getString(R.string.code4)));
        assertEquals(1, login("13800000504", "new12345").getState());
    }

    @Test
    public void resetRefusesAPasswordWithoutDigits() throws Exception {
        ResetPwdActivity reset = open(ResetPwdActivity.class, withPhone(ResetPwdActivity.class, PHONE));
        type(reset, R.id.et_code, "123456");
        type(reset, R.id.et_pwd, "onlyletters");
        reset.findViewById(R.id.tv_done).performClick();
        assertEquals(reset.getString(R.string.validata1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginScreenAsksForTheAgreementThenOffersPhoneLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_phone).performClick();
        assertEquals(login.getString(R.string.login_read_2), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_content).performClick();
        login.findViewById(R.id.login_phone).performClick();
        assertEquals(RegisterOrLoginAcountActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void agreementsOpenFromTheAccountEntryScreen() throws Exception {
        RegisterOrLoginAcountActivity entry = Robolectric.buildActivity(RegisterOrLoginAcountActivity.class).setup().get();
        entry.findViewById(R.id.tv_agreement2).performClick();
        AgreementActivity agreement = open(AgreementActivity.class, next(entry));
        assertNotNull(shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

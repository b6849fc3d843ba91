package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galbetro.amdoxteachingassistantor.activitys.AccountActivity;
import com.galbetro.amdoxteachingassistantor.activitys.BindWechatActivity;
import com.galbetro.amdoxteachingassistantor.activitys.BindingPhone2Activity;
import com.galbetro.amdoxteachingassistantor.activitys.BindingPhoneActivity;
import com.galbetro.amdoxteachingassistantor.activitys.DeleteAccountActivity;
import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SettingActivity;
import com.galbetro.amdoxteachingassistantor.activitys.UpdataObjActivity;
import com.galbetro.amdoxteachingassistantor.activitys.UpdataPwd2Activity;
import com.galbetro.amdoxteachingassistantor.activitys.UpdataPwdActivity;
import com.galbetro.amdoxteachingassistantor.activitys.UpdateNicKNameActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity;
import com.galbetro.amdoxteachingassistantor.entity.UserInfo;
import com.galbetro.amdoxteachingassistantor.net.ApiResp;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Account and settings: nickname, subjects, bound phone, password, WeChat, log out, delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800001001";

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn(PHONE);
    }

    static Intent next(Activity activity) throws InterruptedException {
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean toast(String text) throws InterruptedException {
        return AppHarness.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static ApiResp<UserDetailEntity> serverUser(String phone) {
        return NetworkHelper.INSTANCE.getAPIService().getUserInfo(ServerConfig.serverAddress + "/cloudClass/resource/login/getUserInfo", phone).blockingFirst();
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheSavedUser() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_nikeName).performClick();
        Intent intent = next(setting);
        UpdateNicKNameActivity edit = open(UpdateNicKNameActivity.class, intent);
        type(edit, R.id.et_nickName, "王老师");
        edit.findViewById(R.id.tv_sure).performClick();
        AppHarness.idleUntil(edit::isFinishing, 10000);
        assertEquals("王老师", SharedPreferencesUtils.Companion.get().getUserInfo().getUserName());
        assertEquals("王老师", AppHarness.login(PHONE, "abc12345").getData().getUser().getUserName());
        shadowOf(setting).receiveResult(intent, 9530, null);
        assertEquals("王老师", ((TextView) setting.findViewById(R.id.tv_NikeName)).getText().toString());
    }

    @Test
    public void emptyNicknameIsNotSent() throws Exception {
        UpdateNicKNameActivity edit = Robolectric.buildActivity(UpdateNicKNameActivity.class).setup().get();
        type(edit, R.id.et_nickName, "");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals(edit.getString(R.string.mine_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void subjectsChosenReachTheServerAndTheSettings() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        setting.findViewById(R.id.rl_obj).performClick();
        Intent intent = next(setting);
        UpdataObjActivity obj = open(UpdataObjActivity.class, intent);
        AppHarness.idleUntil(() -> obj.getSencondId() != -1, 10000);
        obj.findViewById(R.id.tv_sure).performClick();
        AppHarness.idleUntil(obj::isFinishing, 10000);
        List<UserDetailEntity.UserRelate> saved = serverUser(PHONE).getData().getUserRelateList();
        assertEquals(2, saved.size());
        shadowOf(setting).receiveResult(intent, 0, null);
        controller.pause().resume();
        assertEquals(saved.get(0).getDictDataConfigName() + " / " + saved.get(1).getDictDataConfigName(),
                ((TextView) setting.findViewById(R.id.tv_obj)).getText().toString());
    }

    @Test
    public void phoneChangeWithTheCodesOfBothNumbers() throws Exception {
        AppHarness.signIn("13800001002");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.rl_bind_phone).performClick();
        BindingPhoneActivity verify = open(BindingPhoneActivity.class, next(account));
        verify.findViewById(R.id.tv_count_down).performClick();
        AppHarness.idleUntil(() -> false, 1000);
        type(verify, R.id.et_code, AppHarness.server.sentCode("13800001002"));
        verify.findViewById(R.id.tv_next).performClick();
        BindingPhone2Activity change = open(BindingPhone2Activity.class, next(verify));
        type(change, R.id.et_phone, "13800001992");
        change.findViewById(R.id.tv_count_down).performClick();
        AppHarness.idleUntil(() -> false, 1000);
        type(change, R.id.et_code, AppHarness.server.sentCode("13800001992"));
        change.findViewById(R.id.tv_next).performClick();
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        assertEquals(1, serverUser("13800001992").getState());
    }

    @Test
    public void wrongCodeIsRefusedInThePhoneChange() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.rl_bind_phone).performClick();
        BindingPhoneActivity verify = open(BindingPhoneActivity.class, next(account));
        verify.findViewById(R.id.tv_count_down).performClick();
        type(verify, R.id.et_code, "000000");
        verify.findViewById(R.id.tv_next).performClick();
        assertTrue(toast("验证码错误或已过期"));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void passwordChangeLetsTheNewPasswordLogIn() throws Exception {
        AppHarness.signIn("13800001003");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.rl_pwd).performClick();
        UpdataPwdActivity verify = open(UpdataPwdActivity.class, next(account));
        verify.findViewById(R.id.tv_count_down).performClick();
        AppHarness.idleUntil(() -> false, 1000);
        type(verify, R.id.et_code, AppHarness.server.sentCode("13800001003"));
        verify.findViewById(R.id.tv_next).performClick();
        UpdataPwd2Activity set = open(UpdataPwd2Activity.class, next(verify));
        type(set, R.id.et_pwd, "new12345");
        type(set, R.id.et_pwd1, "new12345");
        set.findViewById(R.id.tv_next).performClick();
        assertTrue(toast("密码修改成功！"));
        assertEquals(1, AppHarness.login("13800001003", "new12345").getState());
    }

    @Test
    public void logOutClearsTheSavedUser() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        assertNull(SharedPreferencesUtils.Companion.get().getUserInfo());
    }

    @Test
    public void deleteAccountAfterConfirmingReturnsToLogin() throws Exception {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.findViewById(R.id.tv_quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), next(delete).getComponent().getClassName());
        assertNull(SharedPreferencesUtils.Companion.get().getUserInfo());
    }

    @Test
    public void wechatBindingNeedsWechatInstalled() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.rl_wechat).performClick();
        BindWechatActivity bind = open(BindWechatActivity.class, next(account));
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals(bind.getString(R.string.login_read_3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatReleaseClearsTheBinding() throws Exception {
        NetworkHelper.INSTANCE.getAPIService().bindingWechat(ServerConfig.serverAddress + "/cloudClass/resource/login/loginWayUser",
                "wx-1", PHONE, "微信昵称").blockingFirst();
        UserInfo user = SharedPreferencesUtils.Companion.get().getUserInfo();
        user.setOpenId("wx-1");
        SharedPreferencesUtils.Companion.get().updataUser(user);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.rl_wechat).performClick();
        BindWechatActivity release = open(BindWechatActivity.class, next(account));
        release.findViewById(R.id.tv_next).performClick();
        AppHarness.idleUntil(release::isFinishing, 10000);
        assertEquals("", SharedPreferencesUtils.Companion.get().getUserInfo().getOpenId());
        assertEquals("", serverUser(PHONE).getData().getSessionUser().getOpenid());
    }
}

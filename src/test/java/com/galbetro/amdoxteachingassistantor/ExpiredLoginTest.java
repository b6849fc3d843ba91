package com.galbetro.amdoxteachingassistantor;

import static com.galbetro.amdoxteachingassistantor.AccountTest.next;
import static com.galbetro.amdoxteachingassistantor.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galbetro.amdoxteachingassistantor.activitys.LoginActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SharePageActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.entity.UserInfo;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's answers as the network layer reads them: 106 (login expired) back to login, state 2 shown. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredLoginTest {
    private static final String PHONE = "13800000401";

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn(PHONE);
    }

    private static SharePageActivity share() {
        QueryClassicEntity.ListItme doc = new QueryClassicEntity.ListItme();
        doc.setId(424242);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePageActivity.class).putExtra("doc", doc).putExtra("isCloud", true);
        return Robolectric.buildActivity(SharePageActivity.class, intent).setup().get();
    }

    private static void expire() {
        UserInfo user = SharedPreferencesUtils.Companion.get().getUserInfo();
        user.setToken("expired");
        SharedPreferencesUtils.Companion.get().updataUser(user);
    }

    @Test
    public void expiredLoginOnTheHomeScreenClearsTheUserAndReturnsToLogin() throws Exception {
        expire();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertNull(SharedPreferencesUtils.Companion.get().getUserInfo());
    }

    @Test
    public void expiredLoginOnTheShareScreenReturnsToLogin() throws Exception {
        expire();
        SharePageActivity page = share();
        assertTrue(toast("登录已过期！"));
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void stateTwoAnswerIsShown() throws Exception {
        share();
        assertTrue(toast("资源不存在"));
    }

    @Test
    public void unreachableServerIsReportedAsAServerError() throws Exception {
        ServerConfig.serverAddress = "http://127.0.0.1:1";
        try {
            SharePageActivity page = share();
            assertTrue(toast(page.getString(R.string.servcer_error)));
        } finally {
            AppHarness.startServers();
        }
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;

import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The walk from the start on a phone of 360 × 740 dp, by touch: sign-in, the home screen's tabs and what they open. Each
 * tap is a touch at the control's middle and fails when the control is 0 px, off the screen or covered; on each screen on
 * the way, every control is checked the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest {

    @Test
    public void eachScreenFromTheStartCanBeUsedByTouch() throws Exception {
        SharedPreferencesUtils.Companion.get().clearUserInfo();
        AppHarness.startServers();
        AppHarness.register("13800007400", "abc12345");
        StartApp app = new StartApp();
        Set<String> faults = new LinkedHashSet<>();
        List<String> screens = new ArrayList<>();
        app.run("", String.join(";",
                "click tv_sure", // the agreement, then login
                "click iv_content", "click login_phone",
                "text et_content 13800007400", "click iv_content", "click tv_next",
                "text et_content abc12345", "click tv_login", "wait 2000",
                "tap 资源库", "tap 工具", "click rl_res_layout", "back",
                "tap 我的", "click rl_set", "back", "click rl_help", "back"), () -> {
                    faults.addAll(AppHarness.unusable());
                    screens.add(app.top().getClass().getSimpleName());
                });
        assertEquals(List.of(), new ArrayList<>(faults));
        assertEquals(List.of("LauncherActivity", "LoginActivity", "LoginActivity", "RegisterOrLoginAcountActivity",
                "RegisterOrLoginAcountActivity", "RegisterOrLoginAcountActivity", "LoginInByPhoneActivity", "LoginInByPhoneActivity",
                "MainActivity", "MainActivity", "MainActivity", "MainActivity", "FolderActivity", "MainActivity", "MainActivity",
                "SettingActivity", "MainActivity", "FeedBackActivity", "MainActivity"), screens);
    }
}

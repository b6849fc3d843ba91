package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayControlActivity;
import com.galbetro.amdoxteachingassistantor.activitys.GalbetroToolsActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.livekit.android.sample.ConnectConfig;

/** The teaching workbench from the tools tab: teaching the courseware open on the classroom screen, refused when none is. */
@RunWith(RobolectricTestRunner.class)
public class GalbetroToolsTest {
    private String opened;

    @Before
    public void signedIn() throws Exception {
        AppHarness.signIn("13800001501");
        ConnectConfig.isOnline = true;
        ConnectConfig.INSTANCE.setSendClassic(false);
    }

    @After
    public void closeOnScreen() {
        if (opened != null) AppHarness.classroom.closeCourseware(opened);
    }

    /** Home online with the classroom, then the tools tab's lab entry (实验室): the workbench it starts. */
    private GalbetroToolsActivity workbench() throws Exception {
        MainActivity main = AppHarness.openHomeWithCommandChannel();
        // the heartbeat's answer lists the coursewares open on the screen; the home keeps them
        AppHarness.idleUntil(() -> false, 2000);
        assertTrue(AppHarness.idleUntil(() -> opened == null || !main.getMainPageLifeCycle().getMainFragment1().getOpenedClassicEntities().isEmpty(), 3000));
        ConnectConfig.isOnline = true; // as the screen's login answer says (the server lists no scan login of this account)
        main.getMainPageLifeCycle().setCurrentTab(2);
        main.getMainPageLifeCycle().getThirdFragment().requireView().findViewById(R.id.rl_lab_layout).performClick();
        Intent tools = shadowOf(main).getNextStartedActivity();
        assertEquals(GalbetroToolsActivity.class.getName(), tools.getComponent().getClassName());
        return Robolectric.buildActivity(GalbetroToolsActivity.class, tools).setup().get();
    }

    private boolean receivedStart() {
        return AppHarness.received("\"cmd\":\"start\"", "\"coursewareId\":\"" + opened + "\"");
    }

    @Test
    public void teachingTheOpenedCoursewareStartsItAndOpensThePlayer() throws Exception {
        opened = String.valueOf(AppHarness.cloudCourseware().getId());
        NetworkHelper.INSTANCE.getAPIService().getShareLink(ServerConfig.serverAddress + "/cloudClass/resource/shareResource", opened, "", "3").blockingFirst();
        AppHarness.classroom.openCourseware(opened);
        GalbetroToolsActivity tools = workbench();
        tools.findViewById(R.id.push_class_layout).performClick();
        assertTrue(AppHarness.idleUntil(() -> shadowOf(tools).peekNextStartedActivity() != null, 5000));
        assertTrue(receivedStart());
        Intent play = shadowOf(tools).getNextStartedActivity();
        assertEquals(CoursewarePlayControlActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(opened, play.getStringExtra("id"));
    }

    @Test
    public void noCoursewareOpenOnTheScreenIsRefusedAndSendsNothing() throws Exception {
        GalbetroToolsActivity tools = workbench();
        int before = AppHarness.classroom.getReceived().size();
        tools.findViewById(R.id.push_class_layout).performClick();
        AppHarness.idleUntil(() -> false, 500);
        assertTrue(AppHarness.screen(), AppHarness.screen().contains("当前功能无法使用"));
        assertFalse(AppHarness.classroom.getReceived().subList(before, AppHarness.classroom.getReceived().size())
                .stream().anyMatch(m -> m.contains("\"cmd\":\"start\"")));
    }
}

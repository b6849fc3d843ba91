package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayActivity;
import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayControlActivity;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import io.livekit.android.sample.ConnectConfig;

/** A courseware played on the classroom screen: the open command, page turns and annotation strokes reaching it. */
@RunWith(RobolectricTestRunner.class)
public class CoursewarePlayTest {
    private QueryClassicEntity.ListItme doc;
    private ActivityController<CoursewarePlayControlActivity> playing;

    @Before
    public void onlineWithACourseware() throws Exception {
        AppHarness.signIn("13800001201");
        doc = AppHarness.cloudCourseware();
        AppHarness.openHomeWithCommandChannel(); // as the app starts its command channel
        ConnectConfig.isOnline = true;
        ConnectConfig.INSTANCE.setSendClassic(false);
    }

    private CoursewarePlayControlActivity play() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursewarePlayActivity.class).putExtra("doc", doc);
        CoursewarePlayActivity activity = Robolectric.buildActivity(CoursewarePlayActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_classic_start).performClick();
        assertTrue(AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertTrue(AppHarness.received("\"cmd\":\"start\"", "\"coursewareId\":\"" + doc.getId() + "\""));
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursewarePlayControlActivity.class.getName(), control.getComponent().getClassName());
        playing = Robolectric.buildActivity(CoursewarePlayControlActivity.class, control).setup();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"coursewareReady\""), 5000));
        return playing.get();
    }

    @Test
    public void playOpensOnTheScreenAndNextPageReachesIt() throws Exception {
        CoursewarePlayControlActivity player = play();
        player.findViewById(R.id.rl_next).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"changePage\"", "\"type\":\"down\"", "\"coursewareId\":\"" + doc.getId() + "\""), 5000));
    }

    @Test
    public void strokesDrawnInAnnotationModeAndTheirClearingReachTheScreen() throws Exception {
        CoursewarePlayControlActivity player = play();
        player.findViewById(R.id.ll_pizhu).performClick();
        AppHarness.idleUntil(() -> false, 500);
        player.findViewById(R.id.iv_draw).performClick();
        View board = player.findViewById(R.id.drawView);
        int before = AppHarness.classroom.getReceived().size();
        AppHarness.stroke(board, 10, 10, 40, 30, 60, 40, 80, 50);
        AppHarness.stroke(board, 10, 30, 40, 30, 60, 30, 80, 30); // straight across, as when underlining
        assertTrue(AppHarness.idleUntil(() -> AppHarness.classroom.getReceived().subList(before, AppHarness.classroom.getReceived().size())
                .stream().filter(m -> m.contains("\"cmd\":\"strokePoint\"") && m.contains("\"action\":\"end\"")).count() == 2, 5000));
        assertTrue(AppHarness.received("\"action\":\"move\"", "{\"x\":60.0,\"y\":30.0}")); // the finger's own point
        player.findViewById(R.id.iv_drawclear).performClick();
        player.findViewById(R.id.iv_drawclear).performClick(); // a second tap clears, before any page was turned
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"clearStroke\""), 5000));
    }

    @Test
    public void aPenSizeChosenOnTheScreenIsSentBackInAnnotationMode() throws Exception {
        CoursewarePlayControlActivity player = play();
        AppHarness.fromScreen("{\"cmd\":\"strokePointSize\",\"size\":\"6\"}");
        AppHarness.idleUntil(() -> false, 300);
        player.findViewById(R.id.ll_pizhu).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"commentsMode\"", "\"size\":\"6\""), 5000));
    }

    @Test
    public void leavingThePlayerStopsItsOnlineCheckAndClosesItsAnnotationLink() throws Exception {
        CoursewarePlayControlActivity player = play();
        assertTrue(AppHarness.idleUntil(() -> player.getWebSocketClient() != null && player.getWebSocketClient().isOpened(), 5000));
        playing.pause().stop().destroy();
        assertTrue(AppHarness.idleUntil(() -> !player.getWebSocketClient().isOpened(), 5000));
        Field check = CoursewarePlayControlActivity.class.getDeclaredField("timer");
        check.setAccessible(true);
        Timer timer = (Timer) check.get(player);
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() { // a cancelled timer takes no task
            @Override
            public void run() {
            }
        }, 0));
    }
}

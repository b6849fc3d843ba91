package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayActivity;
import com.galbetro.amdoxteachingassistantor.activitys.FeedBackActivity;
import com.galbetro.amdoxteachingassistantor.activitys.FileTransferActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SharePageActivity;
import com.galbetro.amdoxteachingassistantor.entity.FileTransferSocketBean;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.views.dialog.ReceiveFilesDialog;
import com.cfwang.wavechannel.RecvThread;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Files sent to the classroom device, a courseware's share link, and feedback to the server. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferFeedbackTest {
    private static final String PHONE = "13800001501";

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn(PHONE);
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> feedback() throws Exception {
        Field f = AppHarness.server.getClass().getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(AppHarness.server);
    }

    private static FeedBackActivity feedbackWith(String text) {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        return activity;
    }

    /** Joins the room whose code the classroom screen plays. */
    private static FileTransferActivity inRoom(String code) throws Exception {
        MainActivity home = AppHarness.toolsTab(R.id.rl_file_transfer_layout);
        byte[] sound = ("S" + code + "E").getBytes(StandardCharsets.UTF_8);
        RecvThread.listening.receive(sound, sound.length);
        FileTransferActivity activity = AppHarness.opened(home, FileTransferActivity.class);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"code\":\"connected\"", "16_main_" + code), 5000));
        return activity;
    }

    /** Joins the room and opens the choice of what to send. */
    private static FileTransferActivity sendingInRoom(String code) throws Exception {
        FileTransferActivity activity = inRoom(code);
        activity.findViewById(R.id.send_file).performClick();
        AppHarness.idleUntil(() -> false, 600); // the screen ignores a second tap within 500 ms
        return activity;
    }

    @Test
    public void twoFilesReachTheClassroomDeviceInTheRoomItPlays() throws Exception {
        FileTransferActivity activity = sendingInRoom("048291");
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.photo_llt).performClick();
        AppHarness.pick(activity, file("p1.png", 2000), file("p2.png", 3000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"code\":\"sharedFile\"", "\"fileName\":\"p1.png\"", "\"fileName\":\"p2.png\""), 5000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.classroom.getReceived().stream().anyMatch(m -> m.contains("\"code\":\"download\"")
                && m.matches(".*\"filePath\":\"http://127\\.0\\.0\\.1:\\d+/oss/[^\"]+p1\\.png[^\"]*\",\"fileSize\":2000.*")
                && m.matches(".*\"filePath\":\"http://127\\.0\\.0\\.1:\\d+/oss/[^\"]+p2\\.png[^\"]*\",\"fileSize\":3000.*")), 20000));
    }

    @Test
    public void filesOfferedWhileTheSystemPutsTheScreenAwayCanStillBeRefused() throws Exception {
        FileTransferActivity activity = inRoom("620184");
        FileTransferSocketBean offer = new Gson().fromJson("{\"data\":{\"code\":\"sharedFile\",\"token\":\"t620184\",\"filelist\":"
                + "[{\"filePath\":\"http://127.0.0.1/a.pdf\",\"fileSize\":10,\"fileSuffix\":\".pdf\",\"fileName\":\"a.pdf\"}]}}", FileTransferSocketBean.class);
        ReceiveFilesDialog asked = new ReceiveFilesDialog("Classroom", 1, offer); // as the screen asks on "sharedFile"
        asked.setReceiveFilesLister(activity);
        asked.show(activity.getSupportFragmentManager(), "");
        AppHarness.idleUntil(() -> false, 300);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        Parcel kept = Parcel.obtain(); // the system keeps the state as a parcel while the app is away
        kept.writeBundle(state);
        kept.setDataPosition(0);
        FileTransferActivity back = Robolectric.buildActivity(FileTransferActivity.class, activity.getIntent())
                .setup(kept.readBundle(getClass().getClassLoader())).get();
        AppHarness.idleUntil(() -> false, 300);
        ReceiveFilesDialog shown = (ReceiveFilesDialog) back.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReceiveFilesDialog).findFirst().get();
        shown.requireView().findViewById(R.id.cancel_tv).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"code\":\"cancel\"", "t620184"), 5000));
    }

    @Test
    public void twoDocumentsPickedAtOnceAreBothShared() throws Exception {
        FileTransferActivity activity = sendingInRoom("371502");
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.doc_llt).performClick();
        AppHarness.pick(activity, file("a.pdf", 1000), file("b.pdf", 1500));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"code\":\"sharedFile\"", "\"fileName\":\"a.pdf\"", "\"fileName\":\"b.pdf\""), 5000));
    }

    @Test
    public void shareLinkOfACoursewareIsCopiedWithoutWeChat() throws Exception {
        QueryClassicEntity.ListItme doc = AppHarness.cloudCourseware();
        Activity play = Robolectric.buildActivity(CoursewarePlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursewarePlayActivity.class).putExtra("doc", doc)).setup().get();
        play.findViewById(R.id.iv_share).performClick();
        SharePageActivity share = Robolectric.buildActivity(SharePageActivity.class, shadowOf(play).getNextStartedActivity()).setup().get();
        assertTrue(AppHarness.idleUntil(() -> !share.getLink().isEmpty(), 5000));
        share.findViewById(R.id.rl_wechat_layout).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.rl_link_layout).performClick();
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/share/" + doc.getId() + "?resType=1"));
    }

    @Test
    public void feedbackWithImagesReachesTheServerWithEveryAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedBackActivity activity = feedbackWith("投屏偶尔卡顿");
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        images.getChildAt(0).findViewById(R.id.rootview).performClick();
        AppHarness.pick(activity, file("shot.png", 2_700_000), file("small.png", 1000)); // the second one is stored first
        int before = feedback().size();
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHarness.idleUntil(activity::isFinishing, 15000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedback().get(before);
        assertEquals("投屏偶尔卡顿", sent.get("opinionContext").getAsString());
        assertEquals(PHONE, sent.get("telephone").getAsString());
        String paths = sent.get("opinionPath").getAsString();
        assertTrue(paths, paths.matches("http://127\\.0\\.0\\.1:\\d+/oss/[^,]+,http://127\\.0\\.0\\.1:\\d+/oss/[^,]+")
                && paths.contains("shot.png") && paths.contains("small.png"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        int before = feedback().size();
        FeedBackActivity activity = feedbackWith("");
        activity.findViewById(R.id.tv_submit).performClick();
        AppHarness.idleUntil(() -> false, 500);
        assertEquals("请填写您宝贵的意见或建议", ShadowToast.getTextOfLatestToast());
        assertEquals(before, feedback().size());
        assertFalse(activity.isFinishing());
    }
}

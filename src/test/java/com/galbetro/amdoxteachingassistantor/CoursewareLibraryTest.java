package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.activitys.ClassicPlayActivity;
import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.activitys.PreviewClassicActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SharePageActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity;
import com.galbetro.amdoxteachingassistantor.fragments.FragmentMainTable1;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The courseware library (second home tab): browse by category and chapter, search, preview, and shares received from others. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareLibraryTest {
    private App app;
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        AppHarness.signIn("13800001202");
        SharedPreferencesUtils.Companion.get().putString("categrey", "");
        SharedPreferencesUtils.Companion.get().putString("chapter", "");
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** The home screen on its library tab, once its first chapter page lists its courseware. */
    private View library() throws Exception {
        return library(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private View library(MainActivity home) throws Exception {
        main = home;
        main.getMainPageLifeCycle().setCurrentTab(1);
        View lib = main.getMainPageLifeCycle().getSecendFragment().requireView();
        assertTrue(AppHarness.idleUntil(() -> shown(lib).contains("语文上册 第1课"), 8000));
        return lib;
    }

    private static String shown(View view) {
        if (!view.isShown()) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The list row (its rootview) that shows this text. */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v.getId() != R.id.rootview) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pick(Dialog dialog, int list, String text) throws Exception {
        AppHarness.idleUntil(() -> false, 300);
        row(dialog.findViewById(list), text).performClick();
        AppHarness.idleUntil(() -> false, 700);
    }

    private PreviewClassicActivity preview(View lib, String title) {
        row(lib, title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewClassicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewClassicActivity.class, intent).setup().get();
    }

    @Test
    public void classificationDialogListsTheChosenPhaseAndSubject() throws Exception {
        View lib = library();
        lib.findViewById(R.id.ll_select_object).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.recyclerView, "初中");
        pick(dialog, R.id.recyclerView2, "英语");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHarness.idleUntil(() -> shown(lib).contains("英语上册 第1课"), 5000));
        assertEquals("初中 英语 人教版 上册", ((TextView) lib.findViewById(R.id.tv_ObjectName)).getText().toString());
        assertFalse(shown(lib).contains("语文上册"));
    }

    @Test
    public void chapterDialogOpensTheLessonsOfTheChosenUnit() throws Exception {
        View lib = library();
        lib.findViewById(R.id.ll_select_sbObject).performClick();
        pick(ShadowDialog.getLatestDialog(), R.id.recyclerView, "第二单元");
        assertTrue(AppHarness.idleUntil(() -> shown(lib).contains("语文上册 第3课"), 5000));
        assertEquals("第二单元", ((TextView) lib.findViewById(R.id.tv_SubObjectName)).getText().toString());
        assertTrue(shown(lib.findViewById(R.id.moretab_indicator)).contains("第4课"));
    }

    private static RecyclerView search(View lib, String word) throws Exception {
        EditText search = lib.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = lib.findViewById(R.id.recyclerViewSearch);
        assertTrue(AppHarness.idleUntil(() -> shown(results).contains("语文下册 " + word), 5000));
        return results;
    }

    @Test
    public void theLibraryComesBackWhenTheSystemRebuildsTheHome() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        library(home.get());
        home.recreate(); // as after a change of the phone's settings, such as its language
        library(home.get());
    }

    @Test
    public void searchListsMatchesAndKeepsTheKeywordInHistory() throws Exception {
        View lib = library();
        lib.findViewById(R.id.tv_clear_history).performClick();
        RecyclerView results = search(lib, "第5课");
        assertEquals(2, results.getAdapter().getItemCount()); // the phase and subject chosen: 语文 上册 and 下册
        lib.findViewById(R.id.iv_clear).performClick();
        AppHarness.idleUntil(() -> false, 300);
        assertEquals("第5课\n", shown(lib.findViewById(R.id.recyclerViewHistory)));
        row(lib.findViewById(R.id.recyclerViewHistory), "第5课").performClick(); // searched again from the history
        assertTrue(AppHarness.idleUntil(() -> shown(results).contains("语文上册 第5课"), 5000));
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        View lib = library();
        EditText search = lib.findViewById(R.id.et_search);
        search.requestFocus();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertTrue(SearchRecordDataBase.Companion.getInstance(app).getSearchRecordDao().queryAllByKey("").isEmpty());
    }

    @Test
    public void previewRecordsTheViewAndGetsTheCoursewareIntoTheCloud() throws Exception {
        PreviewClassicActivity preview = preview(library(AppHarness.openHomeWithCommandChannel()), "语文上册 第1课");
        assertTrue(AppHarness.idleUntil(() -> !preview.getId().isEmpty(), 5000)); // the server's record of the viewed courseware
        preview.findViewById(R.id.rl_get_res).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"coursewareSync\""), 5000));
        List<QueryClassicEntity.ListItme> cloud = cloud();
        assertEquals(1, cloud.size());
        assertEquals("语文上册 第1课", cloud.get(0).getResourceName());
        preview.findViewById(R.id.rl_get_res).performClick(); // got: now it opens the copy to play
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(CoursewarePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(cloud.get(0).getId(), ((QueryClassicEntity.ListItme) play.getSerializableExtra("doc")).getId());
    }

    @Test
    public void aSearchResultIsPreviewedAndGotLikeACatalogueRow() throws Exception {
        AppHarness.signIn("13800001206"); // a cloud of its own
        View lib = library();
        search(lib, "第5课");
        PreviewClassicActivity preview = preview(lib, "语文上册 第5课");
        assertTrue(AppHarness.idleUntil(() -> !preview.getId().isEmpty(), 5000));
        preview.findViewById(R.id.rl_get_res).performClick();
        assertTrue(AppHarness.idleUntil(() -> cloud().size() == 1, 5000));
        assertEquals("语文上册 第5课", cloud().get(0).getResourceName());
    }

    @Test
    public void playFromThePreviewOpensTheFullScreenPlayer() throws Exception {
        PreviewClassicActivity preview = preview(library(), "语文上册 第1课");
        assertTrue(AppHarness.idleUntil(() -> !preview.getId().isEmpty(), 5000));
        preview.findViewById(R.id.iv_play).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(ClassicPlayActivity.class.getName(), intent.getComponent().getClassName());
        String link = intent.getStringExtra("link");
        assertTrue(link, link.contains("play-course-ware?id=" + preview.getId() + "&"));
        ClassicPlayActivity player = Robolectric.buildActivity(ClassicPlayActivity.class, intent).setup().get();
        assertEquals(link, shadowOf((android.webkit.WebView) player.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- shares received from another account

    private static final String SHARED = "语文上册 第1课";

    private List<QueryClassicEntity.ListItme> cloud() {
        return NetworkHelper.INSTANCE.getAPIService().getCloudClassicList(ServerConfig.serverAddress
                + "/cloudClass/resource/page?pageSize=20&pageIndex=1&search=&parentId=0&auditStatus=&isFolder=&resourceType=3")
                .blockingFirst().getData().getList();
    }

    /** Another teacher shares a library courseware of their cloud through the app's share screen; the teacher opens the copied link. */
    private FragmentMainTable1 receivedShare(String recipient) throws Exception {
        AppHarness.signIn("13800001203");
        RequestCreateDirEntity body = new RequestCreateDirEntity();
        body.setResourceName(SHARED);
        body.setFolder("0");
        body.setSrcId("10000");
        body.setChapterId("105");
        QueryClassicEntity.ListItme doc = new QueryClassicEntity.ListItme();
        doc.setId(NetworkHelper.INSTANCE.getAPIService().createDir(body).blockingFirst().getData().getId());
        SharePageActivity share = Robolectric.buildActivity(SharePageActivity.class, new Intent(app, SharePageActivity.class)
                .putExtra("doc", doc).putExtra("isCloud", true)).setup().get();
        assertTrue(AppHarness.idleUntil(() -> share.getLink().contains("/share/"), 5000));
        share.findViewById(R.id.rl_link_layout).performClick();
        String link = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();

        AppHarness.signIn(recipient);
        HttpURLConnection open = (HttpURLConnection) new URL(link).openConnection();
        open.setRequestProperty("token", SharedPreferencesUtils.Companion.get().getUserInfo().getToken());
        assertEquals(200, open.getResponseCode());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMainTable1 list = main.getMainPageLifeCycle().getMainFragment1().getFragment1();
        assertTrue(AppHarness.idleUntil(() -> list.getMList().size() == 1, 8000));
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 400); // the home page's list sits in a pager of no height in these layouts
        assertTrue(row(list.requireView(), SHARED).findViewById(R.id.ll_acpect).isShown());
        return list;
    }

    @Test
    public void ignoringAReceivedShareRemovesIt() throws Exception {
        FragmentMainTable1 list = receivedShare("13800001204");
        View share = row(list.requireView(), SHARED);
        share.findViewById(R.id.tv_no_allow).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要忽略这次的课件分享吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHarness.idleUntil(() -> "忽略成功".contentEquals(((TextView) share.findViewById(R.id.tv_statu)).getText()), 5000));
        assertTrue(cloud().isEmpty());
        assertTrue(AppHarness.idleUntil(() -> list.getMList().isEmpty(), 5000)); // and the list drops it
    }

    @Test
    public void acceptingAReceivedShareKeepsIt() throws Exception {
        FragmentMainTable1 list = receivedShare("13800001205");
        View share = row(list.requireView(), SHARED);
        share.findViewById(R.id.tv_allow).performClick();
        assertTrue(AppHarness.idleUntil(() -> "接收成功".contentEquals(((TextView) share.findViewById(R.id.tv_statu)).getText()), 5000));
        assertEquals(1, cloud().size());
        assertEquals(1, cloud().get(0).getAuditStatus());
        assertTrue(AppHarness.idleUntil(() -> list.getMList().get(0).getAuditStatus() != 3, 5000)); // the list shows it as received
    }
}

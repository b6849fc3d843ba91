package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.download.DownLoadService;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.fragments.MainFragment;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home screen with a saved user: the cloud space, the tabs, the search history. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800006001");
    }

    /** A file in the user's cloud space, as the upload's callback saves it on the server. */
    static void upload(int type, String name, int dir) {
        ReqUploadCallBackBean b = new ReqUploadCallBackBean();
        b.setPath("/u/" + name + ".pptx"); b.setResourceName(name); b.setFileSuffix(".pptx"); b.setFileSize(2048); b.setDirectoryId(dir);
        NetworkHelper.INSTANCE.getAPIService().uploadCallBack(type, b).blockingGet();
    }

    private void openHome() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.idleUntil(() -> false, 1500);
    }

    private void tab(int index) throws Exception {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.activity_main)).getChildAt(2)).getChildAt(index).performClick();
        AppHarness.idleUntil(() -> false, 500);
    }

    @Test
    public void showsTheServersFilesNicknameAndSpace() throws Exception {
        upload(3, "Lesson one", 0);
        openHome();
        MainFragment cloud = home.getMainPageLifeCycle().getMainFragment1();
        AppHarness.idleUntil(() -> !cloud.getFragment1().getMList().isEmpty(), 5000);
        QueryClassicEntity.ListItme first = cloud.getFragment1().getMList().get(0);
        assertEquals("Lesson one", first.getResourceName());
        tab(3);
        View mine = home.getMainPageLifeCycle().getFragment().getView();
        AppHarness.idleUntil(() -> ((TextView) mine.findViewById(R.id.tv_space)).length() > 0, 5000);
        assertEquals("用户6001", ((TextView) mine.findViewById(R.id.tv_NikeName)).getText().toString());
        assertEquals("2.0KB/10.0GB", ((TextView) mine.findViewById(R.id.tv_space)).getText().toString());
    }

    @Test
    public void aSearchIsKeptInTheHistoryUntilCleared() throws Exception {
        SearchRecordDataBase.Companion.getInstance(home()).getSearchRecordDao().deleteAll();
        upload(3, "Lesson two", 0);
        openHome();
        View cloud = home.getMainPageLifeCycle().getMainFragment1().getView();
        EditText search = cloud.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("Less");
        search.setText("Lesson"); // typed on: each change asks the server too
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHarness.idleUntil(() -> cloud.findViewById(R.id.recyclerViewSearch).getHeight() > 0, 2000)); // the results show
        AppHarness.idleUntil(() -> false, 1500); // every answer is in
        List<QueryClassicEntity.ListItme> found = ((BaseQuickAdapter<QueryClassicEntity.ListItme, ?>) ((RecyclerView) cloud.findViewById(R.id.recyclerViewSearch)).getAdapter()).getData();
        assertEquals(1, found.stream().filter(f -> f.getResourceName().equals("Lesson two")).count());
        assertEquals("Lesson", SearchRecordDataBase.Companion.getInstance(home()).getSearchRecordDao().queryAll().get(0).getKeyWord());
        cloud.findViewById(R.id.tv_clear_history).performClick();
        assertTrue(SearchRecordDataBase.Companion.getInstance(home()).getSearchRecordDao().queryAll().isEmpty());
    }

    @Test
    public void aSearchHistoryKeptByTheFirstDatabaseVersionGivesWayAfterAnUpdate() throws Exception {
        java.lang.reflect.Field opened = SearchRecordDataBase.class.getDeclaredField("Instance");
        opened.setAccessible(true);
        opened.set(null, null); // the updated app starts, with the first version's file on the phone
        java.io.File file = home().getDatabasePath(SearchRecordDataBase.Companion.getDATABASE_NAME());
        file.getParentFile().mkdirs();
        try (android.database.sqlite.SQLiteDatabase v1 = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null)) {
            v1.execSQL("CREATE TABLE SearchRecord (cid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL)");
            v1.execSQL("INSERT INTO SearchRecord (name) VALUES ('old')");
            v1.setVersion(1);
        }
        openHome();
        EditText search = home.getMainPageLifeCycle().getMainFragment1().getView().findViewById(R.id.et_search);
        search.setText("Lesson");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Lesson", SearchRecordDataBase.Companion.getInstance(home()).getSearchRecordDao().queryAll().get(0).getKeyWord());
    }

    @Test
    public void aNewerPackageOnTheServerIsOffered() throws Exception {
        AppHarness.server.publishPackage("Android", "授课助手", 2, "1.1", new byte[] {1, 2, 3});
        java.lang.reflect.Field packages = AppHarness.server.getClass().getDeclaredField("packages");
        packages.setAccessible(true);
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        try {
            openHome();
            AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_upgrade));
        } finally {
            service.destroy();
            ((java.util.List<?>) packages.get(AppHarness.server)).clear();
        }
    }

    private static android.content.Context home() {
        return RuntimeEnvironment.getApplication();
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.RecycleActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SuperFileViewActivity;
import com.galbetro.amdoxteachingassistantor.activitys.TransmissionActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.download.DownLoadService;
import com.galbetro.amdoxteachingassistantor.download.database.FileHelper;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase;
import com.galbetro.amdoxteachingassistantor.room.TransmissionDao;
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;

import com.kitso.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The recycle bin (restore, delete for good) and a file downloaded through the download service and opened. */
@RunWith(RobolectricTestRunner.class)
public class RecycleDownloadTest {
    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800008001");
    }

    /** Deletes a file of the cloud space to the recycle bin, as the home list's delete does. */
    private static void deleteToBin(String name) {
        HomeTest.upload(3, name, 0);
        RequestDeleteDirEntity request = new RequestDeleteDirEntity();
        request.getIds().add(CloudSpaceTest.find(0, name).getId());
        NetworkHelper.INSTANCE.getAPIService().deleteDir(request).blockingFirst();
    }

    private static String fileId(SuperFileViewActivity viewer) {
        return viewer.getIntent().getStringExtra("taskId");
    }

    /** Opens the recycle bin, selects all it shows and taps the bar's button, then confirms. */
    private static void selectAllAnd(int button) throws Exception {
        RecycleActivity bin = AppHarness.fromToolsTab(R.id.rl_recovery_layout, RecycleActivity.class);
        AppHarness.idleUntil(() -> !bin.getList().isEmpty(), 5000);
        bin.findViewById(R.id.select_iv).performClick();
        bin.findViewById(R.id.select_all_tv).performClick();
        bin.findViewById(button).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView().performClick(); // the button the dialog labels "确定"
    }

    /** A file of the user's materials whose bytes the server's object store holds. */
    private static void uploadFile(String name, byte[] bytes) throws Exception {
        String url = ServerConfig.serverAddress + "/oss/u/" + name;
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, put.getResponseCode());
        ReqUploadCallBackBean b = new ReqUploadCallBackBean();
        b.setPath(url); b.setResourceName(name.substring(0, name.indexOf('.'))); b.setFileSuffix(name.substring(name.indexOf('.')));
        b.setFileSize(bytes.length);
        NetworkHelper.INSTANCE.getAPIService().uploadCallBack(1, b).blockingGet();
    }

    @Test
    public void aFileOpenedFromTheFolderIsDownloadedAndShown() throws Exception {
        byte[] text = "Notes: photosynthesis".getBytes(StandardCharsets.UTF_8);
        uploadFile("notes.txt", text);
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        try {
            FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
            RecyclerView rows = folder.findViewById(R.id.recyclerView);
            AppHarness.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 5000);
            rows.measure(0, 0);
            rows.layout(0, 0, 320, 2000);
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_view).performClick();
            SuperFileViewActivity viewer = Robolectric.buildActivity(SuperFileViewActivity.class,
                    shadowOf(folder).getNextStartedActivity()).setup().get();
            ViewGroup shown = viewer.findViewById(R.id.mSuperFileView);
            AppHarness.idleUntil(() -> shown.getChildCount() > 0, 10000);
            File file = new File(FileHelper.getDownloadDir(viewer), fileId(viewer) + ".txt");
            assertArrayEquals(text, Files.readAllBytes(file.toPath()));
            assertEquals(1, shown.getChildCount()); // the viewer shows the downloaded file
        } finally {
            service.destroy();
        }
    }

    @Test
    public void theTransmissionListShowsAFinishedTransferUntilCleared() throws Exception {
        String user = SharedPreferencesUtils.Companion.get().getUserInfo().getUserId();
        TransmissionDao transfers = SearchRecordDataBase.Companion.getInstance(RuntimeEnvironment.getApplication()).getTransmissionDao();
        TransmissionEntity done = new TransmissionEntity(user, "slides.pptx", "t1", "/sdcard/slides.pptx", "0", "", "", 2048, 2048, 0);
        done.setHaveCallBack(1);
        transfers.insert(done);
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        try {
            FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
            folder.findViewById(R.id.transmission_list_iv).performClick();
            TransmissionActivity screen = AppHarness.opened(folder, TransmissionActivity.class);
            AppHarness.idleUntil(() -> screen.getFinishList().size() == 1, 5000);
            assertEquals("slides.pptx", screen.getFinishList().get(0).getTranmissionEntity().getFileName());
            RecyclerView rows = screen.findViewById(R.id.rv_show);
            rows.measure(0, 0);
            rows.layout(0, 0, 320, 2000);
            rows.findViewHolderForAdapterPosition(screen.getList().size() - 2).itemView.findViewById(R.id.clear_all_tv).performClick();
            AppHarness.idleUntil(() -> screen.getFinishList().isEmpty(), 5000);
            assertTrue(screen.getFinishList().isEmpty());
            assertTrue(transfers.queryByUserId(user).isEmpty());
            screen.findViewById(R.id.back_iv).performClick();
            assertTrue(screen.isFinishing());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void restoreBringsAFileBackAndDeleteRemovesItForGood() throws Exception {
        deleteToBin("Old slides");
        selectAllAnd(R.id.recovery_tv);
        AppHarness.idleUntil(() -> CloudSpaceTest.find(0, "Old slides") != null, 5000);
        assertNotNull(CloudSpaceTest.find(0, "Old slides"));

        deleteToBin("Draft");
        AppHarness.idleUntil(() -> false, 300);
        selectAllAnd(R.id.delecte_tv);
        AppHarness.idleUntil(() -> false, 2000);
        assertNull(CloudSpaceTest.find(0, "Draft"));
        assertEquals(0, NetworkHelper.INSTANCE.getAPIService().recycleList(30, 1).blockingGet().getData().list.size());
    }
}

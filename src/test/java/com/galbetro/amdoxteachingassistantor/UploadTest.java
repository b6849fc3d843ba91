package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient;
import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SelectFolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.TransmissionActivity;
import com.galbetro.amdoxteachingassistantor.download.DownLoadService;
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.kitso.rxui.view.dialog.RxDialogEditSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Upload to the materials folder from its screen: the OSS settings from fileUploadCheck, the bytes to the object store, saveFile, the transmission list; and a refused check. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final List<String> errors = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000901");
        // the client is one per process and keeps the error callback of whoever made it first
        java.lang.reflect.Field client = AliyunUploadClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    private void upload(File file, int folder) {
        AliyunUploadClient.getClientInstant(errors::add).startUpload(new AliyunUploadClient.Builder()
                .setUploadFilePath(new ArrayList<>(List.of(file.getPath()))).setResourceType(1).setAppFolderId(folder)
                .setNeedCallService(true).setNeedSaveTransmission(true).create());
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        new java.util.Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static List<GetFileListBean.Bean> listed(int folder) {
        return NetworkHelper.INSTANCE.getAPIService().getFileList("" + folder, "1", "30", "1").blockingGet().getData().list;
    }

    /** Taps a choice of the folder screen's add button (UploadPop). */
    private static void add(FolderActivity folder, int choice) {
        folder.findViewById(R.id.add_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    /** Answers the picker that the screen opened with this file, as the system picker does. */
    private static void pick(Activity screen, File file) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same request
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static View firstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aDocumentPickedInAFolderIsStoredListedAndInTheTransmissionList() throws Exception {
        FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
        add(folder, R.id.adddir_llt);
        RxDialogEditSureCancel create = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        create.getEditText().setText("教案");
        create.getCancelView().performClick(); // the button the dialog labels "确定"
        RecyclerView rows = folder.findViewById(R.id.recyclerView);
        assertTrue(AppHarness.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 5000));
        firstRow(rows).findViewById(R.id.root_view).performClick();
        int inFolder = listed(0).get(0).getId();
        File doc = file("lesson.pdf", 300_000);
        add(folder, R.id.doc_llt);
        pick(folder, doc);
        assertTrue(AppHarness.idleUntil(() -> !listed(inFolder).isEmpty() && rows.getAdapter().getItemCount() == 1, 20000));
        GetFileListBean.Bean saved = listed(inFolder).get(0);
        assertEquals("lesson", saved.getResourceName());
        assertEquals("293.0KB", saved.getFileSizeDisplay());
        assertEquals("lesson.pdf", ((TextView) firstRow(rows).findViewById(R.id.filename_tv)).getText().toString());
        assertTrue(AppHarness.idleUntil(() -> "教案(0个文件夹，1个文件)".contentEquals(((TextView) folder.findViewById(R.id.tv_title)).getText()), 5000));
        // the app saves the address as https; the stand-in serves the stored bytes over plain http
        try (InputStream in = new URL("http://127.0.0.1:" + AppHarness.server.getPort() + new URL(saved.getPath()).getPath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(doc.toPath()), in.readAllBytes());
        }
        folder.findViewById(R.id.transmission_list_iv).performClick();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create(); // the list reads its downloads
        try {
            TransmissionActivity transfers = AppHarness.opened(folder, TransmissionActivity.class);
            assertTrue(AppHarness.idleUntil(() -> transfers.getFinishList().size() == 1, 5000));
            assertEquals("lesson.pdf", transfers.getFinishList().get(0).getTranmissionEntity().getFileName());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aPhotoPickedAtTheTopAsksWhichFolderItGoesTo() throws Exception {
        AppHarness.signIn("13800000903");
        FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
        add(folder, R.id.photo_llt);
        pick(folder, file("board.png", 2000));
        SelectFolderActivity select = AppHarness.opened(folder, SelectFolderActivity.class);
        assertEquals("上传到资料夹", ((TextView) select.findViewById(R.id.title_tv)).getText().toString());
        select.findViewById(R.id.ok_tv).performClick();
        shadowOf(folder).receiveResult(shadowOf(folder).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertTrue(AppHarness.idleUntil(() -> !listed(0).isEmpty(), 20000));
        assertEquals("board", listed(0).get(0).getResourceName());
    }

    @Test
    public void fullSpaceRefusesTheUploadCheck() throws Exception {
        AppHarness.signIn("13800000902");
        ReqUploadCallBackBean full = new ReqUploadCallBackBean();
        full.setResourceName("full");
        full.setFileSize(10L * 1024 * 1024 * 1024);
        NetworkHelper.INSTANCE.getAPIService().uploadCallBack(1, full).blockingGet();
        upload(file("one.pdf", 1000), 0);
        assertTrue(AppHarness.idleUntil(() -> !errors.isEmpty(), 10000));
        assertEquals("空间不足", errors.get(0));
        assertEquals(1, listed(0).size());
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient;
import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SelectFolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.SuperFileViewActivity;
import com.galbetro.amdoxteachingassistantor.activitys.TransmissionActivity;
import com.galbetro.amdoxteachingassistantor.download.DownLoadService;
import com.galbetro.amdoxteachingassistantor.download.database.FileHelper;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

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

    /** The shown row of that file or folder name. */
    private static View row(RecyclerView rows, String name) {
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(R.id.filename_tv); // none in a list's header rows
            if (shown != null && name.contentEquals(shown.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void documentsPickedInAFolderAreStoredListedOnceOpenedAndInTheTransmissionList() throws Exception {
        FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
        add(folder, R.id.adddir_llt);
        RxDialogEditSureCancel create = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        create.getEditText().setText("教案");
        create.getCancelView().performClick(); // the button the dialog labels "确定"
        RecyclerView rows = folder.findViewById(R.id.recyclerView);
        assertTrue(AppHarness.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 5000));
        row(rows, "教案").findViewById(R.id.root_view).performClick();
        int inFolder = listed(0).get(0).getId();
        File doc = file("lesson.pdf", 300_000), notes = new File(doc.getParent(), "notes.txt");
        Files.write(notes.toPath(), "Notes: photosynthesis".getBytes(StandardCharsets.UTF_8));
        File square = new File(doc.getParent(), "square.png");
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", square);
        add(folder, R.id.doc_llt);
        AppHarness.pick(folder, doc, notes, square);
        assertTrue(AppHarness.idleUntil(() -> "教案(0个文件夹，3个文件)".contentEquals(((TextView) folder.findViewById(R.id.tv_title)).getText()), 20000));
        AppHarness.idleUntil(() -> false, 500); // each landed file's reload answered
        assertEquals(3, rows.getAdapter().getItemCount()); // each file listed once
        // with the photo's thumbnail in, the screen still lays out every row inside the list
        assertTrue(AppHarness.idleUntil(() -> {
            boolean thumbnail = false;
            for (int i = 0; i < rows.getChildCount(); i++) {
                View shown = rows.getChildAt(i);
                if (shown.getBottom() > rows.getHeight()) return false;
                thumbnail |= "square.png".contentEquals(((TextView) shown.findViewById(R.id.filename_tv)).getText())
                        && ((ImageView) shown.findViewById(R.id.image)).getDrawable() != null;
            }
            return thumbnail && rows.getChildCount() == 3;
        }, 10000));
        GetFileListBean.Bean saved = listed(inFolder).stream().filter(b -> b.getResourceName().equals("lesson")).findFirst().get();
        assertEquals("293.0KB", saved.getFileSizeDisplay());
        row(rows, "lesson.pdf");
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create(); // the app's downloader
        try {
            // opened, the file comes back through the app's own download (its address is saved as https) and is shown
            row(rows, "notes.txt").findViewById(R.id.root_view).performClick();
            SuperFileViewActivity viewer = Robolectric.buildActivity(SuperFileViewActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
            ViewGroup shown = viewer.findViewById(R.id.mSuperFileView);
            assertTrue(AppHarness.idleUntil(() -> shown.getChildCount() > 0, 10000));
            assertEquals("Notes: photosynthesis", ((TextView) ((ViewGroup) shown.getChildAt(0)).getChildAt(0)).getText().toString());
            File got = new File(FileHelper.getDownloadDir(viewer), viewer.getIntent().getStringExtra("taskId") + ".txt");
            assertArrayEquals(Files.readAllBytes(notes.toPath()), Files.readAllBytes(got.toPath()));
            folder.findViewById(R.id.transmission_list_iv).performClick();
            TransmissionActivity transfers = AppHarness.opened(folder, TransmissionActivity.class);
            assertTrue(AppHarness.idleUntil(() -> transfers.getFinishList().size() == 3, 5000));
            assertTrue(transfers.getFinishList().stream().anyMatch(t -> t.getTranmissionEntity().getFileName().equals("lesson.pdf")));
            // a finished upload's row swiped left shows its 删除, which takes the row away
            RecyclerView transferRows = transfers.findViewById(R.id.rv_show);
            int count = transferRows.getAdapter().getItemCount();
            View swiped = row(transferRows, "lesson.pdf"), delete = swiped.findViewById(R.id.delete_tv);
            AppHarness.stroke(swiped, 300, 20, 240, 20, 150, 20, 60, 20);
            AppHarness.idleUntil(() -> false, 500);
            int[] at = new int[2];
            delete.getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && at[0] < transferRows.getWidth());
            delete.performClick();
            assertEquals(count - 1, transferRows.getAdapter().getItemCount());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aPhotoPickedAtTheTopAsksWhichFolderItGoesTo() throws Exception {
        AppHarness.signIn("13800000903");
        FolderActivity folder = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
        add(folder, R.id.photo_llt);
        AppHarness.pick(folder, file("board.png", 2000));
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

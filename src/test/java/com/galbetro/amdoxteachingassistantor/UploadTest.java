package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient;
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.net.api.HttpApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Upload to the cloud space: the OSS settings from fileUploadCheck, the bytes to the object store, saveFile; and a refused check. */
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

    @Test
    public void uploadedFileIsStoredAndListedInItsFolder() throws Exception {
        HttpApi api = NetworkHelper.INSTANCE.getAPIService();
        api.newDir("1", new ReqNewDirBean(0, "教案")).blockingGet();
        int folder = api.getDirList("1", "0").blockingGet().getData().get(0).getId();
        File doc = file("lesson.pdf", 300_000);
        upload(doc, folder);
        assertTrue(AppHarness.idleUntil(() -> !listed(folder).isEmpty(), 20000));
        GetFileListBean.Bean saved = listed(folder).get(0);
        assertEquals("lesson", saved.getResourceName());
        assertEquals("293.0KB", saved.getFileSizeDisplay());
        // the app saves the address as https; the stand-in serves the stored bytes over plain http
        try (InputStream in = new URL("http://127.0.0.1:" + AppHarness.server.getPort() + new URL(saved.getPath()).getPath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(doc.toPath()), in.readAllBytes());
        }
        assertTrue(errors.isEmpty());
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

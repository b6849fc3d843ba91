package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galbetro.amdoxteachingassistantor.activitys.RecycleActivity;
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;

import com.kitso.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The recycle bin: restore and delete for good through the selection bar. */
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

    /** Opens the recycle bin, selects all it shows and taps the bar's button, then confirms. */
    private static void selectAllAnd(int button) throws Exception {
        RecycleActivity bin = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        AppHarness.idleUntil(() -> !bin.getList().isEmpty(), 5000);
        bin.findViewById(R.id.select_iv).performClick();
        bin.findViewById(R.id.select_all_tv).performClick();
        bin.findViewById(button).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView().performClick(); // the button the dialog labels "确定"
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

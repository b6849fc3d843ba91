package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.activitys.FolderActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.activitys.MoveToNewActivity;
import com.galbetro.amdoxteachingassistantor.fragments.FragmentMainTable1;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.entity.Ids;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cloud space's folders: create, move into, rename, delete; an empty name refused; open a folder and go back. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpaceTest {
    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800007001");
    }

    /** What the server lists in a folder of the courseware space. */
    static List<QueryClassicEntity.ListItme> list(int parentId) {
        return NetworkHelper.INSTANCE.getAPIService().getCloudClassicList(ServerConfig.serverAddress + "/cloudClass/resource/page?pageSize=50&pageIndex=1&search=&parentId="
                + parentId + "&auditStatus=&isFolder=&resourceType=3").blockingFirst().getData().getList();
    }

    static QueryClassicEntity.ListItme find(int parentId, String name) {
        for (QueryClassicEntity.ListItme item : list(parentId)) if (name.equals(item.getResourceName())) return item;
        return null;
    }

    private static MoveToNewActivity open(Intent intent) {
        return Robolectric.buildActivity(MoveToNewActivity.class, intent).setup().get();
    }

    private static Intent moving(int id, String folder, String title) {
        Ids ids = new Ids();
        ids.setIds(List.of(id));
        ids.setParentId(folder);
        return new Intent(RuntimeEnvironment.getApplication(), MoveToNewActivity.class).putExtra("ids", ids)
                .putExtra("title", title).putExtra("fileId", folder).putExtra("resourceType", "3");
    }

    private static void typeAndConfirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    /** Lays out the list and taps a view of the row at the position. */
    private static void tapRow(RecyclerView rows, int position, int view) {
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
    }

    @Test
    public void createMoveIntoRenameAndDeleteAFolder() throws Exception {
        HomeTest.upload(3, "Doc", 0);
        int doc = find(0, "Doc").getId();
        MoveToNewActivity screen = open(moving(doc, "0", "移动到"));
        screen.findViewById(R.id.rl_newFile).performClick();
        typeAndConfirm("Unit 1");
        AppHarness.idleUntil(() -> screen.getDataList().size() == 1, 5000);
        int folder = find(0, "Unit 1").getId();
        assertEquals(1, find(0, "Unit 1").isFolder());

        tapRow(screen.findViewById(R.id.recyclerView), 0, R.id.rootview);
        MoveToNewActivity inFolder = open(shadowOf(screen).getNextStartedActivity());
        inFolder.findViewById(R.id.rl_move).performClick();
        AppHarness.idleUntil(() -> find(folder, "Doc") != null, 5000);
        assertEquals("Doc", list(folder).get(0).getResourceName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMainTable1 cloud = home.getMainPageLifeCycle().getMainFragment1().getFragment1();
        AppHarness.idleUntil(() -> cloud.getMList().size() == 1, 5000);
        RecyclerView rows = cloud.getView().findViewById(R.id.recyclerView);
        tapRow(rows, 0, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_reName).performClick();
        typeAndConfirm("Unit A");
        AppHarness.idleUntil(() -> find(0, "Unit A") != null, 5000);
        assertEquals(folder, find(0, "Unit A").getId());

        tapRow(rows, 0, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppHarness.idleUntil(() -> list(0).isEmpty(), 5000);
        assertTrue(list(0).isEmpty());
    }

    /** A folder or file of the user's materials (file type 1) in the given folder; answers its id. */
    private static int material(String name, int folder, int isFolder) {
        ReqUploadCallBackBean b = new ReqUploadCallBackBean();
        b.setResourceName(name); b.setDirectoryId(folder); b.setIsFolder(isFolder); b.setPath(""); b.setFileSuffix(isFolder == 1 ? "" : ".pdf");
        return NetworkHelper.INSTANCE.getAPIService().uploadCallBack(1, b).blockingGet().getData().list.get(0).getId();
    }

    @Test
    public void openAFolderAndGoBackUp() throws Exception {
        int folder = material("Term 1", 0, 1);
        material("Plan", folder, 0);
        FolderActivity screen = AppHarness.fromToolsTab(R.id.rl_res_layout, FolderActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        TextView title = screen.findViewById(R.id.tv_title);
        AppHarness.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 5000);
        tapRow(rows, 0, R.id.root_view);
        // the rows and the title's counts come from two answers
        AppHarness.idleUntil(() -> "Plan.pdf".equals(text(rows)) && title.getText().toString().contains("个文件"), 5000);
        assertEquals("Term 1(0个文件夹，1个文件)", title.getText().toString());
        assertEquals("Plan.pdf", text(rows));
        screen.onBackPressed();
        AppHarness.idleUntil(() -> "Term 1".equals(text(rows)), 5000);
        assertEquals("资料夹", title.getText().toString());
        assertEquals("Term 1", text(rows));
    }

    /** The name shown in the list's only row. */
    private static String text(RecyclerView rows) {
        if (rows.getAdapter().getItemCount() != 1) return null;
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.filename_tv)).getText().toString();
    }

    @Test
    public void anEmptyFolderNameIsRefused() throws Exception {
        MoveToNewActivity screen = open(moving(0, "0", "移动到"));
        screen.findViewById(R.id.rl_newFile).performClick();
        typeAndConfirm("");
        AppHarness.idleUntil(() -> false, 500);
        assertEquals(screen.getString(R.string.input), ShadowToast.getTextOfLatestToast());
        assertTrue(list(0).isEmpty());
    }
}

package com.galbetro.amdoxteachingassistantor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.amdoxteachingassistantor.activitys.ActionUploadedImagesActivity;
import com.galbetro.amdoxteachingassistantor.activitys.PhotoActivity;
import com.galbetro.amdoxteachingassistantor.activitys.PreviewSelectedImagesActivity;
import com.galbetro.amdoxteachingassistantor.activitys.ShowUploadedImagesActivity;
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo;
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands;
import com.galbetro.amdoxteachingassistantor.views.cropview.CropImageActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import io.livekit.android.sample.ConnectConfig;

/** Photos sent to the classroom screen: uploaded, their addresses in one command; switching and drawing on them. */
@RunWith(RobolectricTestRunner.class)
public class PhotosToScreenTest {
    @Before
    public void online() throws Exception {
        AppHarness.signIn("13800001301");
        AppHarness.openHomeWithCommandChannel(); // as the app starts its command channel
        ConnectConfig.isOnline = true;
    }

    private static File image(String name) throws Exception {
        return image(name, 8, 8);
    }

    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static ImageInfo photo(String name, boolean selected) throws Exception {
        File file = image(name);
        ImageInfo info = new ImageInfo();
        info.setName(name);
        info.setUri(file.getPath());
        info.setMimeType("image/png");
        info.setSelected(selected);
        info.setUrl("http://127.0.0.1/oss/" + name);
        return info;
    }

    private static PreviewSelectedImagesActivity preview(ImageInfo... photos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewSelectedImagesActivity.class)
                .putExtra("data", new Gson().toJson(Arrays.asList(photos))).putExtra("index", 0);
        return Robolectric.buildActivity(PreviewSelectedImagesActivity.class, intent).setup().get();
    }

    @Test
    public void twoPhotosFromTheAlbumAreUploadedAndSentInOneCommand() throws Exception {
        AlbumStandIn.holding(image("a.png"), image("b.png"));
        Activity album = Robolectric.buildActivity(PhotoActivity.class).setup().get(); // the camera screen's album
        RecyclerView rows = album.findViewById(R.id.photo_rv);
        assertTrue(AppHarness.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 5000));
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        rows.getChildAt(0).findViewById(R.id.iv_seleced_icon).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_seleced_icon).performClick();
        album.findViewById(R.id.tv_preview).performClick();
        PreviewSelectedImagesActivity preview = Robolectric.buildActivity(PreviewSelectedImagesActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.tv_upload).performClick();
        assertTrue(AppHarness.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null, 20000));
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(ShowUploadedImagesActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ShowUploadedImagesActivity.class, next).setup();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"transferringImages\""), 5000));
        String command = AppHarness.classroom.getReceived().stream().filter(m -> m.contains("\"cmd\":\"transferringImages\"")).findFirst().get();
        List<String> urls = new Gson().fromJson(command, Commands.class).getImageUrls();
        assertEquals(2, urls.size());
        // the upload client is one per process: made first without a callback, it adds ".png" to each key
        Function<String, String> named = url -> url.replaceAll(".*\\d([a-z]\\.png).*", "$1");
        assertEquals(Set.of("a.png", "b.png"), urls.stream().map(named).collect(Collectors.toSet()));
        for (String url : urls) { // the addresses serve the photos' bytes
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), named.apply(url)).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void aHeicPhotoGivenByItsPathIsConvertedAndUploaded() throws Exception {
        ImageInfo heic = photo("g.png", true);
        heic.setMimeType("image/heic"); // as after cropping a HEIC photo: a plain path, still typed HEIC
        PreviewSelectedImagesActivity preview = preview(heic, photo("h.png", true));
        preview.findViewById(R.id.tv_upload).performClick();
        assertTrue(AppHarness.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null, 20000));
        assertEquals(ShowUploadedImagesActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptySelectionIsNotSent() throws Exception {
        PreviewSelectedImagesActivity preview = preview(photo("c.png", false));
        preview.findViewById(R.id.tv_upload).performClick();
        AppHarness.idleUntil(() -> false, 500);
        assertEquals("至少需要上传1张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void tappingThePhotoSwitchesTheScreenToIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowUploadedImagesActivity.class)
                .putExtra("data", new Gson().toJson(List.of(photo("e.png", true), photo("f.png", true))))
                .putExtra("urls", new Gson().toJson(List.of("http://127.0.0.1/oss/e.png", "http://127.0.0.1/oss/f.png")));
        Activity shown = Robolectric.buildActivity(ShowUploadedImagesActivity.class, intent).setup().get();
        ViewGroup grid = shown.findViewById(R.id.gridlayout);
        grid.getChildAt(1).findViewById(R.id.iv).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"changeImage\"", "\"index\":\"1\""), 5000));
    }

    @Test
    public void strokesOnAShownPhotoReachTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionUploadedImagesActivity.class)
                .putExtra("paths", new Gson().toJson(List.of(photo("d.png", true))));
        Activity shown = Robolectric.buildActivity(ActionUploadedImagesActivity.class, intent).setup().get();
        shown.findViewById(R.id.iv_draw).performClick();
        View board = shown.findViewById(R.id.drawView);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 50, 0));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.received("\"cmd\":\"strokePoint\"", "\"action\":\"end\"", "\"x\":80.0"), 5000));
    }

    @Test
    public void aPhotoThatCanNoLongerBeReadLeavesTheOthersToUpload() throws Exception {
        AlbumStandIn.holding(); // the album no longer holds the second photo: it was deleted after it was picked
        ImageInfo heic = photo("i.png", true);
        heic.setMimeType("image/heic"); // a HEIC photo among them converts them all first
        ImageInfo gone = photo("j.png", true);
        gone.setUri("content://media/external/images/media/404");
        PreviewSelectedImagesActivity preview = preview(heic, gone);
        preview.findViewById(R.id.tv_upload).performClick();
        assertTrue(AppHarness.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null, 20000));
        assertEquals(ShowUploadedImagesActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThinPhotosCropBoxCanBeDraggedAndCropped() throws Exception {
        ImageInfo info = photo("m.png", true);
        info.setUri(Uri.fromFile(image("wide.png", 800, 20)).toString());
        PreviewSelectedImagesActivity preview = preview(info);
        preview.findViewById(R.id.tv_edit).performClick();
        Activity cropping = Robolectric.buildActivity(CropImageActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) cropping.findViewById(android.R.id.content)).getChildAt(0);
        View box = page.getChildAt(0);
        assertTrue(AppHarness.idleUntil(() -> box.getHeight() > 0, 2000));
        float width = box.getWidth(), shown = width * 20 / 800, top = (box.getHeight() - shown) / 2 + shown * 0.1f;
        AppHarness.stroke(box, width / 2, top, width / 2, top + 1, width / 2, top + 2); // the crop box's top edge, drawn down
        ((ViewGroup) page.getChildAt(1)).getChildAt(1).performClick(); // 确定
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingsOnAPhotoShowOnItsThumbnailAfterGoingBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowUploadedImagesActivity.class)
                .putExtra("data", new Gson().toJson(List.of(photo("n.png", true), photo("o.png", true))))
                .putExtra("urls", new Gson().toJson(List.of("http://127.0.0.1/oss/n.png", "http://127.0.0.1/oss/o.png")));
        ShowUploadedImagesActivity shown = Robolectric.buildActivity(ShowUploadedImagesActivity.class, intent).setup().get();
        AppHarness.fromScreen("{\"cmd\":\"changeImage\",\"index\":\"0\"}"); // the screen turned to the first photo
        assertTrue(AppHarness.idleUntil(() -> shadowOf(shown).peekNextStartedActivityForResult() != null, 5000));
        Intent asked = shadowOf(shown).getNextStartedActivityForResult().intent;
        Activity drawing = Robolectric.buildActivity(ActionUploadedImagesActivity.class, asked).setup().get();
        drawing.findViewById(R.id.iv_draw).performClick();
        AppHarness.stroke(drawing.findViewById(R.id.drawView), 10, 10, 40, 30, 80, 50);
        AppHarness.fromScreen("{\"cmd\":\"back\"}");
        assertTrue(AppHarness.idleUntil(drawing::isFinishing, 5000));
        shadowOf(shown).receiveResult(asked, shadowOf(drawing).getResultCode(), shadowOf(drawing).getResultIntent());
        Bitmap drawn = ((BitmapDrawable) shown.getDrawViews().get(0).getDrawable()).getBitmap();
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p != 0)); // the stroke
    }
}

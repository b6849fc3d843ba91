// Stand-in for Matisse (com.zhihu.matisse): instead of its own gallery, opens the system's content picker for the
// chosen media types and reads the picked items back from the result Intent (as Uris, or as file paths).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The selection last sent to the picker; its rules are applied to the items that come back. */
    static SelectionCreator sLastSelection;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /** The picked items of a picker result, less those that the selection's types, filters and count leave out. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        if (data == null) {
            return picked;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        SelectionCreator selection = sLastSelection;
        if (selection == null) {
            return picked;
        }
        List<Uri> result = new ArrayList<>();
        for (Uri uri : picked) {
            if (result.size() < selection.mMaxSelectable && selection.accepts(uri)) {
                result.add(uri);
            }
        }
        return result;
    }

    /** The picked items as file paths: the media file itself when known, else a copy in the app's cache. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        SelectionCreator selection = sLastSelection;
        for (Uri uri : obtainResult(data)) {
            String path = selection == null ? uri.getPath() : toPath(selection.mContext, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataColumn >= 0 && !cursor.isNull(dataColumn) && new File(cursor.getString(dataColumn)).canRead()) {
                    return cursor.getString(dataColumn);
                }
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameColumn >= 0) {
                    name = cursor.getString(nameColumn);
                }
            }
        } catch (RuntimeException e) {
            // no such provider or column: copy below
        }
        File dir = new File(context.getCacheDir(), "matisse");
        File file = new File(dir, System.currentTimeMillis() + "_" + (name != null ? new File(name).getName()
                : uri.getLastPathSegment()));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null || !(dir.isDirectory() || dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}

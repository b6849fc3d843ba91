package com.galbetro.amdoxteachingassistantor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Stand-in of the phone's image store (the "media" provider behind MediaStore.Images), which Robolectric's device lacks:
 * an album that holds only the files of this machine given to it. It answers queries of
 * content://media/external/images/media[/ID] from its own table (the columns, filter and order that the app asks for)
 * and opens such an address as the file's bytes. Other media tables are empty.
 */
public class AlbumStandIn extends ContentProvider {
    private SQLiteDatabase images;

    /** From now on the phone's album holds these files (newest last). */
    public static void holding(File... files) {
        AlbumStandIn album = Robolectric.setupContentProvider(AlbumStandIn.class, MediaStore.AUTHORITY);
        long taken = System.currentTimeMillis();
        for (File file : files) {
            String name = file.getName();
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getAbsoluteFile().getParentFile().getName());
            row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Images.Media.DATE_TAKEN, taken++);
            row.put(MediaStore.Images.Media.SIZE, file.length());
            row.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
            album.images.insert("images", null, row);
        }
    }

    @Override
    public boolean onCreate() {
        images = SQLiteDatabase.create(null);
        images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT,"
                + " _display_name TEXT, datetaken INTEGER, _size INTEGER, mime_type TEXT)");
        return true;
    }

    /** The photo's id of an address content://media/external/images/media/ID, or null for the whole album. */
    private static String id(Uri uri) {
        return uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
    }

    private static boolean isImages(Uri uri) {
        return uri.getPath() != null && uri.getPath().matches("/[^/]+/images/media(/\\d+)?");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!isImages(uri)) {
            return null;
        }
        if (id(uri) != null) {
            selection = "_id = " + Long.parseLong(id(uri)) + (selection == null ? "" : " AND (" + selection + ")");
        }
        return images.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, MediaStore.Images.Media.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, MediaStore.Images.Media.DATA);
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private String column(Uri uri, String column) {
        if (!isImages(uri) || id(uri) == null) {
            return null;
        }
        try (Cursor c = query(uri, new String[]{column}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

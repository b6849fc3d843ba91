// Stand-in for Matisse's GifSizeFilter (com.zhihu.matisse): GIFs smaller than minWidth x minHeight or larger than
// maxSizeInBytes are refused; other items pass.
package com.zhihu.matisse;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public boolean accepts(Context context, Uri uri) {
        if (!MimeType.GIF.toString().equals(context.getContentResolver().getType(uri))) {
            return true;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0) && cursor.getLong(0) > mMaxSize) {
                return false;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return false;
        }
        return options.outWidth >= mMinWidth && options.outHeight >= mMinHeight;
    }
}

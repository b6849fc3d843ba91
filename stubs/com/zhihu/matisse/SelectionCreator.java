// Stand-in for Matisse (com.zhihu.matisse): the picker's settings, and forResult() that opens the system picker.
// Settings that only shape Matisse's own gallery screen (grid, thumbnails, camera tile, original-image toggle,
// live selection listeners) have no counterpart in the system picker and are accepted without effect.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Activity mActivity;
    final Context mContext;
    private final Set<MimeType> mMimeTypes;
    private final List<Filter> mFilters = new ArrayList<>();
    int mMaxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    /** Opens the system picker; the picked items come back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        String[] types = new String[mMimeTypes.size()];
        String family = null;
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            types[i++] = mimeType.toString();
            String prefix = mimeType.toString().substring(0, mimeType.toString().indexOf('/'));
            family = family == null || family.equals(prefix) ? prefix : "*";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType((family == null ? "*" : family) + "/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        Matisse.sLastSelection = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    boolean accepts(Uri uri) {
        // the picker was already asked for these types; only an item of another kind (image / video) is left out
        String type = mContext.getContentResolver().getType(uri);
        if (type != null && type.indexOf('/') > 0) {
            boolean known = false;
            for (MimeType mimeType : mMimeTypes) {
                known |= mimeType.toString().startsWith(type.substring(0, type.indexOf('/') + 1));
            }
            if (!known) {
                return false;
            }
        }
        for (Filter filter : mFilters) {
            if (!filter.accepts(mContext, uri)) {
                return false;
            }
        }
        return true;
    }
}

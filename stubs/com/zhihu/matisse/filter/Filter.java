// Stand-in for Matisse (com.zhihu.matisse): a rule that a picked item must meet; items that fail it are left out of
// the result.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {

    /** One kilo (1024), for sizes in bytes. */
    public static final int K = 1024;

    /** Whether the item at this Uri may be part of the selection. */
    public abstract boolean accepts(Context context, Uri uri);
}

// Stand-in for Matisse (com.zhihu.matisse): told of the selection while it is being made.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}

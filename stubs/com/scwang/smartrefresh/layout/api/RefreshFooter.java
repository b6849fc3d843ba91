// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the view shown below the content while it is pulled
// up and while more is loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view the layout places below its content. */
    View getView();

    /**
     * The content is pulled up (or springs back) by {@code offset} pixels; {@code percent} is offset / footerHeight,
     * and it may go up to footerHeight + extendHeight.
     */
    default void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    /** Loading has started. */
    default void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    /** Loading has finished; returns how many milliseconds the footer stays before it hides. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}

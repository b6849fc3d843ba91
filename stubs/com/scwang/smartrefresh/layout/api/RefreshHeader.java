// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the view shown above the content while it is pulled
// down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /**
     * The content is pulled down (or springs back) to {@code offset} pixels; {@code percent} is offset / headerHeight,
     * and it may go up to headerHeight + extendHeight.
     */
    default void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    /** A refresh has started. */
    default void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    /** The refresh has finished; returns how many milliseconds the header stays before it hides. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}

// Stand-in for ScrollIndicatorView (com.shizhefei.view.indicator): a horizontally scrolling tab strip. The app only
// places it in a layout, so it is the scrolling container and no more.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollIndicatorView extends HorizontalScrollView {

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

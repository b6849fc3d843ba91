// Stand-in for EasyPopup (com.zyyoona7.popup): a builder over PopupWindow that inflates a layout, sizes it, and shows
// it at a location or beside an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow mPopupWindow = new PopupWindow();
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable;
    private View mAnchorView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    /** Focusable, and dismissed by a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    /** The view it is shown beside by default. */
    public EasyPopup setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return this;
    }

    /** Builds the window from the settings; the content is measured so that its size is known before it shows. */
    public EasyPopup apply() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContentView.measure(measureSpec(mWidth), measureSpec(mHeight));
        return this;
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    public int getHeight() {
        return mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
    }

    private int width() {
        return mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup beside the anchor (or the anchor view set before when this one is null).
     * yGravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned;
     * xGravity: 0 centre, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned;
     * x and y then move it further.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View view = anchor != null ? anchor : mAnchorView;
        int width = width();
        int height = getHeight();
        switch (xGravity) {
            case 0: x += (view.getWidth() - width) / 2; break;
            case 1: x -= width; break;
            case 2: x += view.getWidth(); break;
            case 4: x += view.getWidth() - width; break;
            default: break;
        }
        // showAsDropDown measures y from the anchor's bottom edge
        switch (yGravity) {
            case 0: y -= (view.getHeight() + height) / 2; break;
            case 1: y -= view.getHeight() + height; break;
            case 3: y -= view.getHeight(); break;
            case 4: y -= height; break;
            default: break;
        }
        mPopupWindow.showAsDropDown(view, x, y, Gravity.NO_GRAVITY);
    }
}

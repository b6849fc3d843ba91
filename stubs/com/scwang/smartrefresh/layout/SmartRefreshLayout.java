// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a layout that hosts one content view, lets the user
// pull it down to refresh or up to load more (when the content cannot scroll further that way), shows the header or
// footer in the space opened, and calls OnRefreshListener / OnLoadmoreListener until finishRefresh / finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    /** Content moves this much per pixel of finger travel. */
    private static final float DRAG_RATE = 0.5f;
    /** The furthest pull, as a multiple of the header's (footer's) height. */
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int DEFAULT_SIZE_DP = 60;
    private static final int ANIMATION_DURATION = 250;

    private final int mTouchSlop;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mHeaderView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;

    private int mState = IDLE;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private Runnable mPendingHide;

    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- configuration ----

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeader = header;
        mHeaderView = header == null ? null : header.getView();
        addEdgeView(mHeaderView);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooter = footer;
        mFooterView = footer == null ? null : footer.getView();
        addEdgeView(mFooterView);
        return this;
    }

    private void addEdgeView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = view.getLayoutParams();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                params != null && params.height > 0 ? params.height : LayoutParams.WRAP_CONTENT));
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    // ---- refresh and load more ----

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || !canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            hideAfter(mHeader == null ? 0 : mHeader.onFinish(this, true));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == LOADING) {
            mState = IDLE;
            hideAfter(mFooter == null ? 0 : mFooter.onFinish(this, true));
        }
        return this;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && mLoadmoreListener != null;
    }

    private void startRefresh() {
        cancelPending();
        mState = REFRESHING;
        int height = headerHeight();
        animateSpinner(height);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, height, extendHeight(height));
        }
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        cancelPending();
        mState = LOADING;
        int height = footerHeight();
        animateSpinner(-height);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, height, extendHeight(height));
        }
        mLoadmoreListener.onLoadmore(this);
    }

    private void hideAfter(int delay) {
        cancelPending();
        mPendingHide = new Runnable() {
            @Override
            public void run() {
                mPendingHide = null;
                animateSpinner(0);
            }
        };
        if (delay > 0) {
            postDelayed(mPendingHide, delay);
        } else {
            mPendingHide.run();
        }
    }

    private void cancelPending() {
        if (mPendingHide != null) {
            removeCallbacks(mPendingHide);
            mPendingHide = null;
        }
    }

    // ---- moving the content ----

    private void animateSpinner(int target) {
        cancelAnimator();
        if (mSpinner == target) {
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(spinner);
            if (spinner >= 0) {
                int height = headerHeight();
                mHeader.onPullingDown(spinner / (float) height, spinner, height, extendHeight(height));
            }
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(spinner);
            if (spinner <= 0) {
                int height = footerHeight();
                mFooter.onPullingUp(-spinner / (float) height, -spinner, height, extendHeight(height));
            }
        }
    }

    private int headerHeight() {
        return edgeHeight(mHeaderView);
    }

    private int footerHeight() {
        return edgeHeight(mFooterView);
    }

    private int edgeHeight(View view) {
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int extendHeight(int height) {
        return (int) (height * (MAX_DRAG_RATE - 1));
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(event.getY());
                } else {
                    drag(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (mState != IDLE || Math.abs(dy) < mTouchSlop) {
            return;
        }
        if (dy > 0 && canRefresh() && !canScroll(getContentView(), -1)) {
            mState = PULL_DOWN;
        } else if (dy < 0 && canLoadmore() && !canScroll(getContentView(), 1)) {
            mState = PULL_UP;
        } else {
            return;
        }
        cancelPending();
        cancelAnimator();
        mDragging = true;
        mLastY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float y) {
        int spinner = mSpinner + (int) ((y - mLastY) * DRAG_RATE);
        mLastY = y;
        if (mState == PULL_DOWN) {
            spinner = Math.max(0, Math.min(spinner, (int) (headerHeight() * MAX_DRAG_RATE)));
        } else {
            spinner = Math.min(0, Math.max(spinner, (int) (-footerHeight() * MAX_DRAG_RATE)));
        }
        moveSpinner(spinner);
    }

    private void release() {
        if (mState == PULL_DOWN && mSpinner >= headerHeight()) {
            startRefresh();
        } else if (mState == PULL_UP && -mSpinner >= footerHeight()) {
            startLoadmore();
        } else {
            mState = IDLE;
            animateSpinner(0);
        }
    }

    /** Whether this view, or a visible view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- measure and layout ----

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeaderView || child == mFooterView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else if (child == getContentView()) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(),
                    bottom + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPending();
        cancelAnimator();
        if (mState == IDLE || mState == PULL_DOWN || mState == PULL_UP) {
            mState = IDLE;
            mDragging = false;
            moveSpinner(0);
        }
        super.onDetachedFromWindow();
    }
}

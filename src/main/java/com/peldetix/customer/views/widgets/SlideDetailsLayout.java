/*
 * Both children get exactly this layout's size and sit one below the other, shifted up by mOffset,
 * which onLayout reads on every pass. Touches go to the children until onInterceptTouchEvent sees
 * a mostly vertical drag past the touch slop, heading towards the other child, where the child
 * under the finger cannot scroll that way. onTouchEvent then moves mOffset with the finger, and on
 * release animateTo slides it to 0 or to the full height.
 */
package com.peldetix.customer.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A product page over its details, each filling this layout: the first child is the page, the
 * second the details below it. Dragging up at the end of the page slides the details in (OPEN);
 * dragging down at the top of the details slides the page back (CLOSE). A drag shorter than a
 * fifth of the height springs back. The listener hears every change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        /**
         * Called when a slide ends, and only if the status actually changed; a drag that springs
         * back is not reported.
         */
        void onStatucChanged(Status status);
    }

    private static final long DURATION = 300;

    /**
     * How far, in pixels, a finger must move vertically before a drag is taken from the children.
     */
    private final int mTouchSlop;
    private final Rect mHitRect = new Rect();
    private OnSlideDetailsListener mListener;
    private Status mStatus = Status.CLOSE;
    /** How far the page is moved up: 0 when closed, the layout's height when open. */
    private float mOffset;
    /**
     * Where the gesture began, in this layout's coordinates, set on ACTION_DOWN by
     * onInterceptTouchEvent or by onTouchEvent; the dy in onTouchEvent is measured from it.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The latest slide, null until the first release. While it runs, touches are not intercepted
     * and onLayout leaves mOffset alone.
     */
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode is ignored, so the size the parent passes is taken as exact, even when it is
        // only an upper limit.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // After a resize while open and at rest, the offset follows the new height so the details
        // stay fully in view; a running slide keeps its own values.
        if (changed && mStatus == Status.OPEN && (mAnimator == null || !mAnimator.isRunning())) {
            mOffset = height;
        }
        // Example with height 1000 and mOffset 300: the page spans -300 to 700 and the details 700
        // to 1700. Only the first two children are placed.
        int top = -(int) mOffset;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
                    return false;
                }
                // A drag up on the page is taken only once the view under the finger cannot scroll
                // further down; a drag down on the details only once it cannot scroll further up.
                if (mStatus == Status.CLOSE && dy < 0) {
                    return !canScroll(getChildAt(0), 1, ev.getX(), ev.getY());
                }
                if (mStatus == Status.OPEN && dy > 0) {
                    return !canScroll(getChildAt(1), -1, ev.getX(), ev.getY());
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        // The offset at rest in the current status; the finger's travel is subtracted from it.
        float base = mStatus == Status.OPEN ? getHeight() : 0;
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The page only moves towards the other status, never past either end.
                mOffset = Math.max(0, Math.min(getHeight(), base - dy));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fifth of the height decides. With height 1000, an offset 300 away from base
                // slides on to the other status, and one 150 away slides back.
                boolean far = Math.abs(mOffset - base) > getHeight() / 5f;
                Status target = far ? (mStatus == Status.OPEN ? Status.CLOSE : Status.OPEN) : mStatus;
                animateTo(target);
                return true;
            default:
                return true;
        }
    }

    private void animateTo(final Status target) {
        float end = target == Status.OPEN ? getHeight() : 0;
        mAnimator = ValueAnimator.ofFloat(mOffset, end);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mStatus != target) {
                    mStatus = target;
                    if (mListener != null) {
                        mListener.onStatucChanged(mStatus);
                    }
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Whether the view under (x, y), in this layout's coordinates, or any view inside it on the
     * way down to the touched one, can still scroll in the direction (1 down, -1 up).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so the one drawn on top at the point comes
            // first; only that one child is searched further.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                child.getHitRect(mHitRect);
                // Converts the point into this group's content coordinates, including its own
                // scroll, which is the space the children's hit rects are in.
                float cx = x - view.getLeft() + view.getScrollX();
                float cy = y - view.getTop() + view.getScrollY();
                if (mHitRect.contains((int) cx, (int) cy)) {
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }
}

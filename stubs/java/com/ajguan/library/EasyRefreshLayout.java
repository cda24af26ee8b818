/*
 * Stand-in for com.ajguan.library.EasyRefreshLayout, which is not served here. A FrameLayout that
 * shows its one content child (from the layout) with a refresh header above it and a load-more
 * footer below it. Pulling the content down while it is at its top, past 60dp, and letting go
 * starts a refresh: the header stays showing "正在刷新..." and every EasyEvent gets onRefreshing()
 * until refreshComplete(). With LoadModel.COMMON_MODEL, reaching the bottom of the content (a
 * RecyclerView scrolled to its end, or an upward drag on content that cannot scroll further) starts
 * a load-more: the footer shows "正在加载..." and every EasyEvent gets onLoadMore() until
 * loadMoreComplete(). No refresh or load-more starts while the other is running. The library's
 * custom header/footer views and animations are not written.
 */
package com.ajguan.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public interface Event {
        void complete();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final TextView header;
    private final TextView footer;
    private final int triggerDistance;
    private final int touchSlop;
    private View content;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private float offset;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context, Gravity.TOP);
        footer = makeBar(context, Gravity.BOTTOM);
        header.setTranslationY(-triggerDistance);
        header.setText("下拉刷新");
        footer.setText("正在加载...");
        footer.setVisibility(GONE);
    }

    private TextView makeBar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header);
        addView(footer);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void setLoadMoreModel(LoadModel model) {
        loadModel = model;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void refreshComplete() {
        refreshing = false;
        header.setText("下拉刷新");
        moveContent(0);
    }

    public void loadMoreComplete() {
        loading = false;
        footer.setVisibility(GONE);
        footer.setText("正在加载...");
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** Shows "加载完成" for the delay, then runs the event and closes the footer. */
    public void loadMoreComplete(final Event event, long delay) {
        footer.setText("加载完成");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                event.complete();
                loadMoreComplete();
            }
        }, delay);
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        moveContent(triggerDistance);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void startLoadMore() {
        if (loadModel != LoadModel.COMMON_MODEL || loading || refreshing || events.isEmpty()) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        if (content != null) {
            content.setTranslationY(-triggerDistance);
        }
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    private void moveContent(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - triggerDistance);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !loading && !content.canScrollVertically(-1)) {
                    dragging = true;
                    return true;
                }
                if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = Math.max(0, (ev.getY() - downY) / 2);
                moveContent(Math.min(pulled, triggerDistance * 2));
                header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= triggerDistance) {
                    startRefresh();
                } else {
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }
}

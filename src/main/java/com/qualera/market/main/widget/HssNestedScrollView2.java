/*
 * A NestedScrollView that reports drag and settle phases to a listener by polling its scroll
 * offset after the finger lifts. It also takes nested pre-scroll until its scroll passes a header
 * height. Touch down or move resets ScrollSettleHandler and notifies at once. Up, cancel or
 * outside marks a check pending and starts a poll that repeats every 50 ms while getScrollY keeps
 * changing, then notifies once when it stops. At each call the listener is cast to ScrollListener,
 * so a listener set here must also implement that interface.
 */
package com.qualera.market.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.scroll.ScrollListener;

public class HssNestedScrollView2 extends NestedScrollView {

    /**
     * This interface declares no methods, so every notification goes through
     * ScrollListener.onScrollStateChanged after a cast.
     */
    public interface ScrollStateListener {

    }

    public final ScrollSettleHandler idleHandler = new ScrollSettleHandler(this);

    public int currentScrollY = -1;
    public int headViewHeight = -1;

    public HssNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HssNestedScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollStateListener scrollStateListener;

    public void setHeadViewHeight(int headViewHeight) {
        this.headViewHeight = headViewHeight;
    }

    public void setScrollStateChangeListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldS, int oldT) {
        // The offset is kept only for onNestedPreScroll, and scroll changes do not drive the
        // polling here.
        this.currentScrollY = t;

        super.onScrollChanged(l, t, oldS, oldT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 按下/移动时重置状态；抬起/取消后开始轮询 ScrollY 判断是否停止
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The handler is used only while a listener is set, so with none, touches post no
                // messages.
                if (scrollStateListener != null) {
                    // This runs on every move event too, so each move notifies the listener and
                    // cancels any poll still running.
                    idleHandler.handleActionDown();
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (scrollStateListener != null) {
                    idleHandler.scrollPending = true;
                    // The first check runs at once. lastScrollY was reset to 0 on down, so unless
                    // the view sits at offset 0, the first check finds a change and starts
                    // settling.
                    idleHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    // 每 50ms 检查一次 ScrollY，不再变化时视为滚动停止
    public static final class ScrollSettleHandler extends Handler {
        public final WeakReference<HssNestedScrollView2> viewRef;
        public boolean scrollPending = false;
        /**
         * Holds the offset seen at the previous poll. A match with the current offset means
         * scrolling has stopped.
         */
        public int lastScrollY = 0;
        /**
         * Takes RecyclerView's state values: -1 before any touch, DRAGGING after down or move,
         * SETTLING while polls see change, and IDLE once two polls match.
         */
        public int scrollState = -1;

        public ScrollSettleHandler(HssNestedScrollView2 view) {
            super(Looper.myLooper());
            viewRef = new WeakReference<>(view);
        }

        void handleActionDown() {
            lastScrollY = 0;
            scrollPending = false;
            scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
            removeMessages(0);

            ScrollStateListener listener = viewRef.get() != null
                    ? viewRef.get().scrollStateListener : null;
            if (listener != null) {
                ((ScrollListener) listener).onScrollStateChanged();
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            if (!scrollPending) {
                return;
            }
            HssNestedScrollView2 view = viewRef.get();
            if (view == null) return;

            ScrollStateListener listener;
            // When the offset matches, no new message is sent, so polling ends here.
            if (lastScrollY == view.getScrollY()) {
                if ((listener = (view.scrollStateListener)) != null) {
                    ((ScrollListener) listener).onScrollStateChanged();
                }
                scrollState = RecyclerView.SCROLL_STATE_IDLE;
            } else {
                // Settling is reported only on the first changed poll. For example, after lifting
                // at offset 500, the first check sees 0 against 500, notifies, sets SETTLING and
                // stores 500. Fifty ms later it finds 540 and just stores it. The next poll at 540
                // matches, notifies again and sets IDLE.
                if ((listener = (view.scrollStateListener)) != null && scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    ((ScrollListener) listener).onScrollStateChanged();
                }
                scrollState = RecyclerView.SCROLL_STATE_SETTLING;
                lastScrollY = view.getScrollY();
                sendEmptyMessageDelayed(0, 50);
            }
        }
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (currentScrollY < headViewHeight) {// 如果当前ScrollView还没有滚过头部高度
            // While the header still shows, this view takes the child's whole delta and marks it
            // all consumed, so the child stays put.
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }
}

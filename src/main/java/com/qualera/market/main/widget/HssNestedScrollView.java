/*
 * A NestedScrollView that calls a listener when scrolling starts and again once it has stopped for
 * 200 ms. It also takes nested pre-scroll from a child until its own scroll passes a set header
 * height. onScrollChanged records the offset and restarts a delayed message on ScrollIdleHandler.
 * The handler's scrollPending flag, which both the view and the handler set, decides whether a
 * call marks a start or a stop.
 */
package com.qualera.market.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class HssNestedScrollView extends NestedScrollView {

    public interface ScrollStateListener {
        void onScrollIdle();
    }

    // 滚动暂停延迟检查  message id
    private static final int IDLE_HANDLE_WHAT = 0;

    /**
     * The number of milliseconds without a scroll change before the stop callback fires.
     */
    private static final int IDLE_DELAY = 200;

    /**
     * The handler uses the looper of the thread that builds the view, so the view must be
     * constructed on a looper thread such as the main thread.
     */
    public final ScrollIdleHandler idleHandler = new ScrollIdleHandler(this);

    /**
     * Both values start at -1, so until a scroll change and a header height arrive, the header
     * check in onNestedPreScroll fails and nested scrolling goes to the parent.
     */
    public int currentScrollY = -1;
    public int headViewHeight = -1;

    public HssNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HssNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        this.currentScrollY = t;

        // 开始滚动时回调一次；停止滚动 200ms 后由 handler 再回调一次
        if (!idleHandler.scrollPending) {
            // The start call fires only while no stop is pending. For example, the first change
            // fires onScrollIdle, and each later change within 200 ms just pushes the message
            // back. After 200 ms of quiet, handleMessage fires it again and clears the flag. Both
            // events use the same method, so a listener can tell them apart only by their
            // alternation.
            ScrollStateListener listener = idleHandler.viewRef.get() != null
                    ? idleHandler.viewRef.get().scrollStateListener : null;
            if (listener != null) {
                listener.onScrollIdle();
            }
        }
        idleHandler.scrollPending = true;
        // Removing the queued message first keeps at most one queued, so the stop callback waits
        // for a full 200 ms after the last change.
        idleHandler.removeMessages(IDLE_HANDLE_WHAT);
        idleHandler.sendEmptyMessageDelayed(IDLE_HANDLE_WHAT, IDLE_DELAY);

        super.onScrollChanged(l, t, oldS, oldT);
    }

    // 滚动暂停延迟检查的 handler
    public static final class ScrollIdleHandler extends Handler {
        /**
         * A weak reference lets a queued message outlive the view without keeping it alive. Once
         * the view is collected, no callback is made.
         */
        public final WeakReference<HssNestedScrollView> viewRef;
        public boolean scrollPending = false;

        public ScrollIdleHandler(HssNestedScrollView view) {
            super(Looper.myLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (!scrollPending) {
                return;
            }
            scrollPending = false;
            ScrollStateListener listener = viewRef.get() != null ? viewRef.get().scrollStateListener : null;
            if (listener != null) {
                listener.onScrollIdle();
            }
        }
    }

    // 实现AndroidX中NestedScrollView对应的方法（滑动需要嵌套滑动的对应方法）
    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (currentScrollY < headViewHeight) {// 如果当前ScrollView还没有滚过头部高度
            // While the header still shows, this view scrolls by the child's whole delta and
            // reports all of it consumed, so the child itself does not move. For example, with
            // headViewHeight 300 and scroll 120, a dy of 40 moves this view to 160.
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }
}

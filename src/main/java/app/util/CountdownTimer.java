/*
 * A Handler on the main looper that recomputes the time left from the wall clock on every message
 * instead of counting ticks, so late messages do not add up to drift. cancel drops any queued tick
 * and clears startTime. appendUnit is a separate formatting helper for the listener's display.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ticks once a second on the main thread with the time left, counted from startTime, until it
 * runs out. The owner sets remainingMillis and startTime and sends message 0 to start it.
 */
public final class CountdownTimer extends Handler {

    public final TickListener listener;
    public long remainingMillis;
    /**
     * 0 while no countdown is running.
     */
    public long startTime;

    public CountdownTimer(TickListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    /**
     * Stops the ticks; the next start sets a new start time.
     */
    public void cancel() {
        removeMessages(0);
        startTime = 0L;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        // With remainingMillis 10000 and a start 3500 ms ago, left is 6500. Once the elapsed time
        // exceeds remainingMillis, max clamps left to 0.
        long left = Math.max(0L, remainingMillis - (System.currentTimeMillis() - startTime));
        listener.onTick(left);
        // The last tick reports 0 and schedules nothing further, so the timer stops by itself.
        if (left > 0) {
            sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Appends the value with at least two digits, then the separator: 5 and ":" give "05:".
     */
    public static void appendUnit(int value, StringBuilder builder, String separator) {
        if (value < 10) {
            builder.append('0');
        }
        builder.append(value).append(separator);
    }

    public interface TickListener {
        void onTick(long millis);
    }
}

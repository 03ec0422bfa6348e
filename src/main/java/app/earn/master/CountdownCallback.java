/*
 * Restarts the owning fragment's countdown each time a whole-seconds value is delivered,
 * converting it to milliseconds and queueing the timer's tick message.
 */
package app.earn.master;

import app.contract.ResultHandler;
import app.util.CountdownTimer;

public final class CountdownCallback extends ResultHandler.Observer
{

    public final CountdownListFragment owner;


    public CountdownCallback(CountdownListFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void deliver(Object obj)
    {
        Integer seconds = (Integer) obj;
        owner.countdownTimer.cancel();
        CountdownTimer timer = owner.countdownTimer;
        // Example: 90 seconds gives 90000 ms; a negative value is clamped to 0, and zero starts
        // nothing.
        timer.remainingMillis = 1000L * seconds;
        if (timer.remainingMillis < 0) {
            timer.remainingMillis = 0L;
        }
        if (timer.remainingMillis > 0) {
            // An earlier start time is kept; only an unset one is stamped now.
            if (timer.startTime <= 0L) {
                timer.startTime = System.currentTimeMillis();
            }
            // Dropping any pending message 0 first avoids queueing a second tick beside one
            // already waiting.
            timer.removeMessages(0);
            timer.sendEmptyMessage(0);
        }
    }
}

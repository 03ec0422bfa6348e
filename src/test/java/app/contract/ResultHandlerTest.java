/*
 * Publishes 40000 integers to one observer and checks that all of them arrive, the last one as
 * 39999.
 */
package app.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The delivery of published results to a screen's observers.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {

    @Test
    public void everyPublishReachesTheObserverAlsoPastThirtyTwoThousand() {
        ResultHandler<Integer> handler = new ResultHandler<>();
        List<Integer> delivered = new ArrayList<>();
        handler.addSubscriber(new ResultHandler.Observer<Integer>() {
            @Override
            public void deliver(Integer data) {
                delivered.add(data);
            }
        });
        for (int i = 0; i < 40000; i++) {
            handler.publish(i);
        }
        // Idling the main looper runs any deliveries queued there before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // 40000 goes past the thirty-two thousand in the test's name; the size and the last value
        // show that none were lost at the end.
        assertEquals(40000, delivered.size());
        assertEquals(39999, (int) delivered.get(39999));
    }
}

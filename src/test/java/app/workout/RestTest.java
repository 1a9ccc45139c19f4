/*
 * Checks that running a DeferredTask over a PrefsQueue writes the queued items to
 * SharedPreferences as one string with each item followed by the separator, so items a and b give
 * a,b, with a trailing comma.
 */
package app.workout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import messaging.PrefsQueue;

@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Test
    public void prefsQueueIsSavedWithTrailingSeparator() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        PrefsQueue queue = new PrefsQueue(prefs, "topics", ",");
        queue.queue.add("a");
        queue.queue.add("b");
        new DeferredTask(queue, 4).run();
        assertEquals("a,b,", prefs.getString("topics", null));
    }
}

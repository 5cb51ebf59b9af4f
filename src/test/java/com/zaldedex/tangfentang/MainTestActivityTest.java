/*
 * Runs MainTestActivity under Robolectric and checks its refresh and load-more paging. The list
 * first shows 10 rows, and five scrolls to the end each add 10 more. A sixth scroll shows the
 * load-more fail view instead of rows. Clicking the first row then hides the list and shows the
 * empty view.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.commonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTestActivityTest {

    /**
     * Polls up to 100 times. Each round sleeps 50 ms of real time, so the real sleep alone adds up
     * to about 5 s, and each round also moves the main looper 50 ms ahead. It returns whatever
     * size was reached, which can be below count, so the caller's assertEquals reports the actual
     * size.
     */
    private static int waitForCount(RecyclerView recycler, int count) throws InterruptedException {
        MainAdapter adapter = (MainAdapter) recycler.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().size() < count; i++) {
            // The real sleep gives time to work not driven by the paused main looper. idleFor then
            // runs the main-thread tasks due within the next 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return adapter.getData().size();
    }

    @Test
    public void refreshThenLoadMorePagesUntilTheSixthBatchFails() throws Exception {
        MainTestActivity activity = Robolectric.buildActivity(MainTestActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        MainAdapter adapter = (MainAdapter) recycler.getAdapter();

        assertEquals(10, waitForCount(recycler, 10));
        // The loop expects 20, 30, 40, 50 and 60 rows, which is five successful pages after the
        // first.
        for (int expected = 20; expected <= 60; expected += 10) {
            recycler.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, waitForCount(recycler, expected));
        }
        // A sixth scroll to the end, past 60 rows, asks for a page that is expected to fail.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View fail = recycler.findViewById(R.id.load_more_load_fail_view);
        assertNotNull(fail);
        assertEquals(View.VISIBLE, fail.getVisibility());

        // Scrolling back and idling lays out position 0 again, so findViewHolderForAdapterPosition
        // does not return null.
        recycler.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, recycler.getVisibility());
        assertTrue(activity.findViewById(R.id.empty_view).isShown());
    }
}

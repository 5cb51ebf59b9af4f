package com.zaldedex.commonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.MainTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityPlaceholderTest {

    @Test
    public void emptyAndNetErrorViewsTakeTheViewsPlaceAndRetryRefreshes() {
        MainTestActivity activity = Robolectric.buildActivity(MainTestActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        ViewGroup parent = (ViewGroup) list.getParent();

        activity.showEmptyView(list, true);
        activity.showEmptyView(list, true);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(2, parent.getChildCount());
        assertSame(parent, activity.findViewById(R.id.empty_view).getParent());

        activity.showEmptyView(list, false);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNull(parent.findViewById(R.id.empty_view));

        BasePullRefreshLayout refresh = activity.findViewById(R.id.refresh);
        refresh.finishRefresh(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.showNetErrorView(list);
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.tv_net_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(parent.findViewById(R.id.net_error_view));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(refresh.isRefreshing());
    }
}

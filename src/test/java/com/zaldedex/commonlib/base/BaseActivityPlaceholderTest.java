/*
 * Robolectric tests of commonlib base behaviour through test hosts: placeholder views that replace
 * a view in its own parent, a fragment that loads only once shown, and capture of a view taller
 * than the screen. The first test drives MainTestActivity; the others use a plain
 * AppCompatActivity or no activity.
 */
package com.zaldedex.commonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.utils.BitmapUtil;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.MainTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityPlaceholderTest {

    @Test
    public void emptyAndNetErrorViewsTakeTheViewsPlaceAndRetryRefreshes() {
        MainTestActivity activity = Robolectric.buildActivity(MainTestActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        ViewGroup parent = (ViewGroup) list.getParent();

        activity.showEmptyView(list, true);
        // Called twice on purpose: the repeat must not add a second empty view, so the parent
        // holds just the list and one placeholder.
        activity.showEmptyView(list, true);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(2, parent.getChildCount());
        // The placeholder goes into the list's own parent, beside the hidden list.
        assertSame(parent, activity.findViewById(R.id.empty_view).getParent());

        activity.showEmptyView(list, false);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Hiding removes the placeholder from the parent, not merely its visibility.
        assertNull(parent.findViewById(R.id.empty_view));

        BasePullRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // Ends any refresh in progress and runs pending main-thread work, so the final
        // isRefreshing can come only from the retry click.
        refresh.finishRefresh(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.showNetErrorView(list);
        assertEquals(View.GONE, list.getVisibility());
        // The retry button inside the error view; its work is posted, hence the looper is drained
        // again.
        activity.findViewById(R.id.tv_net_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(parent.findViewById(R.id.net_error_view));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Besides restoring the list, retry must leave the refresh layout refreshing.
        assertTrue(refresh.isRefreshing());
    }

    /**
     * Counts initData calls, showing when BaseFragment decides to load.
     */
    public static class LazyFragment extends BaseFragment {
        int loads;

        @Override
        protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
            loads++;
        }
    }

    @Test
    public void aLazyFragmentAddedHiddenLoadsOnceShown() {
        FragmentManager fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        LazyFragment fragment = new LazyFragment();
        // commitNow applies add and hide at once; a fragment added hidden must not load yet.
        fragments.beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        assertEquals(0, fragment.loads);
        fragments.beginTransaction().show(fragment).commitNow();
        // Showing it must cause exactly one load.
        assertEquals(1, fragment.loads);
    }

    @Test
    public void aViewTallerThanTheScreenIsCapturedWholeAndScaledDown() {
        // Drawing a 1x1 bitmap gives the shadow canvas an operation to record.
        Bitmap dot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        View tall = new View(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawBitmap(dot, 0, 0, null);
            }
        };
        // For a 1920-pixel screen the view is 960 by 3840; the captured bitmap must come out 1920
        // high, the whole view at half scale rather than a crop.
        int height = 2 * ScreenUtils.getScreenHeight();
        tall.layout(0, 0, height / 2, height);
        Bitmap shot = BitmapUtil.Companion.viewToBitmap(null, tall, 1);
        assertEquals(height / 2, shot.getHeight());
        // Robolectric's shadow bitmap records drawing operations, including the scale.
        assertTrue(shadowOf(shot).getDescription().contains("scaled by (0.5,0.5)"));
    }
}

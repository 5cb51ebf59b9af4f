/*
 * Checks a first start against the shared backend: the launcher opens the guide, its start button
 * opens MainActivity, and the home tab's icons, goods and banners are compared with the store. It
 * then checks that the logged-out mine tab starts login while the home tab stays, and that a
 * second start skips the guide. findText is also used by the other test classes to reach tabs and
 * labels by their text.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.stubs.backend.BackendStub;
import com.zhpan.bannerview.BannerViewPager;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.main.GuideActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.adapter.home.HomeGoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Depth-first search for the first TextView whose whole text equals the given string;
     * contentEquals compares the text as a CharSequence, so styled text still matches, and null is
     * returned when nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same launch as in ShopJobsTest: build from the intent's class, set up, then run what was
     * posted.
     */
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void guideOnFirstStartThenHomeTabWithTheBackendsData() throws Exception {
        BackendStub backend = TestBackend.get();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity guide = launch(launcher);
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(R.id.guide_tv_start1).performClick();
        MainActivity main = (MainActivity) launch(shadowOf(guide).getNextStartedActivity());
        View root = main.getWindow().getDecorView();
        // Every one of the five tab labels must appear somewhere under the navigation bar.
        for (String tab : new String[]{"首页", "社区", "圈子", "会员", "我的"}) {
            assertTrue(tab, findText(root.findViewById(R.id.navigationBar), tab) != null);
        }

        RecyclerView icons = main.findViewById(R.id.iconRecyclerview);
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerview);
        List<String> names = new ArrayList<>();
        for (Object item : ((HomeGoodsListAdapter) goods.getAdapter()).getData()) {
            names.add(((com.zaldedex.tangfentang.ui.bean.home.GoodsBean) item).getGoods_name());
        }
        List<String> stored = new ArrayList<>();
        for (Store.Goods g : backend.store().goods) {
            stored.add(g.goods_name);
        }
        // The icon row shows one entry per store category whose home value is "icon".
        int iconCount = 0;
        for (Store.Category c : backend.store().categories) {
            iconCount += "icon".equals(c.home) ? 1 : 0;
        }
        assertEquals(iconCount, icons.getAdapter().getItemCount());
        assertTrue(names.size() > 0);
        // The home goods list must be non-empty and made only of goods the store holds; duplicates
        // and order are not checked.
        assertTrue(stored.containsAll(names));
        // Banners count only when their slot is "one".
        int bannerCount = 0;
        for (java.util.Map<String, String> b : backend.store().banners) {
            bannerCount += "one".equals(b.get("slot")) ? 1 : 0;
        }
        BannerViewPager<?, ?> banner = main.findViewById(R.id.banner_view);
        assertEquals(bannerCount, banner.getData().size());

        // Logged out, 我的 opens the login screen and the home tab stays.
        ((View) findText(main.findViewById(R.id.navigationBar), "我的").getParent()).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // mCurrentIndex still 0 and the goods list still shown prove the home tab stayed in front.
        assertEquals(0, main.mCurrentIndex);
        assertTrue(goods.isShown());

        // A second start skips the guide.
        Activity again = launch(launcher);
        // The second launch of the launcher activity forwards straight to MainActivity and
        // finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

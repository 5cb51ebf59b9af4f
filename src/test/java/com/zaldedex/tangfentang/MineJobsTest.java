/*
 * Exercises the mine tab of MainActivity for a logged-in user and checks what it shows against
 * counts taken directly from the store. Helpers log in through MainPresenter's cache and run tasks
 * already due on the main looper. They open the activity a click started and give a RecyclerView a
 * fixed 480 by 800 size, so rows for a position exist. They also select a ViewPager page and
 * return its list. The tests cover five areas: the dashboard numbers, the row routing, the reload
 * and logout; another user's page, with notes, follow and block; my notes and collected notes; the
 * fans and following lists; and messages and notices. Each test calls TestBackend.get() and reads
 * or changes the same store objects the app's backend calls use.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.my.FansInfoBean;
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicBean;
import com.zaldedex.tangfentang.ui.bean.my.UserInfoBean;
import com.zaldedex.tangfentang.ui.fragment.mine.MineFragment;
import com.zaldedex.tangfentang.ui.p.MainPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The mine tab's jobs, each from the tab a logged-in user opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * ME is the user whose tab, notes, fans and messages are checked. OTHER is the viewer of ME's
     * page in the second test.
     */
    static final String ME = "13940000001";
    static final String OTHER = "13940000002";

    /** Logs in as the login screen does: the backend's token and the app's own cache calls. */
    static Store.User login(BackendStub backend, String tel) {
        Store.User user = backend.store().userByTel(tel);
        LoginUserInfo info = new LoginUserInfo();
        info.setToken(backend.login(tel));
        info.setUser_id(user.user_id);
        info.setTel(tel);
        info.setUser_nickname(user.user_nickname);
        new MainPresenter().setLoginUserCache(info);
        return user;
    }

    static void idle() {
        // idle() runs only the tasks already due and does not move the clock, so anything posted
        // with a delay stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapTab(MainActivity main, String title) {
        ((View) StartTest.findText(main.findViewById(R.id.navigationBar), title).getParent()).performClick();
        idle();
    }

    /** The screen that tapping this view of the activity opens. */
    static Activity open(Activity from, View view) throws Exception {
        view.performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass fails at once if the recorded intent names a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void layout(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        // The list is measured exactly at 480 by 800 and laid out, so it creates view holders
        // around the scrolled position. Without a size it would create none, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Scrolls to the list's end until its load-more row asks for no more pages. */
    static List<?> scrollToEnd(RecyclerView list) {
        // Four layout passes at the current last row, each able to start one load-more. This
        // reaches at most four pages beyond what is already loaded before the data is returned.
        for (int i = 0; i < 4; i++) layout(list, list.getAdapter().getItemCount() - 1);
        idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The mine tab's own view (other tabs share some of its ids). */
    static View mine(MainActivity main) {
        // Returns the first MineFragment's view, or null when the tab has not been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    static View row(RecyclerView list, int position, int id) {
        layout(list, position);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row itself, so the caller can click the whole item.
        return id == 0 ? item : item.findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The list of the pager's page, after selecting that page. */
    static RecyclerView page(Activity activity, int page) {
        ViewPager pager = activity.findViewById(com.zaldedex.commonlib.R.id.viewPager);
        // Switching without smooth scroll lets a single idle attach the page's fragment.
        pager.setCurrentItem(page, false);
        idle();
        // The tag "android:switcher:" + pager id + ":" + position is the name FragmentPagerAdapter
        // gives each page fragment. The lookup depends on the pager using that adapter.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + page).getView().findViewById(R.id.recyclerView);
    }

    static int fans(Store store, long id) {
        int n = 0;
        // A user's fans are the follow rows whose follow_id is that user. following counts the
        // rows whose user_id is that user.
        for (Store.Follow f : store.follows) n += f.follow_id == id ? 1 : 0;
        return n;
    }

    static int following(Store store, long id) {
        int n = 0;
        for (Store.Follow f : store.follows) n += f.user_id == id ? 1 : 0;
        return n;
    }

    @Test
    public void dashboardShowsTheStoreOpensEachRowAndReloads() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        Store.User me = login(backend, ME);
        // The controller is kept so the test can pause and resume MainActivity later to make the
        // tab reload.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tapTab(main, "我的");
        View mine = mine(main);

        assertEquals(me.user_nickname, text(mine.findViewById(R.id.nickname)));
        assertEquals("糖粉", text(mine.findViewById(R.id.tv_user_ident)));
        assertEquals(fans(store, me.user_id) + "", text(mine.findViewById(R.id.num_fensi)));
        assertEquals(following(store, me.user_id) + "", text(mine.findViewById(R.id.num_guanzhu)));
        int notes = 0, messages = 0;
        // Notes count only the user's articles with content_type 0. The dynamic count is the
        // user's messages with message_type 1.
        for (Store.Article a : store.articles) notes += a.user_id == me.user_id && a.content_type == 0 ? 1 : 0;
        for (Store.Message m : store.messages) messages += m.message_type == 1 && m.user_id == me.user_id ? 1 : 0;
        assertEquals(notes + "", text(mine.findViewById(R.id.num_note)));
        assertEquals(messages + "", text(mine.findViewById(R.id.num_dongtai)));
        int coupons = 0;
        // Only coupons with status 1 count toward num_coupon.
        for (Store.UserCoupon c : me.coupons) coupons += c.status == 1 ? 1 : 0;
        assertEquals(coupons + "", text(mine.findViewById(R.id.num_coupon)));
        assertEquals(me.balance, text(mine.findViewById(R.id.tv_cash_money)));
        int toShip = 0;
        // Orders count toward tv_wait_send_msg only when zhu_order_status is 1. The badge must
        // also be visible.
        for (Store.Order o : store.orders) toShip += o.user_id == me.user_id && o.zhu_order_status == 1 ? 1 : 0;
        assertEquals(toShip + "", text(mine.findViewById(R.id.tv_wait_send_msg)));
        assertTrue(mine.findViewById(R.id.tv_wait_send_msg).getVisibility() == View.VISIBLE);
        // Total profit is the store's sum of the user's pull_new, self, promote and subsidy
        // awards, compared as text.
        assertEquals(Store.sum(store.awardsOf(me.user_id, "pull_new", "self", "promote", "subsidy")),
                text(mine.findViewById(R.id.tv_all_profit)));
        assertEquals(Store.sum(store.awardsOf(me.user_id, "pull_new")), text(mine.findViewById(R.id.tv_pull_new_money)));

        // Each row opens the screen the code routes it to, with its extras.
        Object[][] rows = {
                {R.id.iv_title_right, "MineSetActivity", null, 0},
                {R.id.ll_concern, "AttentionAndFansActivity", "type", 1},
                {R.id.ll_fans, "AttentionAndFansActivity", "type", 0},
                {R.id.ll_note, "NotesActivity", null, 0},
                {R.id.ll_dynamic, "DynamicActivity", null, 0},
                {R.id.ll_coupon, "CouponListActivity", null, 0},
                {R.id.tv_cash_record, "CashRecordActivity", "type", 1},
                {R.id.tv_auth, "BindCardWithActivity", "type", 0},
                {R.id.tv_to_cash, "BindCardWithActivity", "type", 1},
                {R.id.tv_city_shop_detail, "DealerDetailActivity", null, 0},
                {R.id.ll_pull_new_money, "EarningInfoListActivity", "searchType", 1},
                {R.id.ll_subsidy_money, "EarningInfoListActivity", "searchType", 4},
                {R.id.rl_promote_order, "PromoteOrderActivity", "type", 1},
                {R.id.rl_subsidy_order, "PromoteOrderActivity", "type", 2},
                {R.id.tv_all_order, "OrderListActivity", "position", 0},
                {R.id.cl_wait_get, "OrderListActivity", "position", 2},
                {R.id.cl_order_refund, "OrderListActivity", "position", 4},
        };
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The class name is matched by its ending with "." plus the simple name, so the
            // package does not matter.
            assertTrue(row[1] + "", intent.getComponent().getClassName().endsWith("." + row[1]));
            // A default of -1 makes a missing extra fail, even where the expected value is 0.
            if (row[2] != null) assertEquals(row[1] + "", row[3], intent.getIntExtra((String) row[2], -1));
        }
        mine.findViewById(R.id.myHeader).performClick();
        idle();
        // The header passes the profile as a serialized UserInfoBean under "userinfo".
        UserInfoBean info = (UserInfoBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("userinfo");
        assertEquals(me.user_nickname, info.getUser_nickname());

        // A profile edit saved in the store shows once the tab is back.
        String nickname = me.user_nickname;
        me.user_nickname = "小K改名";
        controller.pause().resume();
        idle();
        assertEquals("小K改名", text(mine.findViewById(R.id.nickname)));
        me.user_nickname = nickname;

        // Logging out in the settings sends the tab back home; logging in shows the tab again.
        Activity settings = open(main, mine.findViewById(R.id.iv_title_right));
        settings.findViewById(R.id.tv_login_out).performClick();
        // Logging out waits on a confirm dialog, and its tv_right view confirms.
        ShadowDialog.getLatestDialog().findViewById(com.zaldedex.commonlib.R.id.tv_right).performClick();
        idle();
        controller.pause().resume();
        idle();
        // After the logout and a resume, the tab selected in the navigation bar is the one titled
        // "首页".
        assertTrue(((View) StartTest.findText(main.findViewById(R.id.navigationBar), "首页").getParent()).isSelected());
        login(backend, ME);
        tapTab(main, "我的");
        assertEquals(me.user_nickname, text(mine.findViewById(R.id.nickname)));
    }

    @Test
    public void anotherUsersPageShowsTheirNotesAndIsFollowedAndBlocked() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        // OTHER views ME's page, reached from OTHER's own fans list.
        Store.User viewer = login(backend, OTHER);
        Store.User author = store.userByTel(ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, "我的");

        // From my fans, the author's avatar opens their page.
        Activity fansScreen = open(main, mine(main).findViewById(R.id.ll_fans));
        RecyclerView fansList = page(fansScreen, 0);
        int at = -1;
        List<?> fansRows = ((BaseQuickAdapter<?, ?>) fansList.getAdapter()).getData();
        // Keeps the last index whose id is the author's. If the author is not a fan of OTHER, at
        // stays -1 and the row lookup fails.
        for (int i = 0; i < fansRows.size(); i++) if (((FansInfoBean) fansRows.get(i)).getId() == author.user_id) at = i;
        Activity page = open(fansScreen, row(fansList, at, R.id.iv_header));

        assertEquals(author.user_nickname, text(page.findViewById(R.id.tv_nickname)));
        View medal = page.findViewById(R.id.iv_medal);
        assertEquals(View.VISIBLE, medal.getVisibility());
        medal.performClick();
        // Clicking the medal starts a screen whose "url" extra is the author's medal_url.
        assertEquals(author.medal.medal_url, shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertEquals("粉丝 " + fans(store, author.user_id), text(page.findViewById(R.id.tv_fans)));
        int approved = 0;
        // Another user's page lists only notes with content_type 0 and auditing_status 3. The
        // first load holds 10 of them, and paging to the end must reach them all.
        for (Store.Article a : store.articles) approved += a.user_id == author.user_id && a.content_type == 0 && a.auditing_status == 3 ? 1 : 0;
        RecyclerView notes = page.findViewById(R.id.recyclerView);
        assertEquals(10, ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().size());
        List<?> all = scrollToEnd(notes);
        assertEquals(approved, all.size());
        for (Object o : all) assertEquals(3, ((ArticleListBean) o).getAuditing_status());

        // Follow, then unfollow.
        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        idle();
        assertEquals("已关注", follow.getText().toString());
        // A follow row from viewer to author exists after the first tap and is gone after the
        // second.
        assertNotNull(store.follow(viewer.user_id, author.user_id));
        follow.performClick();
        idle();
        assertEquals("关注", follow.getText().toString());
        assertNull(store.follow(viewer.user_id, author.user_id));

        // Block, then unblock, each after the dialog's confirmation.
        for (int blocked = 1; blocked >= 0; blocked--) {
            page.findViewById(R.id.iv_title_right).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.zaldedex.commonlib.R.id.tv_right).performClick();
            idle();
            int rows = 0;
            for (Store.Black b : store.blacklist) rows += b.user_id == viewer.user_id && b.black_id == author.user_id ? 1 : 0;
            assertEquals(blocked, rows);
        }
    }

    @Test
    public void myNotesPageWithTheirReviewStateAndOpen() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        Store.User me = login(backend, ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, "我的");
        Activity notesScreen = open(main, mine(main).findViewById(R.id.ll_note));

        RecyclerView mine = page(notesScreen, 0);
        // My own notes list holds every note of mine with content_type 0, of every review state,
        // and loads 10 at a time.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size());
        List<?> rows = scrollToEnd(mine);
        int count = 0;
        for (Store.Article a : store.articles) count += a.user_id == me.user_id && a.content_type == 0 ? 1 : 0;
        assertEquals(count, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            ArticleListBean bean = (ArticleListBean) rows.get(i);
            assertEquals(store.article(bean.getArticle_id()).auditing_status, bean.getAuditing_status());
            // A note with auditing_status 1 must show its ivAudit mark. Other states are not
            // checked here.
            if (bean.getAuditing_status() == 1) {
                assertTrue(row(mine, i, R.id.ivAudit).getVisibility() == View.VISIBLE);
            }
        }
        ArticleListBean first = (ArticleListBean) rows.get(0);
        row(mine, 0, 0).performClick();
        Intent detail = shadowOf(notesScreen).getNextStartedActivity();
        assertEquals(first.getArticle_id(), detail.getStringExtra("article_id"));

        // Collected notes: the author's avatar opens the author's page.
        RecyclerView collected = page(notesScreen, 1);
        ArticleListBean other = (ArticleListBean) ((BaseQuickAdapter<?, ?>) collected.getAdapter()).getData().get(0);
        assertTrue(store.article(other.getArticle_id()).collected.contains(me.user_id));
        Activity authorPage = open(notesScreen, row(collected, 0, R.id.ivAvatar));
        // The author page gets the author's id as the string extra "userid".
        assertEquals(other.getUser_id(), authorPage.getIntent().getStringExtra("userid"));
        // This author has no medal in the store, so iv_medal must be GONE.
        assertNull(store.user(Long.parseLong(other.getUser_id())).medal);
        assertEquals(View.GONE, authorPage.findViewById(R.id.iv_medal).getVisibility());
    }

    @Test
    public void fansAndFollowingsPagePastPageOneAndFollowBackOrUnfollow() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        Store.User me = login(backend, ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, "我的");

        Activity fansScreen = open(main, mine(main).findViewById(R.id.ll_fans));
        RecyclerView fansList = page(fansScreen, 0);
        assertEquals(10, ((BaseQuickAdapter<?, ?>) fansList.getAdapter()).getData().size());
        List<?> fansRows = scrollToEnd(fansList);
        assertEquals(fans(store, me.user_id), fansRows.size());
        int back = -1;
        for (int i = 0; i < fansRows.size() && back < 0; i++) if ("0".equals(((FansInfoBean) fansRows.get(i)).getStatus())) back = i;
        long fan = ((FansInfoBean) fansRows.get(back)).getId();
        TextView status = (TextView) row(fansList, back, R.id.tv_status);
        assertEquals("关注", status.getText().toString());
        status.performClick();
        idle();
        // The row is fetched again after the click, so the text read comes from the row as it is
        // bound now.
        assertEquals("已关注", text(row(fansList, back, R.id.tv_status)));
        assertNotNull(store.follow(me.user_id, fan));

        Activity followScreen = open(main, mine(main).findViewById(R.id.ll_concern));
        // On this screen, page 1 is the following list, and its length matches the follow rows
        // with user_id equal to me.
        RecyclerView followList = page(followScreen, 1);
        List<?> followRows = scrollToEnd(followList);
        assertEquals(following(store, me.user_id), followRows.size());
        int last = followRows.size() - 1;
        long followed = ((FansInfoBean) followRows.get(last)).getId();
        // Tapping the last followed user's status unfollows: the label goes back to "关注" and the
        // follow row is removed.
        row(followList, last, R.id.tv_status).performClick();
        idle();
        assertEquals("关注", text(row(followList, last, R.id.tv_status)));
        assertNull(store.follow(me.user_id, followed));
    }

    @Test
    public void messagesAndNoticesPageAndAFanIsFollowedBack() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        Store.User me = login(backend, ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, "我的");
        Activity messages = open(main, mine(main).findViewById(R.id.ll_dynamic));

        RecyclerView list = page(messages, 0);
        assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        List<?> rows = scrollToEnd(list);
        int mine = 0;
        // The messages page shows my messages with message_type 1. It loads 10 first, and paging
        // must reach them all.
        for (Store.Message m : store.messages) mine += m.message_type == 1 && m.user_id == me.user_id ? 1 : 0;
        assertEquals(mine, rows.size());

        // The newest fans message is from a fan I do not follow: followed back from the row.
        int fan = -1;
        // The first row of type "1" is a fans message. Following back from it turns its label to
        // "相互关注".
        for (int i = 0; i < rows.size() && fan < 0; i++) if ("1".equals(((MineDynamicBean) rows.get(i)).getType())) fan = i;
        long from = Long.parseLong(((MineDynamicBean) rows.get(fan)).getInitiator_user_id());
        TextView status = (TextView) row(list, fan, R.id.concern_status);
        assertEquals("关注", status.getText().toString());
        status.performClick();
        idle();
        assertEquals("相互关注", text(row(list, fan, R.id.concern_status)));
        assertNotNull(store.follow(me.user_id, from));

        // A comment message shows its article and opens it.
        int comment = -1;
        // The first row of type "2" is a comment message. It shows the article's title and opens
        // that article by id.
        for (int i = 0; i < rows.size() && comment < 0; i++) if ("2".equals(((MineDynamicBean) rows.get(i)).getType())) comment = i;
        MineDynamicBean bean = (MineDynamicBean) rows.get(comment);
        assertEquals(store.article(bean.getArticle_id()).title, text(row(list, comment, R.id.tv_article_name)));
        row(list, comment, 0).performClick();
        assertEquals(bean.getArticle_id(), shadowOf(messages).getNextStartedActivity().getStringExtra("article_id"));

        // The notices tab lists every notice, newest first.
        RecyclerView notices = page(messages, 1);
        int count = 0;
        // Notices are the messages with message_type 2, and all of them must be in the list
        // without scrolling.
        for (Store.Message m : store.messages) count += m.message_type == 2 ? 1 : 0;
        assertEquals(count, ((BaseQuickAdapter<?, ?>) notices.getAdapter()).getData().size());
        // The first notice is the newest in the store, and clicking it starts a screen with
        // goods_id "701".
        assertEquals("控糖好物节开幕", text(row(notices, 0, R.id.title)));
        row(notices, 0, 0).performClick();
        assertEquals("701", shadowOf(messages).getNextStartedActivity().getStringExtra("goods_id"));
    }
}

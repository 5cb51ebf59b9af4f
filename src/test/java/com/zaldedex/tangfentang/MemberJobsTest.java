/*
 * Drives the member tab of MainActivity as a user does, against the store that TestBackend.get()
 * returns. Shared helpers advance the main looper and click. They log in through MainPresenter's
 * cache and launch the activity a click recorded. They also find fragments, read text and toasts,
 * and page a list to its end. The tests check three things: the logged-out prompt, the logged-in
 * header, the equities, the paged member goods and the detail intent; a level upgrade refused
 * while the store's rule is unmet, then granted; and copying the tutor's WeChat id and saving
 * one's own.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.member.MyMemberActivity;
import com.zaldedex.tangfentang.ui.activity.member.PromoteHelpActivity;
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.member.EarningsBean;
import com.zaldedex.tangfentang.ui.fragment.member.MemberFragment;
import com.zaldedex.tangfentang.ui.fragment.member.MyWechatFragment;
import com.zaldedex.tangfentang.ui.fragment.member.PromoteHelpFragment;
import com.zaldedex.tangfentang.ui.p.MainPresenter;
import com.zaldedex.tangfentang.ui.p.MemberPresenter;
import com.zaldedex.tangfentang.widget.MemberEquityView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Member tab, level upgrade, tutor and WeChat id, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * The tel of the store user that all three tests log in as.
     */
    static final String MEMBER = "13900000002";

    /** Runs the main looper on past refresh animations and click debouncing. */
    static void idle() {
        // Each call moves the paused main-looper clock a full second ahead, running every task due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(View view) {
        // Idling before the click lets the debounce window of an earlier click pass. Idling after
        // it runs the handlers the click posted.
        idle();
        view.performClick();
        idle();
    }

    /**
     * Builds the LoginUserInfo the app caches from the backend's token and the store user's id.
     * userByTel must find the tel, or the field read throws.
     */
    static LoginUserInfo userInfo(String tel) {
        BackendStub backend = TestBackend.get();
        LoginUserInfo info = new LoginUserInfo();
        info.setToken(backend.login(tel));
        info.setUser_id(backend.store().userByTel(tel).user_id);
        info.setTel(tel);
        return info;
    }

    /** Logs in as the app caches a login. */
    static Store.User login(String tel) {
        // Returns the store's own User object, so assertions later see changes the app makes
        // through the backend.
        new MainPresenter().setLoginUserCache(userInfo(tel));
        return TestBackend.get().store().userByTel(tel);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws Exception {
        // The cast is unchecked. If the caller's T does not match the intent's component class,
        // the assignment at the call site throws ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity from) {
        // Takes the next recorded started intent off Robolectric's queue. A second call returns a
        // later one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        idle();
        return intent;
    }

    static MainActivity main(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // findText returns the view that shows the tab title, and its parent is the clickable tab
        // item.
        click(((View) StartTest.findText(main.findViewById(R.id.navigationBar), tab).getParent()));
        idle();
        return main;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String toast() {
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        // A toast built with a custom view can leave getTextOfLatestToast null. The text is then
        // taken from the first TextView in that view.
        if (text == null && toast != null && toast.getView() != null) {
            TextView view = firstText(toast.getView());
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    /**
     * A depth-first, pre-order search that returns the first TextView it meets, or null.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its end until no further page comes; returns the rows held. */
    static List<?> loadAll(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Starting at -1 makes the loop run at least once. It stops when a scroll and a one-second
        // idle add no rows; for example, sizes 10, 20, 20 stop after the third pass.
        int size = -1;
        while (size != adapter.getData().size()) {
            size = adapter.getData().size();
            list.scrollToPosition(adapter.getItemCount() - 1);
            idle();
        }
        return adapter.getData();
    }

    @Test
    public void memberTabAsksToLogInThenShowsLevelEquitiesAndPagedMemberGoods() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = main("会员");
        View page = fragment(main, MemberFragment.class).requireView();
        View toLogin = page.findViewById(R.id.cl_to_login);
        // With no cached login, the member page shows its login prompt, and clicking it only
        // starts LoginActivity.
        assertTrue(toLogin.isShown());
        click(toLogin);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // Posting a LoginEvent on the default EventBus stands in for finishing the login screen.
        // The fragment's refresh then runs on the idle.
        EventBus.getDefault().post(new LoginEvent(userInfo(MEMBER)));
        idle();
        Store.User user = backend.store().userByTel(MEMBER);
        assertFalse(toLogin.isShown());
        assertEquals(user.user_nickname, text(page, R.id.tv_user_name));
        // The ident label depends on member_level: 1 shows "糖粉", and any other value shows "糖粉管家".
        assertEquals(user.member_level == 1 ? "糖粉" : "糖粉管家", text(page, R.id.tv_user_ident));
        RecyclerView top = page.findViewById(R.id.recyclerViewTop);
        // The top row shows one item for each equity of the user's level in the store.
        assertEquals(backend.store().level(user.user_member_level).equities.size(), top.getAdapter().getItemCount());
        click(page.findViewById(R.id.tv_equity_link));
        Activity equity = launch(next(main));
        // The equity screen puts its WebView as the first child of ll_content, and the URL it
        // loads must be the store's explain_url.
        WebView web = (WebView) ((ViewGroup) equity.findViewById(R.id.ll_content)).getChildAt(0);
        assertEquals(backend.store().explain_url, shadowOf(web).getLastLoadedUrl());

        RecyclerView grid = page.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object g : loadAll(grid)) names.add(((GoodsDetailBean) g).getGoods_name());
        List<String> stored = new ArrayList<>();
        for (Store.Goods g : backend.store().goodsOf("80")) stored.add(g.goods_name);
        // The store has more than 10 such goods, so matching the whole list in order proves the
        // grid paged past its first load.
        assertTrue(stored.size() > 10);
        assertEquals(stored, names);

        // Scrolling back to 0 and idling lays out the first row so its view holder exists for the
        // click.
        grid.scrollToPosition(0);
        idle();
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = next(main);
        assertEquals(backend.store().goodsOf("80").get(0).good_id, detail.getStringExtra("goods_id"));
        // getIntExtra's default of 0 makes a missing enter_type extra fail against 7.
        assertEquals(7, detail.getIntExtra("enter_type", 0));
    }

    @Test
    public void equityItemOpensMyLevelWhereUpgradeNeedsTheTasksMetAndRaisesTheLevel() throws Exception {
        BackendStub backend = TestBackend.get();
        Store store = backend.store();
        Store.User user = login(MEMBER);
        MainActivity main = main("会员");
        RecyclerView top = fragment(main, MemberFragment.class).requireView().findViewById(R.id.recyclerViewTop);
        // A copy of the adapter's equity rows, passed to MemberPresenter.getViews to build the
        // equity views.
        List<EarningsBean> equities = new ArrayList<>(((BaseQuickAdapter<EarningsBean, ?>) top.getAdapter()).getData());
        List<View> views = new MemberPresenter().getViews(main, new ArrayList<>(equities));
        // The first view is added to the activity with a 400 px height so its inner RecyclerView
        // lays out and has a holder at position 0.
        main.addContentView(views.get(0), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        idle();
        click(((MemberEquityView) views.get(0)).getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        MyMemberActivity level = launch(next(main));

        int level1 = user.user_member_level;
        Store.Level rules = store.level(level1);
        // The progress texts have the form count/limit人. The counts are the user's direct and
        // indirect fans in the store, and the limits come from the level rules.
        assertEquals(store.fansOf(user.user_id).size() + "/" + rules.direct_limit + "人", text(level, R.id.tv_progress_num));
        assertEquals(store.indirectFansOf(user.user_id).size() + "/" + rules.indirect_limit + "人", text(level, R.id.tv_progress_two_num));

        // A fan leaves before the tap: the store refuses and the level stays.
        Store.User fan = store.fansOf(user.user_id).get(0);
        // The store is changed while holding its lock, matching other code that synchronizes on
        // the same object.
        synchronized (store) {
            // Clearing the first fan's referee takes that fan out of the user's direct fans. The
            // test relies on this leaving the upgrade rule unmet.
            fan.referee_id = 0;
        }
        click(level.findViewById(R.id.tv_update));
        assertEquals("未达到升级条件", toast());
        assertEquals(level1, user.user_member_level);
        synchronized (store) {
            // Restoring the referee makes the rule hold again before the second tap.
            fan.referee_id = user.user_id;
        }
        idle();
        click(level.findViewById(R.id.tv_update));
        assertEquals("操作成功", toast());
        assertEquals(level1 + 1, user.user_member_level);
        // After the upgrade, the first task line shows the next level's super_vip_limit.
        assertEquals("直属超级会员数量≥" + store.level(level1 + 1).super_vip_limit + "人", text(level, R.id.tv_one_txt));
    }

    @Test
    public void tutorCardCopiesTheTutorsIdAndMyWechatIdIsSavedAndShownNextTime() throws Exception {
        BackendStub backend = TestBackend.get();
        Store.User user = login(MEMBER);
        // The tutor on the card is the user's referee, looked up by referee_id.
        Store.User tutor = backend.store().user(user.referee_id);
        MainActivity main = main("会员");
        click(fragment(main, MemberFragment.class).requireView().findViewById(R.id.iv_promote_help));
        Intent intent = next(main);
        PromoteHelpActivity help = launch(intent);

        View card = fragment(help, PromoteHelpFragment.class).requireView();
        assertEquals(tutor.user_nickname, text(card, R.id.tv_wechat_name));
        assertEquals("微信号：" + tutor.wechat, text(card, R.id.tv_wechat_code));
        // Copying puts the tutor's wechat, without the "微信号：" prefix, as the first item of the
        // primary clip.
        click(card.findViewById(R.id.tv_copy_wechat));
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tutor.wechat, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View mine = fragment(help, MyWechatFragment.class).requireView();
        assertEquals("保存微信", text(mine, R.id.tv_save_wechat));
        click(mine.findViewById(R.id.tv_save_wechat));
        // Saving with an empty field only raises a toast and changes nothing.
        assertEquals("请输入微信号", toast());
        ((EditText) mine.findViewById(R.id.et_wechat_code)).setText("zhang_vip");
        idle();
        click(mine.findViewById(R.id.tv_save_wechat));
        idle();
        // The save reaches the store user, so user.wechat reads the new id.
        assertEquals("zhang_vip", user.wechat);
        assertEquals("微信号：zhang_vip", text(mine, R.id.tv_wechat_code));

        // Relaunching from the same intent builds a new activity. It must read the saved id from
        // the backend and label the button "修改微信" instead of "保存微信".
        View again = fragment(launch(intent), MyWechatFragment.class).requireView();
        assertEquals("微信号：zhang_vip", text(again, R.id.tv_wechat_code));
        assertEquals("修改微信", text(again, R.id.tv_save_wechat));
    }
}

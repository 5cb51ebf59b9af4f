/*
 * Robolectric tests that open the earnings, order, dealer-account, bank-card, withdrawal and team
 * screens reached from the main activity's "我的" tab, and check that what those screens show
 * matches the in-memory backend `Store`. Each test logs in a seeded user, opens the main activity
 * on that tab and clicks a view. It then takes the intent that click started with `next`, launches
 * it, and compares titles, totals and paged list sizes with figures worked out from the same
 * `Store` rows. `idle` must run after clicks and text changes so that queued work finishes before
 * anything is asserted.
 */
package com.zaldedex.tangfentang;

import static com.zaldedex.tangfentang.MemberJobsTest.MEMBER;
import static com.zaldedex.tangfentang.MemberJobsTest.click;
import static com.zaldedex.tangfentang.MemberJobsTest.fragment;
import static com.zaldedex.tangfentang.MemberJobsTest.idle;
import static com.zaldedex.tangfentang.MemberJobsTest.launch;
import static com.zaldedex.tangfentang.MemberJobsTest.loadAll;
import static com.zaldedex.tangfentang.MemberJobsTest.login;
import static com.zaldedex.tangfentang.MemberJobsTest.main;
import static com.zaldedex.tangfentang.MemberJobsTest.next;
import static com.zaldedex.tangfentang.MemberJobsTest.text;
import static com.zaldedex.tangfentang.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.mine.DealerDetailActivity;
import com.zaldedex.tangfentang.ui.bean.my.FansInfoBean;
import com.zaldedex.tangfentang.ui.dialog.BindCardSuccessDialog;
import com.zaldedex.tangfentang.ui.fragment.mine.MineFragment;
import com.zaldedex.tangfentang.ui.fragment.order.PromoteOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Earnings, orders with rewards, dealer account, bank card, withdrawals and team lists. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    /**
     * Login accounts for the tests: one dealer who already has an agent record and a bound bank
     * card, one user with a fan list, and one dealer who binds a card during the test.
     */
    static final String DEALER = "13900000006";
    static final String LEADER = "13900000007";
    static final String NEW_DEALER = "13900000008";

    /**
     * Expected values come from the same store the screens read, so the checks hold whatever the
     * seeded data is.
     */
    private static Store store() {
        return TestBackend.get().store();
    }

    /**
     * `requireView` throws if the fragment has no view yet, so this works only after the tab has
     * been shown.
     */
    private static View mineView(MainActivity main) {
        return fragment(main, MineFragment.class).requireView();
    }

    /**
     * Works only for views whose click starts an activity, because `next` takes the intent the
     * main activity started and `launch` brings that activity up.
     */
    private static Activity open(MainActivity main, int id) throws Exception {
        click(mineView(main).findViewById(id));
        return launch(next(main));
    }

    /**
     * Keeps each distinct first-ten-character prefix of `create_time`, in first-seen order, so two
     * awards on one day count once and `iterator().next()` is the first award's day; `substring`
     * throws if a time is shorter than ten characters.
     */
    private static Set<String> days(List<Store.Award> awards) {
        Set<String> set = new LinkedHashSet<>();
        for (Store.Award a : awards) set.add(a.create_time.substring(0, 10));
        return set;
    }

    /**
     * Distinct order numbers, so an order that earned both a self and a subsidy award counts as
     * one order.
     */
    private static Set<String> orders(List<Store.Award> awards) {
        Set<String> set = new LinkedHashSet<>();
        for (Store.Award a : awards) set.add(a.order_num);
        return set;
    }

    /** Shows the order tab at this index and returns its page, that of the given status. */
    private static View orderTab(Activity orders, int index, int status) {
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Lets the pager attach the fragment for the new page before the fragment manager is
        // searched.
        idle();
        // Matches the tab by its `status` argument and not by list position, so the result does
        // not depend on the order the manager keeps its fragments in.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof PromoteOrderFragment && f.getArguments().getInt("status") == status) return f.requireView();
        }
        // Fails the test with the missing status instead of returning null.
        throw new AssertionError("no tab " + status);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls first because `findViewHolderForAdapterPosition` gives null for a row that is not
     * bound; without the idle the layout pass that binds it would not have run.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void eachMineEarningsRowOpensThatKindsDailyRecordsPaged() throws Exception {
        Store.User user = login(MEMBER);
        MainActivity main = main("我的");
        // The three arrays run in step: index i pairs a Mine row with its award kind and its
        // expected title.
        int[] rows = {R.id.ll_pull_new_money, R.id.ll_buy_money, R.id.ll_promote_money, R.id.ll_subsidy_money};
        String[] kinds = {"pull_new", "self", "promote", "subsidy"};
        String[] titles = {"拉新奖励", "自购奖励", "推广奖励", "平台补贴"};
        for (int i = 0; i < 4; i++) {
            Activity earnings = open(main, rows[i]);
            List<Store.Award> awards = store().awardsOf(user.user_id, kinds[i]);
            assertEquals(titles[i], text(earnings, R.id.tv_title));
            // The order count uses distinct order numbers, while the money line uses `Store.sum`
            // over every award of the kind.
            assertEquals("订单量：" + orders(awards).size() + "笔", text(earnings, R.id.tv_order_num));
            assertEquals(titles[i] + "：" + Store.sum(awards) + "元", text(earnings, R.id.tv_money_num));
            RecyclerView list = list(earnings.getWindow().getDecorView());
            // The earnings list has one row per day, so its full paged length must equal the
            // number of distinct days.
            assertEquals(days(awards).size(), loadAll(list).size());
            // This assumes the store returns awards in the same order as the list, so the first
            // award's day is row 0.
            assertEquals(days(awards).iterator().next(), row(list, 0, R.id.tv_tab_date));
        }
        // Checks that the seeded promote data spans more than 20 days, so the paged count above
        // was checked on a long list.
        assertTrue(days(store().awardsOf(user.user_id, "promote")).size() > 20);
    }

    @Test
    public void promotionAndSubsidyOrdersListEachStatusWithTheirRewardsPaged() throws Exception {
        Store.User user = login(MEMBER);
        MainActivity main = main("我的");
        Activity promoted = open(main, R.id.rl_promote_order);
        assertEquals("推广订单", text(promoted, R.id.tv_title));
        List<Store.Award> awards = store().awardsOf(user.user_id, "pull_new", "promote");
        int[] statuses = {0, 1, 2, 3};
        for (int i = 0; i < statuses.length; i++) {
            int count = 0;
            // Status 0 is the "all" tab and counts every award; other tabs count only awards with
            // that order_status. For awards with statuses 1, 1, 2, tab 0 shows 3, tab 1 shows 2
            // and tab 3 shows 0. These are award counts, not distinct orders.
            for (Store.Award a : awards) count += statuses[i] == 0 || a.order_status == statuses[i] ? 1 : 0;
            View tab = orderTab(promoted, i, statuses[i]);
            assertEquals("订单数量：" + count, text(tab, R.id.tv_order_num));
            assertEquals(count, loadAll(list(tab)).size());
        }
        assertTrue(awards.size() > 20);
        // Index 0 is taken as newest, which relies on the store returning awards in the same order
        // as the list's first row.
        Store.Award newest = awards.get(0);
        // The expected label prefix depends on whether the newest award is a pull-new or a promote
        // reward.
        assertEquals(("pull_new".equals(newest.kind) ? "预估拉新奖励¥" : "预估推广奖励¥") + newest.amount,
                row(list(orderTab(promoted, 0, 0)), 0, R.id.tv_award));

        Activity subsidy = open(main, R.id.rl_subsidy_order);
        assertEquals("补贴订单", text(subsidy, R.id.tv_title));
        List<Store.Award> own = store().awardsOf(user.user_id, "self", "subsidy");
        // The subsidy list has one row per order, so it is checked against distinct order numbers,
        // not against award count.
        View all = orderTab(subsidy, 0, 0);
        assertEquals("订单数量：" + orders(own).size(), text(all, R.id.tv_order_num));
        assertEquals(orders(own).size(), loadAll(list(all)).size());
        // Scans every award of the first order, keeping its self amount and its subsidy amount for
        // the two reward fields of row 0; a kind with no award leaves "" and the expected text is
        // just the prefix.
        String first = own.get(0).order_num;
        String self = "", sub = "";
        for (Store.Award a : own) {
            if (!a.order_num.equals(first)) continue;
            if ("self".equals(a.kind)) self = a.amount;
            else sub = a.amount;
        }
        assertEquals("预估自购奖励¥" + self, row(list(all), 0, R.id.tv_award));
        assertEquals("预估平台补贴¥" + sub, row(list(all), 0, R.id.tv_subsidy));
    }

    @Test
    public void dealerAccountShowsItsFiguresRegionOrdersAndEarningsAndWithdrawsItsBalance() throws Exception {
        Store.User dealer = login(DEALER);
        MainActivity main = main("我的");
        click(mineView(main).findViewById(R.id.tv_city_shop_detail));
        Intent intent = next(main);
        // Built through a controller and not through `launch`, so that later in the test it can be
        // paused and resumed to force a refresh.
        ActivityController<DealerDetailActivity> controller = Robolectric.buildActivity(DealerDetailActivity.class, intent).setup();
        DealerDetailActivity account = controller.get();
        idle();
        List<Store.Award> awards = store().awardsOf(dealer.user_id, "commission", "agent_subsidy");
        // The balance is read before withdrawing, because the submit sets it to "0.00".
        String balance = dealer.agent.balance;
        assertEquals(dealer.agent.agent_name, text(account, R.id.tv_dealer_title));
        assertEquals(balance, text(account, R.id.tv_cash_money));
        assertEquals(Store.sum(awards), text(account, R.id.tv_mon_total_profit));
        assertEquals(orders(awards).size() + "", text(account, R.id.tv_promote_order_money));
        // A non-zero balance leaves the withdraw button clickable; the end of the test checks the
        // reverse.
        assertTrue(account.findViewById(R.id.tv_to_cash).isClickable());

        click(account.findViewById(R.id.cl_profit));
        Activity estimate = launch(next(account));
        assertEquals(Store.sum(awards), text(estimate, R.id.tv_mon_total_profit));
        assertEquals(days(awards).size(), loadAll(list(estimate.getWindow().getDecorView())).size());

        // Settles pending work from the screen just opened before clicking on the account again.
        idle();
        click(account.findViewById(R.id.rl_order_total_money));
        Activity region = launch(next(account));
        assertEquals("区域订单", text(region, R.id.tv_title));
        View all = orderTab(region, 0, 0);
        assertEquals("订单数量：" + orders(awards).size(), text(all, R.id.tv_order_num));
        // Only the commission prefix is checked here, not the amount.
        assertTrue(row(list(all), 0, R.id.tv_award).startsWith("预估提成¥"));

        idle();
        click(account.findViewById(R.id.tv_to_cash));
        Activity withdraw = launch(next(account));
        assertEquals(dealer.bank_card.bank_card, ((EditText) withdraw.findViewById(R.id.et_bank_card)).getText().toString());
        // The new withdrawal is expected to be appended, so the size before submitting is its
        // index.
        int records = store().withdrawals.size();
        click(withdraw.findViewById(R.id.tv_submit));
        idle();
        assertTrue(withdraw.isFinishing());
        assertEquals("0.00", dealer.agent.balance);
        Store.Withdrawal made = store().withdrawals.get(records);
        assertEquals(2, made.type);
        // Both amounts are parsed as `BigDecimal`, whose `equals` also compares scale, so both
        // strings need the same number of decimals.
        assertEquals(new BigDecimal(balance), new BigDecimal(made.amount));

        // Pausing and resuming makes the account screen reload, so it shows the emptied balance
        // and disables the withdraw button.
        controller.pause().resume();
        idle();
        assertEquals("0.00", text(account, R.id.tv_cash_money));
        assertFalse(account.findViewById(R.id.tv_to_cash).isClickable());
    }

    @Test
    public void bindingACardFindsItsBankAndStoresItThenWithdrawingEmptiesTheBalanceOnce() throws Exception {
        Store.User dealer = login(NEW_DEALER);
        MainActivity main = main("我的");
        click(mineView(main).findViewById(R.id.tv_city_shop_detail));
        Activity account = launch(next(main));
        // For a dealer with no bound card, the withdraw button opens the real-name binding screen
        // instead of the withdraw form.
        click(account.findViewById(R.id.tv_to_cash));
        Activity bind = launch(next(account));
        assertEquals("实名认证", text(bind, R.id.tv_title));
        View submit = bind.findViewById(R.id.tv_submit);
        ((EditText) bind.findViewById(R.id.et_name)).setText("吴经理");
        ((EditText) bind.findViewById(R.id.et_id_card)).setText("330203198502021234");
        ((EditText) bind.findViewById(R.id.et_bank_card)).setText("6217001234567890123");
        // After the card number is typed, the idle lets the bank-name lookup finish and fill the
        // bank field.
        idle();
        assertEquals("中国建设银行", text(bind, R.id.et_bank_name));
        // Submit stays disabled until the branch field is filled too.
        assertFalse(submit.isEnabled());
        ((EditText) bind.findViewById(R.id.et_bank_open)).setText("宁波鄞州支行");
        assertTrue(submit.isEnabled());
        click(submit);
        // The bind writes onto the same `Store.User` object the test holds, so its fields can be
        // read straight away.
        assertEquals("6217001234567890123", dealer.bank_card.bank_card);
        assertEquals("中国建设银行", dealer.bank_card.bank_name);
        assertEquals("吴经理", dealer.bank_card.realname);

        Dialog done = null;
        // Keeps the last showing success dialog; if none is showing, `done` stays null and the
        // next line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BindCardSuccessDialog && d.isShowing()) done = d;
        click(done.findViewById(R.id.tv_to_cash));
        // The intent is kept so that the withdraw form can be opened a second time below.
        Intent intent = next(bind);
        assertTrue(bind.isFinishing());
        Activity withdraw = launch(intent);
        assertEquals("申请提现", text(withdraw, R.id.tv_title));
        assertEquals("吴经理", text(withdraw, R.id.et_name));
        String balance = dealer.agent.balance;
        int records = store().withdrawals.size();
        click(withdraw.findViewById(R.id.tv_submit));
        assertTrue(withdraw.isFinishing());
        assertEquals("0.00", dealer.agent.balance);
        Store.Withdrawal made = store().withdrawals.get(records);
        assertEquals(2, made.type);
        assertEquals(balance, made.amount);

        // The balance is now zero, so a second submit only shows the insufficient-balance toast
        // and adds no record.
        Activity again = launch(intent);
        click(again.findViewById(R.id.tv_submit));
        assertEquals("可提现余额不足", toast());
        assertEquals(records + 1, store().withdrawals.size());
    }

    @Test
    public void cashRecordsListTheUsersWithdrawalsNewestFirstPaged() throws Exception {
        Store.User user = login(MEMBER);
        MainActivity main = main("我的");
        Activity records = open(main, R.id.tv_cash_record);
        Store.Withdrawal newest = null;
        int count = 0;
        for (Store.Withdrawal w : store().withdrawals) {
            // Only this user's withdrawals of type 1 count; the dealer withdrawals above are type
            // 2.
            if (w.user_id != user.user_id || w.type != 1) continue;
            count++;
            // Newest is found by comparing `create_time` strings, which matches time order only
            // while every time uses the same fixed-width format.
            if (newest == null || w.create_time.compareTo(newest.create_time) > 0) newest = w;
        }
        assertTrue(count > 10);
        RecyclerView list = list(records.getWindow().getDecorView());
        assertEquals(count, loadAll(list).size());
        assertEquals(newest.create_time, row(list, 0, R.id.tv_date));
        assertEquals("¥" + newest.amount, row(list, 0, R.id.tv_money));
    }

    @Test
    public void teamAndEarningDetailListsShowTheStoresRowsPaged() throws Exception {
        Store.User leader = login(LEADER);
        MainActivity main = main("我的");
        RouteUtil.toMyTeamListActivity(main);
        Activity team = launch(next(main));
        List<Store.User> fans = store().fansOf(leader.user_id);
        assertTrue(fans.size() > 10);
        List<?> rows = loadAll(list(team.getWindow().getDecorView()));
        assertEquals(fans.size(), rows.size());
        // Compares the first bean, so the fan order in the store must match the list order.
        assertEquals(fans.get(0).user_nickname, ((FansInfoBean) rows.get(0)).getUser_nickname());

        // Logs in a different user while the same main activity and Mine fragment stay open; later
        // routes are expected to load that user's data.
        Store.User user = login(MEMBER);
        MineFragment mine = fragment(main, MineFragment.class);
        RouteUtil.toPullNewAwardActivity(main, mine);
        Activity pullNew = launch(next(main));
        assertEquals(store().awardsOf(user.user_id, "pull_new").size(), loadAll(list(pullNew.getWindow().getDecorView())).size());
        assertEquals("拉新", row(list(pullNew.getWindow().getDecorView()), 0, R.id.tv_type));

        RouteUtil.toTeamEarnActivity(main, mine);
        Activity teamEarn = launch(next(main));
        List<Store.Award> teamAwards = store().awardsOf(user.user_id, "team");
        RecyclerView teamList = list(teamEarn.getWindow().getDecorView());
        assertEquals(teamAwards.size(), loadAll(teamList).size());
        for (int i = 0; i < teamAwards.size(); i++) {
            // An order_status of 4 shows the team refund label; every other status shows the team
            // order label.
            assertEquals(teamAwards.get(i).order_status == 4 ? "团队退单" : "团队下单", row(teamList, i, R.id.tv_team_type));
        }

        // Indexed by the route's type, 1 or 2; slot 0 is never read.
        String[] kinds = {null, "self", "promote"};
        for (int type = 1; type <= 2; type++) {
            RouteUtil.toTeamEarnActivity(main, mine, type);
            Activity earn = launch(next(main));
            assertEquals(type == 1 ? "自购返利" : "推广收益", text(earn, R.id.tv_title));
            assertEquals(store().awardsOf(user.user_id, kinds[type]).size(), loadAll(list(earn.getWindow().getDecorView())).size());
        }
        assertTrue(store().awardsOf(user.user_id, "promote").size() > 20);
    }
}

/*
 * Drives the order-side screens through Robolectric against the in-memory backend stub, checking
 * both what each screen shows and what the stub's store holds afterward. Each test logs a test
 * user in with login, reaches its screen the way a user would (the mine tab, the settings screen
 * or the home cart button), and then taps through it with tap and clickIn. After every tap the
 * main looper is idled, so posted clicks and backend callbacks finish before the asserts read the
 * store or the views. Screens opened with startActivity are caught with next and started by
 * launch; results are fed back by hand with receiveResult.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MineSetActivity;
import com.zaldedex.tangfentang.ui.activity.order.OrderDetailActivity;
import com.zaldedex.tangfentang.ui.activity.order.OrderListActivity;
import com.zaldedex.tangfentang.ui.activity.order.RefundOrderDetailActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;
import com.zaldedex.tangfentang.ui.fragment.order.OrderListFragment;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The cart, coupon, order, refund and address jobs, each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Logs the phone number in on the shared backend stub and writes the returned token and a
     * LoginUserInfo into SPCacheUtils, which is where the screens read the session from. The user
     * id is looked up in the store by phone number, so the number must belong to a seeded user or
     * the lookup fails. The stub is returned so the test can inspect its store.
     */
    private static BackendStub login(String tel) {
        BackendStub backend = TestBackend.get();
        SPCacheUtils.saveToken(backend.login(tel));
        LoginUserInfo info = new LoginUserInfo();
        info.setTel(tel);
        info.setUser_id(backend.store().userByTel(tel).user_id);
        SPCacheUtils.saveUserInfo(info);
        return backend;
    }

    /**
     * The cast to T is unchecked, and a caller that asks for the wrong activity type gets a
     * ClassCastException only where the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class to start is read from the intent's component, so any intent captured by next
        // can be launched without the test naming the class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, and settle then lets delayed
        // work such as a refresh's first load run before the activity is returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return (T) activity;
    }

    /** Runs what the main looper has due within two seconds: a pull-to-refresh's start, say. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Idles first so a click's posted startActivity has run. It returns the oldest started intent
     * not yet taken, or null when nothing was started.
     */
    private static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a view and runs what the tap posts, as ButterKnife's click debounce needs. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in row position of the list. */
    private static void clickIn(RecyclerView list, int position, int id) {
        // Rows are only bound after a layout pass, so the list is laid out before asking for the
        // holder at this position.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means the whole row is tapped instead of a child view.
        tap(id == 0 ? row : row.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough to bind every row, as scrolling to its end would. */
    private static void layout(RecyclerView list) {
        // Each of the two passes idles before measuring. Work posted by the first pass, such as a
        // load-more request triggered by the last row being bound, runs at the start of the second
        // pass, and the rows it adds are then measured and laid out too.
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.requestLayout();
            // The 20000-pixel exact height is taller than any list here, so every row is bound at
            // once.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View findText(View root, String text) {
        return StartTest.findText(root, text);
    }

    /**
     * A negative status returns all of the user's orders. Otherwise only orders whose
     * zhu_order_status equals the status are kept, in store order.
     */
    private static List<Store.Order> orders(BackendStub b, long user, int status) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : b.store().orders) if (o.user_id == user && (status < 0 || o.zhu_order_status == status)) list.add(o);
        return list;
    }

    /** Opens the mine tab of the main screen and taps the view with this id there. */
    private static Intent fromMine(int id) throws Exception {
        // The main activity is built without launch because the tap has to happen after switching
        // tabs, and next returns the intent that the tapped row starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(id));
        return next(main);
    }

    @Test
    public void addressesListAddEditDefaultDelete() throws Exception {
        // The address counts below are taken for user 10803, the account this test logs in with.
        BackendStub b = login("13800000803");
        MineSetActivity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        tap(set.findViewById(R.id.rl_address_layout));
        Activity list = launch(next(set));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The list shows one row per stored address of this user, with no paging.
        assertEquals(mine(b, 10803).size(), adapter.getData().size());

        // Add: an empty form shows the app's message; the area comes from the store's areas.
        tap(list.findViewById(R.id.tv_add_address));
        // The add screen is told its mode through the type extra, which must equal the presenter's
        // add tag.
        Intent addIntent = next(list);
        assertEquals(com.zaldedex.tangfentang.ui.p.AddAddressPresenter.ADD_ADDRESS_TAG, addIntent.getIntExtra("type", 0));
        Activity add = launch(addIntent);
        tap(add.findViewById(R.id.tv_save));
        // Saving an empty form is refused with the name-required toast and does not finish the
        // screen.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("周三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000833");
        tap(add.findViewById(R.id.tv_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the area picker without scrolling keeps its first entries, which give the
        // shown area text and county id 330106 below.
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.tv_area));
        ((EditText) add.findViewById(R.id.et_detail)).setText("文一路1号");
        tap(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        // The new address is read as the last of this user's addresses in the store, so it assumes
        // the stub appends.
        Store.Address added = mine(b, 10803).get(mine(b, 10803).size() - 1);
        assertEquals("周三", added.user_name);
        assertEquals("330106", added.county_id);
        // Returning RESULT_OK to the list by hand makes it reload from the store; the count must
        // match again.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertEquals(mine(b, 10803).size(), adapter.getData().size());

        // Edit the new row.
        int last = adapter.getData().size() - 1;
        clickIn(rows, last, R.id.tv_edit);
        Intent editIntent = next(list);
        Activity edit = launch(editIntent);
        assertEquals("周三", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("周四");
        tap(edit.findViewById(R.id.tv_save));
        // added is the same store object, so the edit is seen on it directly, without looking it
        // up again.
        assertEquals("周四", added.user_name);
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Accepts either the rebound row text or the adapter's bean, since the row may not be
        // rebound yet when the text is searched.
        assertTrue(findText(rows, "周四") != null || "周四".equals(((com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean) adapter.getData().get(last)).getUser_name()));

        // Set it as default, then delete it.
        clickIn(rows, last, R.id.ll_checked);
        assertEquals("1", added.is_top);
        // Setting a default is exclusive: the tapped address gets is_top "1" and every other
        // address of the user gets "0".
        for (Store.Address a : mine(b, 10803)) assertEquals(a == added ? "1" : "0", a.is_top);
        clickIn(rows, last, R.id.tv_del);
        assertFalse(b.store().addresses.contains(added));
        assertEquals(mine(b, 10803).size(), adapter.getData().size());
    }

    private static List<Store.Address> mine(BackendStub b, long user) {
        List<Store.Address> list = new ArrayList<>();
        for (Store.Address a : b.store().addresses) if (a.user_id == user) list.add(a);
        return list;
    }

    @Test
    public void ordersByStatusPageAndOpenDetail() throws Exception {
        BackendStub b = login("13800000801");
        // Opening the to-ship row of the mine tab passes position 1, so the order list opens on
        // its second tab.
        Intent intent = fromMine(R.id.cl_wait_send);
        assertEquals(1, intent.getIntExtra("position", -1));
        OrderListActivity act = launch(intent);
        String[] types = {"all", "wait_send", "wait_receive", "received"};
        // Indexed by enterType minus one: enterType 1 shows all orders (-1 means no filter), and
        // 2, 3 and 4 show order status 1, 2 and 3. enterType 5 is the refund tab and is checked
        // separately. For example, enterType 3 gives status[2] = 2, so that tab must only hold
        // orders with status 2.
        int[] status = {-1, 1, 2, 3};
        // Visiting all five pages makes the pager create each fragment and its first load, so tabs
        // below finds all of them.
        for (int tab = 0; tab < 5; tab++) {
            act.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Fragment> fragments = tabs(act);
        for (Fragment f : fragments) {
            int type = f.getArguments().getInt("enterType");
            RecyclerView list = f.getView().findViewById(R.id.recyclerView);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            if (type == 5) {
                int refunds = 0;
                // The refund tab lists every refund of user 10801 on one page, so its size is
                // compared with the store's count without a page limit.
                for (Store.Refund r : b.store().refunds) refunds += r.user_id == 10801 ? 1 : 0;
                assertEquals(refunds, adapter.getData().size());
                continue;
            }
            List<Store.Order> want = orders(b, 10801, status[type - 1]);
            int shown = adapter.getData().size();
            // The first page holds at most ten rows.
            assertEquals(Math.min(10, want.size()), shown);
            for (Object o : adapter.getData()) assertTrue(status[type - 1] < 0 || ((OrderInfoBean) o).getZhu_order_status() == status[type - 1]);
            // With more than ten matching orders, laying out to the end loads the second page,
            // bringing the count to at most twenty.
            if (want.size() > 10) {
                layout(list);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(Math.min(20, want.size()), adapter.getData().size());
            }
        }

        // A row opens its order's detail.
        Fragment toShip = fragments.get(1);
        RecyclerView list = toShip.getView().findViewById(R.id.recyclerView);
        clickIn(list, 0, 0);
        Intent detail = next(act);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped row's order id in the order_id extra.
        assertEquals(((OrderInfoBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getOrder_id(), detail.getStringExtra("order_id"));
    }

    private static List<Fragment> tabs(OrderListActivity act) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof OrderListFragment) list.add(f);
        // Sorted by enterType, so index 1 is the to-ship tab used below.
        list.sort((x, y) -> x.getArguments().getInt("enterType") - y.getArguments().getInt("enterType"));
        return list;
    }

    /** Opens the mine tab's order row with this id and taps the first row of the tab it opens. */
    private static Activity detailFromList(int mineRow, String orderId) throws Exception {
        OrderListActivity act = launch(fromMine(mineRow));
        // The pager opens on the page given by the intent, and the matching fragment has enterType
        // one above that page index.
        int tab = act.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).getCurrentItem();
        Fragment f = null;
        for (Fragment x : tabs(act)) {
            if (x.getArguments().getInt("enterType") == tab + 1) f = x;
        }
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int row = 0;
        // Walks the first page until it finds the row whose order id, or refund order id on the
        // refund tab, equals orderId. A null orderId taps row 0. An id that is not on the first
        // page runs past the end of the list and throws.
        while (orderId != null && !orderId.equals(data.get(row) instanceof OrderInfoBean
                ? ((OrderInfoBean) data.get(row)).getOrder_id() : ((RefundOrderInfoBean) data.get(row)).getRefund_order_id())) row++;
        clickIn(list, row, 0);
        return launch(next(act));
    }

    @Test
    public void orderDetailLogisticsConfirmReceiptBuyAgain() throws Exception {
        BackendStub b = login("13800000801");
        // Takes the last of the user's status-2 orders, the same status the to-receive tab filters
        // on, and opens its detail from that tab.
        Store.Order o = orders(b, 10801, 2).get(orders(b, 10801, 2).size() - 1);
        OrderDetailActivity act = (OrderDetailActivity) detailFromList(R.id.cl_wait_get, o.order_id);
        assertEquals(o.consignee, text(act, R.id.tv_name));
        assertEquals(o.receiving_address + o.address_detail, text(act, R.id.tv_address));
        assertEquals("待收货", text(act, R.id.tv_order_state));
        // The first line's price is shown in the line list with a yen sign, and the last line
        // checks that one row is shown per order line.
        assertEquals("¥" + o.lines.get(0).goods_price, ((TextView) findText(act.findViewById(R.id.recyclerView), "¥" + o.lines.get(0).goods_price)).getText().toString());
        assertEquals(o.lines.size(), act.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());

        tap(act.findViewById(R.id.tv_order_see_log));
        // The dialog's express-number text is cut after its last full-width or ASCII colon, so
        // only the number is compared.
        assertEquals(o.express_num, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvExpressNum)).getText().toString().replaceAll(".*[：:]", ""));

        // Confirming receipt needs both the button and the dialog's confirm. Afterward the store
        // order has status 3, the header changes, and the bottom action bar is hidden.
        tap(act.findViewById(R.id.tv_order_confirm_take));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(3, o.zhu_order_status);
        assertEquals("交易成功", text(act, R.id.tv_order_state));
        assertEquals(View.GONE, act.findViewById(R.id.ll_bottom).getVisibility());

        // Buying again from a line opens the goods detail screen with that line's goods id.
        clickIn(act.findViewById(R.id.recyclerView), 0, R.id.tv_order_more_buy);
        Intent again = next(act);
        assertEquals("com.zaldedex.tangfentang.ui.activity.home.GoodsDetailActivity", again.getComponent().getClassName());
        assertEquals(o.lines.get(0).goods_id, again.getStringExtra("goods_id"));
    }

    /**
     * Searches every order's lines for this order_goods_id and returns null when none matches.
     */
    private static Store.OrderLine line(BackendStub b, String id) {
        for (Store.Order o : b.store().orders) for (Store.OrderLine l : o.lines) if (l.order_goods_id.equals(id)) return l;
        return null;
    }

    /**
     * A refund is linked to its line through the line's refund_order_id, and null is returned when
     * no refund has that id.
     */
    private static Store.Refund refundOf(BackendStub b, Store.OrderLine l) {
        for (Store.Refund r : b.store().refunds) if (r.refund_order_id.equals(l.refund_order_id)) return r;
        return null;
    }

    /** On the detail, taps the after-sale button of the line and opens the refund form. */
    private static Activity refundForm(Activity detail, int row) throws Exception {
        clickIn(detail.findViewById(R.id.recyclerView), row, R.id.tv_order_sales_return);
        return launch(next(detail));
    }

    /**
     * The reason picker's list is in the latest dialog, and the row index picks the reason in
     * store order, as the next assert checks.
     */
    private static void pickReason(Activity form, int row) {
        tap(form.findViewById(R.id.ll_refund_cause));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        clickIn(reasons, row, 0);
    }

    @Test
    public void refundWithPhotosAndWithout() throws Exception {
        BackendStub b = login("13800000801");
        // Return and refund of a received order: photos are compressed and uploaded first.
        Activity detail = detailFromList(R.id.cl_order_complet, "804");
        Activity form = refundForm(detail, 0);
        assertEquals("申请退货退款", text(form, R.id.tv_title));
        // Submitting is refused in order: first without a reason, then without a proof photo, each
        // with its own toast, while the phone field is already filled from the logged-in user.
        tap(form.findViewById(R.id.tv_refund_sub));
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        pickReason(form, 1);
        assertEquals(b.store().refund_reasons.get(1).content, text(form, R.id.tv_refund_cause));
        ((EditText) form.findViewById(R.id.et_refund_content)).setText("瓶盖裂了");
        assertEquals("13800000801", text(form, R.id.et_user_phone));
        tap(form.findViewById(R.id.tv_refund_sub));
        assertEquals("请上传退款凭证", ShadowToast.getTextOfLatestToast());

        // A 40 by 30 PNG is written to the public pictures folder so the album dialog has one
        // picture to list and pick.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "proof.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        clickIn(form.findViewById(R.id.recyclerview), 0, R.id.ivPhoto);
        Dialog album = ShadowDialog.getLatestDialog();
        GridView grid = findGrid(album.getWindow().getDecorView());
        grid.performItemClick(null, 0, 0);
        // The finish button's label counts the picked photos against a limit of nine, so with one
        // picked it reads 1/9.
        tap(findText(album.getWindow().getDecorView(), "完成(1/9)"));
        tap(form.findViewById(R.id.tv_refund_sub));
        // An extra idle lets the upload and the submit that follows it finish before the store is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Store.OrderLine line = line(b, "8041");
        Store.Refund r = refundOf(b, line);
        // A return-and-refund sets the line's order status to 6 and records refund type 1.
        assertEquals(6, line.order_status);
        assertEquals(1, r.refund_type);
        assertEquals("瓶盖裂了", r.explain);
        // The stored image path is cut to the file name after its last slash, which is the key of
        // the upload in the store's uploads map.
        String name = r.proof_imgs.substring(r.proof_imgs.lastIndexOf('/') + 1);
        assertTrue(b.store().uploads.get(name).length > 0);
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog names the store's customer service contact, and closing it finishes
        // the form with RESULT_OK.
        assertTrue(((TextView) done.findViewById(R.id.content)).getText().toString().contains(b.store().customer_service));
        tap(done.findViewById(R.id.tv_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Refund only, for an order not shipped yet: no photo block, nothing uploaded.
        detail = detailFromList(R.id.cl_wait_send, "802");
        form = refundForm(detail, 1);
        assertEquals("申请退款", text(form, R.id.tv_title));
        assertEquals(View.GONE, form.findViewById(R.id.cl_photo_layout).getVisibility());
        pickReason(form, 0);
        ((EditText) form.findViewById(R.id.et_refund_content)).setText("拍错了");
        tap(form.findViewById(R.id.tv_refund_sub));
        line = line(b, "8022");
        // A refund only leaves line status 4, refund type 2 and an empty proof string, since
        // nothing is uploaded.
        assertEquals(4, line.order_status);
        assertEquals(2, refundOf(b, line).refund_type);
        assertEquals("", refundOf(b, line).proof_imgs);
    }

    /**
     * Depth-first search for the first GridView under v. It returns null when the tree has none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    @Test
    public void refundDetailShowsRecordReapplyAndBuyAgain() throws Exception {
        BackendStub b = login("13800000801");
        Activity failed = detailFromList(R.id.cl_order_refund, "853");
        assertTrue(failed instanceof RefundOrderDetailActivity);
        assertEquals("退款失败", text(failed, R.id.tv_refund_status));
        assertEquals("商品已发出，请收货后再申请", text(failed, R.id.tv_refund_ps));
        assertEquals("发货太慢", text(failed, R.id.tv_refound_cause));
        assertEquals("申请退货", text(failed, R.id.tv_submit));
        tap(failed.findViewById(R.id.tv_submit));
        Intent reapply = next(failed);
        assertEquals("8071", reapply.getStringExtra("order_id"));
        assertEquals(1, reapply.getIntExtra("refund_type", 0));

        Activity done = detailFromList(R.id.cl_order_refund, "852");
        assertEquals("退款成功", text(done, R.id.tv_refund_status));
        assertEquals("退款", text(done, R.id.tv_refound_type));
        tap(done.findViewById(R.id.tv_submit));
        assertEquals(line(b, "8062").goods_id, next(done).getStringExtra("goods_id"));

        // A record the server no longer has shows nothing, and submit stays put.
        Activity gone = launch(new Intent(done, RefundOrderDetailActivity.class).putExtra("order_id", "899"));
        tap(gone.findViewById(R.id.tv_submit));
        assertNull(next(gone));
    }

    /** Opens the cart from the home tab's cart button. */
    private static Activity cart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the home tab finish its first loads before the cart button is tapped.
        settle();
        tap(main.findViewById(R.id.rl_shopping_cart));
        return launch(next(main));
    }

    private static int cartRows(Activity cart) {
        return ((BaseQuickAdapter<?, ?>) cart.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getData().size();
    }

    @Test
    public void cartSelectChangeDeleteCheckoutAndEmpty() throws Exception {
        // The cart is read through u.cart, the same list the backend serves, so changes made by
        // the screen show up on it directly.
        BackendStub b = login("13800000802");
        Store.User u = b.store().userByTel("13800000802");
        Activity cart = cart();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        assertEquals(u.cart.size(), cartRows(cart));
        assertEquals("¥19.90", ((TextView) findText(rows, "¥19.90")).getText().toString());

        // Ticks: the sold-out spec (row 2) cannot be ticked; the total follows the ticked rows.
        clickIn(rows, 2, R.id.iv_cart_select);
        assertEquals("合计：0.00", text(cart, R.id.tv_total_price));
        clickIn(rows, 0, R.id.iv_cart_select);
        assertEquals("合计：39.80", text(cart, R.id.tv_total_price));
        tap(cart.findViewById(R.id.ll_select_all));
        // Select all adds the remaining stocked row, so the total rises from 39.80 to 75.80.
        assertEquals("合计：75.80", text(cart, R.id.tv_total_price));

        // Quantity: the store follows, then the total.
        clickIn(rows, 1, R.id.btnIncrease);
        assertEquals(2, u.cart.get(1).num);
        assertEquals("合计：111.80", text(cart, R.id.tv_total_price));

        // Delete the sold-out row.
        String gone = u.cart.get(2).cart_id;
        clickIn(rows, 2, R.id.tv_goods_del);
        assertEquals(2, u.cart.size());
        // The deleted cart_id is no longer the last line, so the removed line is the sold-out one
        // at index 2.
        assertFalse(gone.equals(u.cart.get(u.cart.size() - 1).cart_id));
        assertEquals(2, cartRows(cart));

        // Check out the ticked lines.
        tap(cart.findViewById(R.id.tv_submit));
        Intent order = next(cart);
        // Checkout sends the two ticked lines as goods_list, with enter_tag 1 marking that the
        // order form was entered from the cart.
        assertEquals(2, order.getParcelableArrayListExtra("goods_list").size());
        assertEquals(1, order.getIntExtra("enter_tag", 0));

        // Edit mode deletes the ticked lines; the empty cart shows the empty view.
        tap(cart.findViewById(R.id.tv_title_right));
        assertEquals("删除", text(cart, R.id.tv_submit));
        tap(cart.findViewById(R.id.tv_submit));
        assertTrue(u.cart.isEmpty());
        assertNotNull(cart.findViewById(com.zaldedex.commonlib.R.id.empty_view));
        assertEquals(View.GONE, rows.getVisibility());

        // A load-more page keeps the rows ticked above it in the total.
        for (Store.Goods g : b.store().goods) for (Store.Spec s : g.specs) {
            // Adds one line per in-stock spec until the cart holds eleven, one more than a page.
            if (s.stock < 1 || u.cart.size() == 11) continue;
            Store.CartLine l = new Store.CartLine();
            l.cart_id = b.store().newId();
            l.good_id = g.good_id;
            l.goods_specs_id = s.goods_specs_id;
            l.num = 1;
            u.cart.add(l);
        }
        cart = cart();
        rows = cart.findViewById(R.id.recyclerView);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cart_select));
        String total = text(cart, R.id.tv_total_price);
        // The first page shows ten rows, and laying out to the end loads the eleventh. The total
        // read after ticking row 0 must not change when that page arrives.
        assertEquals(10, cartRows(cart));
        layout(rows);
        assertEquals(11, cartRows(cart));
        assertEquals(total, text(cart, R.id.tv_total_price));
    }

    @Test
    public void myCouponsByStatus() throws Exception {
        BackendStub b = login("13800000806");
        Store.User u = b.store().userByTel("13800000806");
        Activity act = launch(fromMine(R.id.ll_coupon));
        androidx.viewpager.widget.ViewPager pager = act.findViewById(R.id.viewPager);
        // Visiting each page creates the fragments for statuses 1 to 3, which are matched by the
        // status argument below.
        for (int status = 1; status <= 3; status++) {
            pager.setCurrentItem(status - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) act).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.zaldedex.tangfentang.ui.fragment.shops.CouponListFragment)) continue;
            int status = f.getArguments().getInt("status");
            RecyclerView list = f.getView().findViewById(R.id.recyclerView);
            List<String> shown = new ArrayList<>(), want = new ArrayList<>();
            for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                shown.add(((com.zaldedex.tangfentang.ui.bean.shops.CouponBean) c).getUser_coupon_id());
            }
            // Each tab must list exactly the user's coupons with its status, in store order.
            for (Store.UserCoupon c : u.coupons) if (c.status == status) want.add(c.user_coupon_id);
            assertEquals(want, shown);
            // Only status-1 coupons have a use button, which opens the coupon's goods list with
            // its id. On the other tabs, tapping the row leaves that button hidden.
            if (status == 1) {
                clickIn(list, 0, R.id.tv_use_coupon);
                Intent goods = next(act);
                assertEquals("com.zaldedex.tangfentang.ui.activity.home.CouponGoodsListActivity", goods.getComponent().getClassName());
                assertEquals(want.get(0), goods.getStringExtra("coupon_id"));
            } else {
                clickIn(list, 0, 0);
                assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use_coupon).getVisibility());
            }
        }
    }

    @Test
    public void placeOrderWithAddressAndCouponStaysUnpaid() throws Exception {
        // No address: the app's own message.
        login("13800000805");
        Activity cart = cart();
        tap(cart.findViewById(R.id.ll_select_all));
        tap(cart.findViewById(R.id.tv_submit));
        Activity place = launch(next(cart));
        assertEquals(View.VISIBLE, place.findViewById(R.id.rl_add_address).getVisibility());
        tap(place.findViewById(R.id.tv_buy));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        BackendStub b = login("13800000804");
        Store.User u = b.store().userByTel("13800000804");
        cart = cart();
        tap(cart.findViewById(R.id.ll_select_all));
        tap(cart.findViewById(R.id.tv_submit));
        Intent placeIntent = next(cart);
        // The controller is kept so the screen can be paused and resumed later, as it is when
        // returning from a payment app.
        org.robolectric.android.controller.ActivityController<?> controller =
                Robolectric.buildActivity(com.zaldedex.tangfentang.ui.activity.order.PlaceOrderActivity.class, placeIntent).setup();
        place = (Activity) controller.get();
        assertEquals("郑一", text(place, R.id.tv_name));
        assertEquals("江苏省南京市玄武区珠江路9号", text(place, R.id.tv_address));
        // The coupon takes 3.00 off a goods total of 49.80, giving 46.80. Below, unticking it
        // restores 49.80 and ticking it again gives 46.80, while row 0's tick stays hidden.
        assertEquals("49.80", text(place, R.id.tv_goods_total_price));
        // The tea coupon is the best usable one; the general one needs 50.00.
        assertEquals("3.00", text(place, R.id.tv_coupon_price));
        assertEquals("46.80", text(place, R.id.tv_order_total_price));
        tap(place.findViewById(R.id.rl_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        clickIn(couponList, 1, R.id.iv_coupon_select);
        assertEquals("49.80", text(place, R.id.tv_order_total_price));
        clickIn(couponList, 1, R.id.iv_coupon_select);
        assertEquals("46.80", text(place, R.id.tv_order_total_price));
        assertEquals(View.GONE, couponList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_coupon_select).getVisibility());
        tap(coupons.findViewById(R.id.btn_ok));

        // Another address from the list.
        tap(place.findViewById(R.id.cl_address_layout));
        Intent pick = next(place);
        Activity list = launch(pick);
        // Tapping row 1 of the address list sets a result intent, which is passed back to the
        // order form by hand.
        clickIn(list.findViewById(R.id.recyclerView), 1, 0);
        shadowOf(place).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("郑二", text(place, R.id.tv_name));

        int before = b.store().orders.size();
        tap(place.findViewById(R.id.tv_buy));
        // Buying appends one order with status 0 and the chosen address and coupon. It also sets
        // user coupon 842 to status 2 and empties the cart.
        Store.Order o = b.store().orders.get(b.store().orders.size() - 1);
        assertEquals(before + 1, b.store().orders.size());
        assertEquals(0, o.zhu_order_status);
        assertEquals("郑二", o.consignee);
        assertEquals("浙江省宁波市海曙区", o.receiving_address);
        assertEquals(2, o.lines.size());
        assertEquals("3.00", o.coupon_price);
        assertEquals(2, b.store().userCoupon("842").status);
        assertTrue(u.cart.isEmpty());

        // Back from the pay app the check answers unpaid: the screen stays.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(place.isFinishing());
        assertEquals(0, o.zhu_order_status);
    }
}

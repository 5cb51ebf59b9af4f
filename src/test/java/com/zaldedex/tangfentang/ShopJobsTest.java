/*
 * Drives the shop screens end to end under Robolectric against the shared BackendStub from
 * TestBackend.get(). Each test gets the backend first, so the base URL and the trampoline
 * schedulers are in place, then optionally caches a logged-in user, then opens screens through
 * home() or launch(). Screens are followed by taking the intent an activity started with
 * shadowOf(...).getNextStartedActivity() and launching it. Assertions read the backend's Store
 * directly, and the tests that change store fields restore them in finally blocks because the same
 * backend serves every later test in the JVM.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.ui.activity.home.ClassifyGoodsActivity;
import com.zaldedex.tangfentang.ui.activity.home.CouponGoodsListActivity;
import com.zaldedex.tangfentang.ui.activity.home.GoodsDetailActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.order.PlaceOrderActivity;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean;
import com.zaldedex.tangfentang.views.AmountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The shop's browsing jobs: home, category goods, coupon goods, goods detail, spec, cart add and buy now. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Phone number of the seed user; login() looks it up with userByTel and asks the backend for
     * its token, so the store must hold a user with this number.
     */
    static final String TEL = "13800000010";

    /**
     * Runs only the main-looper tasks already due without moving the clock; work posted with a
     * delay stays queued, which is why some tests call idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any explicit intent captured from a
        // started activity can be replayed; an intent without a component fails here with a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible; the idle after it
        // runs what those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen an activity started last, opened from its own intent. */
    private static Activity next(Activity from, Class<?> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the next call yields the
        // following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first makes a wrong screen fail with both names instead of a later
        // cast or view lookup error.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text of the last toast; ToastUtils shows it in its own view. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet; otherwise the first TextView found depth-first in
        // the toast's view.
        return t == null ? null : firstText(t.getView());
    }

    private static String firstText(View view) {
        // The loop condition re-checks instanceof on every pass, so a leaf that is neither a
        // TextView nor a ViewGroup skips the loop and yields null.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /**
     * Also consumes the recorded intent, so calling it twice for one tap returns null the second
     * time.
     */
    private static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Logs the seed user in as the login screen leaves it: token and user info cached. */
    private static Store.User login(BackendStub backend) {
        Store.User user = backend.store().userByTel(TEL);
        // The map is turned into JSON and parsed back, so LoginUserInfo is filled through its Gson
        // field names exactly as a server reply would fill it.
        LoginUserInfo info = new Gson().fromJson(new Gson().toJson(Map.of("user_id", user.user_id, "tel", user.tel,
                "user_nickname", user.user_nickname, "invitation_code", user.invitation_code)), LoginUserInfo.class);
        SPCacheUtils.saveUserInfo(info);
        // With both the user info and a token issued for TEL in the cache, the app treats the user
        // as logged in.
        SPCacheUtils.saveToken(backend.login(TEL));
        return user;
    }

    /** The app as started from the launcher, on its home tab. */
    private static MainActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent opens the guide; tapping its start button starts MainActivity, which
        // next() asserts and launches.
        Activity guide = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(guide.findViewById(R.id.guide_tv_start1));
        return (MainActivity) next(guide, MainActivity.class);
    }

    private static View item(RecyclerView list, int position) {
        // Only lays out when the holder is missing: a width of exactly 1080 and a height of at
        // most 100000 px lets the list bind nearly every row, so positions further down also get
        // holders.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // A position the adapter lacks still has no holder after layout, and this line then throws
        // a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickItem(RecyclerView list, int position) {
        item(list, position).performClick();
        idle();
    }

    /** Whether the gallery was told of these files, as the app tells it when it saves one. */
    private static boolean scanned(String... names) {
        List<String> files = new ArrayList<>();
        // Gathers the last path segment of every broadcast that carried a data URI, which for a
        // media-scan broadcast is the saved file's name.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (i.getData() != null) files.add(i.getData().getLastPathSegment());
        }
        // True only if every given name was broadcast; called with no names it returns true, since
        // containsAll of an empty list holds.
        return files.containsAll(List.of(names));
    }

    private static int cartCount(Store.User user) {
        int count = 0;
        // Adds up quantities, not lines: two lines with num 1 and num 2 give 3, the figure the
        // cart badge shows.
        for (Store.CartLine line : user.cart) count += line.num;
        return count;
    }

    private static GoodsDetailActivity detail(MainActivity main, String goodId) throws Exception {
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerview);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData();
        int position = -1;
        // Keeps the last position whose good_id matches; if none matches, position stays -1 and
        // the lookup in clickItem fails.
        for (int i = 0; i < data.size(); i++) if (goodId.equals(((GoodsBean) data.get(i)).getGood_id())) position = i;
        clickItem(goods, position);
        Intent intent = nextIntent(main);
        // A home goods row marks its detail intent with enter_type 13, while the banner uses 3 and
        // the daily notice 6, as the other tests assert.
        assertEquals(13, intent.getIntExtra("enter_type", 0));
        return (GoodsDetailActivity) launch(intent);
    }

    @Test
    public void homeRoutesTapsPagesRefreshesAndShowsTheCartCount() throws Exception {
        BackendStub backend = TestBackend.get();
        Store.User user = login(backend);
        MainActivity main = home();

        // Page 1 came with the home data; laying out the list's end loaded the rest, page by page.
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerview);
        // The list holds as many goods as category 70 has in the store, which is only true once
        // every page after the first has been loaded.
        assertEquals(backend.store().goodsOf("70").size(),
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
        // The badge shows the summed quantities from cartCount as plain text.
        assertEquals(cartCount(user) + "", ((TextView) main.findViewById(R.id.tv_shopping_cart_num)).getText().toString());

        // A banner opens its goods, an icon and an activity block their category, a goods row its detail.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent banner = nextIntent(main);
        assertEquals(GoodsDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("701", banner.getStringExtra("goods_id"));
        assertEquals(3, banner.getIntExtra("enter_type", 0));
        clickItem(main.findViewById(R.id.iconRecyclerview), 1);
        Intent icon = nextIntent(main);
        assertEquals(ClassifyGoodsActivity.class.getName(), icon.getComponent().getClassName());
        assertEquals("12", icon.getStringExtra("classify_id"));
        RecyclerView blocks = main.findViewById(R.id.headRecyclerview);
        // The last activity block opens category 11, while icon 1 opens category 12.
        clickItem(blocks, blocks.getAdapter().getItemCount() - 1);
        assertEquals("11", nextIntent(main).getStringExtra("classify_id"));
        assertEquals("苦荞茶", ((TextView) detail(main, "701").findViewById(R.id.tv_goods_name)).getText().toString());

        // Pull to refresh shows what the store now holds.
        Store.Category hot = backend.store().category("70");
        String name = hot.good_category_name;
        hot.good_category_name = "本周热销";
        try {
            ((BasePullRefreshLayout) main.findViewById(R.id.refresh)).autoRefresh();
            // autoRefresh runs through an animation with delays, so two seconds of looper time are
            // needed before the new title is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("本周热销", ((TextView) main.findViewById(R.id.tv_goods_title)).getText().toString());
        } finally {
            hot.good_category_name = name;
        }
    }

    @Test
    public void categoryGoodsListAndOpenOne() throws Exception {
        TestBackend.get();
        MainActivity main = home();
        RecyclerView blocks = main.findViewById(R.id.headRecyclerview);
        // Only the block's title area is tapped, which opens the category list for the first
        // block.
        item(blocks, 0).findViewById(R.id.cl_title).performClick();
        Activity list = next(main, ClassifyGoodsActivity.class);
        assertEquals("今日推荐", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData();
        assertEquals(3, data.size());
        assertEquals("荞麦挂面", ((GoodsBean) data.get(0)).getGoods_name());
        // The third row (position 2) is goods 503, which its detail intent carries as goods_id.
        clickItem(goods, 2);
        assertEquals("503", nextIntent(list).getStringExtra("goods_id"));
    }

    @Test
    public void topicArticlesListAndOpenOne() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = home();
        // The tab label's parent is the clickable tab, so the click goes to the parent rather than
        // to the text.
        click((View) StartTest.findText(main.findViewById(R.id.navigationBar), "圈子").getParent());
        clickItem(main.findViewById(R.id.recyclerview_type), 0);
        Activity list = next(main, com.zaldedex.tangfentang.ui.activity.home.ClassifyArticleActivity.class);
        assertEquals("控糖知识", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView articles = list.findViewById(R.id.recyclerView);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) articles.getAdapter()).getData();
        List<String> titles = new ArrayList<>();
        for (Object a : data) titles.add(((com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean) a).getTitle());
        assertTrue(titles.contains("控糖早餐怎么吃"));
        // Every article shown on the topic screen must belong to special 1 in the store; store
        // articles that are not listed are not checked.
        for (Store.Article a : backend.store().articles) {
            if (titles.contains(a.title)) assertEquals("1", a.special_id);
        }
        clickItem(articles, titles.indexOf("控糖早餐怎么吃"));
        assertEquals("3101", nextIntent(list).getStringExtra("article_id"));
    }

    @Test
    public void couponGoodsListsTheGoodsItAppliesTo() throws Exception {
        BackendStub backend = TestBackend.get();
        login(backend);
        // The coupon list's unused tab, as the mine tab opens it; "去使用" opens the coupon's goods.
        Activity coupons = launch(new Intent(RuntimeEnvironment.getApplication(),
                com.zaldedex.tangfentang.ui.activity.shops.CouponListActivity.class));
        // The coupon screen holds one fragment per status; only the fragment whose status argument
        // is 1 has its first row's use button tapped.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status") == 1) {
                item(f.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_use_coupon).performClick();
            }
        }
        Activity list = next(coupons, CouponGoodsListActivity.class);
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object g : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData()) {
            names.add(((GoodsBean) g).getGoods_name());
        }
        // The coupon's goods list must hold exactly these two names in this order.
        assertEquals(List.of("苦荞茶", "玉米须茶"), names);
    }

    @Test
    public void goodsDetailShowsSharesPostersAndSavesPictures() throws Exception {
        BackendStub backend = TestBackend.get();
        login(backend);
        MainActivity main = home();
        // The daily notice opens its goods too.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ivNoteice) != null) d.findViewById(R.id.ivNoteice).performClick();
        }
        Intent notice = nextIntent(main);
        assertEquals("503", notice.getStringExtra("goods_id"));
        assertEquals(6, notice.getIntExtra("enter_type", 0));
        GoodsDetailActivity detail = detail(main, "701");
        // Price, original price, spec label, share profit and an image list of two are read from
        // goods 701 as the store seeds it.
        assertEquals("¥19.90", ((TextView) detail.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("¥29.90", ((TextView) detail.findViewById(R.id.tv_goods_orign_price)).getText().toString());
        assertEquals("规格：300g", ((TextView) detail.findViewById(R.id.tv_goods_spec)).getText().toString());
        assertEquals("赚 ¥1.20", ((TextView) detail.findViewById(R.id.tv_share_profit)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.iv_title_share));
        // ShareAction.SHARED records each share action; the last one's media is a mini-program
        // card whose path must carry the ic and id query values for goods 701.
        UMMin shared = (UMMin) ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getMedia();
        assertTrue(shared.getPath().contains("ic=TF3S7H0P&id=701"));

        // Storage permissions are granted before the poster and download taps, since saving an
        // image needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(FilePathConfig.Companion.getImagePath());
        click(detail.findViewById(R.id.tv_poster));
        // A second idle runs what the first round posted, such as showing the poster popup.
        idle();
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        View pop = poster.getContentView();
        assertEquals("¥19.90", ((TextView) pop.findViewById(R.id.tv_poster_goods_price)).getText().toString());
        assertNotNull(((android.widget.ImageView) pop.findViewById(R.id.iv_poster_qrcode)).getDrawable());
        click(pop.findViewById(R.id.btn_save));
        idle();
        assertEquals("保存成功，请相册查看", toast());
        // Passes when at least one .jpg in the image folder was also sent out in a scan broadcast,
        // that is, when the saved poster reached the gallery.
        assertTrue(Arrays.stream(dir.list((d, n) -> n.endsWith(".jpg"))).anyMatch(ShopJobsTest::scanned));

        // Android creates the manifest's providers at start, Robolectric only on demand.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                "com.zaldedex.tangfentang.com.liulishuo.okdownload");
        click(detail.findViewById(R.id.tv_download));
        assertEquals("后台下载中，请相册查看", toast());
        // Downloads finish on other threads: up to 100 rounds of 100 ms sleep, about 10 seconds,
        // each followed by idle so callbacks posted to the main looper run.
        for (int i = 0; i < 100 && !scanned("g701.png", "g701b.png"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(scanned("g701.png", "g701b.png"));
        assertTrue(new File(dir, "g701.png").length() > 0);
        assertTrue(new File(dir, "g701b.png").length() > 0);
    }

    @Test
    public void specAndQuantityAddToCartOrBuyNow() throws Exception {
        BackendStub backend = TestBackend.get();
        Store.User user = login(backend);
        GoodsDetailActivity detail = detail(home(), "701");

        // The spec dialog opens; picking the second spec (id 7012) changes the shown price to
        // ¥36.00.
        click(detail.findViewById(R.id.rl_goods_spec));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specs = dialog.findViewById(com.zaldedex.commonlib.R.id.recyclerView);
        item(specs, 1).findViewById(R.id.textview).performClick();
        assertEquals("¥36.00", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        EditText amount = dialog.findViewById(R.id.etAmount);
        // A quantity of 0 is rejected with a toast and nothing is added to the cart.
        amount.setText("0");
        click(dialog.findViewById(R.id.btn_add_cart));
        idle();
        assertEquals("请输入购买数量", toast());

        int before = cartCount(user);
        // Reopening the spec sheet shows the same dialog again, so the earlier dialog and amount
        // references are still the shown ones; 2 plus one increase gives 3.
        click(detail.findViewById(R.id.rl_goods_spec));
        amount.setText("2");
        click(dialog.findViewById(R.id.btnIncrease));
        click(dialog.findViewById(R.id.btn_add_cart));
        idle();
        Store.CartLine line = null;
        for (Store.CartLine l : user.cart) if ("7012".equals(l.goods_specs_id)) line = l;
        assertTrue(line != null && line.num >= 3);
        assertEquals(before + 3, cartCount(user));
        assertEquals(cartCount(user) + "", ((TextView) detail.findViewById(R.id.tv_shopping_cart_num)).getText().toString());
        // After the add, detail shows the chosen spec's label and a badge equal to the new total.
        assertEquals("规格：600g", ((TextView) detail.findViewById(R.id.tv_goods_spec)).getText().toString());

        click(detail.findViewById(R.id.ll_buy));
        amount.setText("4");
        // Buying now skips the cart and passes one CartGoodsBean with spec 7012, price 36.00 and
        // quantity 4 to the order screen.
        click(dialog.findViewById(R.id.btn_ok));
        Intent order = nextIntent(detail);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        CartGoodsBean bought = order.<CartGoodsBean>getParcelableArrayListExtra("goods_list").get(0);
        assertEquals("7012", bought.getGoods_specs_id());
        assertEquals("36.00", bought.getPrice());
        assertEquals(4, bought.getNum());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void amountFieldTakesItsTextSizeInPixels() {
        // At xhdpi a density-scaled 30 would come out as 60 px; expecting 30 shows the size is
        // read as raw pixels.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tvTextSize, "30px").build();
        AmountView amount = new AmountView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(30f, ((EditText) amount.findViewById(R.id.etAmount)).getTextSize(), 0.1f);
    }

    @Test
    public void loggedOutCartAndBuyOpenTheLoginScreen() throws Exception {
        TestBackend.get();
        // No login in this test, so both the cart and buy buttons start the login screen instead
        // of opening a sheet.
        GoodsDetailActivity detail = detail(home(), "702");
        click(detail.findViewById(R.id.ll_add_shopping_cart));
        assertEquals(LoginActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
        click(detail.findViewById(R.id.ll_buy));
        assertEquals(LoginActivity.class.getName(), nextIntent(detail).getComponent().getClassName());

        // A goods without specs shows its own name in the spec sheet.
        Store.Goods goods = TestBackend.get().store().goods("702");
        List<Store.Spec> specs = new ArrayList<>(goods.specs);
        goods.specs.clear();
        try {
            // With no specs the sheet's name field falls back to the goods name.
            click(detail(home(), "702").findViewById(R.id.rl_goods_spec));
            assertEquals(goods.goods_name, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goods_name)).getText().toString());
        } finally {
            goods.specs.addAll(specs);
        }
    }
}

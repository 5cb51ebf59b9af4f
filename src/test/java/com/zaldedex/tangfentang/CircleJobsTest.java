/*
 * Runs the circle tab's lists, post detail, material, poster and report screens under Robolectric
 * against the BackendStub from TestBackend. Results are checked on screen and in the Store's
 * articles, comments, follows and reports. login puts a session straight into SPCacheUtils, and
 * circleTab builds MainActivity and taps through to a named sub-tab. The helpers click, toast and
 * child each advance the main looper by two seconds, so debounced taps, delayed work and server
 * callbacks finish first. Expected counts are worked out from the store with the server's own
 * filter rules.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.circle.ArticleReportActivity;
import com.zaldedex.tangfentang.ui.activity.circle.PosterDetailActivity;
import com.zaldedex.tangfentang.ui.activity.circle.TangFansShowActivity;
import com.zaldedex.tangfentang.ui.activity.circle.VideoListActivity;
import com.zaldedex.tangfentang.ui.activity.home.ClassifyArticleActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.mine.UserInfoActivity;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendBean;
import com.zaldedex.tangfentang.ui.bean.video.CommentInfoBean;
import com.zaldedex.tangfentang.ui.dialog.InputDialog;
import com.zaldedex.tangfentang.ui.dialog.ShareDialog;
import com.zaldedex.tangfentang.ui.dialog.UserOperationDialog;
import com.zaldedex.tangfentang.ui.fragment.circle.CircleFriendFragment;
import com.zaldedex.tangfentang.ui.fragment.circle.CircleRecommendFragment;
import com.zaldedex.tangfentang.ui.fragment.circle.PromotePosterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The circle jobs, as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * AUTHOR_TEL and MY_TEL are seeded numbers, and MY_ID must equal the store's user_id for
     * MY_TEL, because praise, collect and dislike sets are checked against it.
     */
    static final String AUTHOR_TEL = "13800002001";
    static final String MY_TEL = "13800002003";
    static final long MY_ID = 20003;

    /**
     * Assertions read the store, and some tests change its sets directly around a step.
     */
    private final BackendStub backend = TestBackend.get();
    private final Store store = backend.store();

    /**
     * Differs from AccountJobsTest.loggedIn by saving through SPCacheUtils directly and also
     * caching nickname and invitation code. It can be called mid-test: screens already open read
     * the new state on their next tap.
     */
    static void login(BackendStub backend, String tel) {
        Store.User u = backend.store().userByTel(tel);
        LoginUserInfo info = new LoginUserInfo();
        info.setToken(backend.login(tel));
        info.setUser_id(u.user_id);
        info.setTel(tel);
        info.setUser_nickname(u.user_nickname);
        info.setInvitation_code(u.invitation_code);
        SPCacheUtils.saveUserInfo(info);
        SPCacheUtils.saveToken(info.getToken());
    }

    static void idle() {
        // Unlike a plain idle, this moves the clock two seconds, so click debounces and short
        // postDelayed work also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth-first through each fragment's child manager, returning the first match in manager
        // order, or null when there is none.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The main screen circleTab last built, to close it as a user leaves. */
    static ActivityController<MainActivity> mainScreen;

    /** The main screen on the circle tab, on the sub-tab with this title. */
    static MainActivity circleTab(String subTab) {
        // Overwrites mainScreen on each call, so only the newest main screen can be closed through
        // it.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        idle();
        click(((View) StartTest.findText(main.findViewById(R.id.navigationBar), "圈子").getParent()));
        idle();
        // The sub-tab is found by its title text, and the walk up stops at the first ancestor that
        // has a click listener.
        View tab = StartTest.findText(main.findViewById(R.id.scrollIndicatorView), subTab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        click(tab);
        idle();
        return main;
    }

    /** A tap, then the main looper runs, so ButterKnife's debounce lets the next tap through. */
    static void click(View v) {
        // No finally here, so a click that throws leaves its queued work for the next idle.
        v.performClick();
        idle();
    }

    static View child(RecyclerView rv, int position, int id) {
        // Scrolling first makes the RecyclerView bind a holder for the position; an off-screen
        // position would otherwise give a null holder.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The detail screen as RouteUtil opens it from a list. */
    static TangFansShowActivity detail(String articleId, int enterType) throws Exception {
        // A bare FragmentActivity only hosts the RouteUtil call, so the intent is built exactly as
        // a list would build it and then read back from the shadow's queue.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouteUtil.toTangShowActivity(host, articleId, enterType);
        return (TangFansShowActivity) launch(shadowOf(host).getNextStartedActivity());
    }

    static int position(BaseQuickAdapter<?, ?> adapter, String articleId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object o = adapter.getData().get(i);
            // Items must be ArticleListBean or CircleFriendBean; any other item type throws
            // ClassCastException. A missing id returns -1, and holder lookups then return null.
            String id = o instanceof ArticleListBean ? ((ArticleListBean) o).getArticle_id() : ((CircleFriendBean) o).getArticle_id();
            if (articleId.equals(id)) return i;
        }
        return -1;
    }

    /** The circle articles a viewer's recommended list holds, as the server filters them. */
    int recommendedCount(long viewer) {
        int n = 0;
        for (Store.Article a : store.articles) {
            // An article counts when its content_type is 0, when it is either at auditing_status 3
            // or the viewer's own, and when the viewer has not disliked it. A pending post of the
            // viewer's therefore counts, and disliking one drops the count by one.
            if (a.content_type == 0 && (a.auditing_status == 3 || a.user_id == viewer) && !a.disliked.contains(viewer)) n++;
        }
        return n;
    }

    /** The text of the latest toast; ToastUtils shows it in its own view. */
    static String toast() {
        // Idles first so a toast posted by a server response is shown before it is read.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The latest shown dialog of a type. */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so after several dialogs of one type the most recent wins; null
        // if none was shown.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        return null;
    }

    /** The detail screen's bottom bar, whose ids the comment rows repeat. */
    static View bar(Activity show) {
        // Comment rows reuse ids such as ll_parise and tv_parise, so lookups made through this
        // parent reach the post's own buttons and not a comment's.
        return (View) show.findViewById(R.id.ll_collect).getParent();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view also covers views outside the content area, such as a
        // title bar.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The recommended sub-tab: its chips, its two-page list, and the screens each kind of item
     * opens. It ends with a refresh where page 2 comes back empty.
     */
    @Test
    public void recommendedTabPagesChipsAndOpensPostsVideosAndAuthors() throws Exception {
        login(backend, MY_TEL);
        MainActivity main = circleTab("糖粉学院");
        CircleRecommendFragment f = fragment(main.getSupportFragmentManager(), CircleRecommendFragment.class);
        RecyclerView chips = f.getView().findViewById(R.id.recyclerview_type);
        RecyclerView list = f.getView().findViewById(R.id.recyclerview_recommend);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // One chip per special in the store.
        assertEquals(store.specials.size(), ((BaseQuickAdapter<?, ?>) chips.getAdapter()).getData().size());
        // Page 2 follows page 1 as the list's end shows; my own pending post is among them.
        assertEquals(recommendedCount(MY_ID), adapter.getData().size());
        // Converting to a set would shrink the list if page 2 repeated an item from page 1.
        assertEquals(adapter.getData().size(), new HashSet<>(ids(adapter)).size());
        assertTrue(ids(adapter).contains("3112"));

        // The second chip opens the classify screen for classify_id "2", and every article that
        // screen lists belongs to special "2".
        click(chips.findViewHolderForAdapterPosition(1).itemView);
        Intent classify = shadowOf(main).getNextStartedActivity();
        assertEquals("2", classify.getStringExtra("classify_id"));
        ClassifyArticleActivity chipScreen = (ClassifyArticleActivity) launch(classify);
        RecyclerView chipList = chipScreen.findViewById(R.id.recyclerView);
        for (String id : ids((BaseQuickAdapter<?, ?>) chipList.getAdapter())) assertEquals("2", store.article(id).special_id);
        assertTrue(ids((BaseQuickAdapter<?, ?>) chipList.getAdapter()).contains("3102"));

        click(list.findViewHolderForAdapterPosition(position(adapter, "3102")).itemView);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(TangFansShowActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3102", goods.getStringExtra("article_id"));
        // Article 3102 opens the detail screen with enter_type 1, which is why its goods title is
        // checked; the detail helper elsewhere passes 0.
        assertEquals(1, goods.getIntExtra("enter_type", -1));
        TangFansShowActivity goodsDetail = (TangFansShowActivity) launch(goods);
        assertEquals("苦荞茶好物分享", text(goodsDetail, R.id.tv_goods_title));

        click(list.findViewHolderForAdapterPosition(position(adapter, "3103")).itemView);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3103", video.getStringExtra("article_id"));

        // The avatar opens the author's profile with the id as a string extra.
        click(child(list, position(adapter, "3105"), R.id.ivAvatar));
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("20001", author.getStringExtra("userid"));
        // On the author's one page of notes, a like the server refuses (liked meanwhile from the
        // post) leaves the notes shown.
        RecyclerView notes = launch(author).findViewById(R.id.recyclerView);
        // The like is first placed from a separately opened detail screen, so the list's own tap
        // on the same note is the one the server refuses.
        int note = position((BaseQuickAdapter<?, ?>) notes.getAdapter(), "3109");
        click(bar(detail("3109", 0)).findViewById(R.id.ll_parise));
        click(child(notes, note, R.id.llParise));
        assertEquals(View.VISIBLE, notes.getVisibility());

        // Pulled again: once page 1 is in, the rest leaves my list (not interested elsewhere), so
        // page 2 comes back empty and load-more ends there.
        ((BasePullRefreshLayout) f.getView().findViewById(com.zaldedex.commonlib.R.id.refreshLayout)).autoRefresh();
        // Runs single tasks, up to 1000 of them, until the refreshed list holds the 10 items of
        // page 1, stopping before page 2 is requested.
        for (int i = 0; i < 1000 && adapter.getData().size() != 10; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        List<Store.Article> hidden = new ArrayList<>();
        for (Store.Article a : store.articles) {
            // Only articles that are not yet disliked are collected, so the restore below removes
            // just the dislikes added here and leaves earlier ones in the seed data.
            if (a.content_type == 0 && !ids(adapter).contains(a.article_id) && !a.disliked.contains(MY_ID)) hidden.add(a);
        }
        for (Store.Article a : hidden) a.disliked.add(MY_ID);
        idle();
        // Restoring right after the idle keeps later tests working from the original store.
        for (Store.Article a : hidden) a.disliked.remove(MY_ID);
        assertEquals(10, adapter.getData().size());
        // After the empty page 2, load-more has stopped rather than stayed in progress.
        assertFalse(adapter.isLoading());
    }

    static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        // Every item is cast to ArticleListBean, so this suits only adapters of that bean; a
        // CircleFriendBean list throws here.
        for (Object o : adapter.getData()) ids.add(((ArticleListBean) o).getArticle_id());
        return ids;
    }

    /**
     * A like while logged out opens login. After logging in mid-test, a like adds MY_ID and raises
     * the count by one, and a second tap reverts both.
     */
    @Test
    public void likeFromTheListAndLoggedOutOpensLogin() {
        MainActivity main = circleTab("糖粉学院");
        RecyclerView list = fragment(main.getSupportFragmentManager(), CircleRecommendFragment.class).getView().findViewById(R.id.recyclerview_recommend);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        click(child(list, position(adapter, "3108"), R.id.llParise));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(backend, MY_TEL);
        int before = store.article("3108").praised.size();
        int at = position(adapter, "3108");
        click(child(list, at, R.id.llParise));
        idle();
        assertTrue(store.article("3108").praised.contains(MY_ID));
        // before + 1 + "" adds first and then joins the empty string, so a count of 5 expects the
        // text "6".
        assertEquals(before + 1 + "", ((TextView) child(list, at, R.id.tvParise)).getText().toString());
        click(child(list, at, R.id.llParise));
        idle();
        assertFalse(store.article("3108").praised.contains(MY_ID));
        assertEquals(before + "", ((TextView) child(list, at, R.id.tvParise)).getText().toString());
    }

    /**
     * The material list loads every page. One item is then copied, shared and saved as images, and
     * a second save is made just before the main screen closes.
     */
    @Test
    public void materialPagesCopiesSharesAndSavesImagesWithTheQrCode() throws Exception {
        login(backend, MY_TEL);
        MainActivity main = circleTab("宣传素材");
        RecyclerView list = fragment(main.getSupportFragmentManager(), CircleFriendFragment.class).getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolling to the last item triggers load-more, and idle lets each further page arrive
        // until the store's content_type 1 count is reached.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        int materials = 0;
        for (Store.Article a : store.articles) materials += a.content_type == 1 ? 1 : 0;
        assertEquals(materials, adapter.getData().size());
        int at = position(adapter, "3201");

        click(child(list, at, R.id.tv_copy_content));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(store.article("3201").content, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(child(list, at, R.id.tv_share));
        // ShareAction.SHARED records each share, and the newest one's mini-program path must carry
        // the user's ic value and the article id.
        UMMin shared = (UMMin) ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getMedia();
        assertTrue(shared.getPath().contains("ic=CIRC2003&id=701"));

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric creates no provider of the manifest: create OkDownload's as Android would.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        File dir = new File(FilePathConfig.Companion.getImagePath());
        click(child(list, at, R.id.tv_save_img));
        assertEquals("后台下载中，请相册查看", toast());
        File combined = new File(dir, "m1_1.png"), second = new File(dir, "m1_2.png");
        // Up to 100 rounds of a real 100 ms sleep and a two-second idle, because the download
        // writes the files off the main thread.
        for (int i = 0; i < 100 && !(combined.exists() && second.exists()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(combined.exists());
        assertTrue(second.exists());

        // Saved again and left within the second the capture waits: the closed screen is not drawn.
        ImageView goods = fragment(main.getSupportFragmentManager(), CircleFriendFragment.class).getView().findViewById(R.id.iv_goods_img);
        // The bitmap shown now is kept so the loop below can tell when the save replaces it.
        Bitmap shown = ((BitmapDrawable) goods.getDrawable()).getBitmap();
        child(list, position(adapter, "3202"), R.id.tv_save_img).performClick();
        for (int i = 0; i < 100 && ((BitmapDrawable) goods.getDrawable()).getBitmap() == shown; i++) {
            Thread.sleep(100);
            // A plain idle without moving the clock, so a capture waiting on a delay does not run
            // before the screen is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((BitmapDrawable) goods.getDrawable()).getBitmap() != shown);
        // Destroyed while the capture still waits; the idle after it moves the clock so the
        // capture runs against the closed screen.
        mainScreen.pause().stop().destroy();
        idle();
    }

    /**
     * The poster list shows every content_type 2 article, a text-only poster included. The detail
     * screen shows the user's name and a generated QR bitmap and saves locally from the share
     * dialog.
     */
    @Test
    public void posterOpensWithMyQrCodeAndSaves() throws Exception {
        login(backend, MY_TEL);
        MainActivity main = circleTab("推广海报");
        RecyclerView list = fragment(main.getSupportFragmentManager(), PromotePosterFragment.class).getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int posters = 0;
        for (Store.Article a : store.articles) posters += a.content_type == 2 ? 1 : 0;
        assertEquals(posters, adapter.getData().size());
        // A poster without a picture binds like the others.
        assertEquals("文字海报：本周控糖打卡", ((TextView) child(list, position(adapter, "3303"), R.id.tv_content)).getText().toString());
        click(child(list, position(adapter, "3302"), R.id.iv_image));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), open.getComponent().getClassName());
        // The poster_img extra is built from the backend address, so only its end is compared.
        assertTrue(open.getStringExtra("poster_img").endsWith("/img/p3302.png"));

        // Storage is granted before launch, so the later save does not stop to ask for permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity poster = launch(open);
        assertEquals("圈子新人", text(poster, R.id.tv_user_name));
        assertTrue(((ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        click(poster.findViewById(R.id.tv_share));
        click(dialog(ShareDialog.class).findViewById(R.id.ll_save_local));
        assertEquals("保存成功，请相册查看", toast());
    }

    /**
     * On the post detail: shown fields, every comment page, toggling like, collect and follow, one
     * share, and the author link.
     */
    @Test
    public void detailShowsThePostPagesCommentsAndLikesCollectsFollowsShares() throws Exception {
        login(backend, MY_TEL);
        Store.Article a = store.article("3101");
        // Counts are taken from the store before the screen opens, so the expected labels follow
        // the seed data rather than fixed numbers.
        int praises = a.praised.size(), collects = a.collected.size(), shares = a.share_num;
        TangFansShowActivity show = detail("3101", 0);
        assertEquals("控糖达人", text(show, R.id.tv_title_name));
        assertEquals("控糖达人", text(show, R.id.tv_user_name));
        assertEquals("上海市徐汇区", text(show, R.id.tv_location));
        assertEquals("赞" + praises, text(bar(show), R.id.tv_parise));
        assertEquals("评论" + store.commentsOf("3101").size(), text(bar(show), R.id.tv_comment));
        RecyclerView comments = show.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        // Scrolling to the end loads the remaining comment pages until the adapter holds every
        // comment the store has for the post.
        comments.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals(store.commentsOf("3101").size(), adapter.getData().size());

        click(bar(show).findViewById(R.id.ll_parise));
        assertEquals("赞" + (praises + 1), text(bar(show), R.id.tv_parise));
        assertTrue(a.praised.contains(MY_ID));
        click(bar(show).findViewById(R.id.ll_parise));
        assertEquals("赞" + praises, text(bar(show), R.id.tv_parise));
        assertFalse(a.praised.contains(MY_ID));

        click(bar(show).findViewById(R.id.ll_collect));
        assertEquals("收藏" + (collects + 1), text(bar(show), R.id.tv_collect));
        assertTrue(a.collected.contains(MY_ID));
        click(bar(show).findViewById(R.id.ll_collect));
        assertFalse(a.collected.contains(MY_ID));

        // Following from one button updates the other too, and unfollowing from the title button
        // removes the store record.
        click(show.findViewById(R.id.tv_follow));
        assertEquals("已关注", text(show, R.id.tv_follow));
        assertEquals("已关注", text(show, R.id.tv_title_follow));
        assertNotNull(store.follow(MY_ID, 20001));
        click(show.findViewById(R.id.tv_title_follow));
        assertEquals("关注", text(show, R.id.tv_follow));
        assertNull(store.follow(MY_ID, 20001));

        click(bar(show).findViewById(R.id.ll_share));
        // Each share tap raises share_num by one on screen and in the store; there is no toggle.
        assertEquals("分享" + (shares + 1), text(bar(show), R.id.tv_share));
        assertEquals(shares + 1, a.share_num);

        click(show.findViewById(R.id.iv_user_header));
        assertEquals("20001", shadowOf(show).getNextStartedActivity().getStringExtra("userid"));
    }

    /**
     * Logged out, the comment entry opens login and shows no input dialog. Logged in, an empty
     * comment is refused, and a posted comment comes first both in the store and in the list,
     * where it can be liked and unliked.
     */
    @Test
    public void commentsArePostedAndLikedAndLoggedOutOpenLogin() throws Exception {
        TangFansShowActivity out = detail("3105", 0);
        click(out.findViewById(R.id.tv_add_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertNull(dialog(InputDialog.class));

        login(backend, MY_TEL);
        // A new screen is built after login, because the first one was created while logged out.
        TangFansShowActivity show = detail("3105", 0);
        click(show.findViewById(R.id.ll_comment));
        Dialog input = dialog(InputDialog.class);
        click(input.findViewById(R.id.tv_publish));
        assertEquals("没有内容，不真诚呀", toast());
        ((EditText) input.findViewById(R.id.et_input)).setText("学到了，餐后血糖降了10%");
        click(input.findViewById(R.id.tv_publish));
        idle();
        // Index 0 is the new comment: the store returns newest first, and the adapter's first item
        // has the same id.
        Store.Comment c = store.commentsOf("3105").get(0);
        assertEquals("学到了，餐后血糖降了10%", c.content);
        assertEquals(MY_ID, c.user_id);
        RecyclerView comments = show.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        assertEquals(c.comment_id, ((CommentInfoBean) adapter.getData().get(0)).getComment_id());

        click(child(comments, 0, R.id.ll_parise));
        assertTrue(c.praised.contains(MY_ID));
        assertEquals("1", ((TextView) child(comments, 0, R.id.tv_parise)).getText().toString());
        click(child(comments, 0, R.id.ll_parise));
        assertFalse(c.praised.contains(MY_ID));
    }

    /**
     * Not-interested is refused on one's own post. On another post it records the dislike, closes
     * the detail and drops the recommended count by one. A report needs a type and then a reason
     * before it is stored.
     */
    @Test
    public void notInterestedAndReportFromTheDetail() throws Exception {
        login(backend, MY_TEL);
        TangFansShowActivity own = detail("3112", 0);
        click(own.findViewById(R.id.iv_more));
        click(dialog(UserOperationDialog.class).findViewById(R.id.tv_add_black));
        assertEquals("您不可以对自己发布的文章操作哦！", toast());

        TangFansShowActivity show = detail("3106", 0);
        int before = recommendedCount(MY_ID);
        click(show.findViewById(R.id.iv_more));
        click(dialog(UserOperationDialog.class).findViewById(R.id.tv_add_black));
        assertTrue(store.article("3106").disliked.contains(MY_ID));
        assertTrue(show.isFinishing());
        assertEquals(before - 1, recommendedCount(MY_ID));

        TangFansShowActivity other = detail("3107", 0);
        click(other.findViewById(R.id.iv_more));
        click(dialog(UserOperationDialog.class).findViewById(R.id.tv_report));
        Intent open = shadowOf(other).getNextStartedActivity();
        assertEquals("3107", open.getStringExtra("articleId"));
        ArticleReportActivity report = (ArticleReportActivity) launch(open);
        click(report.findViewById(R.id.tvRight));
        assertEquals("请选择举报类型", toast());
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Position 2 in the reason list is stored as report_type "3".
        click(reasons.findViewHolderForAdapterPosition(2).itemView);
        click(report.findViewById(R.id.tvRight));
        assertEquals("请描述举报理由", toast());
        ((EditText) report.findViewById(R.id.editText)).setText("内容与事实不符");
        // With a type and a reason the report is stored and the screen finishes; the newest report
        // is the list's last entry.
        click(report.findViewById(R.id.tvRight));
        Store.Report r = store.reports.get(store.reports.size() - 1);
        assertEquals("3107", r.article_id);
        assertEquals("3", r.report_type);
        assertEquals("内容与事实不符", r.report_reson);
        assertTrue(report.isFinishing());
    }
}

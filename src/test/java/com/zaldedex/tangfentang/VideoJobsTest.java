/*
 * Tests the video feed, one article's video list, the publish sheet, photo and video posts and
 * location picking, all against the shared backend. Every test starts logged out because setUp
 * clears the cached user, and login() caches ME when needed. Screens are opened through start(),
 * which records each controller so tearDown can destroy them in order after running pending looper
 * work. Helpers find views by type or id, read toast text, and pick the user's newest article from
 * the store.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.circle.CirclePublishActivity;
import com.zaldedex.tangfentang.ui.activity.circle.SelectLocActivity;
import com.zaldedex.tangfentang.ui.activity.circle.VideoListActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.adapter.circle.SelectLocAdapter;
import com.zaldedex.tangfentang.ui.adapter.video.VideoListAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.video.VideoArticleInfoBean;
import com.zaldedex.tangfentang.views.DouYinBar;
import com.zaldedex.tangfentang.views.alivideo.VideoInfomationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The video feed, one article's videos, the publish sheet, photo and video posts, picking a location. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * A user separate from ShopJobsTest's TEL, so posts, likes and follows here are counted for
     * this user alone.
     */
    static final String ME = "13900001301";

    private BackendStub backend;
    /**
     * Controllers of every screen this test started, in start order, for tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.get();
        // Clearing the cached user makes each test begin logged out, whatever an earlier test
        // left.
        SPCacheUtils.clearUserInfo();
    }

    /** Destroys this test's screens, so a later test's events reach no stale MainActivity. */
    @After
    public void tearDown() {
        // Pending posts run first, then each started screen is paused, stopped and destroyed.
        idle();
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        SPCacheUtils.clearUserInfo();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed work (refresh animations, scrolling) run. */
    static void settle() {
        // Three seconds of looper time let delayed work run, such as refresh animations, scrolling
        // and paging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so a root that already has the type is returned; otherwise the
        // first match depth-first.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's text; ToastUtils shows it in its own message view. */
    private static String lastToast() {
        // Idling first lets a posted toast be shown before it is read.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // ToastUtils puts its text in the message view of its own layout; when that view is
        // missing, the shadow's plain toast text is used.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Store.Article newest(long userId) {
        Store.Article last = null;
        // The last article of this user in store order; assumes new posts are appended to the
        // list.
        for (Store.Article a : backend.store().articles) if (a.user_id == userId) last = a;
        return last;
    }

    /** Logs ME in the way the login screen leaves the cache. */
    private void login() {
        // Only user id and tel are set, which is enough for the screens used here to treat ME as
        // logged in.
        LoginUserInfo info = new LoginUserInfo();
        info.setUser_id(backend.store().userByTel(ME).user_id);
        info.setTel(ME);
        SPCacheUtils.saveUserInfo(info);
        SPCacheUtils.saveToken(backend.login(ME));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Registered before returning so tearDown destroys it even if the test then fails.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private MainActivity mainOnTab(String tab) {
        // An empty intent opens MainActivity directly, without the guide.
        MainActivity main = start(MainActivity.class, new Intent());
        ((View) StartTest.findText(main.findViewById(R.id.navigationBar), tab).getParent()).performClick();
        idle();
        return main;
    }

    @Test
    public void publishSheetAsksLoggedOutUsersToLogInThenOpensThePhotoScreen() {
        MainActivity main = mainOnTab("圈子");
        main.findViewById(R.id.iv_publish).performClick();
        // Logged out, the publish button starts LoginActivity for a result instead of opening the
        // sheet.
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The login result is delivered to main as RESULT_OK with the user now cached and
        // permissions granted, so main goes on to show the publish sheet.
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, new Intent());
        idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_tab_image).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CirclePublishActivity.class.getName(), next.getComponent().getClassName());
        // The image tab opens the publish screen with publish type 1 and closes the sheet.
        assertEquals(1, next.getIntExtra("key_pubish_type", 0));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void pickALocationAmongNearbyPlacesAndHandItToThePublishScreen() {
        login();
        // Fixes the reported location for the location client, so nearby places are searched
        // around this point and the city is 深圳市.
        AMapLocationClient.setLocation(RuntimeEnvironment.getApplication(), 22.5431, 114.0579, "深圳市");
        CirclePublishActivity publish = start(CirclePublishActivity.class, new Intent().putExtra("key_pubish_type", 1));
        publish.findViewById(R.id.tv_location).performClick();
        ShadowActivity.IntentForResult toLoc = shadowOf(publish).getNextStartedActivityForResult();
        SelectLocActivity loc = start(SelectLocActivity.class, toLoc.intent);
        settle();

        RecyclerView list = loc.findViewById(R.id.recyclerView);
        SelectLocAdapter adapter = (SelectLocAdapter) list.getAdapter();
        assertEquals("不显示位置", adapter.getData().get(0).getTitle());
        assertEquals("深圳市", adapter.getData().get(1).getTitle());
        assertEquals("市民广场", adapter.getData().get(2).getTitle());
        // Entries 0 and 1 are the no-location option and the city, followed by a first page of 15
        // places: 2 + 15 = 17.
        assertEquals(2 + 15, adapter.getData().size());
        // Scrolling to the end loads another page, so the count goes past 17; the two named places
        // must never be listed.
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        assertTrue(adapter.getData().size() > 17);
        for (PoiItem p : adapter.getData()) assertTrue(!"中心城购物中心".equals(p.getTitle()) && !"海边大排档".equals(p.getTitle()));

        // Scrolling to position 3 and settling makes sure its holder exists before it is tapped.
        list.scrollToPosition(3);
        settle();
        PoiItem picked = adapter.getData().get(3);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_selected).getVisibility());
        loc.findViewById(R.id.tv_title_right).performClick();
        assertTrue(loc.isFinishing());
        // The picker's result code and intent are handed to the publish screen by hand, as the
        // system would deliver them.
        shadowOf(publish).receiveResult(toLoc.intent, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        assertEquals(picked.getTitle(), ((TextView) publish.findViewById(R.id.tv_location)).getText().toString());
        // The latitude comes back as a serialized Double and must equal the picked place's
        // latitude.
        assertEquals(picked.getLatLonPoint().getLatitude(), shadowOf(loc).getResultIntent().getSerializableExtra("latitude"));
    }

    @Test
    public void videoFeedPagesAsTheUserScrollsPlaysTheShownVideoAndActsOnIt() {
        login();
        Store.User me = backend.store().userByTel(ME);
        MainActivity main = mainOnTab("社区");
        RecyclerView pager = find(main.findViewById(R.id.alivc_video_play_view), RecyclerView.class);
        VideoListAdapter adapter = (VideoListAdapter) pager.getAdapter();
        // The first page holds 10 videos; a hidden cover at position 0 shows that video is being
        // played.
        assertEquals(10, adapter.getItemCount());
        assertEquals(View.GONE, ((VideoListAdapter.ViewHolder) pager.findViewHolderForAdapterPosition(0)).ivCover.getVisibility());
        // Scrolling to the tenth item loads the next page.
        pager.scrollToPosition(9);
        settle();
        assertTrue(adapter.getItemCount() > 10);

        pager.scrollToPosition(0);
        settle();
        // After a smooth scroll to the second video its cover is hidden too, and its info view
        // shows that article's content.
        pager.smoothScrollToPosition(1);
        settle();
        VideoListAdapter.ViewHolder shown = (VideoListAdapter.ViewHolder) pager.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, shown.ivCover.getVisibility());
        Store.Article article = backend.store().article(adapter.getDataList().get(1).getId() + "");
        View info = shown.videoInfomationView;
        assertEquals(article.content, text(info, R.id.tv_content));

        info.findViewById(R.id.iv_like).performClick();
        // Liking adds ME's id to the article, and the counter shows the new size of the praised
        // set.
        assertTrue(article.praised.contains(me.user_id));
        assertEquals(article.praised.size() + "", text(info, R.id.tv_like));
        int shares = article.share_num;
        info.findViewById(R.id.iv_share).performClick();
        // Sharing raises share_num by one in the store and in the counter.
        assertEquals(shares + 1, article.share_num);
        assertEquals(shares + 1 + "", text(info, R.id.tv_share));
        info.findViewById(R.id.iv_follow).performClick();
        assertTrue(backend.store().follow(me.user_id, article.user_id) != null);

        // The comment sheet pages through a thread longer than a page.
        for (int i = 0; i < 12; i++) {
            Store.Comment c = new Store.Comment();
            c.comment_id = backend.store().newId();
            c.article_id = article.article_id;
            c.user_id = me.user_id;
            c.content = "第" + i + "条";
            c.create_time = "2024-05-01 08:00";
            backend.store().comments.add(c);
        }
        info.findViewById(R.id.iv_comment).performClick();
        settle();
        // The comment sheet is the fragment tagged "1"; after scrolling to its end it holds every
        // stored comment of the article.
        View sheet = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView thread = sheet.findViewById(com.zaldedex.commonlib.R.id.recyclerView);
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(backend.store().commentsOf(article.article_id).size(), ((BaseQuickAdapter<?, ?>) thread.getAdapter()).getData().size());

        main.findViewById(R.id.iv_more).performClick();
        // The more menu's block entry records ME as disliking the article.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_black).performClick();
        assertTrue(article.disliked.contains(me.user_id));
    }

    @Test
    public void aBarMadeInCodeDrawsAndAnArticleWithoutAuthorOrDataBinds() {
        login();
        AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
        // Both constructors are exercised; laying out, setting duration 100 and progress 50, then
        // drawing into a 100 x 4 bitmap must not throw.
        for (DouYinBar bar : new DouYinBar[]{new DouYinBar(activity), new DouYinBar(activity, null, 0)}) {
            bar.layout(0, 0, 100, 4);
            bar.setDuration(100);
            bar.setProgress(50);
            bar.draw(new Canvas(Bitmap.createBitmap(100, 4, Bitmap.Config.ARGB_8888)));
        }
        VideoInfomationView info = new VideoInfomationView(activity);
        // A bean with only is_attention "0" and praise_num "2" still binds, and the follow button
        // is visible.
        info.setInfomationView("1", new Gson().fromJson("{\"is_attention\":\"0\",\"praise_num\":\"2\"}", VideoArticleInfoBean.class));
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_follow).getVisibility());
        // Binding a null bean keeps the earlier count, so tapping like leaves the counter at "2".
        info.setInfomationView("2", null);
        info.findViewById(R.id.iv_like).performClick();
        assertEquals("2", text(info, R.id.tv_like));
    }

    @Test
    public void aVideoCardOpensItsVideosStartingAtThatArticle() {
        login();
        MainActivity main = mainOnTab("圈子");
        settle();
        RecyclerView cards = main.findViewById(R.id.recyclerview_recommend);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) cards.getAdapter();
        int at = -1;
        // Finds the first card whose article_type is "3"; tapping it starts the video list for a
        // result with that article's id.
        for (int i = 0; i < adapter.getData().size() && at < 0; i++) {
            if ("3".equals(((ArticleListBean) adapter.getData().get(i)).getArticle_type())) at = i;
        }
        String articleId = ((ArticleListBean) adapter.getData().get(at)).getArticle_id();
        cards.scrollToPosition(at);
        settle();
        cards.findViewHolderForAdapterPosition(at).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(articleId, intent.getStringExtra("article_id"));

        VideoListActivity videos = start(VideoListActivity.class, intent);
        settle();
        RecyclerView pager = find(videos.findViewById(R.id.alivcVideoPlayView), RecyclerView.class);
        VideoListAdapter list = (VideoListAdapter) pager.getAdapter();
        // The list opens on the tapped article as item 0 and holds more videos after it.
        assertEquals(articleId, list.getDataList().get(0).getId() + "");
        assertTrue(list.getItemCount() > 1);
        assertEquals(backend.store().article(articleId).content,
                text(((VideoListAdapter.ViewHolder) pager.findViewHolderForAdapterPosition(0)).videoInfomationView, R.id.tv_content));
    }

    @Test
    public void photoPostGoesUpPendingReviewWithItsPlace() throws Exception {
        login();
        // Two 60 x 40 PNGs in the public pictures folder give the album picker files to show; the
        // j_post_ prefix tells them apart from other pictures there.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"j_post_1.png", "j_post_2.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CirclePublishActivity publish = start(CirclePublishActivity.class, new Intent().putExtra("key_pubish_type", 1));
        // Submitting before any picture is chosen is refused with a toast.
        publish.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择图片", lastToast());

        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // The first slot's photo view opens the album dialog.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPhoto).performClick();
        Dialog album = ShadowDialog.getLatestDialog();
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Only the two j_post_ pictures are selected; the done label then reads 完成(2/9).
            if (((Photo) grid.getAdapter().getItem(i)).name.startsWith("j_post_")) grid.performItemClick(null, i, i);
        }
        StartTest.findText(album.getWindow().getDecorView(), "完成(2/9)").performClick();
        idle();
        // The picture list has three entries after the two picks.
        assertEquals(3, photos.getAdapter().getItemCount());

        ((EditText) publish.findViewById(R.id.et_content)).setText("今天的控糖午餐，血糖降了10%");
        publish.findViewById(R.id.tv_location).performClick();
        Intent toLoc = shadowOf(publish).getNextStartedActivityForResult().intent;
        // A location result is delivered without opening the picker, with a title and coordinates.
        shadowOf(publish).receiveResult(toLoc, Activity.RESULT_OK,
                new Intent().putExtra("title", "老街面馆").putExtra("latitude", 22.5425).putExtra("longitude", 114.0565));
        publish.findViewById(R.id.tv_title_right).performClick();
        settle();

        Dialog result = ShadowDialog.getLatestDialog();
        // The success dialog's title proves the post went up; the stored post has type "1",
        // auditing_status 1, the place name, two images and width 60 from the bitmaps.
        assertEquals(publish.getString(R.string.release_success), text(result.getWindow().getDecorView(), R.id.tv_title));
        Store.Article post = newest(backend.store().userByTel(ME).user_id);
        assertEquals("今天的控糖午餐，血糖降了10%", post.content);
        assertEquals("1", post.article_type);
        assertEquals(1, post.auditing_status);
        assertEquals("老街面馆", post.map_name);
        assertEquals(2, post.images.size());
        assertEquals(60, post.width);
        // The first image id must match a stored upload.
        assertNotNull(backend.store().uploads.get(post.images.get(0)));
    }

    @Test
    public void recordedVideoIsPublishedInTheBackgroundFromTheMainScreen() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mainOnTab("圈子");
        main.findViewById(R.id.iv_publish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tab_video).performClick();
        // The intent from the video tab is started twice: once with failing cover credentials,
        // once normally.
        Intent edited = shadowOf(main).getNextStartedActivity();

        // A publish whose cover credentials fail uploads nothing; the next one uploads its own video.
        Map<String, Object> routes = routes();
        Object cover = routes.get("/home/Mv/createUploadImage");
        backend.route("/home/Mv/createUploadImage", true, req -> { throw new BackendStub.ApiError(BackendStub.FAIL, "封面凭证获取失败"); });
        try {
            CirclePublishActivity failed = start(CirclePublishActivity.class, edited);
            ((EditText) failed.findViewById(R.id.et_content)).setText("第一次发布");
            failed.findViewById(R.id.tv_title_right).performClick();
            settle();
        } finally {
            routes.put("/home/Mv/createUploadImage", cover);
        }

        CirclePublishActivity publish = start(CirclePublishActivity.class, edited);
        ((EditText) publish.findViewById(R.id.et_content)).setText("饭后十分钟，100%坚持");
        publish.findViewById(R.id.tv_title_right).performClick();
        // The publish screen finishes at once; the upload goes on in the background and main shows
        // the result.
        assertTrue(publish.isFinishing());
        settle();

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.release_success), text(result.getWindow().getDecorView(), R.id.tv_title));
        Store.Article post = newest(backend.store().userByTel(ME).user_id);
        assertEquals("饭后十分钟，100%坚持", post.content);
        assertEquals("3", post.article_type);
        assertEquals(1, post.auditing_status);
        // The video is copied under files/vod named by its video id, and the thumbnail is a PNG.
        assertTrue(new File(main.getFilesDir(), "vod/" + post.video_id + ".mp4").exists());
        assertTrue(post.thumbnail.endsWith(".png"));
        // The video upload stored for ME has the post's text as its description.
        assertEquals(post.content, backend.store().upload("video", post.video_id, backend.store().userByTel(ME)).description);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> routes() throws ReflectiveOperationException {
        // The backend's routes field is private, so it is opened by reflection to read the current
        // handlers.
        java.lang.reflect.Field routes = BackendStub.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return (Map<String, Object>) routes.get(backend);
    }
}

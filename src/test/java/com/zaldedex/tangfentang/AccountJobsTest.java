/*
 * Drives the app's account and settings screens under Robolectric against the BackendStub from
 * TestBackend, checking what each screen shows and what its Store records. Each step builds the
 * screen that the previous screen asked to start: next takes the queued intent and start builds
 * it. Every click then idles the main looper, so posted work and server callbacks finish before
 * the next assertion. Login state passes between screens through SPCacheUtils. loggedIn fills it
 * directly, login screens fill it through the UI, and logout empties it. Toasts and dialogs are
 * read from Robolectric's record of the latest one shown.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.stubs.backend.BackendStub;
import com.zaldedex.stubs.backend.Store;
import com.zaldedex.tangfentang.ui.activity.main.BindPhoneActivity;
import com.zaldedex.tangfentang.ui.activity.main.BindSmsVerActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.activity.main.SetLoginPsdActivity;
import com.zaldedex.tangfentang.ui.activity.mine.AboutUsActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MyAddressListActivity;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.UserInfoBean;
import com.zaldedex.tangfentang.ui.fragment.mine.MineFragment;
import com.zaldedex.tangfentang.ui.p.MainPresenter;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The account and settings jobs, each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs the tasks already due on the paused main looper without moving its clock, so delayed
     * work such as a countdown tick stays queued until a test calls idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The target class comes from the intent's component name, so any screen a previous step
        // started can be built without naming its type here; an intent with no component throws at
        // this point.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible. Because of the unchecked
        // cast, a caller that assigns the result to the wrong screen type fails there with a
        // ClassCastException rather than here.
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity activity) {
        // Removes the intent from the shadow's queue, so two calls return two different starts. It
        // returns null when nothing was started, which the last wechat login step relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(View view) {
        try {
            // The finally still idles when the click throws, so work the click queued is not left
            // for a later step to run.
            view.performClick();
        } finally {
            idle();
        }
    }

    /** The text of the latest toast; ToastUtils shows it in its own view. */
    static String toast() {
        // The message is read from android.R.id.message inside the toast's view. The result is
        // null when no toast has been shown since the test began.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View dialogText(String text) {
        // Finds the view with this text anywhere in the newest dialog's window; it throws when no
        // dialog has been shown.
        return StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static MainActivity main() {
        // Builds a new MainActivity with no intent each time, so it reads whatever login state
        // SPCacheUtils holds at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static View mineView(MainActivity main, int id) {
        // Only the top-level fragments are searched. The result is null until the mine tab has
        // created its MineFragment, which is why callers tap that tab first.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The views of a type in the latest dialog, in layout order. */
    static <V extends View> List<V> inDialog(Class<V> type) {
        // Pre-order, depth-first collection puts a parent before its children and siblings in
        // child order. For the date dialog this yields the year, month and day pickers in that
        // order.
        List<V> found = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        // Each match is still searched below, so nested views of the same type also appear in the
        // list.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    static void tapMine(MainActivity main) {
        // Clicks the parent of the view labelled "我的" in the navigation bar rather than the label
        // itself.
        click((View) StartTest.findText(main.findViewById(R.id.navigationBar), "我的").getParent());
    }

    /** Caches a login for tel the way MainActivity does on the login event. */
    static void loggedIn(String tel) {
        // Call this before main(), so the new MainActivity starts already logged in. backend.login
        // issues the token, and the user id comes from the store record for the same number.
        BackendStub backend = TestBackend.get();
        LoginUserInfo info = new LoginUserInfo();
        info.setToken(backend.login(tel));
        info.setUser_id(backend.store().userByTel(tel).user_id);
        info.setTel(tel);
        new MainPresenter().setLoginUserCache(info);
    }

    static String sha1(String text) throws Exception {
        StringBuilder s = new StringBuilder();
        // Writes two lowercase hex digits per byte, so the 20-byte digest becomes 40 characters,
        // the form Store.User.passwordSha1() is compared in.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) s.append(String.format("%02x", b));
        return s.toString();
    }

    static void wechat(String openid, String unionid) {
        // UMShareAPI.authData is the profile the wechat login click receives. The openid and
        // unionid decide whether the backend already knows the identity, and iconurl becomes the
        // new user's head_image.
        Map<String, String> data = new HashMap<>();
        data.put("name", "微信用户" + openid);
        data.put("gender", "男");
        data.put("iconurl", "https://wx.example/" + openid + ".png");
        data.put("openid", openid);
        data.put("unionid", unionid);
        UMShareAPI.authData = data;
    }

    /** Sends the SMS code on a screen with tv_getcode and types it (or a wrong one) into et_vercode. */
    static String code(BackendStub backend, Activity screen, String tel) {
        // The button must be enabled when this is called, so a second code on the same screen
        // needs the countdown to run out first (see the 61-second idleFor). After the tap the
        // label shows the countdown suffix, and the backend's newest code for the number is
        // returned for the caller to type.
        assertTrue(screen.findViewById(R.id.tv_getcode).isEnabled());
        click(screen, R.id.tv_getcode);
        assertTrue(text(screen, R.id.tv_getcode).endsWith("秒后可重新发送"));
        return backend.lastSmsCode(tel);
    }

    /**
     * A logged-out tap on 我的 opens login. A wrong password and an unregistered number each get
     * their own toast, and only a correct pair caches the token, the user and the phone. After
     * that, 我的 opens as the fifth tab (index 4).
     */
    @Test
    public void phoneLoginCachesTheUserThenLogoutClearsIt() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = main();
        tapMine(main);
        LoginActivity login = start(next(main));
        type(login, R.id.et_phone, "13800000101");
        // The login button stays disabled while only the phone field is filled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_psd, "wrongpass");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_phone, "13800000100");
        // The password field still holds the wrong password, so this toast shows that an unknown
        // number is reported before the password is checked.
        click(login, R.id.tv_login);
        assertEquals("该手机号未注册", toast());
        type(login, R.id.et_phone, "13800000101");
        type(login, R.id.et_psd, "pass1234");
        click(login, R.id.tv_login);
        assertTrue(login.isFinishing());
        assertEquals(10101, backend.store().userByToken(SPCacheUtils.getToken()).user_id);
        assertEquals(10101, SPCacheUtils.getUserInfo().getUser_id());
        assertEquals("13800000101", SPCacheUtils.getString("phone"));
        tapMine(main);
        assertEquals(4, main.mCurrentIndex);

        // Logout from the settings screen: the caches are cleared, the phone is kept, 我的 asks to log in.
        click(mineView(main, R.id.iv_title_right));
        Activity settings = start(next(main));
        click(settings, R.id.tv_login_out);
        click(dialogText("退出"));
        // Logout resets the token to the empty string and the cached user to id 0, but keeps
        // "phone", so the login form can be filled in again.
        assertEquals("", SPCacheUtils.getToken());
        assertEquals(0, SPCacheUtils.getUserInfo().getUser_id());
        assertEquals("13800000101", SPCacheUtils.getString("phone"));
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Switching to 首页 and back makes 我的 check login again, and now it starts LoginActivity.
        click((View) StartTest.findText(main.findViewById(R.id.navigationBar), "首页").getParent());
        tapMine(main);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Three social logins in a row. A known identity logs straight in. A new one goes through
     * phone binding, where a number bound to another identity is refused. Once a registered number
     * is bound, the same identity logs in directly and starts nothing.
     */
    @Test
    public void wechatLoginKnownIdentityAndBindingARegisteredPhone() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = main();
        wechat("wxo-10002", "wxu-10002");
        LoginActivity login = start(new Intent(main, LoginActivity.class));
        click(login, R.id.cl_wechat_login);
        assertTrue(login.isFinishing());
        assertEquals(10002, backend.store().userByToken(SPCacheUtils.getToken()).user_id);
        assertEquals("13800000002", SPCacheUtils.getString("phone"));

        wechat("wxo-new-1", "wxu-new-1");
        login = start(new Intent(main, LoginActivity.class));
        click(login, R.id.cl_wechat_login);
        BindPhoneActivity bind = start(next(login));
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.btnNext);
        assertEquals("该手机号已绑定其他微信", toast());
        type(bind, R.id.et_phone, "13800000103");
        click(bind, R.id.btnNext);
        BindSmsVerActivity sms = start(next(bind));
        String code = code(backend, sms, "13800000103");
        // The wrong code is chosen so it always differs from the real one: "111111" if the real
        // code is "000000", otherwise "000000".
        type(sms, R.id.et_vercode, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.btnNext);
        assertEquals("验证码错误", toast());
        type(sms, R.id.et_vercode, code);
        click(sms, R.id.btnNext);
        // Binding a number that already has an account finishes here with no password step and
        // attaches the unionid to that account.
        assertTrue(sms.isFinishing());
        Store.User user = backend.store().userByTel("13800000103");
        assertEquals("wxu-new-1", user.unionId);
        assertEquals(user.user_id, backend.store().userByToken(SPCacheUtils.getToken()).user_id);

        login = start(new Intent(main, LoginActivity.class));
        click(login, R.id.cl_wechat_login);
        assertTrue(login.isFinishing());
        // null shows that a known identity finishes login without starting a bind screen.
        assertNull(next(login));
    }

    /**
     * An unregistered number reaches SetLoginPsdActivity after the SMS step. Finishing there
     * creates the account with the openid, the SHA-1 of the password and the avatar from iconurl.
     */
    @Test
    public void wechatLoginRegistersANewPhoneWithAPassword() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = main();
        wechat("wxo-new-2", "wxu-new-2");
        LoginActivity login = start(new Intent(main, LoginActivity.class));
        click(login, R.id.cl_wechat_login);
        BindPhoneActivity bind = start(next(login));
        type(bind, R.id.et_phone, "13800000199");
        click(bind, R.id.btnNext);
        BindSmsVerActivity sms = start(next(bind));
        type(sms, R.id.et_vercode, code(backend, sms, "13800000199"));
        click(sms, R.id.btnNext);
        SetLoginPsdActivity psd = start(next(sms));
        type(psd, R.id.et_psd, "newpass99");
        click(psd, R.id.iv_psd_show);
        // The eye toggle removes the password masking, so the typed text is shown.
        assertFalse(((EditText) psd.findViewById(R.id.et_psd)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(psd, R.id.btnFinish);
        assertTrue(psd.isFinishing());
        Store.User user = backend.store().userByTel("13800000199");
        assertEquals("wxo-new-2", user.openid);
        assertEquals(sha1("newpass99"), user.passwordSha1());
        assertEquals("https://wx.example/wxo-new-2.png", user.head_image);
        assertEquals(user.user_id, backend.store().userByToken(SPCacheUtils.getToken()).user_id);

        login = start(new Intent(main, LoginActivity.class));
        click(login, R.id.cl_wechat_login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeAndInvitation() throws Exception {
        BackendStub backend = TestBackend.get();
        // This is set before main() so the configuration MainActivity loads at startup sets
        // GlobalConfig.isInviteCode. Both are static and shared with other tests, hence the reset
        // in finally.
        backend.store().config.invite_necessary = true;
        try {
            MainActivity main = main();
            assertTrue(GlobalConfig.isInviteCode);
            tapMine(main);
            LoginActivity login = start(next(main));
            click(login, R.id.tv_title_right);
            Activity register = start(next(login));
            assertTrue(register.findViewById(R.id.rl_invite_code_layout).isShown());
            type(register, R.id.et_phone, "13800000101");
            type(register, R.id.et_psd, "regpass12");
            type(register, R.id.et_vercode, code(backend, register, "13800000101"));
            click(register, R.id.btnRegister);
            // An already registered number is refused only at submit, after a valid code and
            // password.
            assertEquals("账号已经注册", toast());

            type(register, R.id.et_phone, "13800000198");
            // Moves the clock past the countdown, so tv_getcode is enabled again when code()
            // asserts it for the second number.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            String code = code(backend, register, "13800000198");
            type(register, R.id.et_vercode, code.equals("000000") ? "111111" : "000000");
            click(register, R.id.btnRegister);
            assertEquals("验证码错误", toast());
            type(register, R.id.et_vercode, code);
            type(register, R.id.et_invite_code, "NOSUCH99");
            click(register, R.id.btnRegister);
            assertEquals("邀请码不正确", toast());
            // A real invitation code links the new account to its owner, checked through
            // referee_id below.
            type(register, R.id.et_invite_code, backend.store().userByTel("13800000101").invitation_code);
            click(register, R.id.btnRegister);
            assertTrue(register.isFinishing());
            Store.User user = backend.store().userByTel("13800000198");
            assertEquals(sha1("regpass12"), user.passwordSha1());
            assertEquals(10101, user.referee_id);
            assertEquals(user.user_id, backend.store().userByToken(SPCacheUtils.getToken()).user_id);
            assertEquals("13800000198", SPCacheUtils.getString("phone"));
        } finally {
            backend.store().config.invite_necessary = false;
            GlobalConfig.isInviteCode = false;
        }
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        BackendStub backend = TestBackend.get();
        MainActivity main = main();
        tapMine(main);
        LoginActivity login = start(next(main));
        click(login, R.id.tv_forget_psd);
        Intent forgetIntent = next(login);
        // The controller is kept rather than only the activity, so the screen can later be put
        // through pause, stop and restart.
        org.robolectric.android.controller.ActivityController<?> controller =
                Robolectric.buildActivity(Class.forName(forgetIntent.getComponent().getClassName()).asSubclass(Activity.class), forgetIntent).setup();
        Activity forget = (Activity) controller.get();
        type(forget, R.id.et_phone, "13800000104");
        type(forget, R.id.et_psd, "fresh5678");
        String code = code(backend, forget, "13800000104");
        // Leaving the screen to read the SMS does not freeze get-code.
        controller.pause().stop().restart().start().resume();
        // If the countdown had frozen while the screen was stopped, the button would still be
        // disabled after 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(forget.findViewById(R.id.tv_getcode).isEnabled());
        type(forget, R.id.et_vercode, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.btn_complet);
        assertEquals("验证码错误", toast());
        type(forget, R.id.et_vercode, code);
        click(forget, R.id.btn_complet);
        assertTrue(forget.isFinishing());
        assertEquals(sha1("fresh5678"), backend.store().userByTel("13800000104").passwordSha1());

        // LoginActivity is still alive beneath the finished reset screen. The old password is now
        // refused and the new one logs in.
        type(login, R.id.et_phone, "13800000104");
        type(login, R.id.et_psd, "old12345");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_psd, "fresh5678");
        click(login, R.id.tv_login);
        assertTrue(login.isFinishing());
    }

    /**
     * Logged in before main(): clearing the cache, about, the privacy page, addresses and a
     * feedback record that stores the logged-in user's id.
     */
    @Test
    public void settingsCacheAboutProtocolAddressAndFeedback() throws Exception {
        BackendStub backend = TestBackend.get();
        loggedIn("13800000105");
        MainActivity main = main();
        File junk = new File(main.getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache directory makes the reported size non-zero before
        // clearing.
        Files.write(junk.toPath(), new byte[4096]);
        tapMine(main);
        click(mineView(main, R.id.iv_title_right));
        Activity settings = start(next(main));
        assertFalse(text(settings, R.id.tvCacheSize).startsWith("0.00"));
        click(settings, R.id.rv_clear_cache);
        assertFalse(junk.exists());
        // Clearing deletes files in the cache directory and resets the label to "0.00B".
        assertEquals("0.00B", text(settings, R.id.tvCacheSize));

        click(settings, R.id.rv_about_us);
        Activity about = start(next(settings));
        assertTrue(about instanceof AboutUsActivity);
        // The version line is the app name, one space and GlobalConfig.APP_VERSION.
        assertEquals(main.getString(R.string.app_name) + " " + GlobalConfig.APP_VERSION, text(about, R.id.tv_app_verson));

        click(settings, R.id.rl_private_layout);
        Activity web = start(next(settings));
        assertEquals(main.getString(R.string.private_procotol), text(web, R.id.tv_title));
        // The WebView is created in code as the first child of ll_content, not found by id.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.ll_content)).getChildAt(0);
        assertEquals("http://api.example/admin/index/index", shadowOf(page).getLastLoadedUrl());

        click(settings, R.id.rl_address_layout);
        // Only the started intent is checked; the address list screen is not built.
        assertEquals(MyAddressListActivity.class.getName(), next(settings).getComponent().getClassName());

        click(settings, R.id.rv_suggestions);
        Activity suggestion = start(next(settings));
        click(suggestion, R.id.tv_submit);
        assertEquals("请输入意见内容", toast());
        type(suggestion, R.id.editText, "希望多上架低糖早餐");
        click(suggestion, R.id.tv_submit);
        assertEquals("操作成功", toast());
        assertTrue(suggestion.isFinishing());
        // The newest feedback is the last entry in the store list.
        Store.Feedback last = backend.store().feedback.get(backend.store().feedback.size() - 1);
        assertEquals(10105, last.user_id);
        assertEquals("希望多上架低糖早餐", last.content);
    }

    /**
     * Profile editing from the mine screen. Gender and birthday are picked in dialogs, the avatar
     * is chosen from the album after permissions, and the nickname comes back from its own screen.
     * Each change is checked both on screen and in the store's user record.
     */
    @Test
    public void editProfileAvatarGenderBirthdayAndNickname() throws Exception {
        BackendStub backend = TestBackend.get();
        loggedIn("13800000105");
        MainActivity main = main();
        Store.User user = backend.store().userByTel("13800000105");
        // The mine tab's header passes the user centre's info under "userinfo".
        UserInfoBean info = new UserInfoBean();
        // Only these four fields are set, and they are the ones the profile screen is checked
        // against.
        info.setUser_nickname(user.user_nickname);
        info.setTelephone(user.tel);
        info.setGender(user.gender);
        info.setBirth(user.birth);
        // Request code 1 is passed to the router; the request code used for the permission result
        // below is also 1.
        RouteUtil.toMineInfoActivity(main, info, 1);
        Activity profile = start(next(main));
        assertEquals(user.user_nickname, text(profile, R.id.tvNickname));
        // The phone is masked so that only its first three and last four digits show.
        assertEquals("138****0105", text(profile, R.id.tvPhone));
        assertEquals("女", text(profile, R.id.tvSex));

        click(profile, R.id.rlSex);
        // The sex dialog has one picker, and value 1 gives 男 on screen and gender 1 in the store.
        inDialog(NumberPicker.class).get(0).setValue(1);
        click(dialogText("确定"));
        assertEquals("男", text(profile, R.id.tvSex));
        assertEquals(1, user.gender);

        click(profile, R.id.rlBirthday);
        List<NumberPicker> date = inDialog(NumberPicker.class);
        // The pickers come in year, month, day order. Month 3 and day 14 are shown zero-padded,
        // giving "1992-03-14".
        date.get(0).setValue(1992);
        date.get(1).setValue(3);
        date.get(2).setValue(14);
        click(dialogText("确定"));
        assertEquals("1992-03-14", text(profile, R.id.tvBirthday));
        assertEquals("1992-03-14", user.birth);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is placed in the public Pictures directory, so the album dialog has one
        // image to list and its exact bytes can be compared after upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] picture = png.toByteArray();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), picture);
        // Camera granted but storage refused: the screen waits instead of asking again and again.
        click(profile, R.id.rv_head);
        // Saved so the assertSame below can show that no new permission request followed the
        // partial grant.
        Object asked = shadowOf(profile).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
        // The grant results use the platform values 0 (granted) and -1 (denied): camera granted,
        // both storage permissions refused.
        profile.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0, -1, -1});
        assertSame(asked, shadowOf(profile).getLastRequestedPermission());
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        click(profile, R.id.rv_head);
        // The first GridView in the album dialog holds the pictures; clicking item 0 selects the
        // one image, so the done button reads 完成(1/1).
        GridView album = inDialog(GridView.class).get(0);
        album.performItemClick(album, 0, 0);
        click(dialogText("完成(1/1)"));
        assertEquals("操作成功", toast());
        // The upload is stored under the name that becomes head_image, and the backend serves the
        // same bytes back from its /img/ path.
        assertArrayEquals(picture, backend.store().uploads.get(user.head_image));
        try (InputStream served = new URL(backend.baseUrl() + "/img/" + user.head_image).openStream()) {
            assertArrayEquals(picture, served.readAllBytes());
        }

        click(profile, R.id.rlNickname);
        Intent edit = next(profile);
        Activity nickname = start(edit);
        // An empty nickname is refused with a toast and the screen stays open.
        type(nickname, R.id.etNickname, "");
        click(nickname, R.id.tv_title_right);
        assertEquals("请输入昵称", toast());
        type(nickname, R.id.etNickname, "控糖达人");
        click(nickname, R.id.tv_title_right);
        assertTrue(nickname.isFinishing());
        assertEquals("控糖达人", user.user_nickname);
        // Robolectric does not deliver results between separately built activities, so the
        // nickname screen's result is handed to the profile screen by hand.
        shadowOf(profile).receiveResult(edit, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("控糖达人", text(profile, R.id.tvNickname));
    }

    @Test
    public void webPagesOpenTheirCallersUrl() throws Exception {
        // Called only to set the backend up; the return value is unused.
        TestBackend.get();
        MainActivity main = main();
        com.zhpan.bannerview.BannerViewPager<?, ?> banner = main.findViewById(R.id.banner_view);
        int position = 0;
        while (!"4".equals(((com.zaldedex.tangfentang.ui.bean.home.BannerBean) banner.getData().get(position)).getLink_type())) position++;
        // The banner's first child is its ViewPager2, and that pager's first child is the
        // RecyclerView whose holders are clicked.
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        // Jumping without smooth scroll and then advancing the clock 100 ms lets the pager lay out
        // the holder at the chosen position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(position).itemView);
        // The banner item whose link type is "4" opens a web screen with the item's title and
        // address.
        Activity h5 = start(next(main));
        assertEquals("控糖周活动", text(h5, R.id.tv_title));
        assertEquals("https://h5.example/sugar-week", shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) h5.findViewById(R.id.webView)).getSettings().getMixedContentMode());

        tapMine(main);
        LoginActivity login = start(next(main));
        click(login, R.id.tv_title_right);
        Activity register = start(next(login));
        // On the register screen, the protocol link opens the web screen with the agreement
        // address.
        click(register, R.id.tvProtocol);
        Activity web = start(next(register));
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.ll_content)).getChildAt(0);
        assertEquals("http://agreement.example/admin/index/index", shadowOf(page).getLastLoadedUrl());
        // An HTTPS page loads no plain-HTTP script that could reach the page's bridge.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // The web screen keeps its title bar.
        assertNotNull(web.findViewById(R.id.title_layout));
    }
}

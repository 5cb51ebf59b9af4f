/*
 * Checks that login state follows the saved token, not the saved user, and that clearUserInfo
 * removes both while leaving other keys alone. Robolectric gives each test fresh preferences, so
 * it starts logged out.
 */
package com.zaldedex.commonlib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldedex.commonlib.bean.LoginUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPCacheUtilsTest {

    @Test
    public void loginStateFollowsTheTokenAndLogoutKeepsPublicFlags() {
        assertFalse(SPCacheUtils.isLogin());
        // With no user saved the id reads as an empty string, not null.
        assertEquals("", SPCacheUtils.getUserId());

        LoginUserInfo info = new LoginUserInfo();
        info.setUser_id(42);
        SPCacheUtils.saveUserInfo(info);
        // User info alone is not a login.
        assertFalse(SPCacheUtils.isLogin());

        SPCacheUtils.saveToken("tok");
        SPCacheUtils.putString(SPCacheUtils.KEY_PHONE, "13800000000");
        assertTrue(SPCacheUtils.isLogin());
        // The int user_id 42 reads back as the string "42".
        assertEquals("42", SPCacheUtils.getUserId());

        SPCacheUtils.clearUserInfo();
        assertFalse(SPCacheUtils.isLogin());
        assertEquals("", SPCacheUtils.getUserId());
        // After clearing, getUserInfo returns an object with user_id 0 rather than null.
        assertEquals(0, SPCacheUtils.getUserInfo().getUser_id());
        // KEY_PHONE, stored with putString, is outside what clearUserInfo removes.
        assertEquals("13800000000", SPCacheUtils.getString(SPCacheUtils.KEY_PHONE));
    }
}

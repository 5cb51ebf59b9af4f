/*
 * Checks under Robolectric that the manifest's application class is AppApplication, and that it
 * registers itself with BaseApplication and with the utilcode Utils holder. The last call fails by
 * exception, not by assertion, unless startup gave ImageLoaderUtil its loader.
 */
package com.zaldedex.tangfentang;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.zaldedex.commonlib.BaseApplication;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestRunsCommonLibClient() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, BaseApplication.getContext());
        assertSame(app, Utils.getApp());
        // ImageLoaderUtil throws until CommonLibClient.init has given it a loader.
        ImageLoaderUtil.getInstance().load(app, new ImageView(app), "");
    }
}

package com.zaldedex.tangfentang;

import com.zaldedex.commonlib.http.BaseUrl;
import com.zaldedex.stubs.backend.BackendStub;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * One backend stand-in for the whole test JVM, since RetrofitService keeps the first base URL it
 * sees; requests and answers run on the calling thread, and ButterKnife's clicks are open.
 */
public final class TestBackend {
    private static BackendStub backend;

    public static synchronized BackendStub get() {
        if (backend == null) {
            backend = BackendStub.start();
            BaseUrl.BASE_URL = backend.baseUrl();
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // ButterKnife opens clicks again by a main-looper post, which an earlier test's end may have dropped.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }
}

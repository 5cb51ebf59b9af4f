/*
 * Base presenter that holds its view weakly and ties RxJava subscriptions to the view's lifetime.
 * A screen calls attchView, then starts requests through addDisposable, which runs the work on the
 * io scheduler and delivers results on the Android main thread. When done it calls detachView,
 * which drops the view and disposes every subscription still active.
 */
package com.zaldedex.commonlib.base.mvp;

import com.zaldedex.commonlib.http.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {


    protected WeakReference<V> mViewRef;

    public void attchView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        removeDisposable();
    }

    public boolean isViewAttached() {
        return !(mViewRef == null || mViewRef.get() == null);
    }


    /**
     * Throws NullPointerException before attchView or after detachView, and returns null once the
     * view has been collected, so check isViewAttached first.
     */
    protected V getView() {
        return mViewRef.get();
    }

    private CompositeDisposable compositeDisposable;

    public void addDisposable(Observable<?> observable, BaseObserver baseObserver) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(baseObserver));
    }

    /**
     * The composite is disposed but kept, and a disposed CompositeDisposable disposes anything
     * added later, so requests started after detachView are cancelled at once.
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}

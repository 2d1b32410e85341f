/*
 * Adapts a Flowable subscriber to three callbacks and converts every error through
 * ApiException.handle, so OnFail always receives an ApiException.
 */
package com.norvevia.common.rx;

import com.norvevia.common.exception.ApiException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 请求结果：OnSuccess 收到数据（code 由调用者自己判断），出错只走 OnFail，正常结束走 OnCompleted。
 */
public abstract class AbSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        OnSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Under Reactive Streams no OnCompleted follows an OnFail, so cleanup such as hiding a
        // loader must happen in both callbacks.
        OnFail(ApiException.handle(e));
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ApiException e);

    public abstract void OnCompleted();
}

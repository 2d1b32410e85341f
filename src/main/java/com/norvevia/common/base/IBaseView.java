/*
 * Activity-side view contract. It adds a status-ignoring variant, base binding and loading hooks,
 * a default page size of 15, and RxLifecycle binding to activity events.
 */
package com.norvevia.common.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface IBaseView {

    /**
     * 每页默认数据
     */
    int PAGESIZE = 15;

    void bindUiStatus(int status);

    void bindUiStatusIgnore(int status);

    void showError(String message);

    void toast(String message);

    void toast(int stringsRes);

    void showProgress();

    void hideProgress();

    void bindBaseView();

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);


    void loadBaseData();
}

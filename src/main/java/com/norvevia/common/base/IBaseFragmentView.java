/*
 * Operations a fragment view offers: messages, the progress spinner, UI status changes, and
 * RxLifecycle binding that ends at a chosen fragment event.
 */
package com.norvevia.common.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface IBaseFragmentView {

    void showError(String message);

    void toast(String message);

    void toast(int stringsRes);

    void showProgress();

    void hideProgress();

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event);

    void bindUiStatus(int status);
}

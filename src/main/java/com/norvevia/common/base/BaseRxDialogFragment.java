package com.norvevia.common.base;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * 带生命周期绑定（bindUntilEvent(FragmentEvent)）的 DialogFragment
 */
public abstract class BaseRxDialogFragment extends RxDialogFragment {
}

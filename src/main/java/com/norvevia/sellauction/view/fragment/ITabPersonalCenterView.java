/*
 * Fragment view contract with a bindLoginView callback that takes a LoginEntity and a no-argument
 * bindNoLoginView counterpart. It also has callbacks that deliver TemporarysEntity and
 * MyRedNumEntity results.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MyRedNumEntity;
import com.norvevia.sellauction.entity.TemporarysEntity;

public interface ITabPersonalCenterView extends IBaseFragmentView {

    void bindLoginView(LoginEntity loginEntity);

    void bindNoLoginView();

    void temporarysSuccess(TemporarysEntity temporarysEntity);

    void bindMyRedNum(MyRedNumEntity myRedNumEntity);

}

/*
 * Fragment view contract receiving a list of RightsCenterCardEntity and the same bindLoginView and
 * bindNoLoginView pair as ITabPersonalCenterView. It also gets string results from
 * signInPointsSuccess and employcardSuccess.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.RightsCenterCardEntity;

import java.util.List;

public interface ITabRightsCenterView extends IBaseFragmentView {

    void setQuanYiCard(List<RightsCenterCardEntity> rightsCenterCardEntities);

    void bindLoginView(LoginEntity loginEntity);

    void bindNoLoginView();

    void signInPointsSuccess(String s);

    void employcardSuccess(String s);
}

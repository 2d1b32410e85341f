/*
 * Fragment view contract with one callback that delivers a ShareRewardsEntity to the implementer.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.ShareRewardsEntity;

public interface ITabShareRewardsView extends IBaseFragmentView {

    void shareRewardsSuccess(ShareRewardsEntity shareRewardsEntity);
}

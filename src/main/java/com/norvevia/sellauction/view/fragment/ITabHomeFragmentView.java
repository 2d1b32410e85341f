/*
 * Fragment view contract that receives banner data in two forms: a single HomeBannerEntity or a
 * list of NewHomeBannerEntity. It also receives a list of HomeGoodsEntity, a two-string result
 * from serarchFaceSuccess, and a paired success and failure signal for deductMarginEntry.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.HomeBannerEntity;
import com.norvevia.sellauction.entity.HomeGoodsEntity;
import com.norvevia.sellauction.entity.NewHomeBannerEntity;

import java.util.List;

public interface ITabHomeFragmentView extends IBaseFragmentView {
    void setBannerData(HomeBannerEntity homeBannerEntity);

    void setNewBannerData(List<NewHomeBannerEntity>  newHomeBannerEntity);

    void setHomeGoodsData(List<HomeGoodsEntity> homeGoodsEntities);

    void serarchFaceSuccess(String s, String objectId);

    void deductMarginEntrySuccess();

    void deductMarginEntryFail();
}

/*
 * Copies the "datetime" string extra from the launching intent into
 * RewardStatisticsDetailActivity's datetime field. When the intent has no extras bundle, or the
 * key is absent, the field keeps its current value, which is null unless something set it earlier.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewardStatisticsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardStatisticsDetailActivity substitute = (RewardStatisticsDetailActivity)target;
    substitute.datetime = substitute.getIntent().getExtras() == null ? substitute.datetime : substitute.getIntent().getExtras().getString("datetime", substitute.datetime);
  }
}

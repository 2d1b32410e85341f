/*
 * Copies the time extra from the launching Intent into ResaleIncomeDetailActivity.time when that
 * activity calls ARouter's inject.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResaleIncomeDetailActivity$$ARouter$$Autowired implements ISyringe  {
  private SerializationService serializationService;

  /**
   * Inject params and services.
   */
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResaleIncomeDetailActivity substitute = (ResaleIncomeDetailActivity)target;
    // With no extras bundle, or no time key in it, the field keeps its current value, which is
    // null unless it was set earlier.
    substitute.time = substitute.getIntent().getExtras() == null ? substitute.time : substitute.getIntent().getExtras().getString("time", substitute.time);

  }
}

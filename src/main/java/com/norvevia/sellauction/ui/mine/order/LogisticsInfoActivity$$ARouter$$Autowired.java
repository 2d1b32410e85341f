/*
 * Copies the ordersn, expressNo, expressCode and express string extras from the launching intent
 * into the matching fields of a LogisticsInfoActivity, and runs when that activity calls ARouter
 * inject.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsInfoActivity substitute = (LogisticsInfoActivity)target;
    // With no extras bundle the field keeps its current value; with a bundle, a missing key also
    // keeps the current value because that value is the default argument.
    substitute.ordersn = substitute.getIntent().getExtras() == null ? substitute.ordersn : substitute.getIntent().getExtras().getString("ordersn", substitute.ordersn);
    substitute.expressNo = substitute.getIntent().getExtras() == null ? substitute.expressNo : substitute.getIntent().getExtras().getString("expressNo", substitute.expressNo);
    substitute.expressCode = substitute.getIntent().getExtras() == null ? substitute.expressCode : substitute.getIntent().getExtras().getString("expressCode", substitute.expressCode);
    substitute.express = substitute.getIntent().getExtras() == null ? substitute.express : substitute.getIntent().getExtras().getString("express", substitute.express);
  }
}

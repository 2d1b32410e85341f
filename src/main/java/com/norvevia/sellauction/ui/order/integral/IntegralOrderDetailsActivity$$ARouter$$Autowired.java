/*
 * Copies intent extras into the screen's @Autowired fields when ARouter.inject is called.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralOrderDetailsActivity substitute = (IntegralOrderDetailsActivity)target;
    // When the intent has no extras bundle the current id is kept; otherwise the "id" string is
    // read and defaults to it.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.carType = substitute.getIntent().getIntExtra("carType", substitute.carType);
  }
}

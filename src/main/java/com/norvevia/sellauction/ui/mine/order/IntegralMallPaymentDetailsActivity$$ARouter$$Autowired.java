/*
 * Fills the activity's id field from the launching intent's "id" extra when ARouter injection
 * runs; if the extra is absent, the field keeps its current value, which is 0 for a new activity.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallPaymentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMallPaymentDetailsActivity substitute = (IntegralMallPaymentDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}

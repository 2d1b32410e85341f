/*
 * Fills the details activity's id field from the int extra "id" of the intent that started it,
 * when ARouter.inject runs. If the extra is absent, the field keeps its current value.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallPickUpOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMallPickUpOrderDetailsActivity substitute = (IntegralMallPickUpOrderDetailsActivity)target;
    // The current id serves as the default, so a missing extra leaves the field at 0.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}

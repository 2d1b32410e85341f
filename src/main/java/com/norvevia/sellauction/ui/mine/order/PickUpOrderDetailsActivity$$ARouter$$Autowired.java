/*
 * Fills PickUpOrderDetailsActivity's id field from the launching intent's "id" int extra when
 * ARouter.inject is called on the activity. The field's current value is the fallback, so a
 * missing extra leaves it at 0.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickUpOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickUpOrderDetailsActivity substitute = (PickUpOrderDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}

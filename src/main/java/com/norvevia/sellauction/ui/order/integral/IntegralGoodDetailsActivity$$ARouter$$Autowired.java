/*
 * When ARouter's inject is called on the activity, copies the "id" intent extra into the
 * activity's id field.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralGoodDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralGoodDetailsActivity substitute = (IntegralGoodDetailsActivity)target;
    // When the extra is absent, the field keeps its current value, which is 0 unless something set
    // it earlier.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}

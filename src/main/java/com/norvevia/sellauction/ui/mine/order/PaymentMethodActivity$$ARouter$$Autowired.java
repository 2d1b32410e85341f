/*
 * Fills PaymentMethodActivity.paymentMethod from the launching intent when ARouter injects the
 * activity.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.entity.PaymentMethodEntity;

public class PaymentMethodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentMethodActivity substitute = (PaymentMethodActivity)target;
    // The serializable extra is cast straight to PaymentMethodEntity; if the key is missing, the
    // field becomes null and any earlier value is overwritten.
    substitute.paymentMethod = (PaymentMethodEntity) substitute.getIntent().getSerializableExtra("paymentMethod");
  }
}

/*
 * When ARouter injects ReceivingAddressActivity, its type field is set from the Intent's int extra
 * "type". If the extra is absent, the field keeps its current value, which is 0 for a fresh
 * activity.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceivingAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceivingAddressActivity substitute = (ReceivingAddressActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

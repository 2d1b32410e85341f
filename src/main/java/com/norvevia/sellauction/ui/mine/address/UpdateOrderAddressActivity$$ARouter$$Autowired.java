/*
 * When ARouter injects UpdateOrderAddressActivity, its id field is set from the Intent's int extra
 * "id". If the extra is absent, the field keeps its current value, 0 for a fresh activity.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateOrderAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateOrderAddressActivity substitute = (UpdateOrderAddressActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}

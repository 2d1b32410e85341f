/*
 * Fills AddReceivingAddressActivity's dataDTO field from the "dataDTO" Serializable extra of its
 * launching intent. When the caller sends no such extra, the field is left null, which the
 * activity treats as add mode.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.entity.AddressListEntity;

public class AddReceivingAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up serializationService, though dataDTO itself is read directly as a Serializable
    // extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddReceivingAddressActivity substitute = (AddReceivingAddressActivity)target;
    substitute.dataDTO = (AddressListEntity.DataDTO) substitute.getIntent().getSerializableExtra("dataDTO");
  }
}

/*
 * Copies the "commission" string extra from the launching intent into WithdrawalAmountActivity's
 * commission field. When the intent has no extras bundle, or the key is missing, the field keeps
 * its current value, normally null.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawalAmountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalAmountActivity substitute = (WithdrawalAmountActivity)target;
    substitute.commission = substitute.getIntent().getExtras() == null ? substitute.commission : substitute.getIntent().getExtras().getString("commission", substitute.commission);
  }
}

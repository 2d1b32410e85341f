/*
 * Copies the "balance" string extra from a MyWithdrawalActivity's launch Intent into its balance
 * field when ARouter injection runs on that activity.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWithdrawalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWithdrawalActivity substitute = (MyWithdrawalActivity)target;
    // With no extras bundle, or no "balance" key in it, the field keeps its current value.
    substitute.balance = substitute.getIntent().getExtras() == null ? substitute.balance : substitute.getIntent().getExtras().getString("balance", substitute.balance);
  }
}

/*
 * Injects the routing extras into BankCardBindingActivity. "type" is read as an int that keeps the
 * field's current value when absent. "loginInfo" is cast from the Serializable extra; it is null
 * when the caller passed none, and the cast throws ClassCastException for any other type.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.entity.LoginInfo;

public class BankCardBindingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardBindingActivity substitute = (BankCardBindingActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.loginInfo = (LoginInfo) substitute.getIntent().getSerializableExtra("loginInfo");
  }
}

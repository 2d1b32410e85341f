/*
 * Fills NewPaySetPwdActivity's routed fields from its launch intent: the int extras "type",
 * "setType" and "pageType", each falling back to the field's current value, and the string
 * "payPassword".
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPaySetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPaySetPwdActivity substitute = (NewPaySetPwdActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // The extras bundle can be null when the intent carries no extras. In that case, or when the
    // key is absent, payPassword keeps its current value.
    substitute.payPassword = substitute.getIntent().getExtras() == null ? substitute.payPassword : substitute.getIntent().getExtras().getString("payPassword", substitute.payPassword);
  }
}

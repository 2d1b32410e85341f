/*
 * Fills FindPasswordActivity's routed fields from its launch intent: inject reads the int extras
 * "type" and "pageType", each defaulting to the field's current value, so a missing extra leaves
 * the field unchanged.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordActivity substitute = (FindPasswordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}

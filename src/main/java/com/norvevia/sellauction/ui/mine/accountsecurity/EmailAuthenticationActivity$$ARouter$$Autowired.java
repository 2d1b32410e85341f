/*
 * Sets EmailAuthenticationActivity.type from the intent's int extra named type, keeping the
 * field's current value when the extra is absent; this runs when the activity calls ARouter's
 * inject.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmailAuthenticationActivity substitute = (EmailAuthenticationActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

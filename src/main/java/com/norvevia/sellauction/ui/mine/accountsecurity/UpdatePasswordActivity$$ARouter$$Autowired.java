/*
 * Copies the route extras "type" and "phone" from the launching Intent into an
 * UpdatePasswordActivity when ARouter injects it, keeping each field's current value when its
 * extra is absent.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdatePasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdatePasswordActivity substitute = (UpdatePasswordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // getExtras() is checked first because calling getString on a null Bundle would throw, while
    // getIntExtra already falls back to the default when there are no extras.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}

/*
 * Fills SmsCertificationActivity's @Autowired fields from its launch intent when ARouter.inject
 * runs. Any absent key leaves the field unchanged, so type stays 0 and title and reason stay null.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsCertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsCertificationActivity substitute = (SmsCertificationActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The extras null check is needed because getString is called on the Bundle itself, while
    // getIntExtra above already falls back to the current value when there are no extras.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.reason = substitute.getIntent().getExtras() == null ? substitute.reason : substitute.getIntent().getExtras().getString("reason", substitute.reason);
  }
}

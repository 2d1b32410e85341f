/*
 * Copies the "zid", "type" and "title" extras from the launching intent into an
 * EarlyShootingActivity's fields. Each field keeps its current value when its extra is absent.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EarlyShootingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarlyShootingActivity substitute = (EarlyShootingActivity)target;
    substitute.zid = substitute.getIntent().getIntExtra("zid", substitute.zid);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    // getExtras is null for an intent with no extras, so title is read only through a non-null
    // bundle.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}

/*
 * Copies the "poster" string extra into ExclusivePostersActivity.poster when ARouter's inject runs
 * on that activity.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExclusivePostersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExclusivePostersActivity substitute = (ExclusivePostersActivity)target;
    // With no extras bundle or no "poster" key, the field keeps its current value, which is null
    // on a fresh activity.
    substitute.poster = substitute.getIntent().getExtras() == null ? substitute.poster : substitute.getIntent().getExtras().getString("poster", substitute.poster);
  }
}

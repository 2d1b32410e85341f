/*
 * Copies the "num" and "tupian" string extras from InviteFriendsActivity's launch intent into its
 * fields when ARouter.inject(this) runs in initViews. If the intent has no extras bundle, or a key
 * is absent, each field keeps its current value, which is null unless set earlier.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteFriendsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteFriendsActivity substitute = (InviteFriendsActivity)target;
    substitute.num = substitute.getIntent().getExtras() == null ? substitute.num : substitute.getIntent().getExtras().getString("num", substitute.num);
    substitute.tupian = substitute.getIntent().getExtras() == null ? substitute.tupian : substitute.getIntent().getExtras().getString("tupian", substitute.tupian);
  }
}

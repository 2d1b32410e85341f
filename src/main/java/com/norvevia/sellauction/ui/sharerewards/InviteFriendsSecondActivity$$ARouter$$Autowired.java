/*
 * Copies the invitationCode extra from the launching intent into InviteFriendsSecondActivity when
 * ARouter injects it, keeping the field's current value when there are no extras.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteFriendsSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteFriendsSecondActivity substitute = (InviteFriendsSecondActivity)target;
    // getString with a default returns the field's own value when the key is absent, so a missing
    // extra leaves invitationCode unchanged.
    substitute.invitationCode = substitute.getIntent().getExtras() == null ? substitute.invitationCode : substitute.getIntent().getExtras().getString("invitationCode", substitute.invitationCode);
  }
}

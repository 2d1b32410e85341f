/*
 * When ARouter injection runs, copies the "num" string extra from the launching intent into the
 * activity's num field. If the intent has no extras or no "num" key, the field keeps its current
 * value. The activity calls this from initViews, before it shows num.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawalDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalDetailsActivity substitute = (WithdrawalDetailsActivity)target;
    substitute.num = substitute.getIntent().getExtras() == null ? substitute.num : substitute.getIntent().getExtras().getString("num", substitute.num);
  }
}

package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;

/**
 * 登录注册页面; the login and register fragments carry their own callbacks, so only the base
 * methods are needed here.
 */
public interface ILoginAndRegisteredView extends IBaseView {
}

/*
 * Empty subclass of JPush's JCommonService; all behaviour comes from the base class.
 */
package com.norvevia.sellauction.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

/*
 * Holds one eagerly created shared instance; init has no body, so calling it any number of times
 * is harmless.
 */
package com.norvevia.common.helper;

/**
 * 页面状态的全局入口；UiStatusController 的提示视图在用到时才创建，这里不需要预先准备
 */
public class UiStateManager {

    private static final UiStateManager instance = new UiStateManager();

    public static UiStateManager getInstance() {
        return instance;
    }

    public void init() {
    }
}

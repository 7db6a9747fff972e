/*
 * Caches the new id first, then stores it through AccountManager; the stored copy is what
 * ActiveTimer checks.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.data.AccountManager;
import com.mitanor.sdk.data.Cache;

import rx.functions.Action1;

/**
 * 激活注册成功: the active id is cached and stored.
 */
class ActiveSuccess implements Action1<String> {
    @Override
    public void call(String activeId) {
        Cache.getInstance().put(Cache.Key.REG_ACTIVE, activeId);
        AccountManager.getInstance().setActiveCode(activeId);
    }
}

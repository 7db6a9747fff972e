/*
 * Holds the callback the game implements to hear of errors and pays.
 */
package com.mitanor.sdk.sdk;

/**
 * 注释 sdk 对外接口
 */
public class Sdk {
    /**
     * 游戏回调
     */
    public interface Callback {
        void onError(int code, String msg);

        void onPay(String orderNo, String transNo, String ext);
    }
}

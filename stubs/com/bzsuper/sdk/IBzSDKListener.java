/* Stand-in for the channel SDK's listener (see BzSDK). */
package com.bzsuper.sdk;

import com.bzsuper.sdk.verify.UToken;

public interface IBzSDKListener {
    void onAuthResult(UToken token);

    void onInitResult(InitResult initResult);

    void onLoginResult(String loginResult);

    void onLogout();

    void onPayResult(PayResult payResult);

    void onResult(int code, String msg);

    void onSwitchAccount();

    void onSwitchAccount(String oldAuthResult);
}

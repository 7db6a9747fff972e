/*
 * Stand-in for the channel SDK's account service (see BzSDK). login signs in a new local account
 * and answers its auth token; switchLogin only drops the current account (the caller logs in
 * again); exit answers code 11.
 */
package com.bzsuper.sdk.plugin;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.UserExtraData;
import com.bzsuper.sdk.log.Log;
import com.bzsuper.sdk.verify.UToken;

import java.util.UUID;

public class BzUser {
    private static final BzUser instance = new BzUser();
    private int accounts = 0;
    private String userId;

    public static BzUser getInstance() {
        return instance;
    }

    public void login() {
        accounts++;
        userId = String.valueOf(10000 + accounts);
        Log.d("login " + userId);
        BzSDK.getInstance().onAuthResult(new UToken(true, userId, UUID.randomUUID().toString()));
    }

    public void switchLogin() {
        Log.d("switchLogin from " + userId);
        userId = null;
    }

    public void exit() {
        Log.d("exit");
        BzSDK.getInstance().onResult(11, "exit");
    }

    public void submitExtraData(UserExtraData data) {
        Log.d("submitExtraData " + data);
    }
}

/* Stand-in for the channel SDK's auth token (see BzSDK). */
package com.bzsuper.sdk.verify;

public class UToken {
    private final boolean suc;
    private final String userID;
    private final String token;

    public UToken(boolean suc, String userID, String token) {
        this.suc = suc;
        this.userID = userID;
        this.token = token;
    }

    public boolean isSuc() { return suc; }

    public String getUserID() { return userID; }

    public String getToken() { return token; }
}

/*
 * Keeps the signed-in User in memory only, while the active id is read from and written to
 * SdkPrefs, so the id outlives the process and the user does not.
 */
package com.mitanor.sdk.data;

import com.mitanor.sdk.data.model.User;
import com.mitanor.sdk.sdk.SdkPrefs;

/**
 * 注释 账号管理: the player signed in, and the device's active id, which SdkPrefs keeps
 */
public class AccountManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final AccountManager instance = new AccountManager();

    public User currentUser;

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * @param clearCache also drop what the SDK has cached from its server
     */
    public void logoutUser(boolean clearCache) {
        // logoutUser(false) only forgets the user; true also empties Cache, which drops REG_ACTIVE
        // and PAY_CHANNEL together.
        currentUser = null;
        if (clearCache) {
            Cache.getInstance().clear();
        }
    }

    public String getActiveId() {
        return SdkPrefs.getActiveId();
    }

    public void setActiveCode(String id) {
        SdkPrefs.saveActiveId(id);
    }

    /** This build has no location source: the server gets none. */
    public String getLocId() {
        return "";
    }

    public String getLocType() {
        return "";
    }

    public void release() {
        currentUser = null;
    }
}

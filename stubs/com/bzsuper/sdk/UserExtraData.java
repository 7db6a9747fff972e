/* Stand-in for the channel SDK's role data (see BzSDK). */
package com.bzsuper.sdk;

public class UserExtraData {
    private int dataType;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private int serverID;
    private String serverName;
    private int moneyNum;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }

    @Override
    public String toString() {
        return "type=" + dataType + " role=" + roleID + "/" + roleName + " level=" + roleLevel
                + " server=" + serverID + "/" + serverName + " money=" + moneyNum;
    }
}

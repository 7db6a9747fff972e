/*
 * Stores one user as received from the login endpoints, and as a Serializable object that can be
 * ordered by last login time. Several JSON keys map to differently named fields: id to userId,
 * account to user, api_token to token and avatar to headimgurl.
 */
package com.mitanor.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable, Comparable<User> {
    /**
     * A fixed version id keeps previously serialized users readable after fields are added.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    public int userId;
    @SerializedName("account")
    public String user = null;
    @SerializedName("phone")
    public String phone = null;
    @SerializedName("api_token")
    public String token = null;
    @SerializedName("check_token")
    public String checkToken = null;
    @SerializedName("avatar")
    public String headimgurl;
    public String sex;
    public String city;
    public String province;
    public String country;
    public String nickname;
    public String loginAlias;
    @SerializedName("id_card")
    public String idCard = null;
    @SerializedName("real_name")
    public String name = null;
    @SerializedName("alias_uid")
    public String alias;
    public Tip tip;

    public Long lastLoginTime;
    public String session = null;


    /**
     * Orders users by lastLoginTime, ascending. Both users must have it set, because a null on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(User o) {
        return lastLoginTime.compareTo(o.lastLoginTime);
    }

    public static class Tip implements Serializable {
        public int news;
        public int card;

        public boolean rebate;

        @SerializedName("is_bind_phone")
        public boolean isBindPhone;

        @SerializedName("is_bind_account")
        public boolean isBindAccount;

        public boolean repwd;

        @SerializedName("is_real_name")
        public boolean isRealCheck;

        public int show_real_name;

        public int show_bind_phone;

        public int show_bind_account;
    }
}

/*
 * Holds the game configuration returned by the config endpoint, which Gson deserializes into one
 * object whose fields are nested inner classes for system settings, game, channel and URLs.
 * @SerializedName maps snake_case JSON keys onto camelCase fields. Fields without it, such as
 * qq_login and wx_login, must match the JSON key exactly.
 */
package com.mitanor.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Config implements Serializable {
    public System system;
    public Game game;
    public Channel channel;
    public Urls urls;

    /**
     * Inside Config the simple name System means this nested class, so any code here that needs
     * java.lang.System must write it fully qualified.
     */
    public class System {
        @SerializedName("is_enable_real_name")
        public int isEnableRealName;
        @SerializedName("online_step")
        public int onlineStep;
        public Logout logout;
        public Menu menu;
        @SerializedName("kf_qq")
        public String kfQq;
        @SerializedName("kf_tel")
        public String kfTel;
        @SerializedName("kf_qq_group")
        public QqGroup kfQqGroup;
        public boolean qq_login;
        public boolean wx_login;
    }

    public class Game {
        public String id;
        public String name;
        public String des;
        public String remark;
        @SerializedName("gold_name")
        public String goldName;
        @SerializedName("gold_rate")
        public int goldRate;
        @SerializedName("logo_path")
        public String logoPath;
    }

    public class Channel {
        public int id;
        public String name;
        @SerializedName("logo_path")
        public String logoPath;
        @SerializedName("splash_path")
        public String splashPath;
    }

    public class Urls {
        /**
         * The field keeps the JSON key's spelling, reg_protoal, so that spelling must match what
         * the server sends for deserialization to fill it.
         */
        @SerializedName("reg_protoal")
        public Url regProtoal;
        @SerializedName("qq_service")
        public Url qqService;
    }

    public class Menu {
        public boolean active;
        public boolean info;
        public boolean rebate;
        public boolean gift;
        public boolean more;
        public boolean speed;
    }

    public class Logout {
        public Url url;
        public String image;
    }

    public class Url {
        public String name;
        public String url;
        public String target;
    }

    public class QqGroup {
        public String name;
        public String key;
    }
}

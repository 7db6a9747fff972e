/*
 * Gson model of the pay channel list; HostActivity caches it under PAY_CHANNEL.
 */
package com.mitanor.sdk.data.model;

import java.util.List;

/**
 * 支付渠道
 */
public class PayChannel {
    public List<Channel> pay;

    public static class Channel {
        public String icon;
        public String code;
    }
}

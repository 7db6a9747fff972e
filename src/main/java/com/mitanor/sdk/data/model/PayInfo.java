/*
 * Serializable, so the whole object can travel in an Intent Bundle under KEY_PAY_INFO, as the
 * example sends it.
 */
package com.mitanor.sdk.data.model;

import java.io.Serializable;

/**
 * 支付充值信息, as the game hands it to the SDK
 */
public class PayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int serverNum;
    public String transNo;
    public float money;
    public String ext;
    public String itemname;
}

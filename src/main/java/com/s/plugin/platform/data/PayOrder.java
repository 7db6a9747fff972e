/*
 * Holds the JSON order that doPay builds for a channel's startPay.
 */
package com.s.plugin.platform.data;

import org.json.JSONObject;

/**
 * 支付订单
 */
public class PayOrder
{
	public final JSONObject orderInfo;

	public PayOrder(JSONObject orderInfo)
	{
		this.orderInfo = orderInfo;
	}
}

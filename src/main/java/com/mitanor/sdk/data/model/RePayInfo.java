/*
 * Filled by Gson from the data of createOrder, rePay and rePayWeb.
 */
package com.mitanor.sdk.data.model;

/**
 * 下单结果: the order number and the url that pays it
 */
public class RePayInfo {
    public String order;
    public String url;
}

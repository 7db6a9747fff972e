/*
 * Generic envelope that Gson fills from every SDK server answer.
 */
package com.mitanor.sdk.data.http.response;

/**
 * 注释 服务器返回: code 0 is success, else msg tells why.
 */
public class Response<T> {
    public int code;
    public String msg;
    public T data;
}

/*
 * Holds one registered notification: its name, the last payload posted to it, and the listener
 * that receives it.
 */
package com.s.core.notification;

/**
 * 通知数据对象
 */
public final class SNotification
{
	public String name;
	public Object data;
	public SNotificationListener listener;
	
	public SNotification(String name, Object data, SNotificationListener listener)
	{
		this.name 		= name;
		this.data 		= data;
		this.listener 	= listener;
	}
}

/*
 * One method, called with each SNotification delivered to the listener.
 */
package com.s.core.notification;

/**
 * 通知监听
 */
public interface SNotificationListener
{
	void onNotificationReceived(SNotification notification);
}

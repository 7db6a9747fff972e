/*
 * Keeps one shared registry of named notifications and sends posts to their listeners, with at
 * most one entry per non-empty name. add replaces any earlier entry of the same name. get and has
 * look entries up by exact name. post stores the payload on the found entry, then calls its
 * listener directly on the caller's thread. A null, empty or unregistered name makes get return
 * null and makes post do nothing.
 */
package com.s.core.notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通知中心
 */
public final class SNotificationCenter
{
	private static SNotificationCenter instance = null;
	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	public static SNotificationCenter getInstance() {
		if (instance == null) {
			instance = new SNotificationCenter();
		}
		return instance;
	}

	private List<SNotification> notifications = new ArrayList<SNotification>();
	
	/**
	 * 添加通知到列表
	 * 
	 * @param name:通知对象
	 * 
	 * @param listener:通知监听
	 */
	public void add(String name, SNotificationListener listener)
	{
		SNotification notification = new SNotification(name, null, listener);
		// Removing first keeps names unique, so a second add for "login" drops the old listener
		// and puts the new entry at the end of the list.
		remove(name);
		notifications.add(notification);
	}
	
	/**
	 * 清空通知列表
	 */
	public void clear()
	{
		notifications.clear();
	}
	
	/**
	 * 获取指定名称的通知
	 * 
	 * @param name:通知对象
	 * 
	 * @return 返回通知对象
	 */
	public SNotification get(String name)
	{
		if (name != null && name.length() > 0) {
			Iterator<SNotification> iterator = notifications.iterator();
			while (iterator.hasNext()) {
				SNotification notification = iterator.next();				
				if (notification.name.equals(name))
					return notification;
			}
		}
		return null;
	}
	
	/**
	 * 判断是否包含指定的通知
	 * 
	 * @param name:通知对象
	 * 
	 * @return 返回true/false
	 */
	public boolean has(String name)
	{
		if (get(name) != null)
			return true;
		else
			return false;
	}
	
	/**
	 * 发送无数据的通知消息
	 * 
	 * @param name:需要发送的通知对象
	 */	
	public void post(String name)
	{
		post(name, null);
	}
	
	/**
	 * 发送带数据的通知消息
	 *  
	 * @param name:需要发送的通知对象
	 * 
	 * @param data:需要发送的数据对象
	 */
	public void post(String name, Object data)
	{
		SNotification notification = get(name);
		if (notification != null) {
			// The payload stays on the stored entry after the call, so the next post overwrites it
			// and a later get still sees it.
			notification.data = data;
			notification.listener.onNotificationReceived(notification);
		}
	}
	
	/**
	 * 从列表里删除指定的通知
	 * 
	 * @param name:需要删除的通知对象
	 */
	public void remove(String name)
	{
		if (notifications != null && notifications.size() > 0 && 
			name != null && name.length() > 0) {
			Iterator<SNotification> iterator = notifications.iterator();
			while (iterator.hasNext()) {
				SNotification notification = iterator.next();
                if (notification.name.equals(name)) {
                	notifications.remove(notification);
                	// The loop must stop here because the list was changed outside the iterator;
                	// advancing it again would throw ConcurrentModificationException.
                	break;
                }
			}
		}
	}
}

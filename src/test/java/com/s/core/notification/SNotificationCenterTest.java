/*
 * Checks SNotificationCenter's registry, which holds one listener per name: a later add replaces
 * an earlier one, and post delivers the name and data, or null when data is omitted. Null, empty
 * and unknown names never match, and remove and clear drop entries. The center is a shared
 * singleton, so each test clears it first.
 */
package com.s.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SNotificationCenterTest
{
	private final SNotificationCenter center = SNotificationCenter.getInstance();
	private final List<String> received = new ArrayList<>();

	private SNotificationListener recorder(final String who)
	{
		return new SNotificationListener() {
			@Override
			public void onNotificationReceived(SNotification notification) {
				received.add(who + ":" + notification.name + "=" + notification.data);
			}
		};
	}

	@Before
	public void clear()
	{
		center.clear();
	}

	@Test
	public void lastAddWinsAndPostStoresDataBeforeTheListenerRuns()
	{
		center.add("pay", recorder("first"));
		center.add("pay", recorder("second"));
		center.post("pay", 7);
		center.post("pay");
		center.post("unknown", 1);
		// Only "second" hears both posts, and the post to an unregistered name is dropped without
		// error.
		assertEquals(List.of("second:pay=7", "second:pay=null"), received);
	}

	@Test
	public void nullOrEmptyNamesNeverMatch()
	{
		center.add("", recorder("empty"));
		// An empty name is not stored at all.
		assertNull(center.get(""));
		assertNull(center.get(null));
		assertFalse(center.has(""));
		center.post("", 1);
		assertTrue(received.isEmpty());
	}

	@Test
	public void removeAndClearDropNotifications()
	{
		center.add("a", recorder("a"));
		center.add("b", recorder("b"));
		center.remove("a");
		// Removing null leaves the other entries untouched.
		center.remove(null);
		assertFalse(center.has("a"));
		assertTrue(center.has("b"));
		center.clear();
		assertFalse(center.has("b"));
	}
}

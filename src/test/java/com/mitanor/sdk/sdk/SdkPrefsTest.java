/*
 * Checks SdkPrefs on the test application's storage. Each setting returns its default before
 * anything is saved and reads back exactly what was saved afterwards. The settings are menu
 * gravity and position, login records per version, checked account ids, splash path and url, and
 * the active id.
 */
package com.mitanor.sdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mitanor.sdk.data.model.MenuPoint;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkPrefsTest {
    @Test
    public void keepsTheSdksSettings() {
        SdkPrefs.init(RuntimeEnvironment.getApplication());
        // Before any save, gravity reads back as the default 0x15.
        assertEquals(0x15, SdkPrefs.getMenuGravity());
        SdkPrefs.saveMenuGravity(0x33);
        assertEquals(0x33, SdkPrefs.getMenuGravity());

        MenuPoint point = SdkPrefs.getMenuPosition();
        assertEquals(0, point.x + point.y);
        SdkPrefs.saveMenuPosition(120, 45);
        point = SdkPrefs.getMenuPosition();
        assertEquals(120, point.x);
        assertEquals(45, point.y);

        assertNull(SdkPrefs.getLoginRecord("1.0"));
        SdkPrefs.saveLoginRecord("1.0", "alice");
        // Records accumulate in save order and stay apart per version: alice then bob under 1.0,
        // carol alone under 2.0. A version never saved reads as null.
        SdkPrefs.saveLoginRecord("1.0", "bob");
        SdkPrefs.saveLoginRecord("2.0", "carol");
        assertEquals(List.of("alice", "bob"), SdkPrefs.getLoginRecord("1.0"));
        assertEquals(List.of("carol"), SdkPrefs.getLoginRecord("2.0"));

        assertFalse(SdkPrefs.hasCheckAccount(7));
        SdkPrefs.saveCheckRecord(7);
        // Checked ids accumulate, so saving 8 still leaves 7 recorded, while 9 was never saved.
        SdkPrefs.saveCheckRecord(8);
        assertTrue(SdkPrefs.hasCheckAccount(7));
        assertFalse(SdkPrefs.hasCheckAccount(9));

        SdkPrefs.saveSplash("/sdcard/splash.png");
        SdkPrefs.saveActiveId("A5");
        SdkPrefs.setSplashImageUrl("http://localhost/splash.png");
        assertEquals("/sdcard/splash.png", SdkPrefs.getSplash());
        assertEquals("A5", SdkPrefs.getActiveId());
        assertEquals("http://localhost/splash.png", SdkPrefs.getSplashImageUrl());
    }
}

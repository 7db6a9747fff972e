/*
 * Checks SdkContext against the local server: config refresh, registering an active id, reusing a
 * cached one, retries on refusal, and how logout and shutdown reset state. Server answers arrive
 * on the main looper, so tests wait with await. Timed steps run on an RxJava test clock installed
 * through hooks.
 */
package com.mitanor.sdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.mitanor.sdk.SdkTestSupport;
import com.mitanor.sdk.data.AccountManager;
import com.mitanor.sdk.data.Cache;
import com.mitanor.sdk.data.model.Config;
import com.mitanor.sdk.data.model.User;
import com.mitanor.sdk.ui.HostActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SdkContextTest extends SdkTestSupport {
    /**
     * Collects whatever refreshConfig hands to its success or failure consumer, in arrival order.
     */
    private final List<Object> results = new ArrayList<>();

    @After
    public void resetHooks() {
        // Restores the default schedulers so a test clock set here does not leak into the next
        // test.
        RxJavaHooks.reset();
    }

    private static long logged(String msg) {
        // Counts "ZLog" log lines whose message equals msg exactly.
        return ShadowLog.getLogsForTag("ZLog").stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void refreshConfigHandsTheConfigOrTheFailureOn() throws Exception {
        SdkContext.refreshConfig("1001", results::add, results::add);
        await(() -> results.size() == 1);
        assertEquals("game 1001", ((Config) results.get(0)).game.name);

        // An empty game id is refused, and the failure consumer gets the server's message.
        SdkContext.refreshConfig("", results::add, results::add);
        await(() -> results.size() == 2);
        assertEquals("game_id required", ((Throwable) results.get(1)).getMessage());
    }

    @Test
    public void activationRegistersOnceThenRefreshes() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The computation scheduler becomes the test clock, so the 5-second step runs only when
        // the test advances time.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        SdkContext.sureBaseConfig();
        await(() -> !AccountManager.getInstance().getActiveId().isEmpty());
        String activeId = AccountManager.getInstance().getActiveId();
        assertEquals(activeId, Cache.getInstance().get(Cache.Key.REG_ACTIVE));
        // The id is stored at once, but initActiveOk turns true only after 5 seconds pass on the
        // clock, and then the subscription is ended.
        assertFalse(SdkContext.initActiveOk);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertTrue(SdkContext.initActiveOk);
        assertTrue(SdkContext.subscription.isUnsubscribed());

        SdkContext.onDestroy();
        SdkContext.init(game, "1001");
        // With the id cached, a second start marks activation done at once, refreshes it on the
        // server and keeps the same id.
        SdkContext.sureBaseConfig();
        assertTrue(SdkContext.initActiveOk);
        await(() -> logged("active refreshed") == 1);
        assertEquals(activeId, AccountManager.getInstance().getActiveId());
    }

    @Test
    public void aCachedRegistrationIsStoredWithoutTheServer() throws Exception {
        Cache.getInstance().put(Cache.Key.REG_ACTIVE, "A77");
        SdkContext.sureBaseConfig();
        assertTrue(SdkContext.initActiveOk);
        // The cached id is used without contacting the server, so the config step is still
        // unfinished.
        assertFalse(SdkContext.initConfigOk);
        assertEquals("A77", AccountManager.getInstance().getActiveId());

        SdkContext.onDestroy();
        SdkContext.init(game, "1001");
        SdkContext.sureBaseConfig();
        // On the next start the refresh is sent, and the server rejects "A77" as unknown.
        await(() -> logged("ref active failed: unknown active id") == 1);
    }

    @Test
    public void aRefusedRegistrationIsTriedThreeTimesMore() throws Exception {
        // With the count at 0, one attempt plus three retries gives four failure logs.
        SdkContext.retryCount = 0;
        SdkContext.activeRegister("");
        await(() -> logged("reg active failed: game_id required") == 4);
        assertEquals("", AccountManager.getInstance().getActiveId());
    }

    @Test
    public void accountStateAndLogoutCloseTheSdksWindows() throws Exception {
        assertFalse(SdkContext.isUserLogin());
        User user = new Gson().fromJson("{\"tip\":{\"news\":1}}", User.class);
        AccountManager.getInstance().currentUser = user;
        // isLogined stays false until userId is set; setting it to 9 makes it true.
        assertFalse(SdkContext.isLogined());
        user.userId = 9;
        assertTrue(SdkContext.isLogined());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        new ObjectOutputStream(stored).writeObject(user);
        User read = (User) new ObjectInputStream(new ByteArrayInputStream(stored.toByteArray())).readObject();
        // The user must survive Java serialization with its nested tip intact.
        assertEquals(1, read.tip.news);

        Intent pay = new Intent(game, HostActivity.class).putExtra(SdkKey.KEY_ACTION, SdkKey.ACTION_PAY);
        HostActivity window = Robolectric.buildActivity(HostActivity.class, pay).create().get();
        assertFalse(window.isFinishing());
        Cache.getInstance().put(Cache.Key.PAY_CHANNEL, "channels");
        // logout(true) finishes the open SDK window, clears the login and drops the cached pay
        // channels.
        SdkContext.logout(true);
        assertTrue(window.isFinishing());
        assertFalse(SdkContext.isUserLogin());
        assertNull(Cache.getInstance().get(Cache.Key.PAY_CHANNEL));

        SdkContext.onDestroy();
        assertNull(SdkContext.gameId);
        assertNull(SdkContext.callback);
    }
}

/*
 * Base for the SDK tests. Before each test it starts a local server, points the API client at it
 * and builds a fresh activity. It then re-initializes SdkContext for game "1001" and records each
 * callback as one line of text in told. After each test the server stops. await lets a test wait
 * for asynchronous answers by idling the main looper.
 */
package com.mitanor.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mitanor.sdk.data.http.client.ApiClient;
import com.mitanor.sdk.sdk.Sdk;
import com.mitanor.sdk.sdk.SdkContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import server.SdkServer;

/**
 * A game's part: its activity, the SDK set up for game "1001" against the stand-in server, and
 * a callback that records what the SDK tells the game.
 */
public abstract class SdkTestSupport {
    protected SdkServer server;
    protected Activity game;
    protected final List<String> told = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the one chosen.
        server = new SdkServer(0);
        ApiClient.baseUrl = server.url();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // onDestroy first clears whatever a previous test left in the static SdkContext.
        SdkContext.onDestroy();
        SdkContext.init(game, "1001");
        SdkContext.callback = new Sdk.Callback() {
            @Override public void onError(int code, String msg) { told.add("error " + code + " " + msg); }
            @Override public void onPay(String orderNo, String transNo, String ext) { told.add("pay " + orderNo + " " + transNo + " " + ext); }
        };
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: server answers arrive on it. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 5 ms and gives up after 10 seconds, at which point the final assert fails
        // with "timed out".
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

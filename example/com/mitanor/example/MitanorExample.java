/*
 * Drives the SDK end to end from a plain Robolectric activity that plays the game, then prints
 * what the payment page shows. The SDK's server answers are computed on io threads and handed to
 * the main looper, so every wait goes through loop, which idles that looper until a flag the SDK
 * sets turns up. ApiClient.baseUrl must point at the local SdkServer before the first SDK call,
 * and the server is stopped only after the page has been printed.
 */
package com.mitanor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitanor.sdk.data.AccountManager;
import com.mitanor.sdk.data.http.client.ApiClient;
import com.mitanor.sdk.data.model.PayInfo;
import com.mitanor.sdk.sdk.SdkContext;
import com.mitanor.sdk.sdk.SdkKey;
import com.mitanor.sdk.ui.HostActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

/**
 * The game's part with the mitanor SDK, under Robolectric, against the stand-in server on this
 * machine: init, config, activation twice (register, then refresh), then the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class MitanorExample {
    @Test
    public void run() throws Exception {
        SdkServer server = new SdkServer(0);
        // ApiClient builds its Retrofit service again on the next call, because this url differs
        // from the one it last built with.
        ApiClient.baseUrl = server.url();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        for (int run = 1; run <= 2; run++) {
            SdkContext.onDestroy();
            SdkContext.init(game, "1001");
            SdkContext.refreshConfig("1001",
                    config -> System.out.println("config: " + new Gson().toJson(config)),
                    error -> System.out.println("config failed: " + error.getMessage()));
            SdkContext.sureBaseConfig();
            // ActiveTimer sets initActiveOk once an active id is stored; if that never happens,
            // loop gives up after ten seconds and the line below prints whatever getActiveId
            // returns.
            loop(() -> SdkContext.initActiveOk);
            System.out.println("run " + run + ": active id " + AccountManager.getInstance().getActiveId());
        }

        PayInfo payInfo = new PayInfo();
        payInfo.transNo = "T1";
        payInfo.money = 6;
        payInfo.itemname = "60 gems";
        Bundle bundle = new Bundle();
        bundle.putSerializable(SdkKey.KEY_PAY_INFO, payInfo);
        SdkContext.startActivity(SdkKey.ACTION_PAY, bundle);
        // Robolectric records the intent that startActivity sent from the game activity instead of
        // launching it, so the host is built here with that same intent and its KEY_ACTION.
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        loop(() -> SdkContext.payback != null);
        ViewGroup page = (ViewGroup) host.findViewById(android.R.id.content);
        printVisible(page);
        server.stop();
    }

    /**
     * Walks the view tree depth first and checks only each TextView's own visibility, so a
     * TextView inside a hidden group is still printed.
     */
    private static void printVisible(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printVisible(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("payment page: " + ((TextView) view).getText());
        }
    }

    /** Runs the main looper, where the SDK's answers arrive, until the condition holds. */
    private static void loop(BooleanSupplier done) throws InterruptedException {
        // Waits ten seconds at most and returns without failing on timeout. idle runs the tasks
        // queued on the main looper, and the short sleep gives the io threads time to answer.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}

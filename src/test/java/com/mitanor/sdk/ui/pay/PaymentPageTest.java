/*
 * Drives the SDK's payment window against the local server. Before each test it starts a pay
 * action for 6 on server 3, builds the HostActivity the SDK opened, and waits for
 * SdkContext.payback to hold the PaymentPage. Tests check the amount and buttons shown and native
 * pay ending in error 202 or onPay. They also check web pay handing off to another app and
 * querying the order on return.
 */
package com.mitanor.sdk.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitanor.sdk.SdkTestSupport;
import com.mitanor.sdk.common.utils.UI;
import com.mitanor.sdk.data.model.PayInfo;
import com.mitanor.sdk.sdk.SdkContext;
import com.mitanor.sdk.sdk.SdkKey;
import com.mitanor.sdk.ui.HostActivity;
import com.zalrilin.dreamonepiece.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import billing.AppPay;

@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest extends SdkTestSupport {
    private ActivityController<HostActivity> host;
    private PaymentPage page;

    @Before
    public void openThePaymentPage() throws Exception {
        PayInfo payInfo = new PayInfo();
        payInfo.serverNum = 3;
        payInfo.transNo = "T100";
        payInfo.money = 6;
        payInfo.ext = "gem60";
        payInfo.itemname = "60 gems";
        Bundle bundle = new Bundle();
        bundle.putSerializable(SdkKey.KEY_PAY_INFO, payInfo);
        SdkContext.startActivity(SdkKey.ACTION_PAY, bundle);
        // Robolectric does not launch started activities, so the intent the SDK sent from the game
        // is captured here and built by hand.
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), opened.getComponent().getClassName());
        host = Robolectric.buildActivity(HostActivity.class, opened).setup();
        await(() -> SdkContext.payback != null);
        page = (PaymentPage) SdkContext.payback;
    }

    @After
    public void unpaid() {
        // The paid flag is static, so it is reset for the next test.
        AppPay.setPaid(false);
    }

    /** A click after the last one, on a clock that each test starts anew. */
    private void click(int id) throws Exception {
        // Zeroing UI's static lastClickTime by reflection makes each click here count as coming
        // after the last one.
        Field lastClick = UI.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        host.get().findViewById(id).performClick();
    }

    @Test
    public void showsTheMoneyAndTheServersChannels() {
        HostActivity activity = host.get();
        assertEquals("6.0", ((TextView) activity.findViewById(R.id.hd_txt_pay_value)).getText().toString());
        for (int id : new int[] {R.id.hd_btn_pay_alipay, R.id.hd_btn_pay_alipay_web, R.id.hd_btn_pay_weixin,
                R.id.hd_btn_pay_weixin_web, R.id.hd_btn_pay_qq, R.id.hd_btn_pay_union, R.id.line_qq}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Channels the server does not offer for this order stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.hd_btn_pay_baidu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hd_btn_pay_vip).getVisibility());
    }

    @Test
    public void nativePayEndsInOnPayOnlyWhenPaid() throws Exception {
        click(R.id.hd_btn_pay_alipay);
        await(() -> told.size() == 1);
        // Unpaid, the callback gets error 202 with the order number as its message.
        assertEquals("error 202 " + page.orderNo, told.get(0));

        AppPay.setPaid(true);
        click(R.id.hd_btn_pay_alipay);
        await(() -> told.size() == 2);
        // Paid, onPay gets the order number, transaction T100 and ext gem60, and the window
        // finishes.
        assertEquals("pay " + page.orderNo + " T100 gem60", told.get(1));
        assertTrue(host.get().isFinishing());
    }

    /** Web pay until its page hands the order to a pay app (weixin:// or alipays://). */
    private void payOnTheWeb(String payApp) throws Exception {
        String before = page.orderNo;
        click(R.id.hd_btn_pay_weixin_web);
        // Waits for a new order number, since each web pay creates its own order.
        await(() -> page.orderNo != null && !page.orderNo.equals(before));
        String redirect = payApp + page.orderNo;
        // The web client must claim the pay-app url and start an activity viewing exactly that
        // url.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect));
        assertEquals(redirect, shadowOf(host.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void webPayQueriesTheOrderBackFromThePayApp() throws Exception {
        payOnTheWeb("weixin://wap/pay?order=");
        // Returning from the pay app (stop, then restart) makes the page query the order; while it
        // is still unpaid, the callback gets error 202 "unpaid".
        host.pause().stop().restart();
        await(() -> told.size() == 1);
        assertEquals("error 202 unpaid", told.get(0));

        payOnTheWeb("alipays://platformapi/startapp?order=");
        // The order is marked paid before the window returns, so the query ends in onPay.
        server.markPaid(page.orderNo);
        host.start().resume().pause().stop().restart();
        await(() -> told.size() == 2);
        assertEquals("pay " + page.orderNo + " T100 gem60", told.get(1));
        assertTrue(host.get().isFinishing());
    }
}

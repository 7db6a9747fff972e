/*
 * Runs the in-SDK payment screen: initViews hides every channel button, reveals those listed in
 * the cached PayChannel, shows the amount from the PayInfo argument and wires clicks to
 * PayChannelClickListener. A click either creates an order, whose url goes to PayManager, or
 * requests a payment url, which launchPay opens in an app or in a WebView guarded by a 20-second
 * PayTimeoutTask. The small helper classes write orderNo back onto this page, and the static
 * SdkContext.hasGoWX and hasGoAliWeb flags are shared with onPayback, which queries the order
 * status. Results reach the host through SdkContext.callback, with code 202 for failures.
 */
package com.mitanor.sdk.ui.pay;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.mitanor.sdk.common.utils.ActivityUtils;
import com.mitanor.sdk.common.utils.MResource;
import com.mitanor.sdk.common.utils.RxUtils;
import com.mitanor.sdk.data.Cache;
import com.mitanor.sdk.data.http.client.ApiClient;
import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.PayChannel;
import com.mitanor.sdk.data.model.PayInfo;
import com.mitanor.sdk.data.model.RePayInfo;
import com.mitanor.sdk.pay.PayManager;
import com.mitanor.sdk.sdk.SdkContext;
import com.mitanor.sdk.sdk.SdkKey;
import com.mitanor.sdk.ui.BasePage;
import com.mitanor.sdk.ui.HostActivity;

import java.util.Timer;

import rx.Observable;

public class PaymentPage extends BasePage implements SdkContext.Payback {
    /**
     * Holds the timeout timer from the latest WebView launch so onPayback can cancel it; it is
     * null when no timer is pending.
     */
    private Timer payTimer;

    /**
     * Created with the page and registered with PayManager at the end of initViews.
     */
    private PayManager.PayCallback payListener = new PayResultListener(this);

    /**
     * Payment request read from the page arguments; createOrder, requestPayment and both success
     * callbacks dereference it, so they need it set.
     */
    PayInfo payInfo;

    /**
     * Written by PayOrderAction or PayUrlAction; onPayback queries the order status only when it
     * is non-empty.
     */
    String orderNo;
    /**
     * Set by launchPay for urls opened in a WebView and cleared by StopWebLoadingRunnable after
     * the timeout.
     */
    WebView webView;

    private int weixinButtonId;
    private int unionButtonId;
    private int qqButtonId;
    private int baiduButtonId;
    private int vipButtonId;
    /**
     * Package-visible ids that PayChannelClickListener compares against the clicked view.
     */
    int weixinWebButtonId;
    int alipayButtonId;
    int alipayWebButtonId;
    int realNameButtonId;

    private int payNameId;
    private int payValueId;

    private int weixinLineId;
    private int unionLineId;
    private int qqLineId;
    private int baiduLineId;
    private int vipLineId;
    private int weixinWebLineId;
    private int alipayLineId;
    private int alipayWebLineId;
    private int realNameLineId;

    public PaymentPage(HostActivity activity) {
        super(activity);
        setContentView(MResource.getLayoutId(context, "hd_layout_payment"));
        // Registers this page as SdkContext's payback target, the receiver of onPayback,
        // onPaySuccess and onPayError.
        SdkContext.setPayBack(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initViews() {
        vipButtonId = MResource.getId(context, "hd_btn_pay_vip");
        payNameId = MResource.getId(context, "hd_txt_pay_name");
        payValueId = MResource.getId(context, "hd_txt_pay_value");

        alipayButtonId = MResource.getId(context, "hd_btn_pay_alipay");
        weixinButtonId = MResource.getId(context, "hd_btn_pay_weixin");
        unionButtonId = MResource.getId(context, "hd_btn_pay_union");
        baiduButtonId = MResource.getId(context, "hd_btn_pay_baidu");
        qqButtonId = MResource.getId(context, "hd_btn_pay_qq");
        alipayWebButtonId = MResource.getId(context, "hd_btn_pay_alipay_web");
        weixinWebButtonId = MResource.getId(context, "hd_btn_pay_weixin_web");
        realNameButtonId = MResource.getId(context, "hd_btn_pay_real_name");

        alipayLineId = MResource.getId(context, "line_alipay");
        weixinLineId = MResource.getId(context, "line_weixin");
        unionLineId = MResource.getId(context, "line_union");
        qqLineId = MResource.getId(context, "line_qq");
        baiduLineId = MResource.getId(context, "line_baidu");
        vipLineId = MResource.getId(context, "line_vip");
        realNameLineId = MResource.getId(context, "line_real_name");
        // The web variants resolve the same divider resources as the native alipay and weixin
        // buttons, so either variant of a channel shows the same line.
        alipayWebLineId = MResource.getId(context, "line_alipay");
        weixinWebLineId = MResource.getId(context, "line_weixin");

        // 按钮预设为不可见
        Integer[] textViews = {};
        setViewsVisibility(View.GONE, textViews);
        // Every known button starts out GONE; only channels found in the cached list are made
        // visible below.
        Integer[] payButtonViews = {
                alipayButtonId, weixinButtonId, unionButtonId,
                baiduButtonId, qqButtonId, 999,
                vipButtonId, weixinWebButtonId, alipayWebButtonId
        };
        setViewsVisibility(View.GONE, payButtonViews);
        Integer[] lineViews = {
                alipayLineId, weixinLineId, unionLineId,
                baiduLineId, qqLineId, 999,
                vipLineId, weixinWebLineId, alipayWebLineId
        };
        setViewsVisibility(View.GONE, lineViews);
        setTitle("");

        // A null or empty cached channel list leaves every payment button hidden.
        PayChannel payChannel = (PayChannel) Cache.getInstance().get(Cache.Key.PAY_CHANNEL);
        if (getArgs() != null) {
            payInfo = (PayInfo) getArgs().getSerializable(SdkKey.KEY_PAY_INFO); //获取支付充值信息
        }
        if (payChannel != null && payChannel.pay.size() > 0) {
            // A button made visible is never hidden again in this loop, so a channel listed twice
            // is harmless; a code of "web" picks the web variant and any other code the native
            // one.
            for (PayChannel.Channel channel : payChannel.pay) {
                if (TextUtils.equals(channel.icon, "")) {
                    if (TextUtils.equals(channel.code, "web")) {
                        setViewsVisibility(View.VISIBLE, new Integer[]{alipayWebButtonId, alipayWebLineId});
                    } else {
                        setViewsVisibility(View.VISIBLE, new Integer[]{alipayButtonId, alipayLineId});
                    }
                }
                // The qq and union buttons appear only for the "native" code; any other code shows
                // nothing for them.
                if (TextUtils.equals(channel.icon, "qq") && TextUtils.equals(channel.code, "native")) {
                    setViewsVisibility(View.VISIBLE, new Integer[]{qqButtonId, qqLineId});
                }
                if (TextUtils.equals(channel.icon, "")) {
                    if (TextUtils.equals(channel.code, "web")) {
                        setViewsVisibility(View.VISIBLE, new Integer[]{weixinWebButtonId, weixinWebLineId});
                    } else {
                        setViewsVisibility(View.VISIBLE, new Integer[]{weixinButtonId, weixinLineId});
                    }
                }
                if (TextUtils.equals(channel.icon, "union") && TextUtils.equals(channel.code, "native")) {
                    setViewsVisibility(View.VISIBLE, new Integer[]{unionButtonId, unionLineId});
                }
            }
        }

        // Without a PayInfo argument the name and amount views keep their layout text.
        if (payInfo != null) {
            setTextById(payNameId, "");
            // The amount is shown by string concatenation, so a money of 6 appears as "6".
            setTextById(payValueId, payInfo.money + "");
        }

        // Only these four ids get the click listener; the other channel buttons receive no handler
        // here.
        setOnClick(new PayChannelClickListener(this), new Integer[]{
                realNameButtonId, weixinWebButtonId, alipayWebButtonId, alipayButtonId
        });


        PayManager.setCallback(payListener);
    }

    /**
     * Shows loading, then sends the PayInfo fields to ApiClient.createOrder with the numbers as
     * strings; the unwrapped RePayInfo goes to PayOrderAction, errors to PayRequestErrorAction,
     * and completion hides loading.
     */
    final void createOrder() {
        showLoading();
        ApiClient.createOrder(
                String.valueOf(payInfo.serverNum),
                payInfo.transNo,
                String.valueOf(payInfo.money),
                payInfo.ext,
                payInfo.itemname)
                .map(new CreateOrderMapper(this))
                .compose(RxUtils.mainAsync())
                .subscribe(new PayOrderAction(this), new PayRequestErrorAction(this), new ReleaseLoadingOnCompleteAction(this));
    }

    /**
     * Chooses between the rePay and rePayWeb endpoints by channel string; results pass through
     * QueryOrderMapper to PayUrlAction, errors go to PayUrlErrorAction, and completion hides
     * loading.
     */
    void requestPayment(String channel) {
        showLoading();
        Observable<Response<RePayInfo>> observable = null;
        if (TextUtils.equals("", channel)) {
            observable = ApiClient.rePay(
                    String.valueOf(payInfo.serverNum),
                    payInfo.transNo,
                    String.valueOf(payInfo.money),
                    payInfo.ext,
                    payInfo.itemname);
        } else if (TextUtils.equals("", channel)) {
            observable = ApiClient.rePayWeb(
                    String.valueOf(payInfo.serverNum),
                    payInfo.transNo,
                    String.valueOf(payInfo.money),
                    payInfo.ext,
                    payInfo.itemname);
        }
        // A channel matching neither branch leaves the observable null, so no request is sent.
        if (observable != null) {
            observable.map(new QueryOrderMapper(this))
                    .compose(RxUtils.mainAsync())
                    .subscribe(new PayUrlAction(this), new PayUrlErrorAction(this), new ReleaseLoadingAction(this));
        }
    }

    /**
     * Clears both handoff flags first, so onPayback reacts only to the handoff started by this
     * launch.
     */
    public void launchPay(final String webData, String channel) {
        showLoading();
        SdkContext.hasGoWX = false;
        SdkContext.hasGoAliWeb = false;
        if (webData.contains("weixin://")) {
            hideLoading();
            ActivityUtils.callWeixinPay(activity.context, webData);
        } else if (webData.contains("alipays://")) {
            ActivityUtils.callAliPay(activity.context, webData);
            // Setting the flag after opening Alipay makes the next onPayback query the order and
            // keeps PayTimeoutTask from acting.
            SdkContext.hasGoAliWeb = true;
        } else {
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new PayWebViewClient(this));
            webView.loadUrl(webData);
            // A new Timer is made for each launch; PayTimeoutTask fires once after 20000 ms unless
            // onPayback cancels it first.
            payTimer = new Timer();
            payTimer.schedule(new PayTimeoutTask(this), 20000);
        }
    }

    /**
     * Cancels any pending timeout and hides loading, then queries the order only when an order
     * number exists and a handoff flag is set; both flags are cleared before the query, so another
     * payback for the same handoff does not query again.
     */
    @Override
    public void onPayback() {
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
        hideLoading();
        if (!TextUtils.isEmpty(orderNo)) {
            if (SdkContext.hasGoAliWeb || SdkContext.hasGoWX) {
                SdkContext.hasGoWX = false;
                SdkContext.hasGoAliWeb = false;
                showToast("正在查询订单结果，请稍后");
                // The query's bodiless response maps through VoidResponseMapper; success reaches
                // PaySuccessAction, which calls back into onPaySuccess through SdkContext.payback.
                ApiClient.queryOrder(orderNo)
                        .map(new VoidResponseMapper(this))
                        .compose(RxUtils.mainAsync())
                        .subscribe(new PaySuccessAction(this), new PayErrorAction(this), new ReleaseLoadingOnFinishAction(this));
            }
        }

    }

    /**
     * Closes the page before reporting orderNo with the PayInfo fields, so payInfo must be
     * non-null here.
     */
    @Override
    public void onPaySuccess() {
        finishPage();
        SdkContext.callback.onPay(orderNo, payInfo.transNo, payInfo.ext);
    }

    /**
     * Reports code 202 without an order number.
     */
    @Override
    public void onPayError() {
        SdkContext.callback.onError(202, "");
    }
}

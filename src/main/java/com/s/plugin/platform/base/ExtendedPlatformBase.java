/*
 * Common layer for a channel plugin on PlatformPlugin: it parses the game's role and order maps
 * into RoleInfo and PayInfo, turns a pay into a JSON PayOrder for the subclass's startPay, and
 * reports every outcome as a PlatformResultUtil map posted to SNotificationCenter. A subclass
 * calls verifyAccount and the notify methods from its channel SDK's callbacks; these update the
 * flags and the logged-in user that doAntiAddictionQuery and getUser read.
 */
package com.s.plugin.platform.base;

import com.s.core.log.Logger;
import com.s.core.notification.SNotificationCenter;
import com.s.plugin.platform.data.PayOrder;
import com.s.plugin.platform.data.PlatformResultUtil;
import com.sdk.core.plugin.platform.PlatformPlugin;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台插件基类: keeps the role, pay and login state of a channel and posts its results to
 * SYSDKPlatform's listener. A channel supplies initSdk and startPay.
 */
public abstract class ExtendedPlatformBase extends PlatformPlugin
{
	public static class RoleInfo
	{
		public String roleId;
		public String roleName;
		public int roleLevel;
		public String serverId;
		public String serverName;
		public int vipLevel;
		public boolean isRoleLogin;
	}

	public static class PayInfo
	{
		public String productId;
		public String productName;
		public String productTitle;
		public String productDesc;
		public float price;
		public int buyNum;
	}

	protected RoleInfo roleInfo = new RoleInfo();
	protected PayInfo payInfo = new PayInfo();
	/**
	 * Shared with subclasses: here initStarted is only cleared, by notifyInitFailed, and
	 * loginRequested is only read, by notifyInitSuccess.
	 */
	protected boolean initStarted = false;
	protected boolean sdkInitialized = false;
	protected boolean loginRequested = false;
	/**
	 * Null until verifyAccount runs, and again after notifyLogout.
	 */
	private Map<String, String> user;

	/**
	 * 初始化渠道SDK
	 */
	protected abstract void initSdk();

	/**
	 * 渠道支付
	 */
	protected abstract void startPay(PayOrder order);

	protected void onEnterGame()
	{
		Logger.debug(getClass().getName() + "->onEnterGame");
	}

	protected void submitGameEvent(int type)
	{
		Logger.debug(getClass().getName() + "->submitGameEvent type:" + type);
	}

	/**
	 * A new map per call holding platformId; doPay builds the order JSON on it, so an override
	 * here adds fields to every order.
	 */
	protected Map<String, String> getExtraParams()
	{
		Map<String, String> extras = new HashMap<String, String>();
		extras.put("platformId", getPlatformId());
		return extras;
	}

	/**
	 * Maps zoneId and zoneName to the server fields; roleLevel and roleVipLevel must be integer
	 * strings, since parseInt throws NumberFormatException on anything else, null included.
	 */
	private void fillRoleInfo(Map<String, String> data)
	{
		roleInfo.roleId = data.get("roleId");
		roleInfo.roleName = data.get("roleName");
		roleInfo.roleLevel = Integer.parseInt(data.get("roleLevel"));
		roleInfo.serverId = data.get("zoneId");
		roleInfo.serverName = data.get("zoneName");
		roleInfo.vipLevel = Integer.parseInt(data.get("roleVipLevel"));
	}

	/**
	 * Keys as in doPay, and "isRoleLogin": "true" when the role enters the game.
	 */
	@Override
	public void setRoleInfo(Map<String, String> roleData)
	{
		super.setRoleInfo(roleData);
		fillRoleInfo(roleData);
		// parseBoolean is true only for "true" in any case; a missing key reads as false and
		// onEnterGame is skipped.
		roleInfo.isRoleLogin = Boolean.parseBoolean(roleData.get("isRoleLogin"));
		if (roleInfo.isRoleLogin) {
			onEnterGame();
		}
	}

	@Override
	public void onRoleLevelUpgrade(int roleLevel)
	{
		super.onRoleLevelUpgrade(roleLevel);
		roleInfo.roleLevel = roleLevel;
	}

	/**
	 * Fills payInfo and roleInfo from the order, so that a pay needs no earlier setRoleInfo.
	 */
	@Override
	public void doPay(Map<String, String> orderData)
	{
		super.doPay(orderData);
		payInfo.productId = orderData.get("productId");
		payInfo.productName = orderData.get("productName");
		payInfo.productTitle = orderData.get("productName");
		payInfo.productDesc = orderData.get("productDesc");
		// productPrice and productCount must parse; a bad one throws here, outside the try below,
		// so no pay-failed result is posted.
		payInfo.price = Float.parseFloat(orderData.get("productPrice"));
		payInfo.buyNum = Integer.parseInt(orderData.get("productCount"));
		fillRoleInfo(orderData);
		try {
			// Example: extras {platformId: p} and extendInfo "e" give {platformId: p, orderID: a
			// fresh random UUID, extension: "e"}; without extendInfo, put with null leaves
			// extension out.
			JSONObject orderInfo = new JSONObject(getExtraParams());
			orderInfo.put("orderID", UUID.randomUUID().toString());
			orderInfo.put("extension", orderData.get("extendInfo"));
			startPay(new PayOrder(orderInfo));
		} catch (JSONException e) {
			// A JSON error becomes a pay-failed result, code 8, carrying its message.
			postResult(PlatformResultUtil.payFailResult(e.getMessage()));
		}
	}

	@Override
	public void doAntiAddictionQuery()
	{
		super.doAntiAddictionQuery();
		// Code 14 when no one is logged in; otherwise code 13 with the user's id.
		if (user == null) {
			postResult(PlatformResultUtil.result(14, "not logged in"));
		} else {
			Map<String, String> result = PlatformResultUtil.result(13, null);
			result.put("userId", user.get("userId"));
			postResult(result);
		}
	}

	@Override
	public Map<String, String> getPlatformExtras()
	{
		return getExtraParams();
	}

	@Override
	public Map<String, String> getUser()
	{
		return user;
	}

	@Override
	public boolean hasPlatformUserCenter()
	{
		return false;
	}

	/**
	 * The channel's {token, puid} become the login result of code 3: userId, token, platformId.
	 */
	protected void verifyAccount(Map<String, String> accountInfo)
	{
		Map<String, String> result = PlatformResultUtil.result(3, null);
		result.put("userId", accountInfo.get("puid"));
		result.put("token", accountInfo.get("token"));
		result.put("platformId", getPlatformId());
		// Example: {token: t, puid: 42} posts {code: 3, msg: null, userId: 42, token: t,
		// platformId}; user keeps the same map without code.
		user = new HashMap<String, String>(result);
		user.remove("code");
		postResult(result);
	}

	protected void onPlatformLogout()
	{
		notifyLogout();
	}

	/**
	 * A login asked for before the channel SDK was ready goes on now.
	 */
	public void notifyInitSuccess()
	{
		sdkInitialized = true;
		postResult(PlatformResultUtil.result(1, null));
		// The code 1 result goes out before the deferred login starts.
		if (loginRequested) {
			doLogin();
		}
	}

	/**
	 * Lets the next doLogin start the channel SDK's init again.
	 */
	protected void notifyInitFailed(Map<String, String> result)
	{
		initStarted = false;
		postResult(result);
	}

	protected void notifyLoginResult(Map<String, String> result)
	{
		postResult(result);
	}

	protected void notifyLogout()
	{
		user = null;
		postResult(PlatformResultUtil.result(5, null));
	}

	protected void postResult(Map<String, String> result)
	{
		// Logged only while Logger.debugEnabled is set, then posted under
		// SYSDKPlatform.NOTIFICATION_RESULT.
		Logger.debug(getClass().getName() + "->postResult " + result);
		SNotificationCenter.getInstance().post(SYSDKPlatform.NOTIFICATION_RESULT, result);
	}
}

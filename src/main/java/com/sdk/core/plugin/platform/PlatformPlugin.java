/*
 * Base class for platform plugins. It tags itself 0 so that PluginManager.findByTag(0) can find
 * it. It gives logging-only defaults for login, pay, exit, account switch, role updates and
 * hover-button settings. Platform id, SDK version, extras, user info and user-center support are
 * left abstract for each platform to supply.
 */
package com.sdk.core.plugin.platform;

import com.s.core.log.Logger;
import com.sdk.core.plugin.BasePlugin;

import java.util.Map;

/**
 * 平台插件
 */
public abstract class PlatformPlugin extends BasePlugin
{
	public PlatformPlugin()
	{
		// Tag 0 replaces BasePlugin's default of -1 as soon as the plugin is constructed, before
		// any lookup can see it.
		setTag(0);
	}

	/**
	 * 执行账号切换
	 */
	public void doAccountSwitch()
	{
		Logger.debug(getClass().getName() + "->doAccountSwitch");
	}

	/**
	 * 执行防沉迷查询
	 */
	public void doAntiAddictionQuery()
	{
		Logger.debug(getClass().getName() + "->doAntiAddictionQuery");
	}

	/**
	 * 执行进入用户中心
	 */
	public void doEnterPlatform()
	{
		Logger.debug(getClass().getName() + "->doEnterPlatform");
	}

	/**
	 * 执行退出
	 */
	public void doExit()
	{
		Logger.debug(getClass().getName() + "->doExit");
	}

	/**
	 * 执行登录
	 */
	public void doLogin()
	{
		Logger.debug(getClass().getName() + "->doLogin");
	}

	/**
	 * 执行支付
	 * @param orderData
	 */
	public void doPay(Map<String, String> orderData)
	{
		// The default only logs the order map through toString; a platform must override this to
		// actually start a payment.
		Logger.debug(getClass().getName() + "->doPay info:" + orderData.toString());
	}

	/**
	 * @return 返回平台默认的<code>Extras</code>
	 */
	public abstract Map<String, String> getPlatformExtras();

	/**
	 * @return 返回平台Id
	 */
	public abstract String getPlatformId();

	/**
	 * @return 返回平台SDK版本
	 */
	public abstract String getPlatformSDKVersion();

	/**
	 * @return 返回用户信息
	 */
	public abstract Map<String, String> getUser();

	/**
	 * @return 是否有用户中心浮标
	 */
	public abstract boolean hasPlatformUserCenter();

	/**
	 * 角色等级提升回调
	 * @param roleLevel 新等级
	 */
	public void onRoleLevelUpgrade(int roleLevel)
	{
		Logger.debug(getClass().getName() + "->onRoleLevelUpgrade newLevel:" + roleLevel);
	}

	/**
	 * 角色改名回调
	 * @param newRoleName 新角色名
	 */
	public void onRoleNameUpdate(String newRoleName)
	{
		Logger.debug(getClass().getName() + "->onRoleNameUpdate newName:" + newRoleName);
	}

	/**
	 * 设置是否隐藏SDK浮标
	 * @param yesOrNo
	 */
	public void setHoverButtonHidden(Boolean yesOrNo)
	{
		Logger.debug(getClass().getName() + "->setHoverButtonHidden isHidden:" + yesOrNo);
	}

	/**
	 * 设置浮标位置
	 * @param location 位置
	 */
	public void setHoverButtonLocation(int location)
	{
		Logger.debug(getClass().getName() + "->setHoverButtonLocation location:" + location);
	}

	/**
	 * 设置角色信息
	 * @param roleData
	 */
	public void setRoleInfo(Map<String, String> roleData)
	{
		// The default only logs the role map; a platform override decides which role data is kept
		// and reported.
		Logger.debug(getClass().getName() + "->setRoleInfo info:" + roleData.toString());
	}
}

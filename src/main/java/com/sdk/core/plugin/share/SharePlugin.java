package com.sdk.core.plugin.share;

import com.s.core.log.Logger;
import com.sdk.core.plugin.BasePlugin;

import java.util.Arrays;
import java.util.Map;

/**
 * 分享插件
 */
public abstract class SharePlugin extends BasePlugin
{
	public SharePlugin() {
		// Tag 1 lets PluginManager.findByTag(1) find the share plugin.
		setTag(1);
	}

	/**
	 * 分享文本到社交平台
	 * @param textContents 分享内容
	 */
	public void doShare(Map<String, Object> textContents)
	{
		// textContents must not be null in any doShare overload, because each one logs it with
		// toString().
		Logger.debug(getClass().getName() + "->doShare contents:" + textContents.toString());
	}

	/**
	 * 分享文本到某个社交平台
	 * @param textContents 分享内容
	 * @param toSocial 社交平台
	 */
	public void doShare(Map<String, Object> textContents, int toSocial)
	{
		Logger.debug(getClass().getName() + "->doShare contents:" + textContents.toString() + "\ttoSocial:" + toSocial);
	}

	/**
	 * 分享文本到指定社交平台
	 * @param textContents 分享内容
	 * @param toSocials 社交平台
	 */
	public void doShare(Map<String, Object> textContents, int[] toSocials)
	{
		// Arrays.toString prints "null" for a null array, so only textContents has to be non-null.
		Logger.debug(getClass().getName() + "->doShare contents:" + textContents.toString() + "\ttoSocials:" + Arrays.toString(toSocials));
	}
}

/*
 * A dialog whose whole content is a WebView loading the given url. Each getInstance call builds a
 * new dialog rather than reusing one.
 */
package com.zalrilin.dreamonepiece;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * Shows the feedback page at the given url.
 */
public class FeedBackDialog extends Dialog
{
	public static FeedBackDialog getInstance(Activity activity, String url)
	{
		return new FeedBackDialog(activity, url);
	}

	private FeedBackDialog(Activity activity, String url)
	{
		super(activity);
		WebView webView = new WebView(activity);
		webView.loadUrl(url);
		setContentView(webView);
	}
}

/*
 * Base for SDK pages that draw into a HostActivity instead of being activities: a subclass sets a
 * layout, which triggers initViews, then uses the helpers to find, fill and wire views of that
 * host. One ProgressDialog per page is made on the first showLoading and reused after.
 */
package com.mitanor.sdk.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitanor.sdk.common.utils.UI;
import com.mitanor.sdk.sdk.SdkKey;

/**
 * 注释 sdk 页面基类: a page shown in HostActivity.
 */
public abstract class BasePage {
    protected final Context context;
    public final HostActivity activity;
    private ProgressDialog loading;

    public BasePage(HostActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    protected abstract void initViews();

    protected void setContentView(int layoutId) {
        activity.setContentView(layoutId);
        // initViews runs only after the layout is in place, so its findViewById calls see the new
        // views.
        initViews();
    }

    protected Bundle getArgs() {
        // Null when the starting intent carries no bundle under KEY_BUNDLE.
        return activity.getIntent().getBundleExtra(SdkKey.KEY_BUNDLE);
    }

    protected void setTitle(String title) {
        activity.setTitle(title);
    }

    /**
     * The id must name a TextView in the current layout.
     */
    protected void setTextById(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Ids with no view in the layout are skipped, so one id array can serve layouts that lack some
     * of the views.
     */
    protected void setViewsVisibility(int visibility, Integer[] ids) {
        for (Integer id : ids) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    protected void setOnClick(View.OnClickListener listener, Integer[] ids) {
        for (Integer id : ids) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(activity);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Has effect only after showLoading has created the dialog.
     */
    public void setTip(String tip) {
        if (loading != null) {
            loading.setMessage(tip);
        }
    }

    public void showToast(String msg) {
        UI.showToast(activity, msg);
    }

    public void finishPage() {
        activity.finish();
    }

    /**
     * Opens the page of that action over this one.
     */
    public void openPageForResult(int action) {
        // The action doubles as the request code, so onActivityResult can tell which page
        // answered.
        Intent intent = new Intent(activity, HostActivity.class);
        intent.putExtra(SdkKey.KEY_ACTION, action);
        activity.startActivityForResult(intent, action);
    }

    public void onStart() {
    }
}

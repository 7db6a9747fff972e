package com.s.plugin.platform;

import android.content.DialogInterface;

class SPlatformWrapper$10 implements DialogInterface.OnClickListener {
    final SPlatformWrapper wrapper;

    SPlatformWrapper$10(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first. The flag is then set before notifying, so listeners see
        // the SDK as initialized.
        dialog.dismiss();
        wrapper.sdkInitialized = true;
        wrapper.notifyInitSuccess();
    }
}

/*
 * Wait dialog that applies the CustomDialog style and sets its content text once, from the message
 * passed to the constructor.
 */
package com.gizwits.opensource.appkit.OTAModule;

import android.content.Context;

import com.gizwits.view.Loading;
import com.jalravel.yunyou.R;

/**
 * Wait dialog with a fixed message.
 */
public class LoadingDialog extends Loading {

    public LoadingDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        setContent(message);
    }
}

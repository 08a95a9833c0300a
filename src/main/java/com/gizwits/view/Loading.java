/*
 * Builds a modal wait dialog entirely in code: a vertical panel with a spinner above one line of
 * text, on a translucent dark rounded background, and setContent changes that text. The dialog is
 * set not to cancel when the user touches outside the panel.
 */
package com.gizwits.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wait dialog: a spinner above one line of text, on a dark rounded panel built in code.
 */
public class Loading extends Dialog {

    private TextView tvContent;

    public Loading(Context context, int theme) {
        super(context, theme);
        // Sizes are written in dp and converted to pixels with the screen density. For example, at
        // density 2 the padding is 40 px, the minimum width 240 px and the corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xCC (204 of 255) makes the black panel about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        tvContent = new TextView(context);
        tvContent.setTextColor(0xFFFFFFFF);
        tvContent.setGravity(Gravity.CENTER);
        // Only top padding is used here, half the panel padding, to separate the text from the
        // spinner above it.
        tvContent.setPadding(0, padding / 2, 0, 0);
        panel.addView(tvContent);

        setContentView(panel);
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}

/*
 * Shows a bottom-anchored, full-width dialog that hosts a WheelMainDialog wheel picker, titled for
 * setting a delay time with a save button. Construction only stores the context and activity. The
 * view, the wheel and the window sizing are built in onCreate, so wheelMainDate stays null until
 * the dialog is first created by showing it.
 */
package com.gizwits.centerControl.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.view.wheelview.ScreenInfo;
import com.gizwits.view.wheelview.WheelMainDialog;

public class HourWheelDialog extends Dialog {

	private Activity activity;
	private Context context;
	public WheelMainDialog wheelMainDate;

	public HourWheelDialog(Context context, Activity activity, int theme) {
		super(context, theme);
		this.context = context;
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(getContext(), activity);
	}

	/**
	 * Inflates dialog_wheel, wraps it in the wheel helper and gives it the activity's screen
	 * height, then sets the texts and sizes the window. The confirm button gets text here but no
	 * click listener.
	 */
	private void init(Context context, Activity activity) {
		setCancelable(true);
		// The back key dismisses the dialog, but taps outside it do not.
		setCanceledOnTouchOutside(false);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_wheel, null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		wheelMainDate = new WheelMainDialog(v, true, context);
		wheelMainDate.screenheight = screenInfo.getHeight();

		setContentView(v);

		TextView tvTitle = (TextView) v.findViewById(R.id.tvWheelTitle);
		TextView tvConfirm = (TextView) v.findViewById(R.id.tvConfirm);
		tvTitle.setText(context.getString(R.string.set_delay_time));
		tvConfirm.setText(context.getString(R.string.save));

		// Full-width dialog anchored to the bottom of the screen
		Window win = this.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = win.getAttributes();
		// The width comes from the activity's display, so the dialog spans the full screen width
		// whatever the theme's default width is.
		lp.width = display.getWidth();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		win.setGravity(Gravity.BOTTOM);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}

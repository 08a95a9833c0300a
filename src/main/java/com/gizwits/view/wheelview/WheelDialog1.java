/*
 * Bottom-anchored, full-width dialog that inflates a date wheel layout and hands it to a
 * WheelMain2 picker. init runs from onCreate, builds the picker with the screen height from
 * ScreenInfo, and sizes the window to the display width with wrapped height. Callers reach the
 * picker through wheelMainDate.
 */
package com.gizwits.view.wheelview;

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

import com.jalravel.yunyou.R;

public class WheelDialog1 extends Dialog{

	private Activity activity;
	/**
	 * Assigned only in init, which runs from onCreate, so it is null until the dialog is first
	 * created, for example by show().
	 */
	public WheelMain2 wheelMainDate;
	public WheelDialog1(Context context,Activity activity,int theme) {
		super(context,theme);
		this.activity = activity;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(getContext(),activity);
	}
	private void init(Context context, Activity activity) {
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(context)
				.inflate(R.layout.dialog_wheel1, null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		wheelMainDate = new WheelMain2(view,true,context);
		// screenheight must be set before initDateTimePicker runs on this picker, because that
		// method derives the wheel text size from it.
		wheelMainDate.screenheight = screenInfo.getHeight();
		setContentView(view);
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = d.getWidth(); 
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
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

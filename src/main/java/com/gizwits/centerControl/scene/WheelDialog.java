/*
 * A dialog anchored to the bottom of the screen and as wide as the display, holding a WheelMain
 * picker inflated from dialog_wheel. The constructor only stores the activity. onCreate builds the
 * view, passes the screen height from ScreenInfo to WheelMain and sizes the window. wheelMainDate
 * is public so callers can reach the picker.
 */
package com.gizwits.centerControl.scene;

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
import com.gizwits.view.wheelview.ScreenInfo;
import com.gizwits.view.wheelview.WheelMain;

public class WheelDialog extends Dialog{

	private Activity activity;
	public WheelMain wheelMainDate;

	/**
	 * The activity provides the screen size and default display; context and theme go to the
	 * Dialog superclass.
	 */
	public WheelDialog(Context context, Activity activity,int theme) {
		super(context, theme);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(getContext(),activity);
	}

	private void init(Context context,Activity activity) {
		setCancelable(true);
		// Back can cancel the dialog, but a touch outside it does not.
		setCanceledOnTouchOutside(false);

		// 获取布局，并设置布局属性
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_wheel, null);
		
		ScreenInfo screenInfo = new ScreenInfo(activity);
		wheelMainDate = new WheelMain(view, true, context);
		wheelMainDate.screenheight = screenInfo.getHeight();
		
		setContentView(view);

		Window win = getWindow();
		// Removing the decor padding lets the content use the full window width set just below.
		win.getDecorView().setPadding(0, 0, 0, 0);
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = win.getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度为屏宽
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(p);
		win.setGravity(Gravity.BOTTOM);
	}

	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}

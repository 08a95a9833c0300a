/*
 * Hour and minute picker over two cyclic RangeWheelViews found in a given view. initDateTimePicker
 * fills the wheels with hours 0..23 and minutes 0..59. It also attaches listeners that, on every
 * change, compare the chosen time with the device clock and post message 1 or 2 to
 * SetTimeActivity's static handler. getTime then formats the selection as "HH:mm". screenheight
 * must be set before initDateTimePicker so the text size is computed from it.
 */
package com.gizwits.view.wheelview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalravel.yunyou.R;
import com.gizwits.centerControl.time.SetTimeActivity;

import java.util.Calendar;

/**
 * 滑轮时间选择控件
 *
 */
public class WheelMain1 {

	public RangeWheelView wv_hours;
	public RangeWheelView wv_mins;
	public int screenheight;
	private boolean hasSelectTime;
	private Context context;
	
	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	// 滑轮选择时间控件
	private View view;

	public WheelMain1(View view,boolean hasSelectTime,Context context) {
		this.view = view;
		this.hasSelectTime = hasSelectTime;
		this.context = context;
		setView(view);
	}

	/**
	 * 初始化选择时间
	 * 
	 */
	public void initDateTimePicker(int hour,int minute) {

		wv_hours= (RangeWheelView) view.findViewById(R.id.hour);
		wv_mins = (RangeWheelView) view.findViewById(R.id.mins);


		wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
		wv_hours.setCyclic(true);
		wv_hours.setLabel(context.getString(R.string.h));// 添加文字
		// Both adapters start at 0, so the hour and minute values double as wheel indexes.
		wv_hours.setCurrentItem(hour);
		
		wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
		wv_mins.setCyclic(true);
		wv_mins.setLabel(context.getString(R.string.m));// 添加文字
		wv_mins.setCurrentItem(minute);

		OnWheelRangeChangedListener wheelListener_hour = new OnWheelRangeChangedListener() {
			public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
				Calendar c = Calendar.getInstance();
				int h = c.get(Calendar.HOUR_OF_DAY);
				int m = c.get(Calendar.MINUTE);
				// A chosen time at or before the current clock time posts 1, and a later one posts
				// 2. An equal hour falls back to comparing minutes, e.g. at 14:30 choosing 14:30
				// posts 1 and choosing 14:31 posts 2.
				if(newValue<h){
					Log.e("Change", "当前小时: "+newValue);
					SetTimeActivity.handler.sendEmptyMessage(1);
				}else if(newValue ==h){
					if (wv_mins.getCurrentItem()<=m) {
						SetTimeActivity.handler.sendEmptyMessage(1);
					}else {
						SetTimeActivity.handler.sendEmptyMessage(2);
					}
				}else {
					SetTimeActivity.handler.sendEmptyMessage(2);
				}
				
			}
		};
		OnWheelRangeChangedListener wheelListener_minute = new OnWheelRangeChangedListener() {
			public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
				Calendar c = Calendar.getInstance();
				int h = c.get(Calendar.HOUR_OF_DAY);
				int m = c.get(Calendar.MINUTE);
				// Same comparison as the hour listener, using the new minute value and the hour
				// wheel's current item.
				Log.e("Change", "当前小时: "+wv_hours.getCurrentItem()+"-----当前分钟"+newValue);
				if(wv_hours.getCurrentItem()<h){
					SetTimeActivity.handler.sendEmptyMessage(1);
				}else if(wv_hours.getCurrentItem() ==h){
					if (newValue<=m) {
						SetTimeActivity.handler.sendEmptyMessage(1);
					}else {
						SetTimeActivity.handler.sendEmptyMessage(2);
					}
				}else {
					SetTimeActivity.handler.sendEmptyMessage(2);
				}
				
			}
		};
		wv_hours.addChangingListener(wheelListener_hour);
		wv_mins.addChangingListener(wheelListener_minute);
		 
		// 设置字体
		int textSize;
		if (hasSelectTime) {
			// Integer division: a screenheight of 1920 gives (1920 / 140) * 4 = 13 * 4 = 52, while
			// any screenheight below 140, including the default 0, gives 0.
			textSize = (screenheight / 140) * 4;
		} else {
			textSize = (screenheight / 140) * 4;
		}
		wv_hours.TEXT_SIZE = textSize;
		wv_mins.TEXT_SIZE = textSize;
	}
	
	public String getTime() {
		StringBuffer sb = new StringBuffer();
		 int h = wv_hours.getCurrentItem();
		 int m =wv_mins.getCurrentItem();
		 String hh=null,mm=null;
		 // Pads to two digits, e.g. hour 7 and minute 5 give "07:05".
		 if (h <= 9) {
			 hh = "0"+h;
		} else {
			hh = String.valueOf(h);
		}
		 if (m <= 9) {
			 mm = "0"+m;
		} else {
			mm = String.valueOf(m);
		}
		if (!hasSelectTime) {
			sb.append(hh).append(":").append(mm);
		} else {
			sb.append(hh).append(":").append(mm);
		}
		return sb.toString();
	}
}

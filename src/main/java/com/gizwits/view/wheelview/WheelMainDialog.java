/*
 * Hour and minute picker like the other wheel mains, except that the minute wheel offers 1..59
 * when hour 0 is selected and 0..59 otherwise. The hour listener swaps the minute adapter on each
 * change, and getTime compensates for the shifted range when formatting "HH:mm". screenheight must
 * be set before initDateTimePicker, which derives the text size from it.
 */
package com.gizwits.view.wheelview;

import android.content.Context;
import android.view.View;

import com.jalravel.yunyou.R;

/**
 * 滑轮时间选择控件
 */
public class WheelMainDialog {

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

	public WheelMainDialog(View view,boolean hasSelectTime,Context context) {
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
		wv_hours.setCyclic(true); //可循环滚动
		wv_hours.setLabel(context.getString(R.string.h));// 添加文字
		wv_hours.setCurrentItem(hour);
		
		// With hour 0 the minute wheel starts at 1, so the index passed to setCurrentItem below
		// maps to minute + 1, e.g. minute 5 shows 6.
		if (hour==0){
			wv_mins.setAdapter(new NumericWheelAdapter(1, 59));
		}else {
			wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
		}


		wv_mins.setCyclic(true);
		wv_mins.setLabel(context.getString(R.string.m));// 添加文字
		wv_mins.setCurrentItem(minute);

		OnWheelRangeChangedListener wheelListener_hour = new OnWheelRangeChangedListener() {
			public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
				if (newValue==0){
					wv_mins.setAdapter(new NumericWheelAdapter(1, 59));
				}else {
					wv_mins.setAdapter(new NumericWheelAdapter(0, 59));

				}
				
			}
		};
		wv_hours.addChangingListener(wheelListener_hour);
		 
		// 设置字体
		int textSize;
		if (hasSelectTime) {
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
		 if (h <= 9) {
			 hh = "0"+h;
		} else {
			hh = String.valueOf(h);
		}
		 // Under hour 0, index m stands for minute m + 1, so the padding threshold drops to 8:
		 // index 8 gives "09" and index 9 gives "10".
		 if (h==0){
			 if (m <= 8) {
				 mm = "0"+(m+1);
			} else {
				mm = String.valueOf(m+1);
			}
		 }else {
			 if (m <= 9) {
				 mm = "0"+m;
			} else {
				mm = String.valueOf(m);
			}
		 }
		if (!hasSelectTime) {
			sb.append(hh).append(":").append(mm);
		} else {
			sb.append(hh).append(":").append(mm);
		}
		return sb.toString();
	}
}

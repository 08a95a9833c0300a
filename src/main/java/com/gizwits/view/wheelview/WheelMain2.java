/*
 * Year, month and day picker whose earliest selectable date is today, or tomorrow when
 * initDateTimePicker gets flag true. Each wheel holds offsets from its first value: years run
 * year1..year1+100, months start at month1 only in year1, and days start at day1 only in that
 * first month of year1, otherwise at 1. The year and month listeners keep the fields year and
 * month in step with the wheels and rebuild the month and day adapters, using getDay for month
 * lengths. getTime turns the indexes back into a "yyyy/MM/dd" string.
 */
package com.gizwits.view.wheelview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalravel.yunyou.R;
import com.umeng.message.UmengDownloadResourceService;

import java.util.Calendar;

/**
 * 滑轮时间选择控件
 *
 */
public class WheelMain2 {

	public RangeWheelView wv_day;
	public RangeWheelView wv_month;
	public RangeWheelView wv_year;
	public int screenheight;
	private int month;
	private int year;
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
	/**
	 * year1, month1 and day1 hold the earliest selectable date, with month1 counted 1..12.
	 */
	private int year1;
	private int month1;
	private int day1;

	public WheelMain2(View view,boolean hasSelectTime,Context context) {
		this.view = view;
		this.hasSelectTime = hasSelectTime;
		this.context = context;
		setView(view);
	}

	/**
	 * 初始化选择时间
	 * 
	 */
	public void initDateTimePicker(int year,int month,int day,boolean flag) {
		this.year = year;
		this.month = month;

		wv_year = (RangeWheelView) view.findViewById(R.id.year);
		wv_month = (RangeWheelView) view.findViewById(R.id.month);
		wv_day = (RangeWheelView) view.findViewById(R.id.day);
		
		Calendar calendar = Calendar.getInstance();
		if (flag) {
			// Adding a day through Calendar rolls over month and year ends, so the earliest date
			// stays valid on a month's last day.
			calendar.add(Calendar.DATE, 1);
			year1 = calendar.get(Calendar.YEAR);
			month1 = calendar.get(Calendar.MONTH)+1;
			day1 = calendar.get(Calendar.DAY_OF_MONTH);
		} else {
			year1 = calendar.get(Calendar.YEAR);
			month1 = calendar.get(Calendar.MONTH)+1;
			day1 = calendar.get(Calendar.DAY_OF_MONTH);
		}
		
		wv_year.setAdapter(new NumericWheelAdapter(year1, year1+100));
		wv_year.setCyclic(false);
		wv_year.setLabel(context.getString(R.string.y));// 添加文字
		// Arguments are turned into indexes by subtracting each wheel's first value, e.g. with
		// month1 11 in year1, month 12 becomes index 1. The given date is expected to be no
		// earlier than the earliest selectable one.
		wv_year.setCurrentItem(year-year1);
		if (year1 == year) {
			wv_month.setAdapter(new NumericWheelAdapter(month1, 12));
			wv_month.setCurrentItem(month-month1);
		} else {
			wv_month.setAdapter(new NumericWheelAdapter(1, 12));
			wv_month.setCurrentItem(month-1);
		}
		wv_month.setCyclic(false);
		wv_month.setLabel(context.getString(R.string.month));// 添加文字
		Log.e(UmengDownloadResourceService.TAG, "initDateTimePicker: "+month1+"---"+month+"----"+year1+"-----"+year+"-----"+day1+"-----"+day );
		if (month1==month&&year1==year) {
			wv_day.setAdapter(new NumericWheelAdapter(day1, getDay(year,month)));
			wv_day.setCurrentItem(day-day1);
		} else {
			wv_day.setAdapter(new NumericWheelAdapter(1, getDay(year,month)));
			wv_day.setCurrentItem(day-1);
		}
		wv_day.setCyclic(false);
		wv_day.setLabel(context.getString(R.string.d));// 添加文字

		OnWheelRangeChangedListener wheelListener_month = new OnWheelRangeChangedListener() {
			public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
				// 当前年份的月份从 month1 开始
				if (WheelMain2.this.year==year1) {
					// Maps index to month: in year1 the wheel starts at month1, otherwise at 1, so
					// index 1 is month month1+1 or month 2.
					WheelMain2.this.month = month1+newValue;
				} else {
					WheelMain2.this.month = newValue+1;
				}
				
				Log.e("TAG", "onChanged111111111: "+WheelMain2.this.year+"-----"+WheelMain2.this.month );
				if (WheelMain2.this.month==month1&&WheelMain2.this.year==year1) {
					
					// Rebuilding the day adapter keeps its range in step with the chosen month,
					// e.g. February of a leap year gives 1..29.
					wv_day.setAdapter(new NumericWheelAdapter(WheelMain2.this.day1, getDay(WheelMain2.this.year,WheelMain2.this.month)));	
				} else {
					wv_day.setAdapter(new NumericWheelAdapter(1, getDay(WheelMain2.this.year,WheelMain2.this.month)));	
				}
			}
		};
		OnWheelRangeChangedListener wheelListener_year = new OnWheelRangeChangedListener() {
			public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
				WheelMain2.this.year = year1 + newValue;
				Log.e("TAG", "onChanged22222222222222: "+WheelMain2.this.year+"-----"+WheelMain2.this.month);
				// Index 0 is year1, whose months start at month1. The month is then re-read from
				// the month wheel's current index against the new range.
				if (newValue==0) {
					wv_month.setAdapter(new NumericWheelAdapter(month1, 12));
					WheelMain2.this.month = month1 + wv_month.getCurrentItem();
				} else {
					wv_month.setAdapter(new NumericWheelAdapter(1, 12));
					WheelMain2.this.month = 1 + wv_month.getCurrentItem();
				}
				if (WheelMain2.this.month==month1&&WheelMain2.this.year==year1) {
					wv_day.setAdapter(new NumericWheelAdapter(day1, getDay(WheelMain2.this.year,WheelMain2.this.month)));	
				} else {
					wv_day.setAdapter(new NumericWheelAdapter(1, getDay(WheelMain2.this.year,WheelMain2.this.month)));	
				}
				
			}
		};
		wv_month.addChangingListener(wheelListener_month);
		wv_year.addChangingListener(wheelListener_year);

		// 设置字体
		int textSize;
		if (hasSelectTime) {
			textSize = (screenheight / 140) * 4;
		} else {
			textSize = (screenheight / 140) * 4;
		}
		wv_year.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_day.TEXT_SIZE = textSize;
	}

	/**
	 * 返回每个月有多少天
	 * 
	 * @param year1
	 * @param month
	 * @return
	 */
	@SuppressWarnings("static-access")
	private int getDay(int year1, int month) {
		// Gives the day count for months 1..12, with February at 29 in a leap year (divisible by
		// 4, and a century only when divisible by 400). Any other month number falls through to 30.
		int day = 30;
		boolean flag = false;
		// year1 here is the parameter, which shadows the field of the same name.
		switch (year1
				% 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		flag = flag && (year1 % 100 != 0 || year1 % 400 == 0);
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}
	
	public String getTime() {
		StringBuffer sb = new StringBuffer();
		int year = wv_year.getCurrentItem() + year1;
		int month = wv_month.getCurrentItem()+month1;
		// Month and day offsets mirror the adapters: with day1 20, year index 0, month index 0 and
		// day index 2, the result is day 22. Any other year or month gives day index + 1.
		if (wv_year.getCurrentItem()!=0) {
			month = wv_month.getCurrentItem()+1;
		}
		int day = wv_day.getCurrentItem()+1;
		if (wv_year.getCurrentItem()==0&wv_month.getCurrentItem()==0) {
			day = wv_day.getCurrentItem()+day1;
		}
	   String y = String.valueOf(year);
	   String m = null;
	   String d = null;
	   // Pads to two digits, e.g. month 3 and day 9 give "03" and "09".
	   if (month <= 9) {
		   m = "0"+month;
	} else {
		m = String.valueOf(month);
	}
	 if (day <= 9) {
		 d = "0"+day;
	} else {
		d = String.valueOf(day);
	}
		if (!hasSelectTime) {
			sb.append(y).append("/").append(m).append("/")
					.append(d);
		} else {
			sb.append(y).append("/").append(m).append("/")
					.append(d);
		}
		return sb.toString();
	}
}

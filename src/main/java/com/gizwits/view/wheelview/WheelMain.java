package com.gizwits.view.wheelview;

import android.content.Context;
import android.view.View;

import com.jalravel.yunyou.R;

/**
 * Minutes:seconds picker on the dialog_wheel layout (ids hour = minutes, mins = seconds).
 * At minute 0 the seconds wheel runs 1..59, otherwise 0..59, so a zero delay cannot be picked.
 */
public class WheelMain {

    public RangeWheelView wv_mins;
    public int screenheight;
    private RangeWheelView wv_minutes;
    private View view;
    private Context context;

    /** hasSelectTime is accepted for symmetry with the other pickers; it changes nothing here. */
    public WheelMain(View view, boolean hasSelectTime, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * minute is 0..59; second is an item index of the seconds wheel (value - 1 at minute 0).
     */
    public void initDateTimePicker(int minute, int second) {
        wv_minutes = (RangeWheelView) view.findViewById(R.id.hour);
        wv_mins = (RangeWheelView) view.findViewById(R.id.mins);

        wv_minutes.setAdapter(new NumericWheelAdapter(0, 59));
        wv_minutes.setCyclic(true);
        wv_minutes.setLabel(context.getString(R.string.m));
        wv_minutes.setCurrentItem(minute);

        if (minute == 0) {
            wv_mins.setAdapter(new NumericWheelAdapter(1, 59));
        } else {
            wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        }
        wv_mins.setCyclic(true);
        wv_mins.setLabel(context.getString(R.string.s));
        wv_mins.setCurrentItem(second);

        // Swaps the seconds range when the minute moves to or away from 0; the index is kept.
        wv_minutes.addChangingListener(new OnWheelRangeChangedListener() {
            public void onChanged(RangeWheelView wheel, int oldValue, int newValue) {
                if (newValue == 0) {
                    wv_mins.setAdapter(new NumericWheelAdapter(1, 59));
                } else {
                    wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
                }
            }
        });

        int textSize = (screenheight / 140) * 4;
        wv_minutes.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;
    }

    /**
     * Returns "minutes:secondIndex". The seconds part is the raw item index: at minute 0 the
     * caller adds the missing 1 itself.
     */
    public String getTime() {
        return wv_minutes.getCurrentItem() + ":" + wv_mins.getCurrentItem();
    }
}

package com.gizwits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Second colour ring type. Only its stop listener interface is used; no screen shows one.
 */
public class ColorCircularSeekBar2 extends View {

    public interface OnSeekStopChangeListener {
        void onStopTrackingTouch(ColorCircularSeekBar2 view, int color);
    }

    public ColorCircularSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Presents the integers from minValue to maxValue as wheel items: for 1..59 there are 59 items,
 * index 0 shows "1" and index 58 shows "59". Indices outside 0..count-1 return null, and
 * getMaximumLength gives the longer decimal length of the two bounds, counting a minus sign.
 */
package com.gizwits.view.wheelview;

/**
 * Wheel adapter for the integers min..max, both included. Item i shows min + i.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // If maxValue is below minValue this is zero or negative, and getItem then returns null
        // for every index.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return Math.max(Integer.toString(minValue).length(), Integer.toString(maxValue).length());
    }
}

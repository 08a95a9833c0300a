package com.gizwits.view.wheelview;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * New Wheel position is setCurrentItem(newItem, false) e.g. by scrolling.
 * Wheel position is setCurrentItem(newItem, true)
 */
public interface OnWheelRangeChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            the old value of current item
	 * @param newValue
	 *            the new value of current item
	 */
	void onChanged(RangeWheelView wheel, int oldValue, int newValue);
}

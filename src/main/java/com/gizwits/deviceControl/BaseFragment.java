package com.gizwits.deviceControl;

import android.app.Fragment;

/**
 * A tab of the gateway screen: it loads its data when the tab is shown again.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /** Loads the tab's data; called when the view is created and whenever the tab is shown. */
    protected abstract void lazyLoad();
}

package com.gizwits.view.sdlv;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons every row of a SlideAndDragListView slides open to show.
 */
public class Menu {

    /** Whether a row may be pulled past its menu width while the finger is down. */
    final boolean wannaOver;
    final List<MenuItem> items = new ArrayList<MenuItem>();

    public Menu(boolean wannaOver) {
        this.wannaOver = wannaOver;
    }

    public void addItem(MenuItem menuItem) {
        items.add(menuItem);
    }
}

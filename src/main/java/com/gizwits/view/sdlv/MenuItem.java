/*
 * Describes one slide-menu button and is built through Builder. Each setter writes straight into
 * the single MenuItem the builder holds and returns the builder for chaining. SlideAndDragListView
 * reads the package-private fields. build returns that same instance, so setter calls made on the
 * builder after build still change the item already returned.
 */
package com.gizwits.view.sdlv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One slide-menu button. Direction -1 puts it on the right of the row (revealed by sliding
 * left), 1 on the left. Text size is in sp.
 */
public class MenuItem {

    /**
     * Used as the button's LinearLayout width, in pixels. The default of 0 leaves that button with
     * no width.
     */
    int width;
    Drawable background;
    String text;
    /**
     * SlideAndDragListView puts a button on the left only when its direction is exactly 1. Any
     * other value, including the default -1, goes to the right menu.
     */
    int direction = -1;
    int textColor = Color.BLACK;
    int textSize = 14;

    private MenuItem() {
    }

    public static class Builder {

        private MenuItem menuItem = new MenuItem();

        public Builder setWidth(int width) {
            menuItem.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            menuItem.background = background;
            return this;
        }

        public Builder setText(String text) {
            menuItem.text = text;
            return this;
        }

        public Builder setDirection(int direction) {
            menuItem.direction = direction;
            return this;
        }

        public Builder setTextColor(int textColor) {
            menuItem.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            menuItem.textSize = textSize;
            return this;
        }

        public MenuItem build() {
            return menuItem;
        }
    }
}

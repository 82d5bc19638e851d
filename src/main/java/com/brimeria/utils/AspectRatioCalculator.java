package com.brimeria.utils;

/**
 * Keeps a media's width:height ratio and gives the other side for a given width or height.
 */
public class AspectRatioCalculator {

    private int width = 1, height = 1;

    /** Sets the ratio from the media's size. */
    public void AspectRatioCalculatorT(int width, int height) {
        this.width = width > 0 ? width : 1;
        this.height = height > 0 ? height : 1;
    }

    public int getHeightBy(int width) {
        return Math.round((float) width * height / this.width);
    }

    public int getWidthBy(int height) {
        return Math.round((float) height * width / this.height);
    }
}

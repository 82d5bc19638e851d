package com.brimeria.utils;

/**
 * Where a @user, *showroom, #hashtag or link of a comment starts and ends in the shown text.
 */
public class IndexList {

    int first, last;
    String name;

    public IndexList(int first, int last, String name) {
        this.first = first;
        this.last = last;
        this.name = name;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public String getName() {
        return name;
    }
}

package com.brimeria.utils;

/**
 * Where a word of a mint's text starts and ends, and what it is (the word itself, or "Other").
 */
public class UserIndex {

    int start, end;
    String type;

    public UserIndex(int start, int end, String type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getType() {
        return type;
    }
}

package com.brimeria.utils;

/**
 * A row read back by Databasehandler: a category (id, name) or a custom location (name, vicinity).
 */
public class Top_mints_list {

    String first, second, third;

    public Top_mints_list(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public Top_mints_list(String first, String second, String third) {
        this(first, second);
        this.third = third;
    }
}

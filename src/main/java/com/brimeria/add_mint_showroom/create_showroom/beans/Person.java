package com.brimeria.add_mint_showroom.create_showroom.beans;

import java.io.Serializable;

/**
 * A keyword or category token. from tells where it came from: "key" (typed or suggested keyword),
 * "show" (taken from the showroom) or "" (free text).
 */
public class Person implements Serializable {
    private String name, id, from;

    public Person(String name, String id) {
        this(name, id, "");
    }

    public Person(String name, String id, String from) {
        this.name = name;
        this.id = id;
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.brimeria.activity_tab.you_model_data;

/**
 * One line of the daily points summary: the action and the points it earned.
 */
public class IndirectPoint {

    String action;
    Integer value;

    public IndirectPoint(String action, Integer value) {
        this.action = action;
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public Integer getValue() {
        return value;
    }
}

/*
 * Serializable holder for either an id and type pair or an array of color names, filled by
 * whichever constructor is used; any field a constructor leaves unset stays null until a setter
 * fills it.
 */
package com.brimeria.utils;

import java.io.Serializable;

public class Price_type_items implements Serializable {

    private String exam_type, exam_id;
    private String[] color_names;

    public Price_type_items(String[] color_name) {
        this.color_names = color_name;
    }

    public Price_type_items(String exam_id, String exam_type) {
        this.exam_type = exam_type;
        this.exam_id = exam_id;
    }

    public Price_type_items(String exam_type){
        this.exam_id = exam_type;
    }



    public String getexam_type() {
        return exam_type;
    }

    public void setexam_type(String Name) {
        this.exam_type = Name;
    }

    public String getexam_id() {
        return exam_id;
    }

    public void setexam_id(String Price) {
        this.exam_id = Price;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    public String[] getcolor_name() {
        return color_names;
    }

    public void setcolor_name(String[] color_name) {
        this.color_names = color_name;
    }



}

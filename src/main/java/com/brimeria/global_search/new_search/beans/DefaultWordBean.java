/*
 * Holds one word entry as four strings (display text, mint count, original text and a type), set
 * together by the constructor and each readable and replaceable through its own getter and setter.
 */
package com.brimeria.global_search.new_search.beans;

public class DefaultWordBean {

    /**
     * mintCount is stored as a String, so numeric use needs parsing by the caller.
     */
    String text, mintCount, orignaltext, type;

    public DefaultWordBean(String text, String mintCount, String orignaltext, String type) {
        this.text = text;
        this.mintCount = mintCount;
        this.orignaltext = orignaltext;
        this.type = type;

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMintCount() {
        return mintCount;
    }

    public void setMintCount(String mintCount) {
        this.mintCount = mintCount;
    }

    public String getOrignaltext() {
        return orignaltext;
    }

    public void setOrignaltext(String orignaltext) {
        this.orignaltext = orignaltext;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

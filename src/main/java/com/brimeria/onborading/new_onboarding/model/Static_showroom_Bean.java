/*
 * Plain holder for a tag string, an int value and a checked flag, all set by the constructor and
 * changeable through setters without validation.
 */
package com.brimeria.onborading.new_onboarding.model;

public class Static_showroom_Bean {

    String Tag;

    int drawable;

    boolean is_checked;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * This shares its name with the field it returns, which Java allows because methods and fields
     * live in separate namespaces.
     */
    public boolean is_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public Static_showroom_Bean(String tag, int drawable, boolean is_checked) {
        Tag = tag;
        this.drawable = drawable;
        this.is_checked = is_checked;
    }
}

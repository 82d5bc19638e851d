/*
 * Holds one showroom entry as plain mutable data: image URL, name, id, category and a checked
 * flag. The constructor fills all five fields, and each getter and setter reads or replaces one of
 * them with no checks, so null or empty strings are kept as given.
 */
package com.brimeria.onborading.new_onboarding.model;

public class ShowrooomBeanFirstTimeLogin {
    String showroomImageUrl;
    String showroomName;
    String showroomId;

    boolean checked;

    String showroomCategory;


    /**
     * The argument order differs from the field order: the checked flag comes fourth and the
     * category last, so callers must pass them in those positions.
     */
    public ShowrooomBeanFirstTimeLogin(String showroomImageUrl, String  showroomName, String showroomId, boolean checked, String showroomCategory) {
        this.showroomImageUrl = showroomImageUrl;
        this.showroomName = showroomName;
        this.showroomId = showroomId;
        this.checked = checked;
        this.showroomCategory = showroomCategory;
    }

    public String getShowroomCategory() {
        return showroomCategory;
    }

    public void setShowroomCategory(String showroomCategory) {
        this.showroomCategory = showroomCategory;
    }

    public String getShowroomImageUrl() {
        return showroomImageUrl;
    }

    public void setShowroomImageUrl(String showroomImageUrl) {
        this.showroomImageUrl = showroomImageUrl;
    }

    public String getShowroomName() {
        return showroomName;
    }

    public void setShowroomName(String showroomName) {
        this.showroomName = showroomName;
    }

    public String getShowroomId() {
        return showroomId;
    }

    public void setShowroomId(String showroomId) {
        this.showroomId = showroomId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


}

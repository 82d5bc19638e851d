/*
 * Holds a showroom's name, tag, thumbnail image string and Integer id. All four are set in the
 * only constructor and then read or replaced through plain accessors.
 */
package com.brimeria.activity_tab.you_model_data;

public class Showroom {

    String showroomName;
    String showroomTag;
    String showroomThumbImage;
    /**
     * showroomId is an Integer and may be null. Unboxing it into an int throws
     * NullPointerException in that case.
     */
    Integer showroomId;

    /**
     * The three String parameters come first. Swapping, say, name and tag still compiles and
     * silently stores each in the other's field.
     */
    public Showroom (String showroomName, String showroomTag,String showroomThumbImage,Integer showroomId){
        this.showroomName=showroomName;
        this.showroomTag=showroomTag;
        this.showroomThumbImage=showroomThumbImage;
        this.showroomId=showroomId;
    }

    public String getShowroomName() {
        return showroomName;
    }

    public void setShowroomName(String showroomName) {
        this.showroomName = showroomName;
    }

    public String getShowroomTag() {
        return showroomTag;
    }

    public void setShowroomTag(String showroomTag) {
        this.showroomTag = showroomTag;
    }

    public String getShowroomThumbImage() {
        return showroomThumbImage;
    }

    public void setShowroomThumbImage(String showroomThumbImage) {
        this.showroomThumbImage = showroomThumbImage;
    }

    public Integer getShowroomId() {
        return showroomId;
    }

    public void setShowroomId(Integer showroomId) {
        this.showroomId = showroomId;
    }
}

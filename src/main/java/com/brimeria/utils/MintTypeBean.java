package com.brimeria.utils;

/**
 * A choice of a filter list (mint type, showroom category, sort order) and whether it is picked.
 */
public class MintTypeBean {

    String id, name, thumbUrl, description;
    boolean itemSelected;

    public MintTypeBean(String id, String name, String thumbUrl, boolean itemSelected) {
        this.id = id;
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.itemSelected = itemSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /** The mint type's description (add-mint list). */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public void setSelected(boolean selected) {
        this.itemSelected = selected;
    }
}

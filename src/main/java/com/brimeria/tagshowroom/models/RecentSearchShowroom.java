/*
 * Holds one recent showroom search entry: a tag name, a showroom name, member and mint counts, and
 * a tagged flag, all set in the constructor and each replaceable through its setter.
 */
package com.brimeria.tagshowroom.models;

public class RecentSearchShowroom {
    String showTagName;
    String showroomName;
    /**
     * Read and written only through getMemberCiunt and setMemberCiunt; no range check is made, so
     * any int is kept.
     */
    int memberCiunt;
    int mintCount;
    boolean isTaged;


    public RecentSearchShowroom(String showTagName, String showroomName,int memberCiunt,int mintCount,boolean  isTaged) {
        this.showTagName = showTagName;
        this.showroomName = showroomName;
        this.memberCiunt = memberCiunt;
        this.mintCount = mintCount;
        this.isTaged = isTaged;
    }

    public String getShowTagName() {
        return showTagName;
    }

    public void setShowTagName(String showTagName) {
        this.showTagName = showTagName;
    }

    public String getShowroomName() {
        return showroomName;
    }

    public void setShowroomName(String showroomName) {
        this.showroomName = showroomName;
    }

    public int getMemberCiunt() {
        return memberCiunt;
    }

    public void setMemberCiunt(int memberCiunt) {
        this.memberCiunt = memberCiunt;
    }

    public int getMintCount() {
        return mintCount;
    }

    public void setMintCount(int mintCount) {
        this.mintCount = mintCount;
    }

    /**
     * Getter for isTaged; the matching setter is setTaged.
     */
    public boolean isTaged() {
        return isTaged;
    }

    public void setTaged(boolean taged) {
        isTaged = taged;
    }
}

/*
 * Describes one showroom mentioned in a feed item: an access key, three string flags, a name, a
 * privacy type and an Integer id. All are set in one constructor, in field order, and exposed
 * through plain accessors with no checks.
 */
package com.brimeria.activity_tab.you_model_data;

public class StarMentionedShowroom {

    String accessKey;
    /**
     * isPrivate, isSignature and showroomExist are stored as strings, not booleans. Reading them
     * as true or false requires a string comparison by the caller.
     */
    String isPrivate;
    String isSignature;
    String name;
    String privacyType;
    String showroomExist;
    /**
     * id is an Integer and may be null, unlike the primitive ids used elsewhere. It must be
     * null-checked before unboxing.
     */
    Integer id;

    /**
     * The first six parameters are all Strings, so a call that swaps any two of them, for example
     * privacyType and isPrivate, compiles and stores the values in the wrong fields.
     */
    public StarMentionedShowroom(String accessKey, String isPrivate, String isSignature,
                                 String name, String privacyType, String showroomExist, Integer id) {
        this.accessKey = accessKey;
        this.isPrivate = isPrivate;
        this.isSignature = isSignature;
        this.name = name;
        this.privacyType = privacyType;
        this.showroomExist = showroomExist;
        this.id = id;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(String isSignature) {
        this.isSignature = isSignature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(String privacyType) {
        this.privacyType = privacyType;
    }

    public String getShowroomExist() {
        return showroomExist;
    }

    public void setShowroomExist(String showroomExist) {
        this.showroomExist = showroomExist;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

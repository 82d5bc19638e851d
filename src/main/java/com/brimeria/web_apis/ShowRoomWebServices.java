/*
 * Keys for the showroom create and edit parameters, so callers build their request maps from one
 * shared set of names.
 */
package com.brimeria.web_apis;

/**
 * Parameter names of the showroom create / edit call (https://.../auth/showrooms, POST and PUT).
 */
public class ShowRoomWebServices {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String SHOWROOM_ID = "showroom_id";
    public static final String SHOWROOM_NAME = "showroom_name";
    /**
     * The constant name differs from its key; the request carries "showroom_tag".
     */
    public static final String SHOWTAG = "showroom_tag";
    public static final String SHOWROOM_DESCRIPTION = "showroom_description";
    public static final String SHOWROOM_CATEGORIES = "showroom_categories";
    public static final String SHOWROOM_TAG_KEYWORDS = "showroom_tag_keywords";
    /**
     * The key is "showroom_image" despite the _PATH in the constant name.
     */
    public static final String SHOWROOM_IMAGE_PATH = "showroom_image";
    public static final String SHOWROOM_VISIBLE_STATUS = "showroom_visible_status";
    public static final String SHOWROOM_COLLABRATOR_LIST = "showroom_collabrator_list";
    /**
     * Unlike the others, this key has no "showroom_" prefix.
     */
    public static final String SHOWROOM_PRIVACY_STATUS = "privacy_status";
}

/*
 * Keeps a single set of showroom and user values in static fields, so every caller reads and
 * writes the same copy without creating an instance. Each setter replaces the stored value for all
 * later readers, and each getter returns whatever was last set. Until a setter runs, the String
 * fields hold null and page_number holds 0.
 */
package com.brimeria.profile;

public class CustomShowroom {

    /**
     * Because this is static, it holds only the most recently set showroom id; setting a second
     * showroom overwrites the first rather than storing it alongside.
     */
    private static String showroom_id;
    private static String showroom_img;
    private static String showroom_name;
    private static String user_profile_image;
    /**
     * This is the only numeric field, and it starts at 0 rather than null.
     */
    private static int page_number;
    private static String joinUnjoin;
    private static String privacy_setting;
    private static String showroom_category;
    private static String user_name;



    /**
     * Counts are stored as Strings, so nothing here parses them or checks that they are numbers.
     */
    private static String member_count;
    private static String showroom_description;
    private static String mint_count;

    public static String getMint_count() {
        return mint_count;
    }
    public static void setMint_count(String mint_count) {
        CustomShowroom.mint_count = mint_count;
    }

    public static String getShowroom_description() {
        return showroom_description;
    }
    public static void setShowroom_description(String showroom_description) {
        CustomShowroom.showroom_description = showroom_description;
    }

    /**
     * Declared among the accessors, but it is an ordinary static field like the others and starts
     * as null.
     */
    private static String showroom_owner_id;

    public static String getMember_count() {
        return member_count;
    }
    public static void setMember_count(String member_count) {
        CustomShowroom.member_count = member_count;
    }

    public static String getUser_name() {
        return user_name;
    }
    public static void setUser_name(String user_name) {
        CustomShowroom.user_name = user_name;
    }

    public static String getShowroom_category() {
        return showroom_category;
    }
    public static void setShowroom_category(String showroom_category) {
        CustomShowroom.showroom_category = showroom_category;
    }

    public static String getPrivacy_setting() {
        return privacy_setting;
    }
public static void setPrivacy_setting(String privacy_setting) {
        CustomShowroom.privacy_setting = privacy_setting;
    }

    public static String getShowroom_owner_id() {
        return showroom_owner_id;
    }
    public static void setShowroom_owner_id(String showroom_owner_id) {
        CustomShowroom.showroom_owner_id = showroom_owner_id;
    }


    public static String getJoinUnjoin() {
        return joinUnjoin;
    }

    /**
     * Stores whatever String is passed; no set of allowed values is enforced here.
     */
    public static void setJoinUnjoin(String joinUnjoin) {
        CustomShowroom.joinUnjoin = joinUnjoin;
    }


    public static int getPage_number() {
        return page_number;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public static void setPage_number(int page_number) {
        CustomShowroom.page_number = page_number;
    }





   public static String getShowroom_id() {
        return showroom_id;
    }

    public static void setShowroom_id(String showroom_id) {
        CustomShowroom.showroom_id = showroom_id;
    }


    public static String getShowroom_name() {
        return showroom_name;
    }

    public static void setShowroom_name(String showroom_name) {
        CustomShowroom.showroom_name = showroom_name;
    }

    public static String getShowroom_img() {
        return showroom_img;
    }

    public static void setShowroom_img(String showroom_img) {
        CustomShowroom.showroom_img = showroom_img;
    }

    public static String getUser_profile_image() {
        return user_profile_image;
    }

    public static void setUser_profile_image(String user_profile_image) {
        CustomShowroom.user_profile_image = user_profile_image;
    }
}

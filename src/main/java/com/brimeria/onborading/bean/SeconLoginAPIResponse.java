/*
 * Holds the second-login reply as plain data. Gson fills its private fields by matching JSON keys
 * to field names, and LoginSecindAPIService posts the result as a sticky EventBus event. Most
 * flags are kept as strings exactly as the server sends them, while counts and the code are ints.
 */
package com.brimeria.onborading.bean;

/**
 * Field names must match the reply's JSON keys exactly, because no annotation renames them;
 * renaming a field silently leaves it at its default. The service's preference stores read from
 * the raw JSON, not from this object.
 */
public class SeconLoginAPIResponse {
    private String addmint_culture_first_time_visit;
    /**
     * Primitive int fields stay 0 when their key is absent, so a 0 cannot be told apart from a
     * missing value.
     */
    private int code;
    private String discover_all_page_first_time_visit;
    private String email;
    private int following_list_count;
    /**
     * String fields stay null when their key is absent; Gson also turns a JSON number or boolean
     * into its text here.
     */
    private String is_already_posted_mint;
    private String is_flag_coach_tip;
    private String is_joined_showrooms;
    private String is_mint_streak;
    private String login_user_streak;
    /**
     * Carries the same message the service checks for success, but that check reads the raw JSON,
     * not this field.
     */
    private String message;
    private String mint_detail_page_first_time_visit;
    private String profile_first_time_visit;
    /**
     * request_count, total_count and you_count carry the numbers the service copies into the
     * AppCommon notification counters.
     */
    private int request_count;
    private String showroom_page_first_time_visit;
    private String showrooms_filter;
    private String showrooms_first_visit;
    private String tag_showrooms;
    private int total_count;
    /**
     * The service stores the same value through SharedPreferencesData.setUpliftBlocks, read from
     * the raw JSON.
     */
    private int uplift_zone_block;
    private int you_count;

    public String getAddmint_culture_first_time_visit() {
        return addmint_culture_first_time_visit;
    }

    /**
     * Gson writes fields directly and does not call setters; the setters serve code that builds or
     * edits an instance by hand.
     */
    public void setAddmint_culture_first_time_visit(String addmint_culture_first_time_visit) {
        this.addmint_culture_first_time_visit = addmint_culture_first_time_visit;
    }

    public String getDiscover_all_page_first_time_visit() {
        return discover_all_page_first_time_visit;
    }

    public void setDiscover_all_page_first_time_visit(String discover_all_page_first_time_visit) {
        this.discover_all_page_first_time_visit = discover_all_page_first_time_visit;
    }

    /**
     * The service stores this email under both user_name and user_login_name, read from the raw
     * JSON.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIs_already_posted_mint() {
        return is_already_posted_mint;
    }

    public void setIs_already_posted_mint(String is_already_posted_mint) {
        this.is_already_posted_mint = is_already_posted_mint;
    }

    public String getIs_flag_coach_tip() {
        return is_flag_coach_tip;
    }

    public void setIs_flag_coach_tip(String is_flag_coach_tip) {
        this.is_flag_coach_tip = is_flag_coach_tip;
    }

    public String getIs_joined_showrooms() {
        return is_joined_showrooms;
    }

    public void setIs_joined_showrooms(String is_joined_showrooms) {
        this.is_joined_showrooms = is_joined_showrooms;
    }

    public String getIs_mint_streak() {
        return is_mint_streak;
    }

    public void setIs_mint_streak(String is_mint_streak) {
        this.is_mint_streak = is_mint_streak;
    }

    public String getLogin_user_streak() {
        return login_user_streak;
    }

    public void setLogin_user_streak(String login_user_streak) {
        this.login_user_streak = login_user_streak;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMint_detail_page_first_time_visit() {
        return mint_detail_page_first_time_visit;
    }

    public void setMint_detail_page_first_time_visit(String mint_detail_page_first_time_visit) {
        this.mint_detail_page_first_time_visit = mint_detail_page_first_time_visit;
    }

    public String getProfile_first_time_visit() {
        return profile_first_time_visit;
    }

    public void setProfile_first_time_visit(String profile_first_time_visit) {
        this.profile_first_time_visit = profile_first_time_visit;
    }

    public String getShowroom_page_first_time_visit() {
        return showroom_page_first_time_visit;
    }

    public void setShowroom_page_first_time_visit(String showroom_page_first_time_visit) {
        this.showroom_page_first_time_visit = showroom_page_first_time_visit;
    }

    public String getShowrooms_filter() {
        return showrooms_filter;
    }

    public void setShowrooms_filter(String showrooms_filter) {
        this.showrooms_filter = showrooms_filter;
    }

    public String getShowrooms_first_visit() {
        return showrooms_first_visit;
    }

    public void setShowrooms_first_visit(String showrooms_first_visit) {
        this.showrooms_first_visit = showrooms_first_visit;
    }

    public String getTag_showrooms() {
        return tag_showrooms;
    }

    public void setTag_showrooms(String tag_showrooms) {
        this.tag_showrooms = tag_showrooms;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFollowing_list_count() {
        return following_list_count;
    }

    public void setFollowing_list_count(int following_list_count) {
        this.following_list_count = following_list_count;
    }

    public int getRequest_count() {
        return request_count;
    }

    public void setRequest_count(int request_count) {
        this.request_count = request_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getUplift_zone_block() {
        return uplift_zone_block;
    }

    public void setUplift_zone_block(int uplift_zone_block) {
        this.uplift_zone_block = uplift_zone_block;
    }

    public int getYou_count() {
        return you_count;
    }

    /**
     * Like every setter here, this one has no range check, so any int, including a negative one,
     * is kept as given.
     */
    public void setYou_count(int you_count) {
        this.you_count = you_count;
    }
}

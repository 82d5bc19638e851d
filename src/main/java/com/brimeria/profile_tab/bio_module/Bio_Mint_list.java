/*
 * Holds one bio entry for the profile tab's bio module as eighteen string fields. All of them are
 * set through a single constructor, and each has its own getter and setter pair for reading and
 * replacing it. No field is checked, converted or derived. Sizes such as heights and widths are
 * kept as text, so callers must parse them if they need numbers.
 */
package com.brimeria.profile_tab.bio_module;

public class Bio_Mint_list {

    /**
     * bio_Type and bio_mint_type are separate free-text fields; nothing in this class ties one to
     * the other or limits their values.
     */
    private String bio_Type;
    private String bio_Media_Type;
    private String bio_text;
    private String bio_Image_thumburl;
    private String bio_Image_largeurl;
    /**
     * The four thumbnail sizes are strings, one height/width pair labeled large and one labeled
     * small, so a caller needing pixel numbers must parse them and cope with null or non-numeric
     * text itself.
     */
    private String bio_thumb_large_height;
    private String bio_thumb_small_height;
    private String bio_thumb_large_width;
    private String bio_thumb_small_width;
    private String bio_Video_url;
    /**
     * The three numbered texts are independent slots; nothing here requires them to be filled
     * together or in order.
     */
    private String bio_First_Text;
    private String bio_Second_Text;
    private String bio_Third_Text;
    private String Bio_Default_Text;
    private String bio_mint_type;

    /**
     * The default image carries its own height and width, kept apart from the thumbnail sizes
     * above.
     */
    private String default_image;
    private String default_image_height;
    private String default_image_width;

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order; callers must follow this exact sequence. For example, the sixth argument becomes the
     * large thumbnail height and the seventh the small one.
     */
    public Bio_Mint_list(String bio_Type, String bio_Media_Type, String bio_text, String bio_Image_thumburl,
                         String bio_Image_largeurl, String bio_thumb_large_height, String bio_thumb_small_height,
                         String bio_thumb_large_width, String bio_thumb_small_width, String bio_Video_url,
                         String bio_First_Text, String bio_Second_Text, String bio_Third_Text, String bio_Default_Text,
                         String bio_mint_type, String default_image, String default_image_height, String default_image_width) {
        // Each argument is stored as given, with no trimming or null check, so a null input stays
        // null and only surfaces later through its getter.
        this.bio_Type = bio_Type;
        this.bio_Media_Type = bio_Media_Type;
        this.bio_text = bio_text;
        this.bio_Image_thumburl = bio_Image_thumburl;
        this.bio_Image_largeurl = bio_Image_largeurl;
        this.bio_thumb_large_height = bio_thumb_large_height;
        this.bio_thumb_small_height = bio_thumb_small_height;
        this.bio_thumb_large_width = bio_thumb_large_width;
        this.bio_thumb_small_width = bio_thumb_small_width;
        this.bio_Video_url = bio_Video_url;
        this.bio_First_Text = bio_First_Text;
        this.bio_Second_Text = bio_Second_Text;
        this.bio_Third_Text = bio_Third_Text;
        // The parameter bio_Default_Text lands in the capitalized field Bio_Default_Text, which
        // its getter and setter also use.
        this.Bio_Default_Text = bio_Default_Text;
        this.bio_mint_type = bio_mint_type;
        this.default_image = default_image;
        this.default_image_height = default_image_height;
        this.default_image_width = default_image_width;
    }

    public String getBio_Type() {
        return bio_Type;
    }

    /**
     * Setters, like the constructor, overwrite the field with whatever is passed, including null
     * or an empty string.
     */
    public void setBio_Type(String bio_Type) {
        this.bio_Type = bio_Type;
    }

    public String getBio_Media_Type() {
        return bio_Media_Type;
    }

    public void setBio_Media_Type(String bio_Media_Type) {
        this.bio_Media_Type = bio_Media_Type;
    }

    public String getBio_text() {
        return bio_text;
    }

    public void setBio_text(String bio_text) {
        this.bio_text = bio_text;
    }

    public String getBio_Image_thumburl() {
        return bio_Image_thumburl;
    }

    public void setBio_Image_thumburl(String bio_Image_thumburl) {
        this.bio_Image_thumburl = bio_Image_thumburl;
    }

    public String getBio_Image_largeurl() {
        return bio_Image_largeurl;
    }

    public void setBio_Image_largeurl(String bio_Image_largeurl) {
        this.bio_Image_largeurl = bio_Image_largeurl;
    }

    public String getBio_thumb_large_height() {
        return bio_thumb_large_height;
    }

    public void setBio_thumb_large_height(String bio_thumb_large_height) {
        this.bio_thumb_large_height = bio_thumb_large_height;
    }

    public String getBio_thumb_small_height() {
        return bio_thumb_small_height;
    }

    public void setBio_thumb_small_height(String bio_thumb_small_height) {
        this.bio_thumb_small_height = bio_thumb_small_height;
    }

    public String getBio_thumb_large_width() {
        return bio_thumb_large_width;
    }

    public void setBio_thumb_large_width(String bio_thumb_large_width) {
        this.bio_thumb_large_width = bio_thumb_large_width;
    }

    public String getBio_thumb_small_width() {
        return bio_thumb_small_width;
    }

    public void setBio_thumb_small_width(String bio_thumb_small_width) {
        this.bio_thumb_small_width = bio_thumb_small_width;
    }

    public String getBio_Video_url() {
        return bio_Video_url;
    }

    public void setBio_Video_url(String bio_Video_url) {
        this.bio_Video_url = bio_Video_url;
    }

    public String getBio_First_Text() {
        return bio_First_Text;
    }

    public void setBio_First_Text(String bio_First_Text) {
        this.bio_First_Text = bio_First_Text;
    }

    public String getBio_Second_Text() {
        return bio_Second_Text;
    }

    public void setBio_Second_Text(String bio_Second_Text) {
        this.bio_Second_Text = bio_Second_Text;
    }

    public String getBio_Third_Text() {
        return bio_Third_Text;
    }

    public void setBio_Third_Text(String bio_Third_Text) {
        this.bio_Third_Text = bio_Third_Text;
    }

    public String getBio_Default_Text() {
        return  Bio_Default_Text;
    }

    public void setBio_Default_Text(String bio_Default_Text) {
        this.Bio_Default_Text = bio_Default_Text;
    }

    public String getBio_mint_type() {
        return  bio_mint_type;
    }

    public void setBio_mint_type(String bio_mint_type) {
        this.bio_mint_type = bio_mint_type;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public String getDefault_image_height() {
        return default_image_height;
    }

    public void setDefault_image_height(String default_image_height) {
        this.default_image_height = default_image_height;
    }

    public String getDefault_image_width() {
        return default_image_width;
    }

    /**
     * The object stays mutable through every setter, so any code holding a reference to it sees
     * later changes.
     */
    public void setDefault_image_width(String default_image_width) {
        this.default_image_width = default_image_width;
    }
}

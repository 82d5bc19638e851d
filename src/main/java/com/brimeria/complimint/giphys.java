package com.brimeria.complimint;

/**
 * One GIF of the GIF picker grid: its id, the original GIF's URL (posted) and the preview's URL
 * (shown in the grid).
 */
public class giphys {

    private final String giphy_id;
    private final String original;
    private final String preview;

    public giphys(String giphy_id, String original, String preview) {
        this.giphy_id = giphy_id;
        this.original = original;
        this.preview = preview;
    }

    public String getGiphy_id() {
        return giphy_id;
    }

    public String getOriginal() {
        return original;
    }

    public String getPreview() {
        return preview;
    }
}

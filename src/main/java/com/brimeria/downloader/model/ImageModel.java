package com.brimeria.downloader.model;

/**
 * One image to download: its id, URL and the file name it is saved under.
 */
public class ImageModel {
    private int id;
    private String imageUrl, imageName;

    public ImageModel(int id, String imageUrl, String imageName) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageName() {
        return imageName;
    }
}

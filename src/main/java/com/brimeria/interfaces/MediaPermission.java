package com.brimeria.interfaces;

/**
 * Callback that receives what the media is for ("showroom", "bio", "comments"); each implementer
 * decides how to use it.
 */
public interface MediaPermission {
    public void mediapermission(String filepath);
}

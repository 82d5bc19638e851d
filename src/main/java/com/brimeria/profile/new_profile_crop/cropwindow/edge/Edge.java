package com.brimeria.profile.new_profile_crop.cropwindow.edge;

/**
 * The four edges of the crop window.
 */
public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM
}

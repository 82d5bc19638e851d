package com.brimeria.profile.new_profile_crop.cropwindow.edge;

/**
 * Groups two edges. Both fields are public and can be reassigned after construction.
 */
public class EdgePair{

    /** The main edge of the pair. */
    public Edge primary;

    /** The secondary edge of the pair. */
    public Edge secondary;

    /**
     * @param primary   The primary edge of the pair.
     * @param secondary The secondary edge of the pair.
     */
    public EdgePair(Edge primary, Edge secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }


}

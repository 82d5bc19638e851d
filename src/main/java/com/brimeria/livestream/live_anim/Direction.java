/*
 * Holds the direction values TOP, LEFT, RIGHT, BOTTOM and RANDOM, with no behaviour attached.
 */
package com.brimeria.livestream.live_anim;

public enum Direction {

    TOP, LEFT, RIGHT, BOTTOM, RANDOM
}

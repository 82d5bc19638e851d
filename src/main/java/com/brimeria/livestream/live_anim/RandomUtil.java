package com.brimeria.livestream.live_anim;

import java.util.Random;

public class RandomUtil {

    /**
     * Returns min..max-1 (min 2, max 5 gives 2 to 4); max must be positive.
     */
    public static int generateRandomBetween(int min, int max) {
        final Random random = new Random();
        int n = random.nextInt(Integer.MAX_VALUE - 1) % max;
        return n < min ? min : n;
    }
}

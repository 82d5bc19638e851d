package com.brimeria.livestream.live_anim;

import java.util.Random;

public class RandomUtil {

    /**
     * Returns min..max-1 (min 2, max 5 gives 2 to 4); max must be greater than min.
     */
    public static int generateRandomBetween(int min, int max) {
        final Random random = new Random();
        int n = random.nextInt(max - min) + min;
        return n < min ? min : n;
    }
}

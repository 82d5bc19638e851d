// Stand-in for the vendored video transcoder (android-transcoder API): the preset output formats.
package com.brimeria.transcoder.format;

public class MediaFormatStrategyPresets {

    /**
     * 1280x720 output at the given video bitrate (bits per second).
     */
    public static MediaFormatStrategy createAndroid720pStrategy(int bitrate) {
        return new MediaFormatStrategy(1280, 720, bitrate);
    }
}

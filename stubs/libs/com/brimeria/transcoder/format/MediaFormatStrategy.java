// Stand-in for the vendored video transcoder (android-transcoder API): the output format asked
// for. The stand-in MediaTranscoder copies the video unchanged, so only the settings are kept.
package com.brimeria.transcoder.format;

public class MediaFormatStrategy {
    final int width, height, videoBitrate;

    MediaFormatStrategy(int width, int height, int videoBitrate) {
        this.width = width;
        this.height = height;
        this.videoBitrate = videoBitrate;
    }
}

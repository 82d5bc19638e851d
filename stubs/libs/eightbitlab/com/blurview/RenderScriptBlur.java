// Stand-in for eightbitlab BlurView's RenderScriptBlur (com.eightbitlab:blurview, not served by any
// registry): the same job done without RenderScript, as two box-blur passes (rows, then columns)
// over the bitmap's pixels, in place.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.round(radius);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (r < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, r, 1, w);
        boxBlur(tmp, pixels, h, w, r, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each run of len pixels (step apart; runs start runStep apart) over a window of
     * 2r+1, clamped at the run's ends.
     */
    private static void boxBlur(int[] in, int[] out, int len, int runs, int r, int step, int runStep) {
        int window = 2 * r + 1;
        for (int run = 0; run < runs; run++) {
            int base = run * runStep;
            int[] sum = new int[4];
            for (int k = -r; k <= r; k++) {
                add(sum, in[base + clamp(k, len) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16
                        | (sum[2] / window) << 8 | (sum[3] / window);
                add(sum, in[base + clamp(i + r + 1, len) * step], 1);
                add(sum, in[base + clamp(i - r, len) * step], -1);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xFF);
        sum[2] += sign * ((c >> 8) & 0xFF);
        sum[3] += sign * (c & 0xFF);
    }
}

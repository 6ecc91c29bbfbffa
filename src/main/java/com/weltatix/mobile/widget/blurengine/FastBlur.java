/*
 * Blurs a copy of a bitmap on the CPU. blur copies the source into a mutable ARGB_8888 bitmap and
 * reads its pixels into an array. It then runs three rounds of a horizontal box pass into a buffer
 * followed by a vertical pass back. Each pass sets every channel of a pixel to the average over a
 * window of radius r, clipped at the image edges.
 */
package com.weltatix.mobile.widget.blurengine;

import android.graphics.Bitmap;

/**
 * Box blur (three passes, close to a gaussian blur) of a bitmap, done on the CPU.
 */
public final class FastBlur {

    private FastBlur() {
    }

    /**
     * Returns a blurred copy of the bitmap; a radius below 1 gives an unblurred copy.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        // The source bitmap is left unchanged; the caller owns both it and the returned copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The arrays alternate: the horizontal pass reads pixels and writes buffer, the vertical
        // pass reads buffer and writes pixels, so each round ends with the result in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, buffer, w, h, radius);
            boxBlurVertical(buffer, pixels, w, h, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only real pixels: with r=2 at
                // x=0 it covers indexes 0 to 2, so n=3. Each pixel re-sums its whole window, so a
                // pass costs about w*h*(2r+1) reads.
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    int p = in[row + k];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it when
                    // the top bit is set.
                    a += (p >>> 24);
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each average, which stays within 0..255, so the four
                // channels never overlap when packed.
                out[row + x] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    private static void boxBlurVertical(int[] in, int[] out, int w, int h, int r) {
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, y - r); k <= Math.min(h - 1, y + r); k++) {
                    int p = in[k * w + x];
                    a += (p >>> 24);
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[y * w + x] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}

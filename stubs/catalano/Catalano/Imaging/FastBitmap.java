/*
 * Stand-in for the Catalano Framework (Catalano.Imaging, not served): FastBitmap, here the
 * grayscale conversion the code uses. The bitmap given must be mutable; it is converted in place
 * with the luminance weights 0.299, 0.587 and 0.114.
 */
package Catalano.Imaging;

import android.graphics.Bitmap;

public class FastBitmap {
    private final Bitmap bitmap;

    public FastBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void toGrayscale() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = (p >>> 24) & 0xff;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int gray = (int) (r * 0.299 + g * 0.587 + b * 0.114);
            pixels[i] = (a << 24) | (gray << 16) | (gray << 8) | gray;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}

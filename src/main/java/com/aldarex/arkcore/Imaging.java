package com.aldarex.arkcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Bitmap work of the readers: camera frames to bitmaps, rotate, scale, crop, binarize and the
 * recolouring used to draw the found text over the preview.
 */
public class Imaging
    {

    /**
     * The camera frame (YUV_420_888) as an upright bitmap: turned by the frame's rotation.
     */
    public static Bitmap ConvertMlKitImageToBitmap(ImageProxy image)
        {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = yuv420ToNv21(image, width, height);
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 95, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int rotation = image.getImageInfo().getRotationDegrees();
        return rotation == 0 ? bitmap : rotateBitmap(bitmap, rotation);
        }

    private static byte[] yuv420ToNv21(ImageProxy image, int width, int height)
        {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Y plane, row by row (rows may be padded).
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++)
            for (int col = 0; col < width; col++)
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
        // Interleaved V and U at half resolution.
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++)
            for (int col = 0; col < width / 2; col++)
                {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
                }
        return nv21;
        }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees)
        {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

    /**
     * Scales the bitmap down so that its longer side is at most maxDimension; a smaller bitmap is
     * returned as it is.
     */
    public static Bitmap downscaleToMaxAllowedDimension(Bitmap bitmap, int maxDimension)
        {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxDimension)
            return bitmap;
        float ratio = (float) maxDimension / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }

    /**
     * The part of the bitmap inside rect, clipped to the bitmap.
     */
    public static Bitmap CropBitmap(Bitmap bitmap, Rect rect)
        {
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int right = Math.min(bitmap.getWidth(), rect.right);
        int bottom = Math.min(bitmap.getHeight(), rect.bottom);
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
        }

    /**
     * Scales the bitmap to cover newWidth x newHeight and cuts that size out of it, centred at the
     * given fractions of the overflow (0.5, 0.5 is the middle).
     */
    public static Bitmap crop(Bitmap bitmap, int newHeight, int newWidth, float horizontalCenterPercent, float verticalCenterPercent)
        {
        float scale = Math.max((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        int scaledWidth = Math.max(newWidth, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(newHeight, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        int left = Math.round((scaledWidth - newWidth) * horizontalCenterPercent);
        int top = Math.round((scaledHeight - newHeight) * verticalCenterPercent);
        return Bitmap.createBitmap(scaled, left, top, newWidth, newHeight);
        }

    private static int luminance(int pixel)
        {
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        }

    /**
     * Black and white by comparing each pixel with the mean of its surrounding block (block of
     * 1/8 of the shorter side), so uneven light does not swallow the text.
     */
    public static Bitmap ConvertBlackAndWhite_AdaptiveThresholding(Bitmap bitmap)
        {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Integral image of the luminance.
        long[] integral = new long[(width + 1) * (height + 1)];
        for (int y = 0; y < height; y++)
            {
            long rowSum = 0;
            for (int x = 0; x < width; x++)
                {
                rowSum += luminance(pixels[y * width + x]);
                integral[(y + 1) * (width + 1) + x + 1] = integral[y * (width + 1) + x + 1] + rowSum;
                }
            }
        int half = Math.max(1, Math.min(width, height) / 16);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                {
                int x1 = Math.max(0, x - half), x2 = Math.min(width - 1, x + half);
                int y1 = Math.max(0, y - half), y2 = Math.min(height - 1, y + half);
                long sum = integral[(y2 + 1) * (width + 1) + x2 + 1] - integral[y1 * (width + 1) + x2 + 1]
                        - integral[(y2 + 1) * (width + 1) + x1] + integral[y1 * (width + 1) + x1];
                int count = (x2 - x1 + 1) * (y2 - y1 + 1);
                // A pixel 10 % darker than its surroundings is ink.
                boolean dark = luminance(pixels[y * width + x]) * count * 100L < sum * 90L;
                out[y * width + x] = dark ? Color.BLACK : Color.WHITE;
                }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        }

    /**
     * A copy in which every pixel within tolerance (per channel) of fromColor becomes toColor.
     */
    public static Bitmap changeColor(Bitmap bitmap, int fromColor, int toColor, int tolerance)
        {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++)
            {
            int p = pixels[i];
            if (Math.abs(Color.red(p) - Color.red(fromColor)) <= tolerance
                    && Math.abs(Color.green(p) - Color.green(fromColor)) <= tolerance
                    && Math.abs(Color.blue(p) - Color.blue(fromColor)) <= tolerance)
                pixels[i] = toColor;
            }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

    /**
     * A copy in which only the pure green pixels stay; all others become transparent.
     */
    public static Bitmap replaceColorWithTransparentExceptGreen(Bitmap bitmap)
        {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++)
            if ((pixels[i] | 0xFF000000) != Color.GREEN)
                pixels[i] = Color.TRANSPARENT;
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

    /**
     * A mutable copy of base with overlay drawn on it at (left, top).
     */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay, int left, int top)
        {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(overlay, left, top, null);
        return result;
        }

    /**
     * Mean luminance of the bitmap, 0 (black) to 255 (white), from every 4th pixel each way.
     */
    public static int calculateBrightnessOfBitmap(Bitmap bitmap)
        {
        long sum = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4)
            for (int x = 0; x < bitmap.getWidth(); x += 4)
                {
                sum += luminance(bitmap.getPixel(x, y));
                count++;
                }
        return count == 0 ? 0 : (int) (sum / count);
        }

    /**
     * A blurred copy (box blur of radius 8, horizontal then vertical).
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context)
        {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, 8, true);
        boxBlur(temp, pixels, width, height, 8, false);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal)
        {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++)
            for (int i = 0; i < length; i++)
                {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++)
                    {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += Color.alpha(p);
                    r += Color.red(p);
                    g += Color.green(p);
                    b += Color.blue(p);
                    n++;
                    }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = Color.argb(a / n, r / n, g / n, b / n);
                }
        }

    public static Bitmap ConvertBitmapConfig(Bitmap bitmap, Bitmap.Config config)
        {
        return bitmap.copy(config, true);
        }
    }

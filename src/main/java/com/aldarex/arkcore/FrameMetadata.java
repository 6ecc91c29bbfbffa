package com.aldarex.arkcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Immutable frame size and rotation, created through Builder, plus static bitmap helpers.
 */
public class FrameMetadata
    {

    /**
     * Width of the frame.
     */
    private final int width;

    public int getWidth()
        {
        return width;
        }

    /**
     * Height of the frame.
     */
    private final int height;

    public int getHeight()
        {
        return height;
        }

    /**
     * Rotation of the frame.
     */
    private final int rotation;

    public int getRotation()
        {
        return rotation;
        }


    private FrameMetadata(int width, int height, int rotation)
        {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        }

    /**
     * Crops from the top-left corner (0,0) and recycles the input bitmap, so callers must not use
     * it afterwards. A crop of a whole immutable bitmap is that bitmap itself, which is returned
     * and not recycled.
     */
    static public Bitmap CropBitmap(Bitmap bitmap, int width, int height)
        {
        Bitmap cleanedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        if (cleanedBitmap != bitmap)
            bitmap.recycle();
        return cleanedBitmap;
        }

    /**
     * Right and bottom are exclusive: left 10 and right 110 give a width of 100. The input bitmap
     * is not recycled.
     */
    static public Bitmap CropBitmap(Bitmap bitmap, Rect bounds)
        {
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        int width = right - left;
        int height = bottom - top;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
        }

    /**
     * Changes the pixel format by drawing the image onto a new bitmap of the same size.
     */
    public static Bitmap ConvertBitmapConfig(Bitmap image, Bitmap.Config config)
        {
        Bitmap convertedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), config);
        Canvas canvas = new Canvas(convertedBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(image, 0, 0, paint);
        return convertedBitmap;
        }

    /**
     * Works on an RGB_565 copy, so the source is left unchanged, and reads only the low byte of
     * each pixel. A pixel turns black when it is darker than 0.9 times the mean of its local
     * window. The window side is width/8: a width of 800 gives w2 = 100 and h2 = 50.
     */
    public static Bitmap ConvertBlackAndWhite_AdaptiveThresholding(Bitmap sourceBitmap)
        {
        Bitmap bitmap = sourceBitmap.copy(Bitmap.Config.RGB_565,true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width*height;

        int pix[] = new int[size];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int w2 = width / 8;
        int h2 = w2/2;

        // create a new array of the same size to hold the threshold data
        int tpixel[] = new int[size];

        // create an intermediate image to hold the s(x,y) values
        // we'll use this as a scratchpad area.
        int[] s = new int[size];
        // we need to cover the boundary if the window doesn't fit exactly in this pass

        // Compute integral image. We'll calc it "on the fly" so each new row adds to
        // the sum of the last and increments the base (lastrow) array position to ref the prev row
        int sum, xx, yy, x1, y1, count, index, bottomRowOffset, x2;
        double thresh = 0.9;
        sum = 0;
        // Column 0 of the integral image is a running sum down that column. Each later column adds
        // its own running sum to its left neighbour.
        for ( x1 = 0; x1 < size; x1+=width) {
        sum += (pix[x1] & 0xff);
        s[x1] = sum;
        }

        for (x1=1; x1 < width; x1++) {
        sum = 0;
        index = x1;
        x2=x1-h2;
        for (y1=0; y1 < height; y1++) {
        sum += (pix[index] & 0xff);
        s[index] = s[index-1] + sum;

        // The pixel tested is (x1-h2, y1-h2), the centre of the window ending at (x1,y1). With h2
        // = 50, x1 = 120 and y1 = 80 the test is on (70,30), and the window is clipped to the top
        // rows.
        if (x1 >= h2  &&  y1 >= h2 ) {
        if (x1 < w2)
        xx = 0;
        else
        xx = x1-w2;

        if (y1 < w2)
        yy = 0;
        else
        yy = y1-w2;
        //find the actual amount of area that we sampled (both dimensions are -w2 at this point)
        count = (x1-xx) * (y1-yy);
        bottomRowOffset = y1*width;
        int topRowOffset = yy*width;
        long total = s[bottomRowOffset + x1] - s[topRowOffset + x1] - s[bottomRowOffset + xx] + s[topRowOffset + xx];

        if ((pix[x2]&0xff)*count < total*thresh) {
        tpixel[x2] = 0x000000; //output image pixels don't include a band around the sides
        }
        else {
        tpixel[x2] = 0xffffff;
        }

        x2+=width;
        }
        index+=width;
        }
        }

        // second pass: threshold the right and bottom bands not covered above
        int x, y2, x3, p1, p2;
        // Covers the right h2 columns and the bottom h2 rows that the first pass never reaches,
        // with the window clipped to the image.
        for (y1=0; y1 < height; y1++) {
        y2 = height - 1;
        if (y1 < height-h2) {
        x = width - h2;
        y2 = y1 + h2;
        }
        else {
        x = 0;
        }

        index = y1*width + x;
        if (y1 > h2) {
        yy = y1-h2;
        }
        else {
        yy = 0;
        }
        p2 = yy*width;
        p1 = y2*width;
        for (; x < width; x++) {
        if (x < h2)
        xx = 0;
        else
        xx = x-h2;

        x3 = x+h2;
        if (x3 >= width)
        x3 = width-1;
        count = (x3-xx) * (y2-yy);
        long total = s[p1+x3] - s[p2+x3] - s[p1+xx] + s[p2+xx];

        if ((pix[index]&0xff)*count < total*thresh) {
        tpixel[index] = 0x000000;
        }
        else {
        tpixel[index] = 0xffffff;
        }
        index++;
        }
        }

        bitmap.setPixels(tpixel, 0, width, 0, 0, width, height);
        return bitmap;
        }


    /**
     * The longer side becomes maxDimensionSideLength and the aspect ratio is kept, truncated by
     * integer division. For example, 4000×3000 with a limit of 1000 gives 1000×750. Smaller images
     * are scaled up, and squares take the else branch.
     */
    public static Bitmap downscaleToMaxAllowedDimension(Bitmap bitmap,int maxDimensionSideLength)
        {
        Bitmap resizedBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = maxDimensionSideLength;
        int newHeight = maxDimensionSideLength;

        if (width > height)
            {
            newHeight = (height * maxDimensionSideLength / width);
            }
        else
            {
            newWidth = (width * maxDimensionSideLength / height);
            }
        resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        return resizedBitmap;
        }

    /**
     * The input must match the U8_4 element, i.e. ARGB_8888. A radius of 25 is the largest
     * ScriptIntrinsicBlur accepts. A RenderScript context is created and destroyed on every call.
     */
    public static Bitmap blurBitmap(Bitmap in, Context context)
        {
        // Create an empty bitmap as the blurring is not in-place
        Bitmap bitmap = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        // Create a render script
        RenderScript rs = RenderScript.create(context);
        // Blur script
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Allocate memory for blurring
        Allocation allIn = Allocation.createFromBitmap(rs, in);
        Allocation allOut = Allocation.createFromBitmap(rs, bitmap);
        // Set the blur radius within limit (0,25]
        blur.setRadius(25f);
        // Perform blurring and copy to output
        blur.setInput(allIn);
        blur.forEach(allOut);
        allOut.copyTo(bitmap);
        rs.destroy();
        return bitmap;
        }

    /**
     * Fields that are never set stay at 0.
     */
    public static class Builder
        {

        private int width;
        private int height;
        private int rotation;

        public Builder setWidth(int width)
            {
            this.width = width;
            return this;
            }

        public Builder setHeight(int height)
            {
            this.height = height;
            return this;
            }

        public Builder setRotation(int rotation)
            {
            this.rotation = rotation;
            return this;
            }

        public FrameMetadata build()
            {
            return new FrameMetadata(width, height, rotation);
            }
        }
    }

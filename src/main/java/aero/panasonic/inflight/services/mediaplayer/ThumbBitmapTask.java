/*
 * Fetches a thumb image through the updater's Volley ImageLoader and passes it to showThumb.
 * showThumb crops the image to the asset's clip rectangle, scales it to the updater's configured
 * size and stores it as the drawable for one thumb state. ThumbUpdater.applyView posts the task to
 * its handler. The image arrives in a listener callback, and showThumb then writes the updater's
 * drawable fields and calls refreshDrawable so that the state list and the seek bar are updated.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Loads a bitmap asset and sets it as the thumb drawable for the given state index.
 */
final class ThumbBitmapTask implements Runnable
{
    /**
     * State index handed on to showThumb, where 0 means pressed, 1 enabled and 2 disabled.
     */
    public final int index;
    public final AssetBitmapFile bitmapAsset;
    public final WidgetScrubbable.ThumbUpdater thumbUpdater;

    public ThumbBitmapTask(WidgetScrubbable.ThumbUpdater thumbUpdater, AssetBitmapFile bitmapAsset, int i)
    {
        this.thumbUpdater = thumbUpdater;
        this.bitmapAsset = bitmapAsset;
        this.index = i;
    }

    @Override
    public final void run()
    {
        // Volley may call onResponse at once with no bitmap when the image is not cached, and call
        // it again when the image has loaded; the null check below skips the empty call.
        WidgetScrubbable.ThumbUpdater.getImageLoader(this.thumbUpdater).get(bitmapAsset.getUrl(), new ImageLoader.ImageListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // A failed load is only logged, so the thumb keeps whatever drawable that state
                // already had.
                Log.e(WidgetScrubbable.getTag(), "onErrorResponse: " + error.getMessage());
            }

            @Override
            public final void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                Log.v(WidgetScrubbable.getTag(), "imageContainer: " + imageContainer);
                Log.v(WidgetScrubbable.getTag(), "imageContainer requesturl: " + imageContainer.getRequestUrl());
                Bitmap bitmap = imageContainer.getBitmap();
                Log.v(WidgetScrubbable.getTag(), "Bitmap: " + bitmap);

                if (bitmap != null) {
                    AssetBitmapFile asset = bitmapAsset;
                    Log.v(WidgetScrubbable.getTag(), "Clipping the Bitmap: " + asset.getName() + ", " + bitmap + " " +
                            		"bitmaptop " + asset.getClipTop() + " " +
                            		"left " + asset.getClipLeft() + " " +
                            		"width " + asset.getClipWidth() + " " +
                            		"height " + asset.getClipHeight());
                    showThumb(thumbUpdater, bitmap, asset.getClipLeft(), asset.getClipTop(), asset.getClipWidth(), asset.getClipHeight(), index);
                }
            }
        });
    }

    /**
     * Crops the loaded bitmap to the asset's clip rectangle, scales it to the updater's size and sets it as the thumb
     * drawable of the state index (ThumbBitmapTask and ThumbBase64Task).
     */
    static void showThumb(WidgetScrubbable.ThumbUpdater thumbUpdater, Bitmap bitmap, int clipLeft, int clipTop,
                          int clipWidth, int clipHeight, int index)
    {
        // The bitmap is cropped only when the clip rectangle has a positive size and lies inside
        // it. For example, on a 100x40 bitmap, left 60 with width 50 reaches 110, so the whole
        // bitmap is used uncropped.
        if (((clipWidth > 0) && (clipHeight > 0)) &&
                (clipWidth + clipLeft <= bitmap.getWidth()) && (clipHeight + clipTop <= bitmap.getHeight()))
        {
            bitmap = Bitmap.createBitmap(bitmap, clipLeft, clipTop, clipWidth, clipHeight);
        }

        if ((bitmap != null) &&
                (WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater) != null)) {
            int width = bitmap.getWidth();
            // Width and height are strings parsed here, so they must hold integers. A value of 0
            // or less keeps the bitmap's own size. Either size then goes through
            // convertSizeToDeviceDependent.
            if (Integer.parseInt(WidgetScrubbable.ThumbUpdater.getWidth(thumbUpdater)) > 0) {
                width = Integer.parseInt(WidgetScrubbable.ThumbUpdater.getWidth(thumbUpdater));
            }
            int height = bitmap.getHeight();
            if (Integer.parseInt(WidgetScrubbable.ThumbUpdater.getHeight(thumbUpdater)) > 0) {
                height = Integer.parseInt(WidgetScrubbable.ThumbUpdater.getHeight(thumbUpdater));
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, Utils.convertSizeToDeviceDependent(width, WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater)), Utils.convertSizeToDeviceDependent(height, WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater)), true);
        }

        // The default drawable is replaced on every call, so it ends up holding whichever thumb
        // image finished last.
        WidgetScrubbable.ThumbUpdater.setDefaultDrawable(thumbUpdater, new BitmapDrawable(WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater).getResources(), bitmap));

        // Index 0, 1 or 2 also stores the same drawable for that state. Any other index leaves
        // only the default, which refreshDrawable then adds as a wildcard entry.
        if (index == 0) {
            WidgetScrubbable.ThumbUpdater.setPressedDrawable(thumbUpdater, WidgetScrubbable.ThumbUpdater.getDefaultDrawable(thumbUpdater));
        } else if (index == 1) {
            WidgetScrubbable.ThumbUpdater.setEnabledDrawable(thumbUpdater, WidgetScrubbable.ThumbUpdater.getDefaultDrawable(thumbUpdater));
        } else if (index == 2) {
            WidgetScrubbable.ThumbUpdater.setDisabledDrawable(thumbUpdater, WidgetScrubbable.ThumbUpdater.getDefaultDrawable(thumbUpdater));
        }
        WidgetScrubbable.ThumbUpdater.refreshDrawable(thumbUpdater, index);
    }
}

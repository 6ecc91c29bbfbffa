package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes a Base64 bitmap asset and sets it as the thumb drawable for the given state index
 * (the Base64 counterpart of ThumbBitmapTask).
 */
final class ThumbBase64Task implements Runnable
{
    /**
     * 0 pressed, 1 enabled, 2 disabled, as in ThumbUpdater.updateDrawable.
     */
    public final int index;
    public final AssetBitmapBase64File bitmapAsset;
    public final WidgetScrubbable.ThumbUpdater thumbUpdater;

    public ThumbBase64Task(WidgetScrubbable.ThumbUpdater thumbUpdater, AssetBitmapBase64File bitmapAsset, int i)
    {
        this.thumbUpdater = thumbUpdater;
        this.bitmapAsset = bitmapAsset;
        this.index = i;
    }

    @Override
    public final void run()
    {
        byte[] decoded = Base64.decode(bitmapAsset.getData(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        Log.v(WidgetScrubbable.getTag(), "Base64 bitmap: " + bitmap);
        if (bitmap == null) {
            return;
        }
        ThumbBitmapTask.showThumb(thumbUpdater, bitmap, bitmapAsset.getClipLeft(), bitmapAsset.getClipTop(),
                bitmapAsset.getClipWidth(), bitmapAsset.getClipHeight(), index);
    }
}

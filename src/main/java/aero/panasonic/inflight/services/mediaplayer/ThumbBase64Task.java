package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
        AssetBitmapBase64File asset = bitmapAsset;
        if (((asset.getClipWidth() > 0) || (asset.getClipHeight() > 0)) &&
                (asset.getClipWidth() + asset.getClipLeft() <= bitmap.getWidth()) && (asset.getClipHeight() + asset.getClipTop() <= bitmap.getHeight()))
        {
            bitmap = Bitmap.createBitmap(bitmap, asset.getClipLeft(), asset.getClipTop(), asset.getClipWidth(), asset.getClipHeight());
        }
        if (WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater) != null) {
            int width = bitmap.getWidth();
            if (Integer.parseInt(WidgetScrubbable.ThumbUpdater.getWidth(thumbUpdater)) > 0) {
                width = Integer.parseInt(WidgetScrubbable.ThumbUpdater.getWidth(thumbUpdater));
            }
            int height = bitmap.getHeight();
            if (Integer.parseInt(WidgetScrubbable.ThumbUpdater.getHeight(thumbUpdater)) > 0) {
                height = Integer.parseInt(WidgetScrubbable.ThumbUpdater.getHeight(thumbUpdater));
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, Utils.convertSizeToDeviceDependent(width, WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater)), Utils.convertSizeToDeviceDependent(height, WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater)), true);
        }
        WidgetScrubbable.ThumbUpdater.setDefaultDrawable(thumbUpdater, new BitmapDrawable(WidgetScrubbable.ThumbUpdater.getContext(thumbUpdater).getResources(), bitmap));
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

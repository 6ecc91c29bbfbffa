/*
 * Supplies media control icons bundled as drawables. loadBitmap resolves a file-style id to a
 * resource, decodes it, shrinks it to a requested size, caches it in a per-instance LRU cache
 * keyed by that id and shows it on an ImageView. The static helpers convert between an image file,
 * PNG bytes and a Bitmap without touching the cache.
 */
package aero.panasonic.inflight.services.streamingutils;

import aero.panasonic.inflight.services.streaming.R;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageFactory {

    private static final String TAG = "ImageFactory";

    private Context context;
    private LruCache<String, Bitmap> bitmapCache;

    /**
     * Maps the ids passed to loadBitmap onto drawable resources; only the ids listed here resolve
     * to an image.
     */
    private static Map<String, Integer> DRAWABLE_RESOURCES = new HashMap<>();

    static {
        DRAWABLE_RESOURCES.put("ic_media_arrow_down.png", R.drawable.ic_media_arrow_down);
        DRAWABLE_RESOURCES.put("ic_media_play.png", R.drawable.ic_media_play);
        DRAWABLE_RESOURCES.put("ic_media_pause.png", R.drawable.ic_media_pause);
        DRAWABLE_RESOURCES.put("ic_media_fullscreen.png", R.drawable.ic_media_fullscreen);
        DRAWABLE_RESOURCES.put("ic_media_fullscreen_exit.png", R.drawable.ic_media_fullscreen_exit);
        DRAWABLE_RESOURCES.put("ic_media_stop.png", R.drawable.ic_media_stop);
        DRAWABLE_RESOURCES.put("ic_media_previous.png", R.drawable.ic_media_previous);
        DRAWABLE_RESOURCES.put("ic_media_next.png", R.drawable.ic_media_next);
        DRAWABLE_RESOURCES.put("ic_media_previous_grey.png", R.drawable.ic_media_previous_grey);
        DRAWABLE_RESOURCES.put("ic_media_next_grey.png", R.drawable.ic_media_next_grey);
        DRAWABLE_RESOURCES.put("ic_media_exit.png", R.drawable.ic_media_exit);
        DRAWABLE_RESOURCES.put("ic_media_subtitles.png", R.drawable.ic_media_subtitles);
        DRAWABLE_RESOURCES.put("ic_media_sound_track.png", R.drawable.ic_media_sound_track);
    }

    public ImageFactory(Context context) {
        this.context = context;
        // The capacity is in bytes because sizeOf returns each bitmap's byte count, so a 256 MiB
        // heap limit gives a 1 MiB cache.
        this.bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 256)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                try {
                    if (bitmap != null) {
                        return bitmap.getByteCount();
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    Log.exception(e);
                    return 0;
                }
            }
        };
    }

    /**
     * Re-encodes the file as PNG, which is lossless, so the quality of 100 has no effect. An
     * unreadable path makes decodeFile return null, the compress call then throws, and the caught
     * error leaves the empty array as the result.
     */
    public static byte[] convertFileToByteArray(String filePath) {
        byte[] byteArray = new byte[0];
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();
        } catch (Exception e) {
            Log.exception(e);
        }
        return byteArray;
    }

    public static Bitmap convertByteArrayToBitmap(byte[] imageData) {
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Keeps the first bitmap stored under a key; a later bitmap for the same key is dropped
        // rather than swapped in.
        if (getBitmapFromMemCache(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return bitmapCache.get(key);
    }

    /**
     * The view is cast to ImageView without a check. With addIfExist true, the resource is decoded
     * again even when cached and the new bitmap is shown, but the cache keeps its older entry.
     */
    public void loadBitmap(String imageId, View view, int imageSize, boolean addIfExist) {
        Log.v(TAG, "loadBitmap() " + imageId);
        Bitmap cachedBitmap = getBitmapFromMemCache(imageId);
        if (cachedBitmap == null || addIfExist) {

            Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), DRAWABLE_RESOURCES.get(imageId));
            if (imgBitmap != null) {
                // Only images wider than imageSize are shrunk, to a square of that side. A
                // 96-pixel icon with imageSize 48 becomes 48 by 48, and an imageSize of 0 or less
                // keeps the decoded size.
                if (imgBitmap.getWidth() > imageSize && imageSize > 0) {
                    imgBitmap = Bitmap.createScaledBitmap(imgBitmap, imageSize, imageSize, true);
                    if (imgBitmap == null)
                        return;
                }
                addBitmapToMemoryCache(imageId, imgBitmap);
                ((ImageView) view).setImageBitmap(imgBitmap);
            }
        } else {
            ((ImageView) view).setImageBitmap(cachedBitmap);
        }
    }
}

/*
 * Receives the result of a Volley image request and applies the bitmap to a view according to the
 * kind of widget the view belongs to. bind must supply the view and widget before a response or
 * error arrives, because both callbacks read those fields. On success, onResponse takes one
 * branch: a sound indicator gets one clipped and scaled image, and clickable and scrubbable
 * widgets get a state list of pressed, enabled and disabled images cut from the same bitmap. Plain
 * widgets, labels and borders get a clipped background, and an error hides the view instead.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

/**
 * Applies a loaded image to a widget's view, clipped and scaled per the widget's assets.
 */
class ImageWidgetListener implements ImageLoader.ImageListener {


    private static String TAG = "getStream";

    /**
     * These fields keep the results of the latest response. Each response overwrites only the
     * fields its branch produces and leaves the others from earlier calls.
     */
    private Bitmap bitmap, backgroundBitmap, enabledBitmap, pressedBitmap, scaledBitmap, disabledBitmap;
    /**
     * Supplies the resources for each BitmapDrawable and is passed to the size conversion for
     * every scaled image.
     */
    private Context context;

    private View view;
    private Widget widget;

    public ImageWidgetListener(Context context) {
        this.context = context;
    }

    /**
     * Returns the source bitmap unchanged unless both clip width and clip height are positive, or
     * when the clip rectangle runs past the right or bottom edge. For example, clip left 40 with
     * width 80 on a 100-wide bitmap gives 120 > 100, so the whole bitmap is kept.
     */
    private static Bitmap clipBitmap(Bitmap pBitmap, AssetBitmapFile asset) {

        Log.v(TAG, "Clipping the Bitmap " + asset.getName() + " bitmaptop " + asset.getClipTop()
                + " left " + asset.getClipLeft() + " width " + asset.getClipWidth() + " height " + asset.getClipHeight());

        Bitmap clippedBitmap = pBitmap;
        // A zero or negative width or height means no clip is set, so the whole bitmap is
        // returned.
        if (asset.getClipWidth() > 0 && asset.getClipHeight() > 0) {
            if ((asset.getClipLeft() + asset.getClipWidth()) > pBitmap.getWidth())
                return clippedBitmap;
            if ((asset.getClipTop() + asset.getClipHeight()) > pBitmap.getHeight())
                return clippedBitmap;
            // Copies only the requested rectangle. For example, left 10, top 0, width 32 and
            // height 32 keep columns 10 through 41 and rows 0 through 31.
            clippedBitmap = Bitmap.createBitmap(pBitmap, asset.getClipLeft(),
                    asset.getClipTop(), asset.getClipWidth(),
                    asset.getClipHeight());
        }
        return clippedBitmap;
    }

    /**
     * Must run before the request completes. The listener then writes into this view on every
     * later callback.
     */
    final public void bind(View view, Widget widget) {
        Log.v(TAG, "view: " + view);
        Log.i(TAG, "Widget type: " + widget.getType());
        this.view = view;
        this.widget = widget;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e(TAG, "onErrorResponse: " + volleyError.getMessage());
        // INVISIBLE keeps the view's layout space, so surrounding widgets do not move when an
        // image fails to load.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
        Log.v(TAG, "imageContainer: " + imageContainer);
        Log.v(TAG, "imageContainer requesturl: " + imageContainer.getRequestUrl());
        // Volley's ImageLoader can call this with a null bitmap while a request is still pending,
        // so the view is left unchanged until a real bitmap is delivered.
        bitmap = imageContainer.getBitmap();
        Log.v(TAG, "mBitmap: " + bitmap);
        if (null != bitmap) {
            view.setVisibility(View.VISIBLE);
            // Only the sound indicator is chosen by exact type; the next two branches go by base
            // type. A widget that matches none of the four branches is only made visible.
            if (widget.getType() == Widget.WIDGET_TYPE.SOUND_INDICATOR) {
                AssetBitmapFile dataSourceFavorite = (AssetBitmapFile) ((SoundIndicatorView) view).getCurrentAsset();
                if (dataSourceFavorite != null) {
                    scaledBitmap = clipBitmap(bitmap, dataSourceFavorite);
                    // A widget size of zero or less falls back to the clipped bitmap's own size.
                    // For example, widget width 0 with a 32 by 24 clip scales to the converted
                    // values of 32 and 24.
                    int width = widget.getWidth() > 0 ? widget.getWidth() : scaledBitmap.getWidth();
                    int height = widget.getHeight() > 0 ? widget.getHeight() : scaledBitmap.getHeight();
                    scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, Utils.convertSizeToDeviceDependent(width, context) ,
                            Utils.convertSizeToDeviceDependent(height, context), true);
                    ((SoundIndicatorView) view).setImageBitmap(scaledBitmap);
                }
            } else if (widget.getBaseType() == Widget.WIDGET_BASE_TYPE.WIDGET_CLICKABLE) {
                // StateListDrawable uses the first added state set that matches, so pressed is
                // added before enabled. If enabled came first, a pressed, enabled button would
                // keep showing its normal image.
                StateListDrawable drawable = new StateListDrawable();
                //Pressed state
                AssetBitmapFile dataSourceFavorite = (AssetBitmapFile) ((WidgetClickable) widget).getClickStates().getDownAsset();
                if (dataSourceFavorite != null) {
                    pressedBitmap = clipBitmap(bitmap, dataSourceFavorite);
                    Log.v(TAG, "URL: " + dataSourceFavorite.getUrl() + ",PressedBitmap: " + pressedBitmap);
                    if (pressedBitmap != null) {
                        // Scaling starts from the clipped size itself, not from the widget size,
                        // and converts it through the context.
                        pressedBitmap = Bitmap.createScaledBitmap(pressedBitmap,
                                Utils.convertSizeToDeviceDependent(pressedBitmap.getWidth(), context) ,
                                Utils.convertSizeToDeviceDependent(pressedBitmap.getHeight(), context), true);
                        drawable.addState(new int[]{android.R.attr.state_pressed},
                                new BitmapDrawable(context.getResources(), pressedBitmap));
                    }
                }
                //Enabled(normal) state
                dataSourceFavorite = (AssetBitmapFile) ((WidgetClickable) widget).getClickStates().getUpAsset();
                if (dataSourceFavorite != null) {
                    enabledBitmap = clipBitmap(bitmap, dataSourceFavorite);
                    Log.v(TAG, "URL: " + dataSourceFavorite.getUrl() + ",EnabledBitmap: " + enabledBitmap);
                    if (enabledBitmap != null) {
                        enabledBitmap = Bitmap.createScaledBitmap(enabledBitmap,
                                Utils.convertSizeToDeviceDependent(enabledBitmap.getWidth(), context),
                                Utils.convertSizeToDeviceDependent(enabledBitmap.getHeight(), context), true);
                        drawable.addState(new int[]{android.R.attr.state_enabled},
                                new BitmapDrawable(context.getResources(), enabledBitmap));
                    }
                }
                //Disabled state
                dataSourceFavorite = (AssetBitmapFile) ((WidgetClickable) widget).getClickStates().getDisabledAsset();
                if (dataSourceFavorite != null) {
                    disabledBitmap = clipBitmap(bitmap, dataSourceFavorite);
                    Log.v(TAG, "URL: " + dataSourceFavorite.getUrl() + ",mDisabledBitmap: " + disabledBitmap);
                    if (disabledBitmap != null) {
                        disabledBitmap = Bitmap.createScaledBitmap(disabledBitmap,
                                Utils.convertSizeToDeviceDependent(disabledBitmap.getWidth(), context),
                                Utils.convertSizeToDeviceDependent(disabledBitmap.getHeight(), context), true);
                        // The negated attribute matches whenever the view is not enabled, so this
                        // entry serves the disabled look.
                        drawable.addState(new int[]{-android.R.attr.state_enabled},
                                new BitmapDrawable(context.getResources(), disabledBitmap));
                    }
                }
                ((ImageButton) view).setBackground(null);
                ((ImageButton) view).setImageDrawable(drawable);

            } else if (widget.getBaseType() == Widget.WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE) {
                // Follows the same pressed, enabled and disabled order as the clickable branch,
                // here taken from the thumb updater's assets. Each of the three assets is used
                // directly, so all three are expected to be present.
                StateListDrawable drawable = new StateListDrawable();

                //Pressed state
                AssetBitmapFile dataSourceFavorite = (AssetBitmapFile) ((WidgetScrubbable) widget).getThumbUpdater().getDownAsset();
                Log.v(TAG, "URL: " + dataSourceFavorite.getUrl());
                pressedBitmap = clipBitmap(bitmap, dataSourceFavorite);
                if (pressedBitmap != null) {
                    pressedBitmap = Bitmap.createScaledBitmap(pressedBitmap,
                            Utils.convertSizeToDeviceDependent(pressedBitmap.getWidth(), context),
                            Utils.convertSizeToDeviceDependent(pressedBitmap.getHeight(), context), true);
                    drawable.addState(new int[]{android.R.attr.state_pressed},
                            new BitmapDrawable(context.getResources(), pressedBitmap));
                }

                //Enabled(normal) state
                dataSourceFavorite = (AssetBitmapFile) ((WidgetScrubbable) widget).getThumbUpdater().getUpAsset();
                enabledBitmap = clipBitmap(bitmap, dataSourceFavorite);
                if (enabledBitmap != null) {
                    enabledBitmap = Bitmap.createScaledBitmap(enabledBitmap,
                            Utils.convertSizeToDeviceDependent(enabledBitmap.getWidth(), context),
                            Utils.convertSizeToDeviceDependent(enabledBitmap.getHeight(), context), true);
                    drawable.addState(new int[]{android.R.attr.state_enabled},
                            new BitmapDrawable(context.getResources(), enabledBitmap));
                }

                //Disabled state
                dataSourceFavorite = (AssetBitmapFile) ((WidgetScrubbable) widget).getThumbUpdater().getDisabledAsset();
                disabledBitmap = clipBitmap(bitmap, dataSourceFavorite);
                if (disabledBitmap != null) {
                    disabledBitmap = Bitmap.createScaledBitmap(disabledBitmap,
                            Utils.convertSizeToDeviceDependent(disabledBitmap.getWidth(), context),
                            Utils.convertSizeToDeviceDependent(disabledBitmap.getHeight(), context), true);
                    drawable.addState(new int[]{-android.R.attr.state_enabled},
                            new BitmapDrawable(context.getResources(), disabledBitmap));
                }
                ((SeekBar) view).setThumb(drawable);

            } else if (widget.getType() == Widget.WIDGET_TYPE.WIDGET || widget.getType() == Widget.WIDGET_TYPE.LABEL
                    || widget.getType() == Widget.WIDGET_TYPE.BORDER) {
                // The background is clipped but not scaled. As a view background, the drawable is
                // stretched to the view's bounds.
                AssetBitmapFile dataSourceFavorite = (AssetBitmapFile) widget.getBackgroundAsset();
                backgroundBitmap = clipBitmap(bitmap, dataSourceFavorite);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), backgroundBitmap);
                view.setBackground(bitmapDrawable);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}

package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

/**
 * This is an abstract class that holds information about all clickable widgets.
 *
 */
abstract class WidgetClickable extends Widget
{
    private static String TAG = "WidgetClickable";

    /**
     * One loader is shared by all clickable widgets. Each constructor overwrites it, so loadImage
     * uses the loader from the most recently constructed widget.
     */
    private static ImageLoader imageLoader;

    /**
     * Holds reference of clickstates and clickstate images.
     *
     */
    public class ClickStates
    {
        /** This is the state when widget will be up */
        private BaseAsset upAsset;

        /** This is the state when widget will be down */
        private BaseAsset downAsset;

        /** This is the state when widget will be disabled */
        private BaseAsset disabledAsset;

        private WidgetClickable widgetClickable = WidgetClickable.this;

        /**
         * @return the disabledAsset
         */
        public BaseAsset getDisabledAsset()
        {
            return disabledAsset;
        }

        /**
         * @param disabledAsset
         *            the disabledAsset to set
         */
        public void setDisabledAsset(final BaseAsset disabledAsset)
        {
            this.disabledAsset = disabledAsset;
            if (disabledAsset != null && disabledAsset instanceof ImageAsset)
            {

                // State 2 is the disabled entry. Null or non-image assets are stored but load
                // nothing.
                loadImage(widgetClickable, (ImageAsset) disabledAsset, 2);
            }
        }

        /**
         * @return the downAsset
         */
        public BaseAsset getDownAsset()
        {
            return downAsset;
        }

        /**
         * @param downAsset
         *            the downAsset to set
         */
        public void setDownAsset(final BaseAsset downAsset)
        {
            this.downAsset = downAsset;
            if (downAsset != null && downAsset instanceof ImageAsset)
            {
                // State 0 is the pressed entry.
                loadImage(widgetClickable, (ImageAsset) downAsset, 0);
            }
        }

        /**
         * @return the upAsset
         */
        public BaseAsset getUpAsset()
        {
            return upAsset;
        }

        /**
         * @param upAsset
         *            the upAsset to set
         */
        public void setUpAsset(final BaseAsset upAsset)
        {
            this.upAsset = upAsset;
            if (upAsset != null && upAsset instanceof ImageAsset)
            {
                // State 1 is the enabled entry.
                loadImage(widgetClickable, (ImageAsset) upAsset, 1);
            }
        }
    }

    private ClickStates clickStates;

    /**
     * This is a scratch slot used by loadImage to pass one response through clipping and scaling
     * before it is copied into the per-state field. All three states share it, and each callback
     * reads it back within the same callback.
     */
    private Bitmap bitmap;

    private Bitmap disabledBitmap;
    private Bitmap pressedBitmap;
    private Bitmap enabledBitmap;

    private StateListDrawable stateDrawable;

    private ImageButton imageButton;

    private static Handler handler;

    /**
     * Default constructor.
     *
     * @param imageLoader
     *            Image loader instance for shell app.
     */
    public WidgetClickable(final ImageLoader imageLoader)
    {
        WidgetClickable.imageLoader = imageLoader;
        // The handler is created once, on the first construction, and bound to the main looper.
        // loadImage and setImageDrawable post to it, so they throw NullPointerException if no
        // WidgetClickable has been constructed yet.
        if (handler == null)
        {
            handler = new Handler(Looper.getMainLooper());
        }
    }



    /**
     * Retrieve clickStates defined for this clickable widget.
     *
     * @return ClickStates defined in this clickable widget
     */
    public ClickStates getClickStates()
    {
        // This is created on first use, and repeated calls return the same instance.
        if (clickStates == null)
        {
            clickStates = new ClickStates();
        }
        return clickStates;
    }

    /**
     * Set the state drawable to ImageButton provided.
     *
     * @param imageButton
     *            ImageButton reference to which state drawable is to be added
     */
    @SuppressLint("NewApi")
    public void setImageDrawable(final ImageButton imageButton)
    {
        // The button is stored even when no drawable exists yet, so updateDrawableState can apply
        // the drawable once the first image arrives.
        this.imageButton = imageButton;
        if (stateDrawable != null)
        {
            // This is posted to the main looper so the view is changed only on the UI thread.
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    imageButton.setImageDrawable(stateDrawable);
                    // Clearing the background leaves only the state images visible.
                    imageButton.setBackground(null);


                }
            });
        }
    }

    /**
     * Method to return cropped bitmap.
     *
     * @param bitmap
     *            Asset which needs to be cropped.
     * @param asset
     *            Actual BaseAsset based on which bitmap will be cropped.
     *
     * @return Cropped Bitmap
     */
    public static Bitmap clipBitmap(final Bitmap bitmap, final ImageAsset asset)
    {
        if (bitmap != null)
        {
            Log.v(TAG, "Clipping the Bitmap: " + asset.getName() + ", " + bitmap + " bitmaptop "
                    + asset.getTop() + " left " + asset.getLeft() + " width " + asset.getWidth()
                    + " height " + asset.getHeight());

            // When no crop size is given, the whole image is used.
            if (asset.getWidth() <= 0 && asset.getHeight() <= 0)
            {
                return bitmap;
            }

            // A crop that reaches past the image is not attempted. For example, a 100-pixel-wide
            // image with left 60 and width 50 needs 110 pixels, so the uncropped image is
            // returned.
            if (asset.getWidth() + asset.getLeft() > bitmap.getWidth())
            {
                return bitmap;
            }
            if (asset.getHeight() + asset.getTop() > bitmap.getHeight())
            {
                return bitmap;
            }
            return Bitmap.createBitmap(bitmap, asset.getLeft(), asset.getTop(), asset.getWidth(),
                    asset.getHeight());

        }
        // A null bitmap in gives null out, and loadImage then adds no state.
        return null;
    }

    /**
     * Method to load a Bitmap in memory.
     *
     * @param widget
     *            on which bitmap will be pushed.
     * @param asset
     *            asset whose image will be loaded.
     * @param state
     *            0 for pressed, 1 for enabled, 2 for disabled state of widget.
     */
    public static void loadImage(final WidgetClickable widget, final ImageAsset asset, final int state)
    {
        // The request is issued from the main thread, the same thread that later changes the
        // drawable and the button.
        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                getImageLoader().get(asset.getUrl(), new ImageLoader.ImageListener()
                {

                    @Override
                    public void onErrorResponse(final VolleyError error)
                    {
                        Log.e(getTag(), "onErrorResponse: " + error.getMessage());

                    }

                    @Override
                    public void onResponse(final ImageLoader.ImageContainer imageContainer, final boolean isImmediate)
                    {
                        Log.v(getTag(), "imageContainer: " + imageContainer);
                        Log.v(getTag(), "imageContainer requesturl: " + imageContainer.getRequestUrl());
                        // A null bitmap changes only the scratch slot; no state drawable is
                        // created and no state is added.
                        setBitmap(widget, imageContainer.getBitmap());
                        Log.v(getTag(), "Bitmap: " + getBitmap(widget));
                        if (getBitmap(widget) != null)
                        {

                            if (getStateDrawable(widget) == null)
                            {
                                // The state drawable is created on the first non-null image and is
                                // then shared by all three states.
                                setStateDrawable(widget, new StateListDrawable());
                            }
                            // The image is cropped before it is scaled, so the asset's left, top,
                            // width and height refer to pixels of the unscaled source image.
                            setBitmap(widget, clipBitmap(getBitmap(widget), asset));

                            /** Scaling of bitmap according to the screen resolution */

                            if (getBitmap(widget) != null)
                            {
                                // Without an application context the image keeps its source size.
                                if (ShellAppV1.getApplicationContext() != null)
                                {
                                    setBitmap(widget, Bitmap.createScaledBitmap(
                                            getBitmap(widget),
                                            Utils.convertSizeToDeviceDependent(
                                                    getBitmap(widget).getWidth(),
                                                    ShellAppV1.getApplicationContext()),
                                            Utils.convertSizeToDeviceDependent(getBitmap(widget).getHeight(),
                                                    ShellAppV1.getApplicationContext()),
                                                    true));
                            }
                            }

                            // The bitmap is copied out of the scratch slot before another response
                            // can reuse it.
                            if (state == 0)
                            {
                                setPressedBitmap(widget, getBitmap(widget));
                                Log.v(getTag(), "Pressed Bitmap: " + getPressedBitmap(widget));
                                updateDrawableState(widget, 0);
                            }
                            else if (state == 1)
                            {
                                setEnabledBitmap(widget, getBitmap(widget));
                                Log.v(getTag(), "Enabled Bitmap: " + getEnabledBitmap(widget));
                                updateDrawableState(widget, 1);
                            }
                            else if (state == 2)
                            {
                                setDisabledBitmap(widget, getBitmap(widget));
                                Log.v(getTag(), "Disabled Bitmap: " + getDisabledBitmap(widget));
                                updateDrawableState(widget, 2);
                            }
                        }
                    }
                });
            }
        });


    }

    /**
     * static method to update widget state drawable.
     *
     * @param widget
     *            whose state drawable needs to be updated.
     * @param state
     *            the state that needs to be updated for state drawable.
     */
    public static void updateDrawableState(final WidgetClickable widget, final int state)
    {

        // Without an application context nothing is added, though the per-state bitmap is still
        // kept. This method expects stateDrawable to exist already; loadImage creates it before
        // calling here.
        if (ShellAppV1.getApplicationContext() != null)
        {

            // Entries are added in the order image responses arrive, and StateListDrawable uses
            // the first entry whose states match. A pressed button is also enabled, so while a
            // down image is given the enabled entry excludes the pressed state; else an enabled
            // image that arrived first would hide the pressed one.
            if (state == 0 && widget.pressedBitmap != null)
            {
                widget.stateDrawable.addState(new int[] { android.R.attr.state_pressed },
                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(), widget.pressedBitmap));
            }
            else if (state == 1 && widget.enabledBitmap != null)
            {
                widget.stateDrawable.addState(widget.getClickStates().getDownAsset() instanceof ImageAsset
                        ? new int[] { android.R.attr.state_enabled, -android.R.attr.state_pressed }
                        : new int[] { android.R.attr.state_enabled },
                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(), widget.enabledBitmap));
            }
            else if (state == 2 && widget.disabledBitmap != null)
            {
                // The negated attribute matches when the button is not enabled.
                widget.stateDrawable.addState(new int[] { -android.R.attr.state_enabled },
                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(), widget.disabledBitmap));
            }
            if (widget.imageButton != null)
            {
                // This reapplies the drawable so the button picks up the newly added entry.
                widget.setImageDrawable(widget.imageButton);
            }
        }
    }



    /**
     * @return the tag
     */
    public static String getTag()
    {
        return TAG;
    }


    /**
     * @return the bitmap
     */
    public static Bitmap getBitmap(final WidgetClickable widgetClickable)
    {
        return widgetClickable.bitmap;
    }

    /**
     * @param bitmap
     *            the bitmap to set
     */
    public static Bitmap setBitmap(final WidgetClickable widgetClickable, final Bitmap bitmap)
    {
        widgetClickable.bitmap = bitmap;
        return widgetClickable.bitmap;
    }


    /**
     * @return the pressedBitmap
     */
    public static Bitmap getPressedBitmap(final WidgetClickable widgetClickable)
    {
        return widgetClickable.pressedBitmap;
    }

    /**
     * @param pressedBitmap
     *            the pressedBitmap to set
     */
    public static Bitmap setPressedBitmap(final WidgetClickable widgetClickable, final Bitmap pressedBitmap)
    {
        widgetClickable.pressedBitmap = pressedBitmap;
        return widgetClickable.pressedBitmap;
    }


    /**
     * @return the enabledBitmap
     */
    public static Bitmap getEnabledBitmap(final WidgetClickable widgetClickable)
    {
        return widgetClickable.enabledBitmap;
    }

    /**
     * @param enabledBitmap
     *            the enabledBitmap to set
     */
    public static Bitmap setEnabledBitmap(final WidgetClickable widgetClickable, final Bitmap enabledBitmap)
    {
        widgetClickable.enabledBitmap = enabledBitmap;
        return widgetClickable.enabledBitmap;
    }


    /**
     * @return the disabledBitmap
     */
    public static Bitmap getDisabledBitmap(final WidgetClickable widgetClickable)
    {
        return widgetClickable.disabledBitmap;
    }

    /**
     * @param disabledBitmap
     *            the disabledBitmap to set
     */
    public static Bitmap setDisabledBitmap(final WidgetClickable widgetClickable, final Bitmap disabledBitmap)
    {
        widgetClickable.disabledBitmap = disabledBitmap;
        return widgetClickable.disabledBitmap;
    }


    /**
     * @return the imageLoader
     */
    public static ImageLoader getImageLoader()
    {
        return imageLoader;
    }

    /**
     * @return the stateDrawable
     */
    public static StateListDrawable getStateDrawable(final WidgetClickable widgetClickable)
    {
        return widgetClickable.stateDrawable;
    }

    /**
     * @param stateDrawable
     *            the stateDrawable to set
     */
    public static StateListDrawable setStateDrawable(final WidgetClickable widgetClickable,
            final StateListDrawable stateDrawable)
    {
        widgetClickable.stateDrawable = stateDrawable;
        return widgetClickable.stateDrawable;
    }
}

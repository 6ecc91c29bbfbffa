/*
 * Styles a SeekBar from asset descriptions. setViewProperties builds the track as an inset
 * background drawable with a colour ClipDrawable over it for progress, and hands the thumb to
 * ThumbUpdater. ThumbUpdater turns its disabled, down and up assets into drawables: colours and
 * gradients directly, images through ThumbBitmapTask and ThumbBase64Task. It collects these
 * drawables in one StateListDrawable, and each update posts the updater to a main-looper handler
 * whose run sets that list as the thumb. The assets and size strings must be set before
 * setViewProperties, because applyView and the track code read them there.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

/**
 * This class provides structure for WidgetScrubbable property and the method implementation for the same.
 */
abstract class WidgetScrubbable extends Widget
{
    /**
     * Also read by ThumbBitmapTask through getTag, so the image callbacks log under the same tag.
     */
    private static final String TAG = "WidgetScrubbable";
    private BaseAsset asset = null;
    private BaseAsset clipAsset = null;
    private Context context;
    private Handler handler;
    private SeekBar seekBar;
    private ThumbUpdater thumbUpdater;
    /**
     * Track height as an integer string; setViewProperties parses it whenever the track asset is a
     * colour or a gradient.
     */
    private String height;

    public static String getTag() {
        return TAG;
    }

    /**
     * Constructor for WidgetScrubbable objects.
     */
    public WidgetScrubbable(Context context, ImageLoader imageLoader)
    {
        super(context, imageLoader);

        this.context = context;
        this.imageLoader = imageLoader;
        if (this.handler == null || this.thumbUpdater == null)
        {
            // The handler is bound to the main looper, so the posted thumb tasks and the updater's
            // run execute on the UI thread.
            this.handler = new Handler(Looper.getMainLooper());
            this.thumbUpdater = new ThumbUpdater(this.context, this.handler, this.imageLoader);
        }
    }

    public final ThumbUpdater getThumbUpdater() {
        return this.thumbUpdater;
    }
    public final void setClipAsset(BaseAsset clipAsset) {
        this.clipAsset = clipAsset;
    }

    public final void setTrackHeight(String height) {
        this.height = height;
    }

    public final void setAsset(BaseAsset asset) {
        this.asset = asset;
    }

    /**
     * This method update the view properties of the WidgetScrubbable class
     * @param view View parameter passed to the method.
     * @return view object which is updated all required properties.
     */
    @Override
    public View setViewProperties(View view) {
        super.setViewProperties(view);
        // The view must be a SeekBar; the cast here and the one in applyView throw otherwise.
        this.seekBar = ((SeekBar) view);

        // Without a split track, the track is drawn continuously under the thumb rather than with
        // a gap around it.
        this.seekBar.setSplitTrack(false);
        // Colour and gradient thumbs are built at this point, while image thumbs are only queued
        // and replace their entries later.
        view = this.thumbUpdater.applyView(view);

        // Stays null for any asset that is neither a colour nor a gradient. In that case the
        // progress drawable is left as the seek bar already had it.
        Drawable assetDrawable = null;
        if (this.asset instanceof AssetColor) {

            // A colour track is a rectangle in the asset colour. Its corners use the asset's left
            // padding as is, without device conversion, and its intrinsic height is the track
            // height converted to device units.
            ShapeDrawable shapeDrawablePlayerControlDrawable = new ShapeDrawable(new RectShape());
            assetDrawable = shapeDrawablePlayerControlDrawable;
            ((ShapeDrawable) assetDrawable).getPaint().setColor(((AssetColor) this.asset).getColor());
            ((ShapeDrawable) assetDrawable).getPaint().setPathEffect(new CornerPathEffect(((AssetColor) this.asset).getPaddingLeft()));
            ((ShapeDrawable) assetDrawable).setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(this.height), this.context));
        }
        else if (this.asset instanceof GradientAsset) {

            // This solid first-colour shape carries the track's intrinsic height and becomes the
            // upper layer over the gradient.
            ShapeDrawable shapeDrawablePlayerControlDrawable = new ShapeDrawable(new RectShape());
            shapeDrawablePlayerControlDrawable.getPaint().setColor(((GradientAsset) this.asset).getColorValues().get(0));
            shapeDrawablePlayerControlDrawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(this.height), this.context));
            // Each colour in the asset's list takes one array slot, in order from top to bottom. A
            // single colour fills both slots.
            int colorCount = ((GradientAsset) this.asset).getColorValues().size();
            int[] colors = new int[Math.max(2, colorCount)];

            for (int i = 0; i < colors.length; i++) {
                colors[i] = ((GradientAsset) this.asset).getColorValues().get(Math.min(i, colorCount - 1));
            }
            GradientDrawable gradientPlayerControlDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientPlayerControlDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientPlayerControlDrawable.setGradientType(((GradientAsset) this.asset).getDirectionType());
            // Only the first stop is used, and it is truncated to int before conversion. For
            // example, stops [6.8, 2] give a radius of 6 converted to device units. The list needs
            // at least one entry when it is present.
            if (((GradientAsset) this.asset).getStops() != null) {
                float[] corners = new float[((GradientAsset) this.asset).getStops().size()];
                for (int i = 0; i < ((GradientAsset) this.asset).getStops().size(); i++) {
                    corners[i] = (int) ((GradientAsset) this.asset).getStops().get(i);
                }
                int radius = (int) corners[0];
                gradientPlayerControlDrawable.setCornerRadius(Utils.convertSizeToDeviceDependent(radius, this.context));
            }

            assetDrawable = new LayerDrawable(new Drawable[] { gradientPlayerControlDrawable, shapeDrawablePlayerControlDrawable });
        }
        ShapeDrawable shapeClipDrawable = null;
        // Only a colour clip asset is used; its corner radius, unlike the colour track's, is
        // converted to device units. Any other clip asset leaves the progress drawable untouched.
        if (this.clipAsset instanceof AssetColor) {
            shapeClipDrawable = new ShapeDrawable(new RectShape());
            shapeClipDrawable.getPaint().setColor(((AssetColor) this.clipAsset).getColor());
            shapeClipDrawable.getPaint().setPathEffect(new CornerPathEffect(Utils.convertSizeToDeviceDependent(((AssetColor) this.clipAsset).getPaddingLeft(), this.context)));
        }
        if ((shapeClipDrawable != null) && (assetDrawable != null)) {
            // The SeekBar sets the level of its progress drawable from the progress, and
            // ClipDrawable shows that fraction from the left. For example, progress at a quarter
            // of the maximum shows the left quarter of the clip colour.
            ClipDrawable clipDrawable = new ClipDrawable(shapeClipDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            // The track inset depends on the screen density.
            int displayDensity = 0;
            displayDensity = DeviceInfo.getDisplayMetrics(this.context).densityDpi;
            // densityDpi is mapped to an inset amount. For example, 240 (DENSITY_HIGH) gives 10,
            // 320 (DENSITY_XHIGH) gives 20, and anything below DENSITY_LOW falls to the default of
            // 1.
            if ((displayDensity >= DisplayMetrics.DENSITY_LOW) && (displayDensity < DisplayMetrics.DENSITY_MEDIUM)) {
                Log.v(TAG, "LOW - MEDIUM");
                displayDensity = 10;
            } else if ((displayDensity >= DisplayMetrics.DENSITY_MEDIUM) && (displayDensity < DisplayMetrics.DENSITY_HIGH)) {
                Log.v(TAG, "MEDIUM - HIGH");
                displayDensity = 10;
            } else if ((displayDensity >= DisplayMetrics.DENSITY_HIGH) && (displayDensity < DisplayMetrics.DENSITY_XHIGH)) {
                Log.v(TAG, "HIGH - XHDPI");
                displayDensity = 10;
            } else if ((displayDensity >= DisplayMetrics.DENSITY_XHIGH) && (displayDensity < DisplayMetrics.DENSITY_XXHIGH)) {
                Log.v(TAG, "XHDPI - XXHDPI");
                displayDensity = 20;
            } else if ((displayDensity >= DisplayMetrics.DENSITY_XXHIGH) && (displayDensity < DisplayMetrics.DENSITY_XXXHIGH)) {
                Log.v(TAG, "XXHDPI - XXXHDPI");
                displayDensity = 20;
            } else if (displayDensity >= DisplayMetrics.DENSITY_XXXHIGH) {
                Log.v(TAG, "XXXHDPI and more");
                displayDensity = 20;
            } else {
                Log.v(TAG, "default");
                displayDensity = 1;
            }
            Drawable[] layers = new Drawable[2];
            // The inset shrinks only the background track by that many pixels on every side. The
            // clip layer keeps the full bounds, so the progress colour is drawn slightly larger
            // than the track behind it.
            InsetDrawable inset = new InsetDrawable(assetDrawable, displayDensity);
            layers[0] = inset;
            layers[1] = clipDrawable;
            // Layer order puts the background first and the progress clip on top of it.
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            ((SeekBar) view).setProgressDrawable(layerDrawable);
        }
        return view;
    }

    /**
     * Builds the seek bar thumb from the disabled, pressed and enabled assets and applies it on the handler's thread.
     */
    public static final class ThumbUpdater implements Runnable
    {
        /**
         * Source assets for the disabled, pressed and enabled states; only applyView reads them.
         */
        private BaseAsset disabledAsset;
        private BaseAsset downAsset;
        /**
         * Thumb size as integer strings. createShapeDrawable and showThumb parse them, so they
         * must be set before a colour or image thumb is built.
         */
        private String height;
        private BaseAsset upAsset;
        private Context context;
        /**
         * Holds the last image stored by showThumb. updateDrawable adds it as a wildcard entry
         * when asked for a state whose own drawable is still null.
         */
        private Drawable defaultDrawable;
        private Drawable disabledDrawable;
        private Drawable enabledDrawable;
        private Handler handler;
        private Drawable pressedDrawable;
        private SeekBar seekBar;
        /**
         * Created once in the constructor and only added to afterwards. StateListDrawable uses the
         * first added entry whose state set matches, so the order of addState calls decides which
         * drawable is shown.
         */
        private StateListDrawable stateDrawable;
        private ImageLoader imageLoader;
        private String width;

        /**
         * These static accessors let ThumbBitmapTask.showThumb read and write the private fields.
         * Each setter returns the drawable it stored.
         */
        public static String getHeight(ThumbUpdater updater) {
            return updater.height;
        }

        public static Drawable setPressedDrawable(ThumbUpdater updater, Drawable pressedDrawable) {
            updater.pressedDrawable = pressedDrawable;
            return pressedDrawable;
        }

        public static String getWidth(ThumbUpdater updater) {
            return updater.width;
        }

        /**
         * Adds the entry for the given state and posts the updater, so the thumb is reapplied on
         * the handler's thread.
         */
        public static void refreshDrawable(ThumbUpdater updater, int state) {
            updater.updateDrawable(state);
        }

        public static Context getContext(ThumbUpdater updater) {
            return updater.context;
        }

        public static Drawable setDefaultDrawable(ThumbUpdater updater, Drawable defaultDrawable) {
            updater.defaultDrawable = defaultDrawable;
            return defaultDrawable;
        }

        public static ImageLoader getImageLoader(ThumbUpdater updater) {
            return updater.imageLoader;
        }

        public static Drawable setDisabledDrawable(ThumbUpdater updater, Drawable disabledDrawable) {
            updater.disabledDrawable = disabledDrawable;
            return disabledDrawable;
        }

        public static Drawable getDefaultDrawable(ThumbUpdater updater) {
            return updater.defaultDrawable;
        }

        public static Drawable setEnabledDrawable(ThumbUpdater updater, Drawable enabledDrawable) {
            updater.enabledDrawable = enabledDrawable;
            return enabledDrawable;
        }

        /**
         * Constructor for ThumbUpdater objects.
         */
        public ThumbUpdater(Context context, Handler handler, ImageLoader imageLoader)
        {
            this.context = context;
            this.handler = handler;
            this.imageLoader = imageLoader;
            if (this.stateDrawable == null) {
                this.stateDrawable = new StateListDrawable();
            }
        }

        public final View applyView(View view)
        {
            this.seekBar = ((SeekBar) view);
            // A zero thumb offset works with the half-width padding that run sets on each side.
            this.seekBar.setThumbOffset(0);

            // Assets are handled in the order disabled, pressed, enabled. When all three are
            // colours or gradients, the disabled entry is added first, so it wins over any later
            // entry that also matches a thumb that is not enabled.
            if (this.disabledAsset != null) {
                if ((this.disabledAsset instanceof AssetBitmapFile))
                {

                    Log.e(TAG, "diasbled asset is bitmap");

                    // The image arrives later, after this method has returned; the task then sets
                    // the drawable and adds its own entry.
                    this.handler.post(new ThumbBitmapTask(this, (AssetBitmapFile) this.disabledAsset, 2));
                }
                else if ((this.disabledAsset instanceof AssetBitmapBase64File))
                {
                    Log.e(TAG, "diasbled asset is base64");

                    this.handler.post(new ThumbBase64Task(this, (AssetBitmapBase64File) this.disabledAsset, 2));
                }
                else if ((this.disabledAsset instanceof AssetColor))
                {
                    Log.e(TAG, "diasbled asset is color");

                    this.disabledDrawable = createShapeDrawable(this.disabledAsset);
                }
                else if ((this.disabledAsset instanceof GradientAsset))
                {
                    Log.e(TAG, "diasbled asset is gradient");

                    this.disabledDrawable = createGradientDrawable(this.disabledAsset);
                }

                // This is called even for an image asset that has not loaded yet. In that case the
                // state's drawable is null, so only an existing default drawable is added, as a
                // wildcard.
                updateDrawable(2);
            }

            if (this.downAsset != null) {
                if ((this.downAsset instanceof AssetBitmapFile))
                {

                    Log.e(TAG, "down asset is bitmap");

                    this.handler.post(new ThumbBitmapTask(this, (AssetBitmapFile) this.downAsset, 0));
                }
                else if ((this.downAsset instanceof AssetBitmapBase64File))
                {
                    Log.e(TAG, "down asset is base64");

                    this.handler.post(new ThumbBase64Task(this, (AssetBitmapBase64File) this.downAsset, 0));
                }
                else if ((this.downAsset instanceof AssetColor))
                {
                    Log.e(TAG, "down asset is color");

                    this.pressedDrawable = createShapeDrawable(this.downAsset);
                }
                else if ((this.downAsset instanceof GradientAsset))
                {
                    Log.e(TAG, "down asset is gradient");

                    this.pressedDrawable = createGradientDrawable(this.downAsset);
                }

                updateDrawable(0);
            }

            if (this.upAsset != null) {
                if ((this.upAsset instanceof AssetBitmapFile))
                {

                    Log.e(TAG, "upasset asset is bitmap");

                    this.handler.post(new ThumbBitmapTask(this, (AssetBitmapFile) this.upAsset, 1));
                }
                else if ((this.upAsset instanceof AssetBitmapBase64File))
                {
                    Log.e(TAG, "upasset asset is base64");

                    this.handler.post(new ThumbBase64Task(this, (AssetBitmapBase64File) this.upAsset, 1));
                }
                else if ((this.upAsset instanceof AssetColor))
                {
                    Log.e(TAG, "upasset asset is color");

                    this.enabledDrawable = createShapeDrawable(this.upAsset);
                }
                else if ((this.upAsset instanceof GradientAsset))
                {
                    Log.e(TAG, "upasset asset is gradient");

                    this.enabledDrawable = createGradientDrawable(this.upAsset);
                }

                updateDrawable(1);
            }

            // Returns the same seek bar that was passed in.
            return this.seekBar;
        }

        public final BaseAsset getDisabledAsset() {
            return this.disabledAsset;
        }

        public final void setDisabledAsset(BaseAsset asset)
        {
            this.disabledAsset = asset;
        }

        public final BaseAsset getDownAsset() {
            return this.downAsset;
        }
        public final void setDownAsset(BaseAsset asset) {
            this.downAsset = asset;
        }

        public final void setHeight(String height) {
            this.height = height;
        }

        public final BaseAsset getUpAsset() {
            return this.upAsset;
        }

        public final void setUpAsset(BaseAsset asset) {
            this.upAsset = asset;
        }

        public final void setWidth(String width) {
            this.width = width;
        }

        // state: 0 pressed, 1 enabled, 2 disabled; otherwise the default drawable is added.
        private void updateDrawable(int state) {
            // Without a context no entry is added, but the updater is still posted, so the current
            // state list is reapplied anyway.
            if (this.context != null) {

                Log.v(TAG, "updateDrawable: " + state + ", pressed: " + this.pressedDrawable + ", enabled: " + this.enabledDrawable + ", disabled: " + this.disabledDrawable);
                if ((state == 0) && (this.pressedDrawable != null)) {
                    this.stateDrawable.addState(new int[] { 16842919 }, this.pressedDrawable);
                } else if ((state == 1) && (this.enabledDrawable != null)) {
                    // While a down asset is set, the enabled entry excludes pressed: added before a
                    // later-loaded pressed entry, it would otherwise match pressed thumbs first.
                    this.stateDrawable.addState(this.downAsset != null
                            ? new int[] { 16842910, -16842919 } : new int[] { 16842910 }, this.enabledDrawable);
                } else if ((state == 2) && (this.disabledDrawable != null)) {
                    // Matches every state set that lacks state_enabled, so it covers all thumbs
                    // that are not enabled.
                    this.stateDrawable.addState(new int[] { -android.R.attr.state_enabled }, this.disabledDrawable);
                } else if (this.defaultDrawable != null) {
                    // Reached for an unknown state, or when the requested state's drawable is
                    // still null. StateSet.WILD_CARD matches every state, so no entry added after
                    // it is ever chosen.
                    this.stateDrawable.addState(StateSet.WILD_CARD, this.defaultDrawable);
                }
            }
            if (this.stateDrawable != null) {
                this.handler.post(this);
            }
        }

        /**
         * Each colour takes one slot, at least two slots. With no shape set the drawable is a
         * rectangle, and the corner radius is passed through unconverted.
         */
        private static Drawable createGradientDrawable(BaseAsset element)
        {
            int[] colors = new int[Math.max(2, ((GradientAsset) element).getColorValues().size())];

            for (int i = 0; i < ((GradientAsset) element).getColorValues().size(); i++) {
                colors[i] = ((GradientAsset) element).getColorValues().get(i);
            }
            GradientDrawable gradientPlayerControlDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientPlayerControlDrawable.setGradientType(((GradientAsset) element).getDirectionType());
            // The first stop is truncated to int, so stops [5.9, 3] give a corner radius of 5.
            if (((GradientAsset) element).getStops() != null) {
                float[] corners = new float[((GradientAsset) element).getStops().size()];
                for (int i = 0; i < ((GradientAsset) element).getStops().size(); i++) {
                    corners[i] = (int) ((GradientAsset) element).getStops().get(i);
                }
                int radius = (int) corners[0];
                gradientPlayerControlDrawable.setCornerRadius(radius);
            }
            return gradientPlayerControlDrawable;
        }

        /**
         * A positive left padding selects an oval, which also gets a CornerPathEffect of that
         * padding converted to device units. The intrinsic size is first taken from the updater's
         * width and height strings, and the asset's own positive width and height then override
         * it. For example, updater width "20" with asset width 30 gives 30 converted to device
         * units.
         */
        private ShapeDrawable createShapeDrawable(BaseAsset element) {
            ShapeDrawable shapeDrawablePlayerControlDrawable = null;
            if (((AssetColor) element).getPaddingLeft() > 0) {
                shapeDrawablePlayerControlDrawable = new ShapeDrawable(new OvalShape());
            } else {
                shapeDrawablePlayerControlDrawable = new ShapeDrawable(new RectShape());
            }
            shapeDrawablePlayerControlDrawable.getPaint().setColor(((AssetColor) element).getColor());
            Log.v(TAG, "Width: " + this.width + ", Height : " + this.height);
            // parseInt needs the width and height strings to be set to integers; a value of 0 or
            // less adds no intrinsic size from the updater.
            if (Integer.parseInt(this.width) > 0) {
                shapeDrawablePlayerControlDrawable.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(Integer.parseInt(this.width), this.context));
            }
            if (Integer.parseInt(this.height) > 0) {
                shapeDrawablePlayerControlDrawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(this.height), this.context));
            }
            if (((AssetColor) element).getPaddingLeft() > 0) {
                shapeDrawablePlayerControlDrawable.getPaint().setPathEffect(new CornerPathEffect(Utils.convertSizeToDeviceDependent(((AssetColor) element).getPaddingLeft(), this.context)));
            }
            if (((AssetColor) element).getWidth() > 0) {
                shapeDrawablePlayerControlDrawable.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(((AssetColor) element).getWidth(), this.context));
            }
            if (((AssetColor) element).getHeight() > 0) {
                shapeDrawablePlayerControlDrawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(((AssetColor) element).getHeight(), this.context));
            }
            return shapeDrawablePlayerControlDrawable;
        }

        @Override
        public final void run()
        {
            Log.v(TAG, "setImageDrawable: " + this.seekBar + ", states: " + this.stateDrawable);
            // Nothing is applied until applyView has stored the seek bar.
            if (this.seekBar != null) {

                this.seekBar.setThumb(this.stateDrawable);
                // Half the thumb's intrinsic width is set as left and right padding, so with the
                // zero thumb offset the thumb stays inside the view at both ends of the track. For
                // example, a 40-pixel thumb gives 20 pixels of padding on each side.
                this.seekBar.setPadding(this.stateDrawable.getIntrinsicWidth() / 2, this.seekBar.getPaddingTop(), this.stateDrawable.getIntrinsicWidth() / 2, this.seekBar.getPaddingBottom());
            }
        }
    }
}

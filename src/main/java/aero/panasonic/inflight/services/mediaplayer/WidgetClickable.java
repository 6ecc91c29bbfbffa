package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;

/**
 * Drawable states are indexed 0 for pressed, 1 for enabled and 2 for disabled. All view updates
 * are posted to the main thread, so callers may run on any thread.
 */
abstract class WidgetClickable extends Widget {

    /**
     * Tag for debug and logs
     */
    private static String TAG = "WidgetClickable";

    /**
     * Handler to allow runnables to run on the main thread when called from outer (e.g. network) threads.
     */
    private static Handler mainHandler;

    /**
     * Stays null until setViewProperties runs, and refreshDrawable does nothing before then.
     */
    private View boundView;
    public Drawable disabledDrawable;
    public Drawable pressedDrawable;
    public Drawable enabledDrawable;
    public Drawable normalDrawable;
    public StateListDrawable stateDrawable;
    private ClickStates clickStates;

    /**
     * An inner class holding the up, down and disabled states of the click.
     * When an asset is set into these objects, a Drawable is created, added to the
     * StateListDrawable and then displayed in the stored view when it is set.
     */
    public class ClickStates {
        private WidgetClickable owner;

        private BaseAsset downAsset;
        private BaseAsset upAsset;
        private BaseAsset disabledAsset;

        public ClickStates() {
            // Keeps the enclosing widget so the setters can fill its drawable fields and call its
            // update methods.
            owner=WidgetClickable.this;
        }

        public BaseAsset getDisabledAsset() {
            return disabledAsset;
        }

        /**
         * Set an asset (an image, a shape or a gradient) for the disabled state.
         * Creates this drawable and adds it to stateDrawable, which is then displayed.
         * @param asset the asset to display.
         */
        public void setDisabledAsset(BaseAsset asset) {
            disabledAsset = asset;
            if (disabledAsset!=null) {
                if (disabledAsset instanceof AssetBitmapFile) {
                    // Image assets load asynchronously, so the state is updated later in the load
                    // callback. Shapes and gradients below are built and applied at once.
                    owner.getImageResources((AssetBitmapFile) disabledAsset, 2);
                } else if (disabledAsset instanceof AssetBitmapBase64File) {
                    owner.getImageResources((AssetBitmapBase64File) disabledAsset, 2);
                } else if (disabledAsset instanceof AssetColor) {
                    owner.disabledDrawable = createShapeDrawable(owner, asset);
                    owner.updateDrawable(2);
                } else if(disabledAsset instanceof GradientAsset) {
                    owner.disabledDrawable = createGradientDrawable(asset);
                    owner.updateDrawable(2);
                }
            }
        }

        public BaseAsset getDownAsset() {
            return downAsset;
        }

        public void setDownAsset(BaseAsset asset) {
            downAsset = asset;
            if (downAsset!=null) {
                if (downAsset instanceof AssetBitmapFile) {
                    owner.getImageResources((AssetBitmapFile) downAsset, 0);
                } else if (downAsset instanceof AssetBitmapBase64File) {
                    owner.getImageResources((AssetBitmapBase64File) downAsset, 0);
                } else if (downAsset instanceof AssetColor) {
                    owner.pressedDrawable = createShapeDrawable(owner, asset);
                    owner.updateDrawable(0);
                } else if(downAsset instanceof GradientAsset) {
                    owner.pressedDrawable = createGradientDrawable(asset);
                    owner.updateDrawable(0);
                }
            }
        }

        public BaseAsset getUpAsset() {
            return upAsset;
        }

        public void setUpAsset(BaseAsset asset) {
            upAsset = asset;
            if (upAsset!=null) {
                if (upAsset instanceof AssetBitmapFile) {
                    owner.getImageResources((AssetBitmapFile) upAsset, 1);
                } else if (upAsset instanceof AssetBitmapBase64File) {
                    owner.getImageResources((AssetBitmapBase64File) upAsset, 1);
                } else if (upAsset instanceof AssetColor) {
                    owner.enabledDrawable = createShapeDrawable(owner, asset);
                    owner.updateDrawable(1);
                } else if(upAsset instanceof GradientAsset) {
                    owner.enabledDrawable = createGradientDrawable(asset);
                    owner.updateDrawable(1);
                }
            }
        }

    }

    /**
     * Stores the application context and image loader and prepares the state drawable
     * and the main thread handler. The widgets View is not created yet.
     * @param context the application context.
     * @param imageLoader the image loader to load images from URLs.
     */
    public WidgetClickable(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
        // Keeps the application context so the widget never holds on to a shorter-lived context.
        appContext = context.getApplicationContext();
        imageLoader=imageLoader;
        // Created here so updateDrawable can add states before any view is bound.
        if(stateDrawable==null)
            stateDrawable = new StateListDrawable();
        // Shared by all widgets and created once. It is bound to the main looper, so posted work
        // always runs on the UI thread.
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Stores the view created by the subclass as the widgets field and
     * displays the current drawable in it.
     * @param view the view inside the Widget (Sub)class
     * @return the view inside the Widget (Sub)class
     */
    @Override
    public View setViewProperties(View view) {
        super.setViewProperties(view);
        this.boundView = view;
        refreshDrawable();
        return view;
    }

    /**
     * Shows the state drawable (or the normal drawable when there are no click states)
     * in the stored view, on the main thread.
     */
    public final void refreshDrawable() {
        Log.v(TAG, "setImageDrawable: " + boundView + ", States: " + clickStates);
        if (boundView != null) {
            // View changes must happen on the UI thread. The lambda reads clickStates when it
            // runs, not when it is posted.
            mainHandler.post(() -> {
                if(boundView instanceof ImageButton) {
                    Log.v(TAG, "setImageDrawable: ImageButton: ");
                    // Once getClickStates has been called, the state list is shown even if it
                    // holds no states yet.
                    if (clickStates != null) {
                        ((ImageButton) boundView).setImageDrawable(stateDrawable);
                    } else {
                        ((ImageButton) boundView).setImageDrawable(normalDrawable);
                    }
                    // Clears the background so only the image drawable is drawn.
                    boundView.setBackground(null);
                } else {
                    if (clickStates != null) {
                        boundView.setBackground(stateDrawable);
                    } else {
                        boundView.setBackground(normalDrawable);
                    }
                }
            });
        }
    }

    /**
     * Returns this Widgets ClickStates object.
     * Creates an empty one if none exists yet.
     * @return ClickStates object for this Widget
     */
    public ClickStates getClickStates() {
        // Creating the object here switches refreshDrawable from normalDrawable to stateDrawable.
        if(clickStates==null)
            clickStates = new ClickStates();
        return clickStates;
    }

    /**
     * Loads the image from the URL of the given asset.
     * @param asset the ImageAsset to load the image resource from
     * @param handleRequest the state this should be handled as.
     */
    public void getImageResources(AssetBitmapFile asset, int handleRequest) {
        // Posted so the image loader is always called from the main thread.
        mainHandler.post(() -> imageLoader.get(asset.getUrl(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Log.v(TAG,"onResponse: " + response + " Immediate: " + isImmediate);
                // An immediate response for an uncached image carries no bitmap; the loaded bitmap
                // comes in a later call.
                if (response != null && response.getBitmap() != null) {
                    Bitmap bmp = cropBitmap(response.getBitmap(), asset);
                    if(bmp != null) {
                        showBitmap(bmp, handleRequest);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On error nothing changes, and the view keeps its previous drawable.
                Log.e(TAG,"onErrorResponse: " + error);
            }
        }));
    }

    /**
     * Builds a BitmapDrawable from the Base64 encoded image data of the given asset
     * and uses it for the given state.
     * @param asset the Base64ImageAsset to decode a Bitmap from
     * @param handleRequest the state this should be handled as.
     */
    public void getImageResources(AssetBitmapBase64File asset, int handleRequest) {
        mainHandler.post(() -> {
            // Flag 0 is Base64.DEFAULT. decodeByteArray returns null for bytes that are not an
            // image, and then nothing is updated.
            byte[] decodedBytes = Base64.decode(asset.getData(), 0);
            Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            Log.v(TAG,"Bitmap: " + bmp);
            if(bmp != null) {
                showBitmap(bmp, handleRequest);
            }
        });
    }

    /**
     * Uses the bitmap as the drawable of the given state and adds it to the stateDrawable.
     * @param handleRequest the state this should be handled as (0: pressed, 1: enabled, 2: disabled)
     */
    private void showBitmap(Bitmap bmp, int handleRequest) {
        normalDrawable = new BitmapDrawable(appContext.getResources(), bmp);
        if (handleRequest == 0) {
            pressedDrawable = normalDrawable;
        } else if (handleRequest == 1) {
            enabledDrawable = normalDrawable;
        } else if (handleRequest == 2) {
            disabledDrawable = normalDrawable;
        }
        updateDrawable(handleRequest);
    }

    /**
     * Adds the drawable of the given state to the stateDrawable of this Widget
     * and refreshes the main view.
     * @param handleRequest this state is now updated (0: pressed, 1: enabled, 2: disabled)
     */
    public void updateDrawable(int handleRequest) {
        // Add drawable to state
        if((appContext != null)) {
            // addState appends an entry, and StateListDrawable uses the first entry whose states
            // match. An enabled entry added before the pressed one would also match pressed views
            // and hide the pressed drawable, so while a down asset is set it excludes pressed.
            if ((handleRequest == 0) && (pressedDrawable != null)) {
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            } else if ((handleRequest == 1) && (enabledDrawable != null)) {
                stateDrawable.addState(getClickStates().getDownAsset() != null
                        ? new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}
                        : new int[]{android.R.attr.state_enabled}, enabledDrawable);
            } else if ((handleRequest == 2) && (disabledDrawable != null)) {
                // A negative attribute matches views that are not enabled.
                stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }
        }
        // Runs even when no state was added, so the view is refreshed on every call.
        refreshDrawable();
    }

    /**
     * Crops a loaded bitmap
     * according to the ImageAsset properties left, top, width and height
     * @param bmp the loaded bitmap
     * @param asset the ImageAsset the Bitmap was loaded for
     * @return the cropped bitmap, the loaded bitmap when no crop size is set or the crop area
     * lies outside of it, or null when the loaded bitmap was null
     */
    public static Bitmap cropBitmap(Bitmap bmp, AssetBitmapFile asset){
        if(bmp != null) {
            // No crop unless width and height are positive.
            if (!((asset.getClipWidth() > 0) &&
                    (asset.getClipHeight() > 0))) {
                return bmp;
            }

            // if left + width are outside the bitmap
            if ((asset.getClipWidth() + asset.getClipLeft()) > bmp.getWidth()) {
                return bmp;
            }

            if ((asset.getClipHeight() + asset.getClipTop()) > bmp.getHeight()) {
                return bmp;
            }

            // Returns a new bitmap covering only the given rectangle of the source.
            return Bitmap.createBitmap(bmp,
                    asset.getClipLeft(),   // left
                    asset.getClipTop(),    // top
                    asset.getClipWidth(),   // width
                    asset.getClipHeight());  // height
        }
        return null;
    }

    /**
     * Returns a ShapeDrawable from a ShapeAsset
     * @param widget the widget whose context is used to convert the sizes.
     * @param asset a ShapeAsset to generate the drawable from.
     * @return a ShapeDrawable object, having its properties having been set.
     */
    public static ShapeDrawable createShapeDrawable(WidgetClickable widget, BaseAsset asset) {
        ShapeDrawable shapeView;
        // Corners are rounded through the paint's path effect, not the shape.
        shapeView = new ShapeDrawable(new RectShape());
        Paint paint = shapeView.getPaint();
        paint.setColor(((AssetColor) asset).getColor());
        if(((AssetColor) asset).getPaddingLeft() > 0) {
            shapeView.getPaint().setPathEffect(new CornerPathEffect(
                    Utils.convertSizeToDeviceDependent(((AssetColor) asset).getPaddingLeft(),widget.appContext)));
        }
        if(((AssetColor) asset).getWidth() > 0) {
            shapeView.setIntrinsicWidth(
                    Utils.convertSizeToDeviceDependent(((AssetColor) asset).getWidth(),widget.appContext));
        }
        if(((AssetColor) asset).getHeight() > 0) {
            shapeView.setIntrinsicHeight(
                    Utils.convertSizeToDeviceDependent(((AssetColor) asset).getHeight(),widget.appContext));
        }
        return shapeView;
    }

    /**
     * Gradient is created here from colours, gradient type and corner radius.
     * @param asset a GradientAsset to generate the drawable from.
     * @return a GradientDrawable object, having its properties having been set.
     */
    public static Drawable createGradientDrawable(BaseAsset asset) {
        // The drawable gets one colour slot per asset colour, at least two, filled from the asset
        // list in order; a slot with no colour stays 0.
        int[] drawableColors = new int[Math.max(2, ((GradientAsset)asset).getColorValues().size())];
        for(int i=0; i<((GradientAsset)asset).getColorValues().size();i++) {
            drawableColors[i] = ((GradientAsset)asset).getColorValues().get(i);
        }
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, drawableColors);

        // The value is passed as-is and must be one of GradientDrawable's gradient type constants.
        gradientDrawable.setGradientType(((GradientAsset) asset).getDirectionType());

        if (((GradientAsset) asset).getStops()!= null) {
            float[] radii = new float[ ((GradientAsset) asset).getStops().size()];
            for (int i = 0; i < ((GradientAsset) asset).getStops().size(); i++) {
                radii[i] = ((GradientAsset) asset).getStops().get(i);
            }
            // only the first value is used as corner radius
            gradientDrawable.setCornerRadius(radii[0]);
        }
        return gradientDrawable;

    }
}

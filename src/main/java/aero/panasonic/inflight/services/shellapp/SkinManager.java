/*
 * Holds one parsed player skin. setSkin turns a JSON document into base assets and widgets through
 * SkinParser and then notifies a listener; getPlayerSkin wraps those widgets under a root widget
 * and has SkinViewBuilder build a View from them. The constructor creates a Volley request queue
 * and an image loader backed by an in-memory bitmap LRU cache. Both the widget parser and the view
 * builder receive that loader. Until setSkin succeeds, the widget list is empty.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.LruCache;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class SkinManager {

    private static String TAG = "SkinManager";
    /**
     * Cleared and refilled in place by setSkin, then passed to the parser when widgets are parsed.
     */
    private ArrayList<BaseAsset> baseAssets;

    /**
     * Replaced by the list the parser returns on each successful setSkin.
     */
    private ArrayList<Widget> widgets;
    private String skinId;
    private SkinListener listener;
    private SkinParser parser = new SkinParser();
    /**
     * Kept across setSkin calls whose JSON has no baseUrl key.
     */
    private String baseUrl = "";
    /**
     * Echoed back to the listener so the caller can match a result to its setSkin call.
     */
    private int requestId = -1;

    //Render
    private static int CACHE_SIZE = 1024 * 1024;


    //Asset loaders
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Context context;
    private Handler handler;

    public static int getCacheSize() {
        return CACHE_SIZE;
    }

    /**
     * These static accessors take the manager as their first argument. The runnable in the
     * constructor uses them.
     */
    public static RequestQueue setRequestQueue(SkinManager param0, RequestQueue param1) {
        param0.requestQueue = param1;
        return param1;
    }

    public static ImageLoader setImageLoader(SkinManager param0, ImageLoader param1) {
        param0.imageLoader = param1;
        return param1;
    }

    public static Context getContext(SkinManager param0) {
        return param0.context;
    }

    public static RequestQueue getRequestQueue(SkinManager param0) {
        return param0.requestQueue;
    }



    public interface SkinListener {
        void onSkinReady(String skinId, int requestId);
    }

    /**
     * Volley.newRequestQueue starts the queue's dispatcher threads, so each manager owns a live
     * queue from here on.
     */
    public SkinManager(Context context) {
        new SkinViewBuilder();
        baseAssets = new ArrayList<>();
        widgets = new ArrayList<>();

        this.context = context;
        handler = new Handler(Looper.getMainLooper());

        final SkinManager self = this;

        // The request queue and image loader are created here, before the constructor returns.
        new Runnable() {
            @Override
            public void run() {

                setRequestQueue(self, Volley.newRequestQueue(getContext(self)));

                setImageLoader(self, new ImageLoader(getRequestQueue(self),
                        new ImageLoader.ImageCache() {
                            // Entries are sized by their byte count, so the limit of 1024 * 1024
                            // is in bytes.
                            private final LruCache<String, Bitmap>
                                    bitmapCache = new LruCache<String, Bitmap>(getCacheSize()) {
                                        @Override
                                        protected int sizeOf(String key, Bitmap value) {
                                            // A 256x256 ARGB_8888 bitmap counts 256*256*4 =
                                            // 262,144 bytes, so four fill the 1,048,576-byte limit
                                            // and a fifth evicts the least recently used one.
                                            return value.getByteCount();
                                        }
                                    };

                            @Override
                            public void putBitmap(String url, Bitmap bitmap) {
                                Log.v("CACHE", "Putting to the cache: " + url);
                                bitmapCache.put(url, bitmap);
                            }

                            @Override
                            public Bitmap getBitmap(String url) {
                                Log.v("CACHE", "Getting from the cache: " + url);
                                Log.v("CACHE", "Is available: " + bitmapCache.get(url));
                                // A null here makes Volley's ImageLoader fetch the image over the
                                // network.
                                return bitmapCache.get(url);
                            }
                        }));
            }
        }.run();
    }

    /**
     * A linear scan that returns the first exact, case-sensitive name match; a null name or an
     * empty list gives null.
     */
    public static BaseAsset findAsset(String assetName, ArrayList<BaseAsset> baseAssets) {
        if (assetName == null) {
            return null;
        }
        for (BaseAsset asset : baseAssets) {
            Log.v(TAG, "asset : " + asset.getName() + " , assetName= " + assetName);
            if (asset.getName().equals(assetName)) {
                return asset;
            }
        }
        return null;
    }


    /**
     * The listener is called on the calling thread every time, even after a JSON error, with the
     * stored skin id and request id, so it must not be null.
     */
    public final void setSkin(String skinId, String skinJson, SkinListener listener, int requestId) {
        this.skinId = skinId;
        this.listener = listener;
        Log.d(TAG, "Skinjson in SetSKin " + skinJson);
        this.requestId = requestId;

        try {
            // Invalid JSON throws here and leaves both lists unchanged.
            JSONObject skinJsonObject = new JSONObject(skinJson);
            // names() is null for an object with no keys, such as {}, which clears both lists.
            if (skinJsonObject.names() == null) {
                if (widgets != null) {
                    widgets.clear();
                }
                if (baseAssets != null) {
                    baseAssets.clear();
                }
            } else {
                if (skinJsonObject.names() != null) {
                    if (skinJsonObject.has("baseUrl")) {
                        baseUrl = skinJsonObject.getString("baseUrl");
                    }
                    Log.v(TAG, "BaseUrl in SetSkin" + baseUrl);
                    ArrayList<BaseAsset> baseAssetList = parser.parseBaseAssets(skinJson);
                    if (baseAssets != null) {
                        baseAssets.clear();
                    }
                    if (baseAssetList != null) {
                        for(BaseAsset v : baseAssetList){
                            baseAssets.add(v);
                        }
                    }
                    if (skinJson != null) {
                        // A missing or non-array widgets key throws here, after the base assets
                        // were already replaced, so widgets keeps its old value.
                        String widgetJson = skinJsonObject.getJSONArray("widgets").toString();
                        Log.v(TAG, "Parsed Base Assets: " + baseAssets);
                        if (widgets != null) {
                            widgets.clear();
                        }
                        // The parser gets the refreshed base assets and the shared image loader.
                        widgets = parser.parseWidgets(skinId, widgetJson, baseAssets, imageLoader);

                        Log.v(TAG, "Parsed Base widgets: " + widgets);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v(TAG, "On skin ready called: ");
        this.listener.onSkinReady(this.skinId, this.requestId);
    }

    /**
     * Builds the player skin view from the parsed widgets.
     *
     * @param context       context used to create the view
     * @param ava           avod service
     * @param previousindex player passed to the skin view
     * @param callbacks     javascript callbacks
     * @return the skin view
     */
    public final View getPlayerSkin(Context context, IAvod ava, SkinPlayer previousindex, IJsCallbacks callbacks) {
        Log.v(TAG, "Get player Skin called: ");
        // A root widget with a fully opaque #00FF00 background holds every parsed widget as a
        // child.
        Widget newWidget = new Widget();
        ArrayList<Widget> arrayOfBaseWidgets = widgets;
        ColorAsset baseBackgroundAsset = new ColorAsset();
        baseBackgroundAsset.setAlpha(1.0F);
        baseBackgroundAsset.setColor("#00FF00");
        newWidget.setBackgroundAsset(baseBackgroundAsset);
        Log.d(TAG, "Arraylist of widgets: " + arrayOfBaseWidgets);
        newWidget.setWidgets(arrayOfBaseWidgets);
        Log.d(TAG, "Returning  widget: " + newWidget);
        // Uses the baseUrl from the last skin that set one and the shared image loader.
        return SkinViewBuilder.buildView(skinId, newWidget, ava, context, previousindex, callbacks, imageLoader, baseUrl);
    }

}

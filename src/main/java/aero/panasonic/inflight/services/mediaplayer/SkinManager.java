/*
 * Turns a skin description in JSON into a tree of widgets, and then into an Android view for the
 * media player. setSkin validates the JSON and falls back to the bundled native_skin.json asset
 * when it is rejected. applySkin then parses assets and widgets through SkinParser and reports to
 * a SkinListener with the weak player reference. When setSkin is called on the main thread,
 * validation and parsing run on a new background thread, and the listener is called from there.
 * getSkinView wraps the parsed widgets in a root Widget and hands it to SkinRenderer with the
 * shared Volley image loader and the skin's baseUrl.
 */
package aero.panasonic.inflight.services.mediaplayer;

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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkinManager {
    private static String TAG = "SkinManager";
    private String assetName;
    /**
     * Held weakly so this manager does not keep the player alive; getPlayer returns null once it
     * is collected, and applySkin passes this reference to the listener as is, null if setPlayer
     * was never called.
     */
    private WeakReference<MediaPlayerV1> playerRef;
    private SkinParser skinParser;
    private ArrayList<BaseAsset> assets;
    private ArrayList<Widget> widgets;
    /**
     * Bound to the main looper in the constructor and used only by isMainThread to compare
     * threads.
     */
    private Handler handler;
    private String skinJson;
    private Context appContext;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Starts empty and is only overwritten when a skin has a "baseUrl" key, so a skin without one
     * keeps the previous skin's value.
     */
    private String baseUrl = "";

    /**
     * The cache sizes its entries by their byte count, so this limit is in bytes.
     */
    private static int CACHE_SIZE = 1 * 1024 * 1024;

    public SkinManager(Context appContext) {
        skinParser = new SkinParser(appContext);
        new SkinRenderer();
        assets = new ArrayList<>();
        widgets = new ArrayList<>();
        this.appContext = appContext;
        handler = new Handler(Looper.getMainLooper());
        skinJson = null;
        // The request queue and image loader are created here, before the constructor returns.
        new Runnable() {
            @Override
            public void run() {
                // Instantiate the RequestQueue.
                requestQueue = Volley.newRequestQueue(appContext);
                imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
                    // With sizeOf overridden, eviction counts bytes: a 256x256 ARGB_8888 bitmap
                    // weighs 256*256*4 = 262,144 bytes, so four of them fill the 1 MiB limit and a
                    // fifth evicts the least recently used.
                    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(CACHE_SIZE) {
                        @Override
                        protected int sizeOf(String key, Bitmap value) {
                            return value.getByteCount();
                        }
                    };

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        Log.v("CACHE", "Putting to the cache: "+url);
                        cache.put(url, bitmap);
                    }

                    @Override
                    public Bitmap getBitmap(final String url) {
                        Log.v("CACHE", "Getting from the cache: "+url);
                        Log.v("CACHE", "Is available: "+cache.get(url));
                        return cache.get(url);
                    }
                });
            }
        }.run();
    }

    /**
     * Exact, case-sensitive comparison of url against each asset's name; returns the first match,
     * or null for a null url or no match.
     */
    public static BaseAsset findAsset(final String url, ArrayList<BaseAsset> assets) {
        if (url == null) {
            return null;
        }
        for (BaseAsset asset : assets) {
            Log.v(TAG, "asset : " + asset.getName() + " , assetName= " + url);
            if (asset.getName().equals(url)) {
                return asset;
            }
        }
        return null;
    }

    /**
     * assetName is stored at once on the caller's thread, but skinJson, assets and widgets change
     * only when validation and applySkin run; from the main thread that happens later, so a
     * getSkinView call made straight after may still render the previous skin.
     */
    public final void setSkin(final String assetName, final String skinJson, final SkinListener listener, final int media_play_request_id) {
        this.assetName = assetName;

        // Called from the main thread, the method returns immediately, and onSkinReady fires later
        // on the new thread rather than on the main thread.
        if (isMainThread()) {
            // Move the skin parsing off the main thread
            Log.d(TAG, "SetSKin post in new thread. " + skinJson);
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    if (validateSkin(skinJson)) {
                        Log.d(TAG, "Skin is valid. ");
                        SkinManager.this.skinJson = skinJson;
                    } else {
                        Log.d(TAG, "Skin is invalid. Use default.");
                        SkinManager.this.skinJson = readDefaultSkin(appContext);
                    }
                    applySkin(assetName, listener, media_play_request_id);
                }
            })).start();
            return;
        }
        if (validateSkin(skinJson)) {
            Log.d(TAG, "Skin is valid. ");
            this.skinJson = skinJson;
        } else {
            Log.d(TAG, "Skin is invalid. Use default.");
            this.skinJson = readDefaultSkin(appContext);
        }
        applySkin(assetName, listener, media_play_request_id);
    }

    /**
     * True only when the text parses to a non-empty object whose "widgets" array has at least one
     * entry and every entry's "type" is in SkinParser.knownTypes. An empty array gives false. A
     * missing "widgets" key, or an entry without "type", throws JSONException, which is logged and
     * also gives false.
     */
    private static boolean validateSkin(String skinJson) {
        try {
            JSONObject newSkinJson = new JSONObject(skinJson);
            if(newSkinJson.names() == null) {
                return false;
            }
            if(newSkinJson.names() != null) {
                JSONArray skinWidgets = newSkinJson.getJSONArray("widgets");
                boolean valid = false;
                // Stops with false at the first unknown type; valid turns true once a known entry
                // has been checked.
                for (int index = 0; index < skinWidgets.length(); ++index) {
                    JSONObject jsonObject = skinWidgets.getJSONObject(index);
                    String widgetType = jsonObject.getString("type");
                    if (!SkinParser.knownTypes.contains(widgetType)) {
                        return false;
                    }
                    valid = true;
                }
                return valid;
            }
            return true;
        } catch (JSONException e) {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Reads the bundled asset as UTF-8 and joins its lines with no separator between them. On
     * IOException the stack trace is printed and whatever was read so far is returned, possibly
     * nothing.
     */
    private static String readDefaultSkin(Context context)  {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("native_skin.json"), "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * An object with no keys clears both lists. Otherwise baseUrl is picked up, the asset list is
     * refilled, and widgets are rebuilt from the "widgets" array against those assets and the
     * image loader. A JSONException is logged and the listener is still called, so onSkinReady
     * arrives whether or not parsing succeeded.
     */
    private void applySkin(String url, SkinListener listener, int media_play_request_id) {
        try {
            Log.d(TAG, "Skinjson in SetSKin " + this.skinJson);
            JSONObject json = new JSONObject(skinJson);
            if(json.names() == null) {
                if(widgets != null) {
                    widgets.clear();
                } else {
                    widgets = new ArrayList<>();
                }
                if(assets != null) {
                    assets.clear();
                } else {
                    assets = new ArrayList<>();
                }
            } else {
                if (json.names() != null) {
                    if (json.has("baseUrl")) {
                        baseUrl = json.getString("baseUrl");
                    }
                    Log.v(TAG, "BaseUrl in SetSkin" + baseUrl);
                    ArrayList<BaseAsset> localAssets = skinParser.parseAssets(skinJson);
                    if (assets != null) {
                        // The asset list is cleared and refilled in place rather than replaced, so
                        // any holder of this same list sees the new contents.
                        assets.clear();
                    }
                    if (localAssets != null) {
                        for (BaseAsset asset : localAssets) {
                            // Null entries from the parser are skipped so that findAsset can call
                            // getName on every element.
                            if (asset != null) {
                                assets.add(asset);
                            }
                        }
                    }
                    if (this.skinJson != null) {
                        String widgetsArray = null;
                        // If "widgets" is missing this throws after assets and baseUrl were
                        // already updated, so the previous widget list stays in place.
                        widgetsArray = json.getJSONArray("widgets").toString();
                        Log.v(TAG, "Parsed Base Assets: " + assets);
                        if (widgets != null) {
                            widgets.clear();
                        }
                        widgets = skinParser.parseWidgets(url, widgetsArray, assets, imageLoader);
                        Log.v(TAG, "Parsed Base widgets: " + widgets);
                    }
                }
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
        Log.v(TAG, "On skin ready called: ");
        listener.onSkinReady(playerRef, media_play_request_id);
    }

    /**
     * Builds a fresh root widget on each call. It shares the current widget list without copying
     * it and gets an AssetColor background of alpha 1.0 and "#00FF00". The context argument goes
     * only to render, while the root widget itself uses appContext.
     */
    public final View getSkinView(final Context context, MediaControlsView listenerReference) {
        Log.v(TAG, "Get player Skin called: ");
        Widget widget = new Widget(appContext, imageLoader);
        ArrayList<Widget> widgetList = widgets;
        AssetColor backgroundAsset = new AssetColor();
        backgroundAsset.setAlpha(1.0F);
        backgroundAsset.setColor("#00FF00");
        widget.setBackgroundAsset(backgroundAsset);
        Log.d(TAG, "Arraylist of widgets: " + widgetList);
        widget.setWidgets(widgetList);
        Log.d(TAG, "Returning  widget: " + widget);
        return SkinRenderer.render(assetName, widget, context, listenerReference, imageLoader, baseUrl);
    }


    public static boolean isSkinValid(String skinJson) {
        return validateSkin(skinJson);
    }

    public static String getTag() {
        return TAG;
    }

    public static String getDefaultSkin(Context context) {
        return readDefaultSkin(context);
    }

    /**
     * Static accessors that take the instance explicitly; the setters return the value they
     * stored.
     */
    public static RequestQueue setRequestQueue(SkinManager caller, RequestQueue requestQueue) {
        caller.requestQueue = requestQueue;
        return requestQueue;
    }

    public static ImageLoader setImageLoader(SkinManager caller, ImageLoader imageLoader) {
        caller.imageLoader = imageLoader;
        return imageLoader;
    }

    public static Context getContext(SkinManager caller) {
        return caller.appContext;
    }

    public static int getCacheSize() {
        return CACHE_SIZE;
    }

    public static String setSkinJson(SkinManager caller, String skinJson) {
        caller.skinJson = skinJson;
        return skinJson;
    }

    public static RequestQueue getRequestQueue(SkinManager caller) {
        return caller.requestQueue;
    }

    /**
     * Runs applySkin on whatever skinJson is currently set, with no validation or default
     * fallback, so it is normally preceded by setSkinJson.
     */
    public static void applyParsedSkin(SkinManager caller, String url, SkinListener listener, int media_play_request_id) {
        caller.applySkin(url, listener, media_play_request_id);
    }

    public interface SkinListener {
        void onSkinReady(final WeakReference<MediaPlayerV1> playerRef, int id);
    }

    public final void setPlayer(MediaPlayerV1 player) {
        playerRef = new WeakReference<>(player);
    }

    public final MediaPlayerV1 getPlayer(){
        if (playerRef != null && playerRef.get() != null) {
            return playerRef.get();
        }
        return null;
    }

    /**
     * Compares the current thread with the thread of the main looper held by the handler.
     */
    private boolean isMainThread() {
        return handler != null && Thread.currentThread() == handler.getLooper().getThread();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        skinParser=null;
        playerRef = null;
    }
}

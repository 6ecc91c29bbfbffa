/*
 * Image button that toggles mute on click through a VolumeObserver and shows the asset a
 * VolumeAssetWidget selects for the current level. Both widget setters install the same click
 * handler: when the volume is above zero it saves that level and sets zero, and otherwise it
 * restores the saved level. updateAsset turns a raw level into a percentage of the observer's
 * maximum, asks the widget for the matching asset and loads its image. Only the two-argument
 * constructor sets the observer, and refreshAsset returns early when the observer is missing.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

class SoundIndicatorView extends ImageButton {
    private static String TAG = SoundIndicatorView.class.getSimpleName();
    /**
     * Level saved at the last mute. It starts at 0, so a click that finds the volume already at
     * zero before any mute sets the volume to 0 again.
     */
    private int volume = 0;
    private VolumeObserver volumeObserver;
    private VolumeAssetWidget assetWidget;

    public SoundIndicatorView(Context context, VolumeObserver volumeObserver) {
        super(context);
        this.volumeObserver = volumeObserver;
    }

    public SoundIndicatorView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SoundIndicatorView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the widget that updateAsset queries and installs the mute toggle, so the view needs a
     * VolumeObserver from the two-argument constructor before it is clicked.
     */
    public void setSoundIndicatorWidget(final VolumeAssetWidget volumeAssetWidget
            , final ImageLoader imageLoader, final ImageLoader.ImageListener imageListener
            , final String url) {
        this.assetWidget = volumeAssetWidget;
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Log.v(logTag(), " ClickListener called inside SoundIndicatorView.");
                // Example: at volume 7 a click saves 7, sets 0 and shows the asset for 0%; the
                // next click sees 0, restores 7 and shows the asset for that level.
                if(volumeObserver.getVolume() > 0){
                    // Mute the sound, keeping the current level for the next toggle
                    Log.d(logTag(), "Toggling mute volume : ");
                    volume = volumeObserver.getVolume();
                    volumeObserver.setVolume(0);
                    updateAsset(0.0);
                }else{
                    Log.v(logTag(), "Toggling volume : " + volume);
                    volumeObserver.setVolume(volume);
                    updateAsset(volume);
                }
            }
        });
    }

    /**
     * Installs the same toggle as setSoundIndicatorWidget but takes only the widget;
     * VolumeAssetWidget calls it on the Base64 asset path before refreshAsset.
     */
    public final void setAssetWidget(VolumeAssetWidget volumeAssetWidget) {
        this.assetWidget = volumeAssetWidget;
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Log.v(logTag(), " ClickListener called inside SoundIndicatorView.");
                if(volumeObserver.getVolume() > 0){
                    // Mute the sound, keeping the current level for the next toggle
                    Log.d(logTag(), "Toggling mute volume : ");
                    volume = volumeObserver.getVolume();
                    volumeObserver.setVolume(0);
                    updateAsset(0.0);
                }else{
                    Log.v(logTag(), "Toggling volume : " + volume);
                    volumeObserver.setVolume(volume);
                    updateAsset(volume);
                }
            }
        });
    }

    public final void refreshAsset() {
        // Covers a view built without an observer, or one refreshed before a widget is attached,
        // by logging and returning without changing the image.
        if (volumeObserver == null || assetWidget == null) {
            Log.w(TAG, "VolumeContentObserver is not initialized. ");
            return;
        }
        final double soundLevel = volumeObserver.getVolume();
        Log.d(TAG, "Inside setSoundIndicatorAsset(): " + soundLevel);
        updateAsset(soundLevel);
    }

    public final BaseAsset getCurrentAsset() {
        // Has no null check, unlike refreshAsset, so both the observer and the widget must already
        // be set.
        final double volumeLevel = volumeObserver.getVolume();
        Log.v(TAG, "Volume level in getAssetBitMapFile: " + volumeLevel);
        return updateAsset(volumeLevel);
    }

    private BaseAsset updateAsset(final double soundLevel) {
        // Scales to a truncated 0-100 percentage for selectAsset; for example, level 7 with a
        // maximum of 15 gives 46. This local shadows the field, so the saved mute level is left
        // unchanged.
        int volume = (int)((soundLevel / volumeObserver.getMaxVolume()) * 100);
        final BaseAsset asset = assetWidget.selectAsset(volume);
        // Only the two bitmap kinds trigger an image load, each with -1 as the second argument.
        // Any other asset, or null from an empty list, is simply returned.
        if (asset instanceof AssetBitmapFile) {
            Log.v(TAG, "updateAsset: " + "AssetBitmapFile: " + soundLevel);
            assetWidget.getImageResources((AssetBitmapFile)asset, -1);
        } else if (asset instanceof AssetBitmapBase64File) {
            Log.v(TAG, "updateAsset: " + "AssetBitmapBase64File: " + soundLevel);
            assetWidget.getImageResources((AssetBitmapBase64File)asset, -1);
        }
        return asset;
    }

    public static String logTag() {
        return TAG;
    }

}

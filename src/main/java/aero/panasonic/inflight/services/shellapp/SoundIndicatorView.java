/*
 * ImageView that shows a volume-level icon for one player and toggles mute when tapped. setAvod
 * supplies the player interface and setSoundIndicatorWidget supplies the widget configuration, the
 * image loader and the base URL. Both must be called before a click or any refresh. Each path
 * reads the player volume, picks a SoundAsset by volume percent from the widget, and loads its
 * image through the shared listener.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.view.View;
import android.widget.ImageView;

class SoundIndicatorView extends ImageView
{
    private IAvod avod;
    private String baseUrl;
    private SoundWidget soundConfiguration;
    private ImageLoader imageLoader;
    private ImageLoader.ImageListener imageListener;
    /**
     * Volume saved when muting and restored on unmute. It starts at 0, so an unmute before any
     * mute sets volume 0 and picks the 0% asset.
     */
    private double oldVolume = (double)0;
    private static String TAG = SoundIndicatorView.class
            .getSimpleName();
    public SoundIndicatorView(android.content.Context context){
        super(context);
    }
    public SoundIndicatorView(android.content.Context context,
                              android.util.AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SoundIndicatorView(android.content.Context context,
                              android.util.AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the configuration and installs the mute toggle listener. Each call replaces the
     * earlier listener.
     */
    public void setSoundIndicatorWidget(
            SoundWidget widget,
            ImageLoader imageLoader,
            ImageLoader.ImageListener imageListener,
            String baseUrl)
    {
        this.soundConfiguration = widget;

        this.imageLoader = imageLoader;
        this.imageListener = imageListener;

        /**
         * OnClickListener to switch between Mute an Unmute mode forEnable
         * Touch
         */
        this.baseUrl = baseUrl;
        this.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Log.v(TAG," ClickListener called inside SoundIndicatorView.");



                // Muted means volume times max volume is not positive. For example, volume 0.4
                // mutes, saves 0.4 and shows the asset for 0.
                if ((avod.getVolume(soundConfiguration.getPlayerId()) * avod.getMaxVolume()) > 0) {
                    Log.d(TAG, "Toggling mute volume : " + avod.getVolume(soundConfiguration.getPlayerId()));

                    // we have volume so do mute
                    oldVolume = avod.getVolume(soundConfiguration.getPlayerId());
                    avod.setVolume(soundConfiguration.getPlayerId(), 0.0);

                    SoundAsset asset = (SoundAsset) soundConfiguration.getAssetForVolume(0);

                    imageLoader.get(resolveUrl(asset.getImageUrl()), imageListener);
                }

                else
                {
                    Log.v(TAG, "Toggling volume : " + oldVolume);

                    // we have no volume so do unmute
                    avod.setVolume(soundConfiguration.getPlayerId(), oldVolume);

                    // Percentage comes from the saved fraction, so a restored 0.4 selects the
                    // asset for 40.
                    SoundAsset asset = (SoundAsset) soundConfiguration.getAssetForVolume((int)(oldVolume * 100));

                    imageLoader.get(resolveUrl(asset.getImageUrl()), imageListener);

                }

            }
        });
    }


    public void setAvod(IAvod avod)
    {
        this.avod = avod;
    }


    /**
     * Get the sound asset matching the current volume level.
     *
     * @return The SoundAsset for this Widget.
     */
    public final SoundAsset serializeToStream() {
        // Scaling by max and then dividing by it leaves the fraction. For example, 0.5 with max 15
        // gives 7.5, then 7.5/15*100 = 50.
        double volume = this.avod.getVolume(soundConfiguration.getPlayerId()) * this.avod.getMaxVolume();
        Log.v(TAG, "Volume level in getAssetBitMapFile: " + volume);

        // Pick the asset for the current volume percentage
        SoundAsset toRet = (SoundAsset)soundConfiguration.getAssetForVolume((int)((volume / this.avod.getMaxVolume()) * 100));

        return toRet;
    }

    /**
     * Helper to get the Sound asset from a Sound widget.
     */
    public final void deserializeFromStream(){
        // Does nothing when the configuration is unset, and warns only when avod is missing. No
        // image is requested without both a loader and a matching asset.
        if (this.avod != null)
        {
            if (this.soundConfiguration != null)
            {
                Log.v(TAG, "Avod: " + this.avod);
                Log.v(TAG,
                        "mSoundWidget: " + this.soundConfiguration);
                double volume = this.avod.getVolume(soundConfiguration.getPlayerId())
                        * this.avod.getMaxVolume();
                Log.d(TAG, "Inside setSoundIndicatorAsset(): "+ volume);

                // Pick the asset for the current volume percentage
                SoundAsset asset = (SoundAsset) soundConfiguration.getAssetForVolume((int)((volume / this.avod.getMaxVolume()) * 100));
                if(imageLoader != null)
                {
                    if(asset != null)
                    {
                        imageLoader.get(resolveUrl(asset.getImageUrl()), imageListener);
                    }
                }
            }
        }
        else
        {
            Log.w(TAG, "Avod is not instantiated. Please initialise Avod first.");
        }
    }

    /**
     * Any URL containing "http" is used as is. Others are appended to baseUrl with no separator,
     * for example baseUrl "a/" plus "b.png" gives "a/b.png".
     */
    private String resolveUrl(String url){
        String baseUrl = this.baseUrl;
        return !url.contains("http") && !url.contains("https") ? baseUrl.concat(url) : url;
    }

}

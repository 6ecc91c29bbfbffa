/*
 * Clickable sound-indicator widget that holds a list of level assets and maps a volume percentage
 * onto one of them. setViewProperties treats the view as a SoundIndicatorView and, when there are
 * at least two assets, attaches itself to that view. It takes the URL image path for
 * AssetBitmapFile lists and the refresh path for AssetBitmapBase64File lists.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

class VolumeAssetWidget extends WidgetClickable {
	private static String TAG = "C$StereoMode";
	/**
	 * selectAsset treats index order as rising volume. The list passed in is stored by reference,
	 * not copied.
	 */
	private ArrayList<BaseAsset> assets;

	public VolumeAssetWidget(Context appContext, ImageLoader iLoader) {
		super(appContext, iLoader);
        this.appContext = appContext;
        this.imageLoader = iLoader;
	}
	
	public final void setAssets(final ArrayList<BaseAsset> assets) {
        this.assets = assets;
	}
	
	/**
	 * Select an asset based on the level
	 * @param level volume level in percent
	 * 
	 * @return asset, the selected asset.
	 */
	public final BaseAsset selectAsset(int level) {
        Log.v(TAG, "Getting asset for the volume level: " + level);
        // A null or empty list yields null, which SoundIndicatorView.updateAsset passes through
        // without loading anything.
        if (assets == null || assets.size() <= 0) {
            return null;
        }
        // Each asset covers 100/size percent, and the first index i with level <= i*segment wins.
        // With 4 assets the segment is 25: level 0 picks 0, 10 picks 1, 30 picks 2, and 100 falls
        // through to the last asset.
        float segment = 100 / (float)assets.size();
        int index = 0;
        while (index < assets.size()) {
            Log.v(TAG, "Getting asset for the volume level: " + segment + ", i: " + index);
            if (level <= (index * segment)) {
                return assets.get(index);
            }
            index++;
        }
        return assets.get(assets.size() - 1);
	}
	
	@Override
	public View setViewProperties(View convertView) {
		super.setViewProperties(convertView);
        // Only the first asset's class picks the path, and convertView must be a
        // SoundIndicatorView or the casts throw; lists of fewer than two assets leave the view as
        // the parent set it.
        if (assets != null
            && assets.size() > 1
            && assets.get(0) instanceof AssetBitmapFile) {
            ImageWidgetListener imageListener = new ImageWidgetListener(appContext);
            imageListener.bind(convertView, this);
            ((SoundIndicatorView)convertView).setSoundIndicatorWidget(this
                , imageLoader
                , imageListener
                , urlPrefix);
            BaseAsset currentAsset = ((SoundIndicatorView)convertView).getCurrentAsset();
            AssetBitmapFile asset = (AssetBitmapFile) currentAsset;

            getImageResources(getImageUrlScheme(asset.getUrl()), imageListener);
        } else if (assets != null
            && assets.size() > 1
            && assets.get(0) instanceof AssetBitmapBase64File) {
            ((SoundIndicatorView)convertView).setAssetWidget(this);
            ((SoundIndicatorView)convertView).refreshAsset();
        }

        return convertView;
	}

    @Override
	public WIDGET_TYPE getType() {
		return WIDGET_TYPE.SOUND_INDICATOR;
	}

	@Override
	public WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

}

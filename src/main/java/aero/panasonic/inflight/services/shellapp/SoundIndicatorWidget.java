/*
 * A sound indicator widget that maps a volume level to one of its ordered assets by dividing the 0
 * to 100 range into equal steps.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;

class SoundIndicatorWidget extends Widget {
    private static String TAG = "getConfiguration";
    private ArrayList<BaseAsset> assets;

    public SoundIndicatorWidget() {
    }

    public final void setAssets(ArrayList<BaseAsset> assets2) {
        this.assets = assets2;
    }

    /**
     * With n assets the step is 100/n, and the result is the first asset i where volume <= i*step;
     * otherwise it is the last asset. For example, with 4 assets (step 25), volume 0 gives asset
     * 0, 10 gives asset 1, 60 gives asset 3 and 80 gives asset 3. Assets must be set and non-empty
     * before this is called.
     */
    public final BaseAsset getAssetForVolume(int volume) {
        Log.v(TAG, "Getting asset for the volume level.");
        float step = 100.f / ((float) this.assets.size());
        for (int i = 0; i < this.assets.size(); i++) {
            if (((float) volume) <= ((float) i) * step) {
                return this.assets.get(i);
            }
        }
        return this.assets.get(this.assets.size() - 1);
    }

    @Override
    public Widget.WIDGET_BASE_TYPE getBaseType() {
        return Widget.WIDGET_BASE_TYPE.WIDGET;
    }

    @Override
    public Widget.WIDGET_TYPE getType() {
        return Widget.WIDGET_TYPE.SOUND_INDICATOR;
    }
}

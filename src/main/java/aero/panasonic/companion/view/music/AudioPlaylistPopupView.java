/*
 * Inflates a popup layout for an audio playlist item into this LinearLayout and forwards taps on
 * its play-now and remove views to the listener given at construction.
 */
package aero.panasonic.companion.view.music;

import aero.panasonic.companion.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class AudioPlaylistPopupView extends LinearLayout {

    /**
     * Supplied by the popup's owner; each method runs once per tap on its view.
     */
    public interface ClickListener {
        void onPlayNowClicked();
        void onRemoveClicked();
    }

    private final ClickListener clickListener;

    private View playNow;
    private View remove;

    public AudioPlaylistPopupView(Context context, ClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;

        // Passing this as root with attachToRoot true places the layout's views inside this view,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.pacm_popup_audio_playlist_item, this, true);

        playNow = findViewById(R.id.playNow);
        remove = findViewById(R.id.remove);

        playNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onPlayNowClicked();
            }
        });

        remove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onRemoveClicked();
            }
        });

    }

}

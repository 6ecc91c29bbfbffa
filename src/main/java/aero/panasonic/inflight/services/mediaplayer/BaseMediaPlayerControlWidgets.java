package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view with the playback controls of a MediaPlayerV1 (play/pause, seek bar, tracks, full
 * screen), such as the default MediaControlWidgets. MediaPlayerV1 binds it to itself with
 * setMediaPlayer.
 */
public abstract class BaseMediaPlayerControlWidgets extends FrameLayout {

    public BaseMediaPlayerControlWidgets(Context context) {
        super(context);
    }

    /** Binds the controls to the player they drive. */
    public abstract void setMediaPlayer(MediaPlayerV1 player);

    /** The view the controls are placed over. */
    public abstract void setAnchorView(View anchor);

    public abstract void show();

    /** Shows the controls for timeout milliseconds (0: until hide). */
    public abstract void show(int timeout);

    public abstract boolean isShowing();

    public abstract void hide();

    /** Takes the controls out of their anchor. */
    public abstract void removeMediaControlWidget();

    public abstract void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev);
}

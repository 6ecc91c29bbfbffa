/*
 * Passes the string chosen in a PopupRadioGroup to the media player's setSoundTrack, the same call
 * SoundtrackListener makes.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SubtitleSoundtrackListener implements PopupRadioGroup.OnCheckedChangeListener {


    /**
     * The mediaPlayer.
     */
    private MediaControlsView mediaPlayer;

    /**
     * Instantiates a new subtitle soundtrack listener.
     *
     * @param mediaPlayer - the mediaplayer instance
     */
    public SubtitleSoundtrackListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onCheckChanged(final String protocol) {
        Log.v(MediaControlsView.getLogTag(),
                "SubtitleSoundtrack onCheckChanged() called for Soundtrack: " + protocol);
        // The value arrives as protocol but is passed unchanged as the soundtrack, and unlike
        // SoundtrackListener, no popup is dismissed here.
        MediaControlsView.getMediaPlayer(mediaPlayer).setSoundTrack(protocol);

    }
}

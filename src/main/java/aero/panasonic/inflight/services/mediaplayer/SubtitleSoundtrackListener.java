package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SubtitleSoundtrackListener implements PopupRadioGroup.OnCheckedChangeListener {


    /**
     * The mediaPlayer.
     */
    private PlayerSkinView mediaPlayer;

    /**
     * Instantiates a new subtitle soundtrack listener.
     *
     * @param mediaPlayer - the mediaplayer instance
     */
    public SubtitleSoundtrackListener(final PlayerSkinView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Unlike SoundtrackListener, this applies the track without dismissing any popup.
     */
    @Override
    public final void onCheckChanged(final String protocol) {
        Log.v(PlayerSkinView.getLogTag(),
                "SubtitleSoundtrack onCheckChanged() called for Soundtrack: " + protocol);
        PlayerSkinView.getMediaPlayer(mediaPlayer).setSoundTrack(protocol);

    }
}

package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SoundtrackListener implements PopupRadioGroup.OnCheckedChangeListener {

    /**
     * The mediaPlayer.
     */
    private PlayerSkinView mediaPlayer;

    /**
     * Instantiates a new soundtrack listener.
     *
     * @param mediaPlayer - the mediaplayer instance.
     */
    public SoundtrackListener(final PlayerSkinView mediaPlayer) {
       this.mediaPlayer = mediaPlayer;
    }


    /**
     * The soundtrack is applied before the popup is dismissed. getMediaPlayer is not null-checked
     * here, unlike in SeekBarListener.
     */
    @Override
    public final void onCheckChanged(final String soundTrack) {
        Log.v(PlayerSkinView.getLogTag(), "Soundtrack onCheckChanged() " + soundTrack);
        PlayerSkinView.getMediaPlayer(mediaPlayer).setSoundTrack(soundTrack);
        PlayerSkinView.getSoundtrackPopup(mediaPlayer).dismiss();

    }
}

/*
 * Applies the soundtrack picked in a PopupRadioGroup. The checked item's string goes straight to
 * the media player's setSoundTrack, and then the soundtrack popup is dismissed.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SoundtrackListener implements PopupRadioGroup.OnCheckedChangeListener {

    /**
     * The mediaPlayer.
     */
    private MediaControlsView mediaPlayer;

    /**
     * Instantiates a new soundtrack listener.
     *
     * @param mediaPlayer - the mediaplayer instance.
     */
    public SoundtrackListener(final MediaControlsView mediaPlayer) {
       this.mediaPlayer = mediaPlayer;
    }


    @Override
    public final void onCheckChanged(final String soundTrack) {
        Log.v(MediaControlsView.getLogTag(), "Soundtrack onCheckChanged() " + soundTrack);
        // The player is looked up through the view on each change, so the choice goes to whichever
        // player the view holds at that moment.
        MediaControlsView.getMediaPlayer(mediaPlayer).setSoundTrack(soundTrack);
        MediaControlsView.getSoundtrackPopup(mediaPlayer).dismiss();

    }
}

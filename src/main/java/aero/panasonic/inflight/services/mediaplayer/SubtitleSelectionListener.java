package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SubtitleSelectionListener implements PopupRadioGroup.OnCheckedChangeListener {

    private final MediaControlsView mediaPlayer;

    public SubtitleSelectionListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * The subtitle is applied, then the subtitle popup is dismissed (as SoundtrackListener does).
     * The "closedcaption" entry turns closed captions on; any other entry turns them off (when
     * the media has them) and selects that subtitle (null = off).
     */
    @Override
    public final void onCheckChanged(final String subtitle) {
        Log.v(MediaControlsView.getLogTag(), "Subtitle onCheckChanged() " + subtitle);
        MediaPlayerV1 player = MediaControlsView.getMediaPlayer(mediaPlayer);
        if ("closedcaption".equals(subtitle)) {
            player.enableClosedCaption(true);
        } else {
            if (player.hasClosedCaption()) {
                player.enableClosedCaption(false);
            }
            player.setSubtitle(subtitle);
        }
        MediaControlsView.getSubtitlePopup(mediaPlayer).dismiss();
    }
}

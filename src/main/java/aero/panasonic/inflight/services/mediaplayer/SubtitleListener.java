package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

final class SubtitleListener implements PopupRadioGroup.OnCheckedChangeListener {

    private final MediaControlsView mediaPlayer;

    public SubtitleListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Used by the combined soundtrack and subtitle popup: applies the subtitle without dismissing it.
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

    }
}

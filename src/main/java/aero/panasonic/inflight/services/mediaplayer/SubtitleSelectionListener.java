package aero.panasonic.inflight.services.mediaplayer;

final class SubtitleSelectionListener implements PopupRadioGroup.OnCheckedChangeListener {

    private final MediaControlsView mediaPlayer;

    private final SubtitleListener subtitleListener;

    public SubtitleSelectionListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        this.subtitleListener = new SubtitleListener(mediaPlayer);
    }

    /** The subtitle is applied as SubtitleListener does, then the subtitle popup is dismissed (as SoundtrackListener does). */
    @Override
    public final void onCheckChanged(final String subtitle) {
        subtitleListener.onCheckChanged(subtitle);
        MediaControlsView.getSubtitlePopup(mediaPlayer).dismiss();
    }
}

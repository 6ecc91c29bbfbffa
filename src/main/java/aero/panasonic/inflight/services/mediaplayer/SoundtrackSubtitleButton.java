package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

/**
 * SoundtrackSubtitleButton class.
 */
class SoundtrackSubtitleButton extends WidgetClickable {
    /**
     * Instance of TAG.
     */
    private static final String TAG = "dispatchSetShuffleModeEnabled";
    /**
     * Instance of TrackInfo.
     */
    private LanguageNames trackInfo;
    /**
     * Instance of languageTitle.
     */
    private String languageTitle;
    /**
     * Instance of audioLanguage.
     */
    private String audioLanguage;
    /**
     * Instance of subtitleLanguage.
     */
    private String subtitleLanguage;
    /**
     * Instance of secondaryLabel.
     */
    private String secondaryLabel;
    /**
     * Instance of trackId.
     */
    private String trackId;

    /**
     * Constructor of the SoundtrackSubtitleButton.
     * @param context instance of Context
     * @param imageLoader instance of ImageLoader
     */
    public SoundtrackSubtitleButton(final Context context, final ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    /**
     * The type marks this as the soundtrack and subtitle button, while the base type groups it
     * with the other clickable widgets.
     */
    @Override
    public WIDGET_TYPE getType() {
        return WIDGET_TYPE.SOUNDTRACK_SUBTITLE_BUTTON;
    }

    @Override
    public WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }

    /**
     * gets the trackInfo.
     *
     * @return instance of TrackInfo
     */
    public final LanguageNames getTrackInfo() {
        // Stays null until setTrackInfo is called; nothing here fills it in.
        return this.trackInfo;
    }

    /**
     * sets the TrackInfo.
     *
     * @param trackInfo instance of TrackInfo
     */
    public final void setTrackInfo(final LanguageNames trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * gets the language title.
     * @return the language title
     */
    public final String getLanguageTitle() {
        return languageTitle;
    }

    /**
     * sets the language title; a null or empty value falls back to "Audio & Subtitles".
     * @param languageTitle language title
     */
    public final void setLanguageTitle(final String languageTitle) {
        // A null or empty title is replaced by a fixed default, so after this setter runs
        // getLanguageTitle never returns null or empty. Before it runs, the title is null.
        if (languageTitle == null || languageTitle.isEmpty()) {
            this.languageTitle = ("Audio & Subtitles");
        } else {
            this.languageTitle = languageTitle;
        }

        // Logs the title as stored, so a default that was substituted is what appears.
        Log.v(TAG, "Language asset Title : " + this.languageTitle);
    }

    /**
     * sets the audio language.
     * @param audioLanguage string of audioLanguage
     */
    public final void setAudioLanguage(final String audioLanguage) {
        // Stored as given, with no default: a null or empty value passes straight through, unlike
        // the language title.
        this.audioLanguage = audioLanguage;
    }

    /**
     * gets the audio language.
     * @return String of audio language
     */
    public final String getAudioLanguage() {
        return this.audioLanguage;
    }

    /**
     * sets the subtitle language.
     * @param subTitleLanguage string of subTitleLanguage
     */
    public final void setSubtitleLanguage(final String subTitleLanguage) {
        // Stored as given; null is kept, with no default.
        this.subtitleLanguage = subTitleLanguage;
    }

    /**
     * gets the subtitle language.
     * @return String of subTitleLanguage
     */
    public final String getSubtitleLanguage() {
        return this.subtitleLanguage;
    }

    /**
     * sets the secondary label.
     * @param secondaryLabel string of secondaryLabel
     */
    public final void setSecondaryLabel(final String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * gets the secondary label.
     * @return String of secondaryLabel
     */
    public final String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    /**
     * sets the track id.
     * @param trackId string of trackId
     */
    public final void setTrackId(final String trackId) {
        // Stored as given; nothing checks the id against trackInfo.
        this.trackId = trackId;
    }

    /**
     * gets the track id.
     * @return String of trackId
     */
    public final String getTrackId() {
        return this.trackId;
    }
}

package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.media.MediaItemBase;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a POJO to maintain the state of a media request.
 *
 */
class MediaRequestState {
    /**
     * Logging TAG.
     */
    private static final String TAG = "onEnabled";

    /**
     * MediaItemBase list.
     */
    private List<MediaItemBase> mediaItemBaseList;

    /**
     * List of MediaItems.
     */
    private List<PlaylistItem> mediaItems;

    /**
     * Type List value for GET/POST.
     */
    private String typeList;

    /**
     * MediaManager request type.
     */
    private String mediaManagerRequestType;

    /**
     * PPV token.
     */
    private String ppvToken;

    /**
     * Soundtrack code.
     */
    private String soundtrackCode = "";

    /**
     * C'tor to create an object of the POJO.
     */
    public MediaRequestState() {
        // Every field except mediaManagerRequestType starts non-null, as an empty list or empty
        // string. The request type stays null until it is set.
        mediaItemBaseList = new ArrayList<MediaItemBase>();

        mediaItems = new ArrayList<PlaylistItem>();

        typeList = "";

        ppvToken = "";

        soundtrackCode = "";
    }

    /**
     * Get the list of <MediaItemBase>.
     * @return List<MediaItemBase>
     */
    public final List<MediaItemBase> getMediaItemBaseList() {
        // Returns the stored list itself, so changes made by the caller change this state.
        return mediaItemBaseList;
    }

    /**
     * Set the list of <MediaItemBase>.
     * @param mediaItemBaseList input <MediaItemBase>
     */
    public final void setMediaItemBaseList(final List<MediaItemBase> mediaItemBaseList) {
        // Stores the given reference as is; null is accepted, and the getter then returns null.
        this.mediaItemBaseList = mediaItemBaseList;
    }

    /**
     * Set the list of <MediaItem>.
     * @param mediaItemList input <MediaItemWrapper>
     */
    public final void setMediaItems(final List<PlaylistItem> mediaItemList) {
        // Keeps the caller's list, not a copy, so later changes to that list show through
        // getMediaItems.
        mediaItems = mediaItemList;
    }

    /**
     * Return <MediaItemList>.
     * @return List<MediaItemWrapper>
     */
    public final List<PlaylistItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * Returns the media type list.
     * @return type list
     */
    public final String getTypeList() {
        return typeList;
    }

    /**
     * Set the type list.
     * @param typeList input <typeList>
     */
    public final void setTypeList(final String typeList) {
        this.typeList = typeList;
    }

    /**
     * Returns the media manager request type.
     * @return mediaManagerRequestType
     *
     */
    public final String getMediaManagerRequestType() {
        // Returns null until setMediaManagerRequestType is called, because the constructor leaves
        // it unset.
        return mediaManagerRequestType;
    }

    /**
     * Set the media manager request type.
     * @param mediaManagerRequestType mediaManagerRequestType input
     */
    public final void setMediaManagerRequestType(final String mediaManagerRequestType) {
        this.mediaManagerRequestType = mediaManagerRequestType;
    }

    /**
     * Returns the PPV Token.
     * @return PPvToken
     *
     */
    public final String getPpvToken() {
        return ppvToken;
    }

    /**
     * Set the PPV Token.
     * @param ppvToken ppvToken input
     */
    public final void setPpvToken(final String ppvToken) {
        this.ppvToken = ppvToken;
    }

    /**
     * To set the Soundtrack code.
     * @param soundtrackCode soundtrack code.
     */
    public final void setSoundtrackCode(final String soundtrackCode) {
        // No getter exists for this field; it is visible only through toString.
        this.soundtrackCode = soundtrackCode;
    }

    /**
     * To get a string of member variables.
     */
    @Override
    public String toString() {
        StringBuilder stateString = new StringBuilder();
        // Output starts with TAG, a constant holding the literal "onEnabled" rather than the class
        // name.
        stateString.append(TAG);
        stateString.append(" : MediaItemBaseList: ");
        // Lists print through their own toString; null fields print as "null".
        stateString.append(mediaItemBaseList);
        stateString.append(", MediaItem: ");
        stateString.append(mediaItems);
        stateString.append(", Type List: ");
        stateString.append(typeList);
        stateString.append(", MediaManagerRequestType: ");
        stateString.append(mediaManagerRequestType);
        stateString.append(", ppvToken: ");
        // The token is written out in full, like every other field.
        stateString.append(ppvToken);
        stateString.append(", soundtrack Code: ");
        stateString.append(soundtrackCode);
        return stateString.toString();
    }
}

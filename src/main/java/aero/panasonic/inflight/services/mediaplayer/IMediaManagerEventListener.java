package aero.panasonic.inflight.services.mediaplayer;

import java.util.ArrayList;

/**
 * Told the results of the media manager requests (MediaManagerClient): load, lookup, ad lookup,
 * reallocation and deallocation, and its errors and warnings.
 */
interface IMediaManagerEventListener {
    void OnLoadComplete(ArrayList<PlaylistItem> mediaInfo);

    void OnLookUpComplete(ArrayList<PlaylistItem> mediaInfo);

    void onMediaAdLoadLookUpComplete(ArrayList<PlaylistItem> mediaInfo);

    void OnReallocationComplete();

    void OnDeallocationComplete();

    void OnMediaManagerError(int errorCode, String errorMsg, ArrayList<String> addParams);

    void OnMediaManagerWarning(int errorCode, String errorMsg, ArrayList<String> addParams);
}

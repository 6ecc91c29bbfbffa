package aero.panasonic.inflight.services.jsbridgeinterface;

/**
 * The IFE API a page reaches through {@link IfApiBridge}: closing its popup and resetting or
 * cleaning up the API's state.
 */
interface IIfApi {

    void closePopup(PacWebView webView);

    void reset();

    void cleanup();
}

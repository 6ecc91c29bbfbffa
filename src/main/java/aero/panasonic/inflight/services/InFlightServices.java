/*
 * Enumerates the SDK's services and pairs each constant with a service name string set once in the
 * constructor. name() and getServiceName() are the two keys a service goes by. Neither can be
 * computed from the other, so code that turns one into the other has to go through the constant.
 */
package aero.panasonic.inflight.services;

/**
 * The services of the in-flight SDK. The constant's name is what a client asks the IFE and data
 * services for ({@code requestService(name())}); {@link #getServiceName()} is the name reported to
 * {@link IInFlightCallback}.
 */
public enum InFlightServices {
    ADDITIONAL_V2_SERVICE("AdditionalV2"),
    ADVERTISING_V1_SERVICE("AdvertisingV1"),
    AIRLINE_ROUTES_INFO_V1_SERVICE("AirlineRoutesInfoV1"),
    AIRPORT_INFO_V1_SERVICE("AirportInfoV1"),
    ANALYTICS_V1_SERVICE("AnalyticsV1"),
    BOOKMARK_V2_SERVICE("BookmarkV2"),
    BROADCAST_MAP_V1_SERVICE("BroadcastMapV1"),
    CONNECTING_GATE_V1_SERVICE("ConnectingGateV1"),
    CONTENT_DISCOVERY("ContentDiscovery"),
    CREW_CART_V1_SERVICE("CrewCartV1"),
    CUSTOM_V2_SERVICE("CustomV2"),
    EXTV_METADATA_V1_SERVICE("ExtvMetadataV1"),
    EXTV_PROGRAM_GUIDE_V1_SERVICE("ExtvProgramGuideV1"),
    /**
     * Some constants, such as this one, have no _SERVICE suffix; since name() is what a client
     * requests, the suffix cannot be added or dropped without changing that request key.
     */
    EX_CONNECT("ExConnect"),
    FAVORITES_LIST_V1_SERVICE("FavoritesListV1"),
    FLIGHTDATA_V1_SERVICE("FlightdataV1"),
    FLIGHTDATA_V2_SERVICE("FlightdataV2"),
    GLOBAL_CART_V1("GlobalCartV1"),
    GND_METADATA_V1_SERVICE("GndMetadataV1"),
    HOSPITALITY_V1_SERVICE("HospitalityV1"),
    IMAGE_FETCHER_SERVICE("ImageFetcher"),
    INFO_V2_SERVICE("InfoV2"),
    INTERNAL("Internal"),
    LIVE_TEXT_NEWS_V1_SERVICE("LiveTextNewsV1"),
    MEDIA_PLAYER_V1_SERVICE("MediaPlayerV1"),
    METADATA_V1_SERVICE("MetadataV1"),
    METADATA_V2_SERVICE("MetadataV2"),
    PAY_PER_VIEW_V1_SERVICE("PayPerViewV1"),
    PLAYLIST_V2_SERVICE("PlaylistV2"),
    PREFERENCES_V2_SERVICE("PreferencesV2"),
    RECOMMENDATION_V1_SERVICE("RecommendationV1"),
    SERVICE_DISCOVERY_V1_SERVICE("ServiceDiscoveryV1"),
    SEAT_PAIRING_V1_SERVICE("SeatPairingV1"),
    SHELL_APP_V1_SERVICE("ShellAppV1"),
    SHOPPING_V1_SERVICE("ShoppingV1"),
    SURVEYS_SERVICE("Surveys"),
    /**
     * The service name skips part of the constant name here: SYSTEM_SERVICE_INFO_V1_SERVICE
     * reports "SystemInfoV1", not "SystemServiceInfoV1".
     */
    SYSTEM_SERVICE_INFO_V1_SERVICE("SystemInfoV1"),
    SYSTEM_V1_SERVICE("SystemV1"),
    WEATHER("Weather");

    /**
     * No two constants share a service name, so the string alone identifies the service in a
     * callback.
     */
    private final String serviceName;

    InFlightServices(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}

package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.app.Service;
import android.content.Context;
import android.os.Message;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class IfeDataService extends Service {

	private static final String TAG = IfeDataService.class.getSimpleName();
	/**
	 * Static, so it is shared by every caller of getContext rather than tied to one service
	 * instance.
	 */
	private static Context context;
	/**
	 * Shared by all instances and threads. AtomicInteger keeps concurrent increments from handing
	 * out the same number.
	 */
	private static AtomicInteger requestCounter = new AtomicInteger();

	/**
	 * Public and static, so the connection callback and every instance post to the same handler.
	 * It must be assigned before the first connection event arrives.
	 */
	public static EventHandler handler;

	// Shared callback lists of the service
	private static LaunchMediaTypeList launchMediaContentType;
	/**
	 * These lists are static, like the one above, so every instance and every static getter below
	 * works on the same objects.
	 */
	private static ExConnectSessionIdList exConnectSessionId;
	private static ExtvMetadataBundleList extvMetadataBundle;
	private static ContentDiscoveryPathList contentDiscovery;
	private static CancelRequestList cancelRequest;
	private static FieldValuesRequestList fieldValues;
	private static AirportInfoList airportInfo;
	private static CategoryRequestList categoryRequest;
	private static ItemDetailRequestList itemDetailRequest;
	private static ChannelCallSignList channelCallSign;
	private static EpgFilterList epgFilter;
	private static ImageUrlsListVersion imageUrls;
	private static StationIdList stationId;
	private static UrlList url;
	private static AdvertisingErrorList advertisingError;
	private static AdvertisingSuccessList advertisingSuccess;
	private static TransactList transact;
	private static SoundtrackTypeList soundtrackType;
	private static ChecksumList checksum;
	private static RequestFilterList requestFilter;
	private static SearchTextList searchText;
	private static StationInfoList stationInfo;
	private static SessionIdList sessionId;

	// Analytics time interval
	private AnalyticsTimeInterval timeInterval;

	/**
	 * The static accessors below reach instance state through the ds argument; a null ds throws
	 * NullPointerException. They return the stored reference itself, not a copy.
	 */
	public static AnalyticsTimeInterval getTimeInterval(IfeDataService ds) {
		return ds.timeInterval;
	}

	/**
	 * Returns the value just stored, so the call can be used inside an expression. The same holds
	 * for the other setters.
	 */
	public static AnalyticsTimeInterval setTimeInterval(IfeDataService ds, AnalyticsTimeInterval interval) {
		ds.timeInterval = interval;
		return interval;
	}

	private HashMap<String, String> pendingParams;

	public static HashMap getPendingParams(IfeDataService ds) {
		return ds.pendingParams;
	}

	public static HashMap setPendingParams(IfeDataService ds, HashMap params) {
		ds.pendingParams = params;
		return params;
	}

	private List<Integer> eventIds;

	public static List getEventIds(IfeDataService ds) {
		return ds.eventIds;
	}

	/**
	 * Starts as an empty map, not null. eventIds has no initializer, so it starts null.
	 */
	private Map<Integer, Object> eventObjects = new HashMap<Integer, Object>();

	public static Map getEventObjects(IfeDataService ds) {
		return ds.eventObjects;
	}

	private Map<Integer, String> eventMessages = new HashMap<Integer, String>();

	public static Map getEventMessages(IfeDataService ds) {
		return ds.eventMessages;
	}

	/**
	 * Explicitly null, so getDefaultConfig returns null until something assigns it.
	 */
	private aero.panasonic.inflight.services.service.BuildConfig defaultConfig = null;

	public static aero.panasonic.inflight.services.service.BuildConfig getDefaultConfig(IfeDataService ds) {
		return ds.defaultConfig;
	}

	private String interfaceDescriptor;

	public static String getInterfaceDescriptor(IfeDataService ds) {
		return ds.interfaceDescriptor;
	}

	private IfeFlightdataDataSourceManager flightDataSourceManager;

	public static IfeFlightdataDataSourceManager getFlightDataSourceManager(IfeDataService ds) {
		return ds.flightDataSourceManager;
	}

	public static IfeFlightdataDataSourceManager setFlightDataSourceManager(IfeDataService ds,
	                                                                       IfeFlightdataDataSourceManager manager) {
		ds.flightDataSourceManager = manager;
		return manager;
	}

	private PrivilegeChecker mPrivilegeChecker;

	public static PrivilegeChecker getPrivilegeChecker(IfeDataService ds) {
		return ds.mPrivilegeChecker;
	}

	/*
	 * Builds a unique request id from a prefix for the request type and a running counter
	 * */
	private static String generateRequestId(RequestType requestType) {

		// The builder is empty when the switch runs, so insert(0, ...) places the prefix at the
		// start just as append would. The counter is appended only after the switch.
		StringBuilder uniqueId = new StringBuilder();
		switch (requestType) {
			case REQUEST_ROUTES_INFO:
				uniqueId.insert(0, "routes-info-");
				break;
			case REQUEST_FLIGHT_DATA:
				uniqueId.insert(0, "fd-get-data-");
				break;

			case REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION:
				uniqueId.insert(0, "fmi-avilable-resolution-");
				break;

			case REQUEST_FLIGHT_MAP_IMAGE:
				uniqueId.insert(0, "fmi-get-image-");
				break;

			case REQUEST_MEDIA_META_IMAGE_V2:
				uniqueId.insert(0, "image-fetcher-");
				break;
			case REQUEST_PASSENGER_DATA:
				uniqueId.insert(0, "passenger-data");
				break;
			case REQUEST_MEDIA_AGGREGATE:
				uniqueId.insert(0, "md-media-aggregate-");
				break;

			case REQUEST_LTN_ARTICLE:
				uniqueId.insert(0, "ltn-article-");
				break;

			case REQUEST_LTN_CATEGORIES:
				uniqueId.insert(0, "ltn-category-");
				break;

			case REQUEST_LTN_CURRENT_WEATHER:
				uniqueId.insert(0, "ltn-current-weather-");
				break;

			case REQUEST_LTN_FORECAST_WEATHER:
				uniqueId.insert(0, "ltn-forecast_weather-");
				break;

			case REQUEST_LTN_IMAGE:
				uniqueId.insert(0, "ltn-image-");
				break;

			case REQUEST_LTN_PROVIDER:
				uniqueId.insert(0, "ltn-provider-");
				break;

			case REQUEST_COMPONENT_UPLOAD:
				uniqueId.insert(0, "comp-upload-");
				break;

			case REQUEST_MEDIA_METADATA:
				uniqueId.insert(0, "md-media-metadata-");
				break;

			case REQUEST_MEDIA_METADATA_LIST:
				uniqueId.insert(0, "md-media-metadata-list-");
				break;

			case REQUEST_MEDIA_META_IMAGE:
				uniqueId.insert(0, "md-image-");
				break;

			// Several request types share one prefix here and further down (category, parental
			// control, shopping, advertising). The prefix alone therefore cannot identify the
			// request type; only the counter makes the id unique.
			case REQUEST_CATEGORY:
			case REQUEST_CATEGORY_ROOT:
				uniqueId.insert(0, "md-category-");
				break;

			case REQUEST_GROUP_CATEGORY_MEDIA:
				uniqueId.insert(0, "md-group-category-media-");
			case REQUEST_CATEGORY_MEDIA:
				uniqueId.insert(0, "md-category-media-");
				break;

			case REQUEST_MEDIA_SEARCH:
				uniqueId.insert(0, "md-media-text-search-");
				break;

			case REQUEST_MEDIA_SEARCH_BY_FIELD:
				uniqueId.insert(0, "md-media-field-search-");
				break;

			case REQUEST_INITIATE_PAIRING:
				uniqueId.insert(0, "seat-paring-initiate-");
				break;

			case REQUEST_SWITCH_PAIR_MODE:
				uniqueId.insert(0, "seat-switch-pair-mode-");
				break;

			case REQUEST_INITIATE_PAIRING_WITH_PASSCODE:
				uniqueId.insert(0, "seat-pairing-initiate-with-passcode-");
				break;

			case REQUEST_UNPAIR:
				uniqueId.insert(0, "seat-unpair-");
				break;

			case REQUEST_REMOTE_MESSAGE_ASYNC:
				uniqueId.insert(0, "seat-rc-message-async");
				break;

			case REQUEST_REMOTE_MESSAGE_SYNC:
				uniqueId.insert(0, "seat-rc-message-sync");
				break;

			case REQUEST_CREW_MESSAGE_SYNC:
				uniqueId.insert(0, "crew-message-sync");
				break;

			case REQUEST_GET_SEATSERVICE_CAPABILITY:
				uniqueId.insert(0, "seat-get-seatservice-capability");
				break;
			case REQUEST_AIRPORT_INFO_BY_ICAOS:
				uniqueId.insert(0, "airportinfo-icaos-");
				break;
			case REQUEST_AVAILABLE_SYSTEM_SERVICES:
				uniqueId.insert(0, "system-service-info-");
				break;
			case REQUEST_SEAT_SERVICES_LIST:
				uniqueId.insert(0, "seat-service-info-");
				break;
			case REQUEST_PARENTAL_CONTROL_GET_RATING:
			case REQUEST_PARENTAL_CONTROL_RESET_RATING:
			case REQUEST_PARENTAL_CONTROL_GET_RATINGS:
			case REQUEST_PARENTAL_CONTROL_SET_RATING:
				uniqueId.insert(0, "parental-control-");
				break;

			case REQUEST_SHOPPING_CATALOGS:
			case REQUEST_SHOPPING_CATALOG_CATEGORIES:
			case REQUEST_SHOPPING_CATEGORY_ITEMS:
			case REQUEST_SHOPPING_CATALOG_SEARCH:
			case REQUEST_HOSPITALITY_CATALOG_SEARCH:
				uniqueId.insert(0, "sh-");
				break;

			case REQUEST_SHOPPING_CATEGORY_IMAGE:
				uniqueId.insert(0, "sh-image-");
				break;

			case REQUEST_CREW_SESSION:
				uniqueId.insert(0, "crew-session-");
				break;

			case REQUEST_CREW_CATALOG_ITEM_LIST:
				uniqueId.insert(0, "sh-invt-items-");
				break;

			case REQUEST_CREW_CATALOG_ENABLED_ITEM_LIST:
				uniqueId.insert(0, "sh-invt-enabled-items-");
				break;

			case REQUEST_CREW_CATALOG_ENABLED_CATALOGS:
				uniqueId.insert(0, "sh-invt-enabled-catalogs-");
				break;

			case REQUEST_CREW_CATALOG_ITEM:
				uniqueId.insert(0, "sh-invt-item-");
				break;

			case REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT:
				uniqueId.insert(0, "sh-invt-adjt-");
				break;

			case REQUEST_CREW_INVENTORY_SYNC_TOKEN:
				uniqueId.insert(0, "sh-invt-sync-token-");
				break;

			case REQUEST_CREW_PUSH_INVENTORY:
				uniqueId.insert(0, "sh-invt-push-");
				break;

			case REQUEST_AVAILABLE_SERVICE_DISCOVERY:
				uniqueId.insert(0, "service-discovery-");
				break;

			case REQUEST_ANALYTICS:
				uniqueId.insert(0, "analytics-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
				uniqueId.insert(0, "cm-ec-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
				uniqueId.insert(0, "cm-dc-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
				uniqueId.insert(0, "cm-eo-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
				uniqueId.insert(0, "cm-do-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
				uniqueId.insert(0, "cm-cs-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
				uniqueId.insert(0, "cm-os-");
				break;

			case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
				uniqueId.insert(0, "extv-metadata-commissioning-status-");
				break;

			case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
				uniqueId.insert(0, "extv-metadata-stations-");
				break;
			case REQUEST_EXTV_METADATA_STATION_STATUS:
				uniqueId.insert(0, "extv-metadata-station-status-");
				break;
			case REQUEST_EXTV_METADATA_POSTER_IMAGE:
				uniqueId.insert(0, "extv-metadata-poster-image-");
				break;
			case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
				uniqueId.insert(0, "extv-metadata-synopsis-image-");
				break;
			case REQUEST_ADVERTISING_BANNER:
			case REQUEST_ADVERTISING_INTERSTITIAL:
			case REQUEST_ADVERTISING_VIDEO:
				uniqueId.insert(0, "advertising-by-path-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED:
				uniqueId.insert(0, "payment-client-is-purchasable-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED:
				uniqueId.insert(0, "payment-client-is-payment-required-");
				break;

			case REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-start-");
				break;

			case REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM:
				uniqueId.insert(0, "payment-client-get-form-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-check-payment-status-");
				break;

			case REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-complete-");
				break;

			case REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-cancel-");
				break;

			case REQUEST_CREW_ORDER_GET_ORDER:
				uniqueId.insert(0, "crew-order-get-order-");
				break;

			case REQUEST_CREW_ORDER_PROCESS_ORDER:
				uniqueId.insert(0, "crew-order-process-order-");
				break;

			case REQUEST_CREW_ORDER_TO_CART:
				uniqueId.insert(0, "crew-order-convert-to-cart-");
				break;
			case REQUEST_CREW_ORDER_REVERT_ORDER:
				uniqueId.insert(0, "crew-order-revert-order-");
				break;
			case REQUEST_CREW_ORDER_COMPLETE_ORDER:
				uniqueId.insert(0, "crew-order-complete-order-");
				break;
			case REQUEST_CREW_ORDER_FORCE_COMPLETE_ORDER:
				uniqueId.insert(0, "crew-order-force-complete-order-");
				break;
			case REQUEST_CREW_ORDER_FULFILL_ORDER:
				uniqueId.insert(0, "crew-order-fulfill-order-");
				break;
			case REQUEST_CREW_ORDER_CANCEL_ORDER:
				uniqueId.insert(0, "crew-order-cancel-order-");
				break;
			case REQUEST_CREW_ORDER_REFUND_ORDER:
				uniqueId.insert(0, "crew-order-refund-order-");
				break;

			case REQUEST_EPG_GET_CHANNELS:
				uniqueId.insert(0, "epg-get-channels-");
				break;
			case REQUEST_EPG_GET_PROGRAMS:
				uniqueId.insert(0, "epg-get-programs-");
				break;
			case REQUEST_EPG_GET_CATEGORIES:
				uniqueId.insert(0, "epg-get-category-");
				break;
			case REQUEST_EPG_SEARCH_PROGRAMS:
				uniqueId.insert(0, "epg-search-programs-");
				break;
			case REQUEST_EPG_GET_IMAGES:
				uniqueId.insert(0, "epg-get-image-");
				break;

			case REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT:
				uniqueId.insert(0, "exconnect-cr");
				break;

			case REQUEST_EXCONNECT_STATUS:
				uniqueId.insert(0, "exconnect-st");
				break;

			case REQUEST_EXCONNECT_WISP:
				uniqueId.insert(0, "exconnect-wisp");
				break;

			case REQUEST_EXCONNECT_ENABLE_DEVICE_FOR_WHITELIST:
				uniqueId.insert(0, "exconnect-edfw");
				break;

			case REQUEST_APP_LOG:
				uniqueId.insert(0, "app-log-");
				break;

			// Any request type not listed above gets "default-request-". A newly added RequestType
			// still gets a unique id, but without a prefix of its own.
			default:
				uniqueId.insert(0, "default-request-");
				break;
		}

		// The counter is static and shared by every request type, so ids stay distinct within the
		// process even where types share a prefix. Because incrementAndGet runs before the read,
		// the first id ends in 1: the first REQUEST_ROUTES_INFO call gives "routes-info-1". After
		// Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, and later ids carry a minus
		// sign.
		uniqueId.append(requestCounter.incrementAndGet());
		return uniqueId.toString();
	}

	/**
	 * Each call consumes a fresh counter value, even if the returned id is never used.
	 */
	public static String getRequestId(RequestType requestType) {
		return generateRequestId(requestType);
	}

	/**
	 * The ds argument is not used; the string depends only on flag, requestType and params.
	 */
	public static String getRequestString(IfeDataService ds, int flag, RequestType requestType, Map params) {
		return buildRequestString(flag, requestType, params);
	}

	/**
	 * onIfeServiceEvent only logs. Only onConnectionStateChange sends messages to the handler.
	 */
	private IIfeServiceEventCallback.Stub eventCallback = new IIfeServiceEventCallback.Stub() {
		@Override
		public void onIfeServiceEvent(int event_id, String msg) throws RemoteException {
			Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: eventId = " +
					event_id + ", msg = " + msg);
		}

		/**
		 * Notification of connection state change
		 */
		@Override
		public void onConnectionStateChange(int sessionID, String connectionInfo) throws RemoteException {
			Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: status = " +
					sessionID + ", msg = " + connectionInfo);

			// The sessionID argument is used as an ordinal into IfeServiceEvent.values(), not as a
			// session id. A value below zero or past the last constant throws
			// ArrayIndexOutOfBoundsException on the calling thread before any message is sent.
			switch (IfeService.IfeServiceEvent.values()[sessionID]) {
				case CONNECT: {
					// Connection changes go to the static handler as message 104 for CONNECT and
					// 105 for DISCONNECT, so the handling runs on the handler's thread rather than
					// the binder thread that delivered the callback. If handler is still null when
					// an event arrives, sendMessage throws NullPointerException.
					Message message = new Message();
					message.what = 104;
					handler.sendMessage(message);
					return;
				}
				case DISCONNECT: {
					Message message = new Message();
					message.what = 105;
					handler.sendMessage(message);
					break;
				}
				default:
					break;
			}
		}
	};

	public static IIfeServiceEventCallback.Stub getEventCallback(IfeDataService ds) {
		return ds.eventCallback;
	}

	/**
	 * These getters return the static lists exactly as stored; each one is null until its field is
	 * assigned.
	 */
	public static RequestFilterList getRequestFilter() {
		return requestFilter;
	}

	public static ContentDiscoveryPathList getContentDiscovery() {
		return contentDiscovery;
	}

	public static EpgFilterList getEpgFilter() {
		return epgFilter;
	}

	public static CategoryRequestList getCategoryRequest() {
		return categoryRequest;
	}

	public static ItemDetailRequestList getItemDetailRequest() {
		return itemDetailRequest;
	}

	public static FieldValuesRequestList getFieldValues() {
		return fieldValues;
	}

	public static SessionIdList getSessionId() {
		return sessionId;
	}

	public static StationIdList getStationId() {
		return stationId;
	}

	public static ExConnectSessionIdList getExConnectSessionId() {
		return exConnectSessionId;
	}

	public static TransactList getTransact() {
		return transact;
	}

	public static ChecksumList getChecksum() {
		return checksum;
	}

	public static SearchTextList getSearchText() {
		return searchText;
	}

	public static StationInfoList getStationInfo() {
		return stationInfo;
	}

	public static ChannelCallSignList getContentType() {
		return channelCallSign;
	}

	public static LaunchMediaTypeList getLaunchMediaContentType() {
		return launchMediaContentType;
	}

	public static ImageUrlsListVersion getImageUrls() {
		return imageUrls;
	}

	public static AirportInfoList getAirportInfo() {
		return airportInfo;
	}

	public static ExtvMetadataBundleList getExtvMetadataBundle() {
		return extvMetadataBundle;
	}

	public static SoundtrackTypeList getSoundtrackType() {
		return soundtrackType;
	}

	public static CancelRequestList getCancelRequest() {
		return cancelRequest;
	}

	public static AdvertisingSuccessList getAdvertisingSuccess() {
		return advertisingSuccess;
	}

	public static AdvertisingErrorList getAdvertisingError() {
		return advertisingError;
	}

	public static UrlList getUrl() {
		return url;
	}

	public static IPacInternalEventCallback.Stub getPacInternalEventCallback(IfeDataService ds) {
		return ds.pacInternalEventCallback;
	}

	public static Context getContext() {
		return context;
	}

	public static IFlightDataEventCallback.Stub getFlightDataEventCallback(IfeDataService ds) {
		return ds.flightDataEventCallback;
	}
}

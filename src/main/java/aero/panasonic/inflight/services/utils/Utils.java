/*
 * Sorts request types into families, mostly by the prefix of the enum constant's name.
 * getServiceType checks those families in a fixed order and returns the service whose queue and
 * processor take the request; the first family that matches wins. The class also returns fixed SDK
 * build data, converts between dp and pixels using the display density, GZIP-compresses text to
 * Base64 and back, hashes text to lower-case hex, and checks whether an address belongs to this
 * device. None of the methods share state.
 */
package aero.panasonic.inflight.services.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helpers of the in-flight SDK: the families a {@link RequestType} belongs to (which decide the
 * service, queue and response handling of a request), the SDK build data, sizes and compression.
 */
public final class Utils {

    private static final String SDK_VERSION_NAME = "04.27.00.0";
    private static final long SDK_BUILD_TIME = 1579300832863L;

    private Utils() {
    }

    public static String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    public static long getSdkBuildTimestamp() {
        return SDK_BUILD_TIME;
    }

    /** Converts a size in dp to pixels of this device. */
    public static int convertSizeToDeviceDependent(int size, Context context) {
        // Multiplies by the display density and rounds to the nearest whole number: 10 dp at
        // density 1.5 gives 15 px.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(size * density);
    }

    /** Converts a size in pixels of this device to dp. */
    public static int convertPixelsToDp(int pixels, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounding means this does not always undo the other conversion: 7 px at density 1.5 is
        // 4.67 dp, returned as 5, and 5 dp converts back to 8 px.
        return Math.round(pixels / density);
    }

    /** A hash code that agrees with {@link String#equalsIgnoreCase}: equal texts in any case hash alike. */
    public static int ignoreCaseHashCode(String text) {
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            // Upper-casing and then lower-casing each char folds together the same pairs that
            // equalsIgnoreCase treats as equal, and the rest follows String.hashCode. For example,
            // "Ab" and "aB" both become 'a','b', so both hash to 31*97+98 = 3105. A null text
            // throws NullPointerException.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
        }
        return hash;
    }

    /** GZIP-compresses the text and returns it Base64-encoded. */
    public static String compress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(text.getBytes(StandardCharsets.UTF_8));
        // Closing the GZIP stream flushes the last compressed data and the trailer, so the buffer
        // is read only after close.
        gzip.close();
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Reverses {@link #compress(String)}. */
    public static String uncompress(String compressed) throws IOException {
        // DEFAULT decoding accepts the unwrapped output of compress. Input that is not GZIP data
        // throws an IOException from the GZIPInputStream constructor, which reads the header.
        byte[] bytes = Base64.decode(compressed, Base64.DEFAULT);
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // read returns -1 at the end of the data, and returns 0 only for an empty buffer, so the
        // loop stops exactly at the end of the stream.
        while ((read = gzip.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        gzip.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes (the event server's device id, SystemEventClient). */
    public static String computeMD5(String text) {
        return hexDigest("MD5", text);
    }

    /** Lower-case hex SHA-256 of the text's UTF-8 bytes. */
    public static String computeSHA256(String text) {
        return hexDigest("SHA-256", text);
    }

    private static String hexDigest(String algorithm, String text) {
        try {
            // Hashes the UTF-8 bytes, so the result does not depend on the platform's default
            // charset.
            byte[] digest = java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x prints each byte as two hex digits with a leading zero, and the formatter
                // treats a negative byte as unsigned: -1 gives "ff" and 10 gives "0a". An MD5
                // digest therefore gives 32 characters and SHA-256 gives 64.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide both algorithm names used here. A missing algorithm
            // is turned into an unchecked exception so that callers need no checked handling.
            throw new IllegalStateException(e);
        }
    }

    /** True when the address is this device's own (loopback or one of its interfaces). */
    public static boolean isLocal(String ip) {
        if (ip == null) {
            return false;
        }
        try {
            // getByName parses a literal address without a lookup but resolves a host name. A name
            // that cannot be resolved throws UnknownHostException, which is an IOException, and
            // the method then returns false.
            InetAddress address = InetAddress.getByName(ip);
            // Loopback and wildcard addresses count as local without walking the interfaces.
            if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
                return true;
            }
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null. Each address of each interface is compared
            // with InetAddress.equals, which compares the raw address bytes.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    if (addresses.nextElement().equals(address)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // A failure to list the interfaces also ends here and counts as not local.
            Log.exception(e);
        }
        return false;
    }

    /**
     * Matches on the enum constant's name, so a new constant joins a family through its prefix
     * alone. A null type matches nothing.
     */
    private static boolean startsWith(RequestType type, String prefix) {
        return type != null && type.name().startsWith(prefix);
    }

    public static boolean isAdvertisingRequest(RequestType type) {
        return startsWith(type, "REQUEST_ADVERTISING_");
    }

    public static boolean isAirportInfoService(RequestType type) {
        return startsWith(type, "REQUEST_AIRPORT_INFO");
    }

    public static boolean isAnalyticsRequest(RequestType type) {
        return type == RequestType.REQUEST_ANALYTICS;
    }

    public static boolean isAppLogPostRequest(RequestType type) {
        return type == RequestType.REQUEST_APP_LOG;
    }

    public static boolean isBroadcastMapService(RequestType type) {
        return startsWith(type, "REQUEST_FLIGHT_MAP_");
    }

    public static boolean isCatalogRequest(RequestType type) {
        // Crew catalog constants belong here except the item-count adjustment, which
        // isCatalogAdjustmentRequest reports on its own. getServiceType still sends both to
        // SERVICE_CATALOG.
        return startsWith(type, "REQUEST_SHOPPING_") || startsWith(type, "REQUEST_HOSPITALITY_")
                || (startsWith(type, "REQUEST_CREW_CATALOG_") && !isCatalogAdjustmentRequest(type));
    }

    public static boolean isCatalogAdjustmentRequest(RequestType type) {
        return type == RequestType.REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT;
    }

    public static boolean isCatalogPushInventoryRequest(RequestType type) {
        return type == RequestType.REQUEST_CREW_PUSH_INVENTORY || type == RequestType.REQUEST_CREW_INVENTORY_SYNC_TOKEN;
    }

    public static boolean isCatalogManagementRequest(RequestType type) {
        // The two status constants share the management prefix but are left out here and reported
        // by isCatalogStatusRequest. getServiceType sends both groups to the same service.
        return startsWith(type, "REQUEST_CATALOG_MANAGEMENT_") && !isCatalogStatusRequest(type);
    }

    public static boolean isCatalogStatusRequest(RequestType type) {
        return type == RequestType.REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS
                || type == RequestType.REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS;
    }

    public static boolean isComponentUploadRequest(RequestType type) {
        return type == RequestType.REQUEST_COMPONENT_UPLOAD;
    }

    public static boolean isConnectingGateRequest(RequestType type) {
        return startsWith(type, "REQUEST_CONNECTING_GATE");
    }

    public static boolean isCrewOrderRequest(RequestType type) {
        return startsWith(type, "REQUEST_CREW_ORDER_");
    }

    public static boolean isCrewOrderPostRequest(RequestType type) {
        // Every crew order constant except GET_ORDER counts as a post.
        return isCrewOrderRequest(type) && type != RequestType.REQUEST_CREW_ORDER_GET_ORDER;
    }

    public static boolean isEPGRequest(RequestType type) {
        return startsWith(type, "REQUEST_EPG_");
    }

    public static boolean isExConnectRequest(RequestType type) {
        return startsWith(type, "REQUEST_EXCONNECT_");
    }

    public static boolean isExConnectGetRequest(RequestType type) {
        return type == RequestType.REQUEST_EXCONNECT_STATUS
                || type == RequestType.REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT;
    }

    public static boolean isExConnectPostRequest(RequestType type) {
        // The ExConnect family splits into the two gets named above and posts, which are all the
        // other ExConnect constants.
        return isExConnectRequest(type) && !isExConnectGetRequest(type);
    }

    public static boolean isExtvMetadataRequest(RequestType type) {
        return startsWith(type, "REQUEST_EXTV_METADATA_");
    }

    public static boolean isFlightDataService(RequestType type) {
        return type == RequestType.REQUEST_FLIGHT_DATA;
    }

    public static boolean isImageRequest(RequestType type) {
        return type != null && (type.name().contains("_IMAGE") || type == RequestType.REQUEST_EPG_GET_IMAGES);
    }

    public static boolean isLiveTextNewsRequest(RequestType type) {
        return startsWith(type, "REQUEST_LTN_");
    }

    public static boolean isMetadataService(RequestType type) {
        // Metadata requests are the CATEGORY and MEDIA_ prefixes plus the group-category constant.
        // getServiceType(type, true) sends these to the ground service.
        return startsWith(type, "REQUEST_CATEGORY") || startsWith(type, "REQUEST_MEDIA_")
                || type == RequestType.REQUEST_GROUP_CATEGORY_MEDIA;
    }

    public static boolean isParentalControlGetRequest(RequestType type) {
        return type == RequestType.REQUEST_PARENTAL_CONTROL_GET_RATING
                || type == RequestType.REQUEST_PARENTAL_CONTROL_GET_RATINGS;
    }

    public static boolean isParentalControlSetRequest(RequestType type) {
        return type == RequestType.REQUEST_PARENTAL_CONTROL_SET_RATING
                || type == RequestType.REQUEST_PARENTAL_CONTROL_RESET_RATING;
    }

    public static boolean isPassengerDataRequest(RequestType type) {
        return type == RequestType.REQUEST_PASSENGER_DATA;
    }

    public static boolean isPayPerViewRequest(RequestType type) {
        return startsWith(type, "REQUEST_PAYPER_VIEW_");
    }

    public static boolean isPayPerViewPostRequest(RequestType type) {
        return type == RequestType.REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION
                || type == RequestType.REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION
                || type == RequestType.REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION;
    }

    public static boolean isRoutesInfoRequest(RequestType type) {
        return type == RequestType.REQUEST_ROUTES_INFO;
    }

    public static boolean isSeatService(RequestType type) {
        // Pairing, unpairing, pair status, pair mode, remote messages and crew message sync all go
        // to the seat-pairing service.
        return startsWith(type, "REQUEST_INITIATE_PAIRING") || type == RequestType.REQUEST_UNPAIR
                || type == RequestType.REQUEST_PED_PAIR_STATUS || type == RequestType.REQUEST_SWITCH_PAIR_MODE
                || startsWith(type, "REQUEST_REMOTE_MESSAGE_") || type == RequestType.REQUEST_CREW_MESSAGE_SYNC;
    }

    public static boolean isServiceDiscoveryRequest(RequestType type) {
        return type == RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY;
    }

    public static boolean isSessionRequest(RequestType type) {
        return type == RequestType.REQUEST_CREW_SESSION;
    }

    public static boolean isSystemService(RequestType type) {
        return type == RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES || type == RequestType.REQUEST_SEAT_SERVICES_LIST
                || type == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY;
    }

    /** The service whose queue and processor handle a request of this type. */
    public static ServiceType getServiceType(RequestType type) {
        // The checks run in this order and the first match wins, so a type that belongs to two
        // families goes to the earlier one. REQUEST_EPG_GET_IMAGES is also an image request but
        // returns SERVICE_EPG at its prefix check.
        if (isAdvertisingRequest(type)) return ServiceType.SERVICE_ADVERTISING;
        if (isAirportInfoService(type)) return ServiceType.SERVICE_AIRPORTINFO;
        if (isAnalyticsRequest(type)) return ServiceType.SERVICE_ANALYTICS;
        // Impression logging shares the app-log service even though isAppLogPostRequest does not
        // count it.
        if (isAppLogPostRequest(type) || type == RequestType.REQUEST_LOG_IMPRESSION) return ServiceType.SERVICE_APP_LOG;
        if (isBroadcastMapService(type)) return ServiceType.SERVICE_BROADCASTMAP;
        // Management requests and the two status requests together make up the crew catalog
        // management service.
        if (isCatalogManagementRequest(type) || isCatalogStatusRequest(type)) return ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT;
        if (isCatalogRequest(type) || isCatalogAdjustmentRequest(type) || isCatalogPushInventoryRequest(type)) return ServiceType.SERVICE_CATALOG;
        if (isComponentUploadRequest(type)) return ServiceType.SERVICE_COMPONENT;
        if (isConnectingGateRequest(type)) return ServiceType.SERVICE_CONNECTING_GATE;
        if (isCrewOrderRequest(type)) return ServiceType.SERVICE_CREW_ORDER;
        if (isEPGRequest(type)) return ServiceType.SERVICE_EPG;
        if (isExConnectRequest(type)) return ServiceType.SERVICE_EXCONNECT;
        if (isExtvMetadataRequest(type)) return ServiceType.SERVICE_EXTV_METADATA;
        if (isFlightDataService(type)) return ServiceType.SERVICE_FLIGHTDATA;
        if (isLiveTextNewsRequest(type)) return ServiceType.SERVICE_LIVE_TEXT_NEWS;
        // The v2 image constant starts with REQUEST_MEDIA_, so without this check it would reach
        // the metadata default. Here it gets its own service.
        if (type == RequestType.REQUEST_MEDIA_META_IMAGE_V2) return ServiceType.SERVICE_METADATA_IMAGE_V2;
        if (isParentalControlGetRequest(type) || isParentalControlSetRequest(type)) return ServiceType.SERVICE_PARENTAL_CONTROL;
        if (isPassengerDataRequest(type)) return ServiceType.SERVICE_PASSENGER_DATA;
        if (isPayPerViewRequest(type)) return ServiceType.SERVICE_PAYMENT_CLIENT;
        if (isRoutesInfoRequest(type)) return ServiceType.SERVICE_ROUTES_INFO;
        if (isSeatService(type)) return ServiceType.SERVICE_SEATPAIRING;
        if (isServiceDiscoveryRequest(type)) return ServiceType.SERVICE_SERVICEDISCOVERY;
        if (isSessionRequest(type)) return ServiceType.SERVICE_SESSION;
        if (isSystemService(type)) return ServiceType.SERVICE_SYSTEMSERVICE;
        // Every type not matched above ends here, including all metadata requests and a null type.
        return ServiceType.SERVICE_METADATA;
    }

    /** As {@link #getServiceType(RequestType)}; a metadata request made for sync goes to the ground metadata service. */
    public static ServiceType getServiceType(RequestType type, boolean isSync) {
        // The sync flag changes only metadata requests. REQUEST_MEDIA_META_IMAGE_V2 with isSync
        // true goes to SERVICE_GRND_METADATA, and with false it keeps SERVICE_METADATA_IMAGE_V2.
        // Other types ignore the flag.
        if (isSync && isMetadataService(type)) {
            return ServiceType.SERVICE_GRND_METADATA;
        }
        return getServiceType(type);
    }
}

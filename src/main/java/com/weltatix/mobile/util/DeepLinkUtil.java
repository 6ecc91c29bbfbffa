/*
 * Classifies incoming Android Uri links and launch intents so callers can tell which screen a link
 * targets. Most public checks first pass the Uri through isSecureThyLink, which accepts only the
 * listed hosts with one of two schemes, and then test the path through pathPatternMatches, which
 * requires the whole path to match. The campaign check reads query parameters instead of the path.
 * The Storyly, star-biometric and wifi checks compare the host, and for wifi the scheme, directly.
 * The class holds only constant strings and no mutable state, so the checks can be called in any
 * order and from any thread.
 */
package com.weltatix.mobile.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Static-only helper; the private constructor below keeps it from being instantiated.
 */
public final class DeepLinkUtil {
    /**
     * Host names compared with TextUtils.equals, which is exact and case-sensitive, so a host
     * differing only in letter case is not accepted.
     */
    private static final String HOST_NAME = "carrier.example";
    private static final String HOST_NAME_WWW = "www.carrier.example";
    private static final String HOST_NAME_AIR_TK = "shortlink.example";
    private static final String HOST_NAME_AIR_TK_TEST = "staging-shortlink.example";
    private static final String HOST_WIFI = "launch";
    private static final String SCHEME_WIFI = "thy";

    /**
     * Path patterns are full-path regular expressions, and a leading ".*" can span several
     * segments. For example "/en-int/flights/flights-to-paris/x" matches the English promotion
     * pattern, with the first ".*" taking "en-int".
     */
    private static final String PROMOTION_DEEP_LINK_REGEX_EN = "/.*/flights/flights-to-.*/.*";
    private static final String PROMOTION_DEEP_LINK_REGEX_TR = "/.*/ucak-bileti/.*-ucak-bileti/.*";
    /**
     * Exact paths with no trailing text. "/en/flights/manage-booking" matches this pattern,
     * "/en/flights/manage-booking/" matches the _2 variant, and "/en/flights/manage-booking/abc"
     * matches neither.
     */
    private static final String MY_TRIPS_DEEP_LINK_REGEX_EN = "/.*/flights/manage-booking";
    private static final String MY_TRIPS_DEEP_LINK_REGEX_EN_2 = "/.*/flights/manage-booking/";
    private static final String MY_TRIPS_DEEP_LINK_REGEX_TR = "/.*/ucak-bileti/rezervasyonu-yonet";
    private static final String MY_TRIPS_DEEP_LINK_REGEX_TR_2 = "/.*/ucak-bileti/rezervasyonu-yonet/";
    /**
     * Because ".*" may be empty, "/en/flights/booking" matches this pattern and
     * "/en/flights/booking/" matches the one below.
     */
    private static final String AVAILABILITY_DEEP_LINK_REGEX_EN_2 = "/.*/flights/booking.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_EN = "/.*/flights/booking/.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_TR_2 = "/.*/ucak-bileti/rezervasyon.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_TR = "/.*/ucak-bileti/rezervasyon/.*";
    private static final String DISCOVER_DEEP_LINK_EN = "/.*/flights";
    private static final String DISCOVER_DEEP_LINK_EN_2 = "/.*/flights/";
    private static final String DISCOVER_DEEP_LINK_TR = "/.*/ucak-bileti";
    private static final String DISCOVER_DEEP_LINK_TR_2 = "/.*/ucak-bileti/";
    /**
     * Exact paths used without a prefix. "/discover" matches, but "/discover/" and "/en/discover"
     * do not.
     */
    private static final String DISCOVER_DEEP_LINK_AIR_TK_EN = "/discover";
    private static final String DISCOVER_DEEP_LINK_AIR_TK_TR = "/kesfet";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_EN = "/.*/flights/booking";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_EN_2 = "/.*/flights/booking/";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_TR = "/.*/ucak-bileti/rezervasyon";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_TR_2 = "/.*/ucak-bileti/rezervasyon/";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_AIR_TK_EN = "/flights";
    private static final String BOOK_A_FLIGHT_DEEP_LINK_AIR_TK_TR = "/ucak-bileti";
    private static final String BUP_DEEP_LINK_EN = "/.*additional-services/business-upgrade.*";
    private static final String BUP_DEEP_LINK_EN_2 = "/.*additional-services/business-upgrade/.*";
    private static final String BUP_DEEP_LINK_TR = "/.*ek-hizmetler/kabin-yukseltme.*";
    private static final String BUP_DEEP_LINK_TR_2 = "/.*ek-hizmetler/kabin-yukseltme/.*";
    private static final String VOUCHER_DEEP_LINK_EN = "/.*additional-services/ms-business-upgrade.*";
    private static final String VOUCHER_DEEP_LINK_EN_2 = "/.*additional-services/ms-business-upgrade/.*";
    private static final String VOUCHER_DEEP_LINK_TR = "/.*ek-hizmetler/ms-business-upgrade.*";
    private static final String VOUCHER_DEEP_LINK_TR_2 = "/.*ek-hizmetler/ms-business-upgrade/.*";
    /**
     * Both variants accept any path whose final or only prefix segment starts with bbp. For
     * example "/bbp" matches the plain pattern and "/en/bbp123" matches the prefixed one.
     */
    private static final String BIOMETRIC_PASS_DEEP_LINK_WITH_PREFIX = "/.*/bbp.*";
    private static final String BIOMETRIC_PASS_DEEP_LINK = "/bbp.*";
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN = "/ticket";
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR = "/bilet";
    /**
     * Because the pattern ends in ".*", "/manage-booking", "/manage-booking/ABC123" and
     * "/manage-bookingX" all match.
     */
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN_NEW = "/manage-booking.*";
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR_NEW = "/rezervasyonu-yonet.*";
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN_NEW_2 = "/manage-booking/.*";
    private static final String MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR_NEW_2 = "/rezervasyonu-yonet/.*";
    private static final String CHECK_IN_DEEP_LINK_AIR_TK_EN = "/check-in";
    private static final String CHECK_IN_DEEP_LINK_AIR_TK_TR = "/checkin";
    private static final String SEAT_DEEP_LINK_AIR_TK_EN = "/seat";
    private static final String SEAT_DEEP_LINK_AIR_TK_TR = "/koltuk";
    private static final String BAGGAGE_DEEP_LINK_AIR_TK_EN = "/baggage";
    private static final String BAGGAGE_DEEP_LINK_AIR_TK_TR = "/bagaj";
    private static final String HELP_DEEP_LINK_AIR_TK_EN = "/help";
    private static final String HELP_DEEP_LINK_AIR_TK_TR = "/yardim";
    private static final String MAP_DEEP_LINK_AIR_TK_EN = "/map";
    private static final String MAP_DEEP_LINK_AIR_TK_TR = "/harita";
    private static final String CHECK_IN_DEEP_LINK_EN = "/.*/flights/manage-booking";
    private static final String CHECK_IN_DEEP_LINK_EN_2 = "/.*/flights/manage-booking/";
    private static final String CHECK_IN_DEEP_LINK_TR = "/.*/ucak-bileti/rezervasyonu-yonet";
    private static final String CHECK_IN_DEEP_LINK_TR_2 = "/.*/ucak-bileti/rezervasyonu-yonet/";

    private static final String SEAT_DEEP_LINK_EN = "/.*/flights/fly-different/seat-selection";
    private static final String SEAT_DEEP_LINK_EN_2 = "/.*/flights/fly-different/seat-selection/";
    private static final String SEAT_DEEP_LINK_TR = "/.*/ucak-bileti/ucus-deneyimi/koltuk-secimi";
    private static final String SEAT_DEEP_LINK_TR_2 = "/.*/ucak-bileti/ucus-deneyimi/koltuk-secimi/";
    private static final String BAGGAGE_DEEP_LINK_EN = "/.*/additional-services/excess-baggage";
    private static final String BAGGAGE_DEEP_LINK_EN_2 = "/.*/additional-services/excess-baggage/";
    private static final String BAGGAGE_DEEP_LINK_TR = "/.*/ek-hizmetler/ekstra-bagaj";
    private static final String BAGGAGE_DEEP_LINK_TR_2 = "/.*/ek-hizmetler/ekstra-bagaj/";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_EN_NEW_2 = "/.*/flights/booking/deeplinkprofile/.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_EN_NEW_1 = "/.*/flights/booking/deeplinkprofile.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_TR_NEW_1 = "/.*/ucak-bileti/rezervasyon/deeplinkprofil.*";
    private static final String AVAILABILITY_DEEP_LINK_REGEX_TR_NEW_2 = "/.*/ucak-bileti/rezervasyon/deeplinkprofil.*";
    private static final String FLIGHT_STATUS_DEEP_LINK_AIR_TK_EN = "/flight-status.*";
    private static final String FLIGHT_STATUS_DEEP_LINK_AIR_TK_EN_2 = "/flight-status/.*";
    private static final String FLIGHT_STATUS_DEEP_LINK_AIR_TK_TR = "/ucus-durumu.*";
    private static final String FLIGHT_STATUS_DEEP_LINK_AIR_TK_TR_2 = "/ucus-durumu/.*";
    /**
     * Storyly paths must start with "/storyly/storyly". The star-biometrics path must end with
     * "/star-biometrics/" including the trailing slash, since matches() needs the whole path to
     * fit.
     */
    private static final String STORYLY_PATH_PATTERN = "/storyly/storyly.*";
    private static final String STAR_BIOMETRICS_PATH_PATTERN = ".*/star-biometrics/";
    /**
     * The two schemes isSecureThyLink accepts. A link passes if its scheme equals either string,
     * so which name holds which value does not change the result.
     */
    private static final String SECURE_PROTOCOL_HTTPS = "http";
    private static final String SECURE_PROTOCOL_HTTP = "https";
    private static final String HELP_DEEP_LINK_EN = "/.*/any-questions";
    private static final String HELP_DEEP_LINK_EN_2 = "/.*/any-questions/";
    private static final String HELP_DEEP_LINK_TR = "/.*/bilgi-edin";
    private static final String HELP_DEEP_LINK_TR_2 = "/.*/bilgi-edin/";
    private static final String MAP_DEEP_LINK_EN = "/.*/istanbul-airport/terminal-maps";
    private static final String MAP_DEEP_LINK_EN_2 = "/.*/istanbul-airport/terminal-maps/";
    private static final String MAP_DEEP_LINK_TR = "/.*/istanbul-havalimani/terminal-haritalari";
    private static final String MAP_DEEP_LINK_TR_2 = "/.*/istanbul-havalimani/terminal-haritalari/";


    /**
     * Prevents instantiation; every member is static.
     */
    private DeepLinkUtil() {

    }

    /**
     * Returns false for a null Uri before any getter is called. Otherwise the link is accepted
     * when its host is listed and its scheme is one of the two accepted ones.
     */
    private static boolean isSecureThyLink(Uri data) {
        // The authority can carry a port or user info, so "carrier.example:8080" fails the
        // authority test, but its host still equals HOST_NAME and passes. Testing hosts are only
        // consulted when isTestingEnabled allows it.
        if (data != null && (TextUtils.equals(data.getAuthority(), HOST_NAME)
                || TextUtils.equals(data.getHost(), HOST_NAME)
                || TextUtils.equals(data.getHost(), HOST_NAME_AIR_TK)
                || TextUtils.equals(data.getHost(), HOST_NAME_AIR_TK_TEST)
                || (isTestingEnabled() && isTestingHostName(data.getHost()))) &&
                (TextUtils.equals(data.getScheme(), SECURE_PROTOCOL_HTTPS) || TextUtils.equals(data.getScheme(), SECURE_PROTOCOL_HTTP))) {
            return true;
        }

        if (data != null && (TextUtils.equals(data.getAuthority(), HOST_NAME_WWW)
                || TextUtils.equals(data.getHost(), HOST_NAME_AIR_TK)
                || TextUtils.equals(data.getHost(), HOST_NAME_AIR_TK_TEST)
                || TextUtils.equals(data.getHost(), HOST_NAME_WWW)) &&
                (TextUtils.equals(data.getScheme(), SECURE_PROTOCOL_HTTPS) || TextUtils.equals(data.getScheme(), SECURE_PROTOCOL_HTTP))) {
            return true;
        }
        return false;
    }

    // Testing host names are never accepted in this build.
    private static boolean isTestingEnabled() {
        return false;
    }

    /**
     * Suffix match on the host. "qa.carrier.example" returns true; a null host returns false
     * without calling endsWith.
     */
    private static boolean isTestingHostName(String hostName) {
        return hostName != null && hostName.endsWith("carrier.example");
    }

    /**
     * Does not go through isSecureThyLink, so any scheme is accepted as long as the host is the
     * www host. The Uri must be non-null, since getHost is called directly.
     */
    public static boolean isStorylyDeepLink(Uri deepLink) {

        return TextUtils.equals(deepLink.getHost(), HOST_NAME_WWW) &&
                pathPatternMatches(deepLink, STORYLY_PATH_PATTERN);
    }

    /**
     * Same host-only test as the Storyly check. For example "/tr/star-biometrics/" matches, while
     * "/tr/star-biometrics" without the trailing slash does not.
     */
    public static boolean isStarBiometricDeepLink(Uri deepLink) {

        return TextUtils.equals(deepLink.getHost(), HOST_NAME_WWW) &&
                pathPatternMatches(deepLink, STAR_BIOMETRICS_PATH_PATTERN);
    }

    public static boolean isBiometricPassDeepLink(Uri deepLink) {
        if (!isSecureThyLink(deepLink)) {
            return false;
        } else {
            return pathPatternMatches(deepLink, BIOMETRIC_PASS_DEEP_LINK) ||
                    pathPatternMatches(deepLink, BIOMETRIC_PASS_DEEP_LINK_WITH_PREFIX);
        }
    }

    public static boolean isWifiScheme(Uri deepLink) {
        return TextUtils.equals(deepLink.getHost(), HOST_WIFI) &&
                TextUtils.equals(deepLink.getScheme(), SCHEME_WIFI);
    }

    public static boolean isPromotionDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        } else {
            return pathPatternMatches(data, PROMOTION_DEEP_LINK_REGEX_EN)
                || pathPatternMatches(data, PROMOTION_DEEP_LINK_REGEX_TR);
        }
    }

    /**
     * Accepts only the exact manage-booking path in English or Turkish, with or without one
     * trailing slash, after any prefix. For example "/tr/ucak-bileti/rezervasyonu-yonet/" matches
     * through the TR_2 pattern.
     */
    public static boolean isMyTripsDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, MY_TRIPS_DEEP_LINK_REGEX_EN) ||
                pathPatternMatches(data, MY_TRIPS_DEEP_LINK_REGEX_TR) ||
                pathPatternMatches(data, MY_TRIPS_DEEP_LINK_REGEX_EN_2)
                || pathPatternMatches(data, MY_TRIPS_DEEP_LINK_REGEX_TR_2);
    }

    public static boolean isBUPDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, BUP_DEEP_LINK_EN) ||
                pathPatternMatches(data, BUP_DEEP_LINK_TR) ||
                pathPatternMatches(data, BUP_DEEP_LINK_TR_2) ||
                pathPatternMatches(data, BUP_DEEP_LINK_EN_2);
    }

    public static boolean isDiscoverDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, DISCOVER_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, DISCOVER_DEEP_LINK_AIR_TK_TR);
    }

    /**
     * Only the bare "/flights" or "/ucak-bileti" path matches; a locale prefix such as
     * "/en/flights" is rejected here.
     */
    public static boolean isBookAFlightDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, BOOK_A_FLIGHT_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, BOOK_A_FLIGHT_DEEP_LINK_AIR_TK_TR);
    }

    /**
     * Checks the patterns in order and stops at the first match.
     * "/en/flights/booking/deeplinkprofile/x" is already accepted by the first English pattern
     * before the deeplinkprofile patterns are reached.
     */
    public static boolean isAvailabilityDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_EN) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_TR) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_TR_2) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_EN_2) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_TR_NEW_1) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_EN_NEW_1) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_EN_NEW_2) ||
                pathPatternMatches(data, AVAILABILITY_DEEP_LINK_REGEX_TR_NEW_2);
    }

    /**
     * Accepts paths starting with "/flight-status" or "/ucus-durumu" with any following text. For
     * example "/flight-status/TK1" returns true.
     */
    public static boolean isFlightStatusDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, FLIGHT_STATUS_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, FLIGHT_STATUS_DEEP_LINK_AIR_TK_TR) ||
                pathPatternMatches(data, FLIGHT_STATUS_DEEP_LINK_AIR_TK_TR_2) ||
                pathPatternMatches(data, FLIGHT_STATUS_DEEP_LINK_AIR_TK_EN_2);
    }

    /**
     * Exact short paths only. "/ticket" matches, but "/ticket/ABC" does not; that form is not
     * covered by the manage-booking patterns in this class.
     */
    public static boolean isManageBookingDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR);
    }
    /**
     * Accepts manage-booking paths with any trailing text, so a booking reference can follow, as
     * in "/rezervasyonu-yonet/ABC123".
     */
    public static boolean isManageBookingDeepLinkWithParams(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN_NEW) ||
                pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR_NEW)
                || pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_EN_NEW_2)
                || pathPatternMatches(data, MANAGE_BOOKING_DEEP_LINK_AIR_TK_TR_NEW_2);
    }

    /**
     * Exact paths only. "/check-in" and "/checkin" match, while "/check-in/" does not.
     */
    public static boolean isCheckInDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, CHECK_IN_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, CHECK_IN_DEEP_LINK_AIR_TK_TR);
    }

    public static boolean isSeatDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, SEAT_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, SEAT_DEEP_LINK_AIR_TK_TR);
    }

    public static boolean isBaggageDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, BAGGAGE_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, BAGGAGE_DEEP_LINK_AIR_TK_TR);
    }
    public static boolean isHelpDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, HELP_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, HELP_DEEP_LINK_AIR_TK_TR);
    }
    public static boolean isMapDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, MAP_DEEP_LINK_AIR_TK_EN) ||
                pathPatternMatches(data, MAP_DEEP_LINK_AIR_TK_TR);
    }
    /**
     * Only the presence of both keys is checked; their values are not inspected. For example
     * "?utm_campaign=a&utm_source=b" on an accepted host returns true, while a link with only
     * utm_campaign returns false.
     */
    public static boolean isOpenAppWithCampaignTracking(Uri data) {
        if (!isSecureThyLink(data)){
            return false;
        }

        return data.getQueryParameter("utm_campaign") != null &&
                data.getQueryParameter("utm_source") != null;
    }
    /**
     * Patterns start with "/.*" and have no slash before the service segment, so the prefix is
     * optional. For example "/additional-services/ms-business-upgrade" matches as well as
     * "/en/additional-services/ms-business-upgrade/x".
     */
    public static boolean isVoucherDeepLink(Uri data) {
        if (!isSecureThyLink(data)) {
            return false;
        }
        return pathPatternMatches(data, VOUCHER_DEEP_LINK_EN) ||
                pathPatternMatches(data, VOUCHER_DEEP_LINK_TR) ||
                pathPatternMatches(data, VOUCHER_DEEP_LINK_TR_2) ||
                pathPatternMatches(data, VOUCHER_DEEP_LINK_EN_2);
    }


    /**
     * Compiles the pattern on every call and uses matches(), so the whole path must fit, not just
     * a part of it. The Uri must be non-null with a non-null path.
     */
    private static boolean pathPatternMatches(Uri data, String pathPattern) {
        return Pattern.compile(pathPattern).matcher(data.getPath()).matches();
    }

    /**
     * utils to check whenever the app was opened via deeplink redirection
     * @param intent received intent
     * @return true if deeplink extra is received
     */
    public static boolean checkOpenedViaDeepLinkFlow(Intent intent) {
        // Intents without extras yield null here, and in that case the method returns false
        // without reading any key.
        Bundle extras = intent.getExtras();
        // Either key holding a non-null Serializable is enough to report a deep-link launch; a
        // missing key reads as null.
        return extras != null
                && (extras.getSerializable("deep_link_url") != null
                || extras.getSerializable("keyDeepLinkUrl") != null
                || extras.getSerializable("keyDeepLinkUrl") != null
        );
    }
}

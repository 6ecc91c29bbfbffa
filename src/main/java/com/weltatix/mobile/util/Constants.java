/*
 * Holds shared constant values used across the app: service endpoint paths, URL parts, format
 * strings, validation regular expressions, timer durations, request codes, intent action names and
 * preference keys. The nested GoogleWallet class groups the values used when building wallet
 * passes. Every field is static and final and is set when the class loads. The collection fields
 * are either fixed-size lists from Arrays.asList or immutable one-element collections from
 * Collections.singleton and singletonList. The last field pairs two startup response types with
 * their service methods, cache names and preference keys.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.application.InitializedServiceData;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.GetLabelsResponse;
import com.weltatix.mobile.network.responses.GetWebUrlResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Constants {

    /**
     * Wallet pass values. Each image key (heroImageBusiness, heroImageEconomy, airLineLogo) has a
     * matching Backup field that holds a full image URL.
     */
    public static class GoogleWallet {
        public static final String confirmation = "CONFIRMATION_CODE";
        public static final String heroImageBusiness = "BANNER_BOARDING_PASS_BLACK";
        public static final String heroImageBusinessBackup = "https://cdn.carrier.example/smartmobile/banner/boarding-pass-black2.png";
        public static final String heroImageEconomyBackup = "https://cdn.carrier.example/smartmobile/banner/boarding-pass-red2.png";
        public static final String typ = "savetowallet";
        public static final String aud = "google";
        /**
         * A fixed number in a boxed Long, so every pass built from it carries the same value
         * rather than one read from the clock.
         */
        public static final Long iat = 1701085266L;
        /**
         * singletonList is immutable, so adding an origin at runtime throws
         * UnsupportedOperationException; another origin can only be added by changing this line.
         */
        public static final List<String> origins = Collections.singletonList("www.example.com");
        public static final String state = "ACTIVE";
        public static final String reviewStatus = "UNDER_REVIEW";
        public static final String defLanguage = "en-US";
        public static final String airLineLogo = "BANNER_TK_LOGO";
        public static final String airLineLogoBackup = "https://cdn-dev.carrier.example/smartmobile/logo/logo.png";
        public static final String heroImageEconomy = "BANNER_BOARDING_PASS_RED";
        /**
         * Given an RGB int masked to 24 bits, such as 0xE81932, String.format gives "#E81932". An
         * unmasked negative ARGB int prints eight hex digits, because %X formats the full int.
         */
        public static final String walletHexFormat = "#%06X";
        public static final String walletPnr = "PNR : ";
        public static final String walletTimeFormat = "T";
        public static final String description = "LOGO_IMAGE_DESCRIPTION";
        /**
         * Differs from the other request codes here (100, 1001, 1002), so a result handler that
         * matches on the code can tell the requests apart.
         */
        public static final int requestCode = 1000;
    }

    public static final String DO_RETRO_ENDPOINT = "milesandsmiles/retroClaim/doRetro";
    public static final String MS_RESET_PIN_ENDPOINT = "milesandsmiles/resetpin/resetWithEmail";
    public static final String MS_UPDATE_PIN_ENDPOINT = "milesandsmiles/membercredential/updateMemberPin";
    public static final String MS_VALIDATE_RESET_ENDPOINT = "milesandsmiles/membercredential/validateResetPassword";
    public static final String AUTHENTICATE_ENDPOINT = "milesandsmiles/membercredential/authenticate";
    public static final String GET_ONE_TIME_AWARD_PASSWORD_ENDPOINT = "milesandsmiles/flightAwardOperations/getOneTimeAwardPassword";
    public static final String CREATE_MEMBER_ENDPOINT = "milesandsmiles/operation/createMember";
    public static final String SLASH = "/";
    public static final String Ampersand = "&";
    /**
     * Both protocol prefixes already end in "://", so a host is appended directly, as in
     * SECURE_PROTOCOL_HTTPS + host.
     */
    public static final String PROTOCOL_HTTP = "http://";
    public static final String SECURE_PROTOCOL_HTTPS = "https://";
    public static final String CUSTOM_TABS = "customTabs";
    public static final String BUNDLE_TAG_CRASH_KEY = "BUNDLE_TAG_CRASH_KEY";
    public static final String SEARCH_PASSENGER_ENDPOINT = "checkin/searchPassenger";
    public static final String GET_AVAILABILITY_ENDPOINT = "booking/getAvailability";
    public static final String RETRIEVE_RESERVATION_DETAILS_ENDPOINT = "booking/retrieveReservationDetails";
    public static final String BASE_URL_WITHOUT_SERVICES_TAG = "https://api.carrier.example";

    public static final String INNER_PORTRAIT_URL_TR = "https://www.carrier.example/tr-int/innerportrait";
    public static final String INNER_PORTRAIT_URL = "https://www.carrier.example/en-int/innerportrait/";
    public static final int ROTATE_DEGREE_180 = 180;
    public static final int ROTATE_DEGREE_360 = 360;

    public static final int PROGRESS_FULL_VALUE = 100;
    /**
     * The duration is in milliseconds, 1.5 seconds, and pairs with PROGRESS_FULL_VALUE of 100 as
     * the end value.
     */
    public static final long PROGRESS_ANIMATION_DURATION = 1500;

    public static final String BUILD_DEBUG = "debug";
    public static final String BUILD_RELEASE = "release";

    public static final String COLON = ":";
    public static final String HYPHEN_STRING = "-";
    public static final String MINUS_SIGN = "-";
    public static final String LEFT_BRACKET_WITHOUT_SPACE = "(";
    /**
     * Joins two values with nothing between them: "(" and "3" give "(3".
     */
    public static final String FORMAT_STRING_AND_STRING_WITHOUT_SPACE = "%s%s";
    public static final String RIGHT_BRACKET_WITH_SPACE = ") ";
    public static final String RIGHT_BRACKET = ")";
    public static final String LEFT_BRACKET = " (";
    /**
     * Holds the filled circle character ●, so text built with it shows a circle rather than a
     * period.
     */
    public static final String DOT = "●";
    public static final String DASH_SIGN = "---";
    public static final String SPACE_STRING = " ";
    public static final String UNIT_KILOGRAM = "kg";
    public static final String BAGGAGE_PACKAGE_UNIT_TYPE = "PC";
    public static final String FARE_RULES_BAGGAGE_KG = "<kg>";
    public static final String FARE_RULES_BAGGAGE_MULTIPLY = "x";
    /**
     * The four-letter text "null" is what String.valueOf returns for a null reference, so
     * comparing against it catches values that were turned into text from null.
     */
    public static final String NULL = "null";
    public static final String BUNDLE_TAG_STORYLY_URL = "BUNDLE_TAG_STORYLY_URL";
    public static final String EMPTY_STRING = "";

    public static final String Cabin_Type_Business_Upper = "BUSINESS";
    public static final String Cabin_Type_Business_Lower = "Business";

    /**
     * Ends in ": ", so the detail appended after it reads as a label followed by a value.
     */
    public static final String ERROR_RESPONSE_NULL = "ERROR_RESPONSE_NULL : ";
    public static final String LOCALIZATION_ERROR = "Localization Error : resultInfo is null or labelMap NullOrEmpty";

    public static final String AKAMAI_HEADER_TOKEN_KEY = "X-acf-sensor-data";
    public static final String NO_MEAL = "NOML";
    public static final String STD_MEAL = "_SM_STD_MEAL";

    public static final String SPA_TRAIN_CODE = "TRN";
    public static final String SPA_BUS_CODE = "BUS";

    public static final String MILE_WITH_ANGLE_BRACKETS = "<mile>";
    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.weltatix.mobile";
    public static final String MILLION_SUFFIX = "M";

    /**
     * 1000 * 90 = 90,000 ms. Used with COUNTDOWN_INTERVAL of 1000 ms, a countdown ticks 90 times,
     * once a second.
     */
    public static final long COUNTDOWN_DURATION = 1000 * 90;
    public static final long COUNTDOWN_INTERVAL = 1000L;

    public static final int COUNTDOWN_OPEN_DIALOG_MILLIS = 60;
    public static final int MAX_MS_PHONE_DIGIT_COUNT = 15;
    public static final int MAX_ADDRESS_CHAR_COUNT = 45;
    public static final String PRIMEFLY = "PrimeFly";

    public static final String TURKEY = "Türkiye";
    public static final int MS_NUMBER_LENGTH_CONTROL = 8;
    public static final int MS_NUMBER_TYPE_LENGTH_CONTROL = 2;

    public static final int DEFAULT_CTA_BUTTON_HEIGHT = 54;
    public static final int SHELL_CLUB_SMART_CARD_DIGIT_COUNT = 17;

    public static final String TRIP_TYPE_TEXT = "tripType";

    public static final String ADULT = "ADULT";

    public static final String FLIGHT_STATUS_EN = "flight-status/";
    public static final String FLIGHT_STATUS_TR = "ucus-durumu/";

    public static final String MANAGE_BOOKING_EN = "manage-booking/";
    public static final String MANAGE_BOOKING_TR = "rezervasyonu-yonet/";

    public static final String CANCELED = "canceled";

    /**
     * 45,000 ms, or 45 seconds. The next field is 60000 * 3 = 180,000 ms, or three minutes. Both
     * products fit easily in int before widening to long.
     */
    public static final long OTP_TIMER = 1000 * 45;
    public static final long CANCEL_FLIGHT_OTP_TIMER = 60000 * 3;

    public static final String PRICE_PLUS_SIGN = " + ";
    public static final String PRICE_PLUS_SIGN_WITH_LINE = "\n+ ";

    public static final String DYNATRACE_APPLICATION_ID = "DYNATRACE_APPLICATION_ID";
    public static final String DYNATRACE_BEACON_URL = "https://beacon.carrier.example:443/mbeacon/BEACON_ID";

    public static final String HAS_BOARDING_PASS_PREVENTION = "HasBoardingPass";
    public static final String WRONG_GENDER_ALERT = "WrongGenderAlert";
    public static final String NO_SHOW_INFO_FARE_RULES = "NoShowInfoFareRules";
    public static final String FARE_RULES_NO_SHOW = "No-show";

    public static final String THY_OTP_NAME = "Sample Carrier A.O.";
    public static final String OTP_NAME = "OTP";

    public static final String SUCCESS = "success";
    public static final String ELITE_CARD_TYPE = "EC";
    public static final String ELITE_PLUS_CARD_TYPE = "EP";


    public static final String MILES = "Miles";
    public static final String MILES_AND_SMILES = "Miles&Smiles";

    public static final String RESOURCES_NOT_FOUND = "Resources.NotFoundException : ( ";
    public static final String CLASS_NOT_FOUND = "Class Not Found";
    public static final String ROOM_DATABASE_ERROR = "room database error";
    public static final String NATIVE_LIB = "NativeLib";

    /**
     * Two zero-padded integers: 1 minute and 5 seconds give "01:05". Values above 99 print in full
     * and are not cut off.
     */
    public static final String FORMAT_COUNTDOWN_TIMER_OTP = "%02d:%02d";

    public static final long DIALOG_TIMER = 1000 * 5;

    public static final String AVAILABILITY_RESPONSE = "response";
    public static final String AVAILABILITY_TIME_OUT_TIME = "AVAILABILITY_TIME_OUT_TIME";

    /**
     * Boxed Float alpha values: 0.5 draws the button half transparent, and 1 draws it fully
     * opaque.
     */
    public static final Float BOARDING_PASS_BUTTON_OPACITY = 0.5f;
    public static final Float BOARDING_PASS_BUTTON_TRANSPARENCY = 1f;
    public static final String IGNORE_TIME_ZERO = "00:00";

    public static final String APPLICATION = "SMARTMOBILE";
    public static final String PLATFORM = "Android";
    public static final String REG = "reg";
    /**
     * Intervals in milliseconds; the short one is 500 and the long one is 1200.
     */
    public static final long CLICK_INTERVAL_SHORT = 500L;
    public static final long CLICK_INTERVAL_LONG = 1200L;

    public static final String BULLET_POINT = "•";

    public static final String TAG_ACTION_TYPE = "tagActionType";
    public static final String TAG_ACTION_INFO = "tagActionInfo";

    public static final String FACEBOOK_ID = "FACEBOOK_PAGE_ID";
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static final String TWITTER_ID = "TWITTER_USER_ID";
    public static final String TWITTER_PACKAGE_NAME = "com.twitter.android";

    public static final String FACEBOOK_HOST = "fb://page/";
    public static final String TWITTER_HOST = "twitter://user?user_id=";

    //Social
    public static final String LINK_FACEBOOK = "https://www.facebook.com/samplecarrier";
    public static final String LINK_TWITTER = "https://twitter.com/samplecarrier";
    public static final String LINK_WHATSAPP_TR = "https://wa.me/900000000000?text=Merhaba";
    public static final String LINK_WHATSAPP_EN = "https://wa.me/900000000000?text=Hello";

    /**
     * 999999 is one below MILLION, the largest six-digit value.
     */
    public static final long MILES_OPERATION_MAX_VALUE = 999999;
    public static final long SAVED_FLIGHT_UNDO_BUTTON_DURATION = 1000L * 5;

    //Countries
    public static final String TURKEY_COUNTRY_CODE = "tr";
    /**
     * Codes appear in both lowercase and uppercase and in two- and three-letter forms ("us" and
     * "usa"). String.equals is case-sensitive, so a comparison needs the matching form or
     * equalsIgnoreCase.
     */
    public static final String TURKEY_COUNTRY_CODE_CAPITAL = "TR";
    public static final String KUWAIT_COUNTRY_CODE = "KW";
    public static final String BRAZIL_COUNTRY_CODE = "br";
    public static final String AMERICA_COUNTRY_CODE = "us";
    public static final String AMERICA_COUNTRY_CODE_ALT = "usa";
    public static final String CANADA_COUNTRY_CODE = "ca";
    public static final String CANADA_COUNTRY_CODE_ALT = "can";
    public static final String BRAZIL_COUNTRY_CODE_ALT = "bra";

    //Names
    public static final String CITY_IST = "Istanbul";
    /**
     * The same city name in two cases, for case-sensitive comparisons.
     */
    public static final String CITY_IST_CAPITAL = "ISTANBUL";

    public final static long ZERO_LONG_VALUE = 0;

    public final static int THOUSAND = 1000;
    public static final int MILLION = 1000000;
    /**
     * The double forms avoid integer division: 1500 / THOUSAND gives 1, while 1500 /
     * THOUSAND_DOUBLE gives 1.5, which a suffix field can turn into "1.5K".
     */
    public final static double THOUSAND_DOUBLE = 1000.0d;
    public final static double ZERO_DOUBLE_VALUE = 0.0d;
    public final static double MILLION_DOUBLE = 1000000.0d;
    public final static long ONE_LONG_VALUE = 1;
    public final static int SURNAME_LENGTH_LIMIT = 25;

    /**
     * Request codes 1001 and 1002. They differ from each other and from the wallet requestCode of
     * 1000.
     */
    public final static int NOTIFICATION_RESULT = 1001;
    public final static int SETTINGS_LOCATION_RESULT = 1002;

    public static final long HANDLER_DELAY = 1000L;
    public static final long ADAPTER_DELAY = 500L;


    public static final String RESULT_OK = "OK";

    /**
     * Two different thousand suffixes; the caller decides which one is shown.
     */
    public static final String THOUSAND_OTHERS = "K";
    public static final String THOUSAND_TRY = "B";

    public static final String GET_CHECKIN_INFO_ENDPOINT = "widget/getCheckinInfo";
    public static final int TK_FLIGHT_NUMBER_LENGHT = 6;
    public static final int TK_NUMBER_LENGHT = 11;

    /**
     * awardTicketDisablePorts below is an immutable set holding only this code. contains("IST") is
     * true, contains("SAW") is false, and the set cannot grow at runtime.
     */
    public static final String PORT_IST = "IST";

    public static final Set<String> awardTicketDisablePorts =
            Collections.singleton(PORT_IST);

    /**
     * missingMilesAvailablePorts holds only the literal "LGA", not PORT_SAW or PORT_ISL, and is
     * just as immutable.
     */
    public static final String PORT_SAW = "SAW";
    public static final String PORT_ISL = "ISL";
    public static final Set<String> missingMilesAvailablePorts =
            Collections.singleton("LGA");

    public static final String ACTION_TRACKED_FLIGHT = "ACTION_TRACKED_FLIGHT";
    public static final String ACTION_TRACKED_DETAIL = "ACTION_TRACKED_DETAIL";

    // Widgets
    public static final String ACTION_WIDGET_SEARCH_FLIGHT = "ACTION_WIDGET_SEARCH_FLIGHT";
    public static final String ACTION_WIDGET_CHECKIN = "ACTION_WIDGET_CHECKIN";
    public static final String ACTION_WIDGET_REISSUE = "ACTION_WIDGET_REISSUE";
    public static final String ACTION_WIDGET_LOGIN = "ACTION_WIDGET_LOGIN";
    public static final String ACTION_WIDGET_ADD_PNR = "ACTION_WIDGET_ADD_PNR";
    public static final String TK_CARRIER_DESIGNATOR = "TK";
    /**
     * Holds a host name only, with no protocol and no path.
     */
    public final static String TEST_VIDEO_ASSISTANCE_URL = "ivrtest.carrier.example";


    //Story
    public static final String STORYLY_AMPERSAND = "[&]";
    /**
     * This field and the ampersand one above are regex character classes that match a literal ? or
     * &, so they can go to String.split or replaceAll without escaping. A bare "?" there would be
     * a dangling quantifier and throw PatternSyntaxException.
     */
    public static final String STORYLY_QUESTION_MARK = "[?]";
    public static final String STORYLY_SINGLE = "s";
    public static final String STORYLY_SINGLE_GROUP = "sg";

    public static final String AMOUNT = "Amount";
    public static final String CHANGE = "Change";

    /**
     * 1000 * 2L + 500 = 2,500 ms.
     */
    public static final long RECEIPT_COPY_TICKET_NUMBER_TOAST_DURATION = 1000 * 2L + 500;

    //Home Page
    public static final int DURATION_TIME = 300;
    public static final String HOME_PAGE_VIDEO_CACHE = "video_cache";
    public static final String HOME_PAGE_BACKGROUND_VIDEO = "background_video.mp4";

    public static final String SELECTED_TRIP_TYPE = "selectedTripType";
    public static final String SELECTED_PAID_MEAL_SSR_CODE = "selectedPaidMealSsrCode";
    public static final String SCANNED_VALUE = "scannedValue";
    public static final int ASSIGN_SEAT_SEARCH_CODE = 100;

    public static final String SAVE_PASSES_RESULT = "SavePassesResult";

    // Akamai
    public static final String AKAMAI_ACCESS_HEADER_KEY = "akamai_access";
    public static final String AKAMAI_ACCESS_HEADER_VALUE = "allowed";

    /**
     * %d accepts only integral types such as Integer or Long; passing a Double throws
     * IllegalFormatConversionException. 3 and "kg" give "3 kg".
     */
    public static final String FORMAT_DOUBLE_AND_STRING = "%d %s";
    public static final String FORMAT_STRING_AND_STRING = "%s %s";

    public static final String SLASH_WITH_DASHES = " / ";
    public static final int TWO_DAYS_IN_HOURS = 48;


    public static final String KEY_DISABLE_SPLASH = "key_disable_splash";

    public static final int MIN_DATE_FOR_CALENDER = 1900;

    public static final String TWENTY = "20";
    /**
     * CVC lengths: 4 digits for the Amex field and 3 for other cards.
     */
    public static final int OTHER_CARD_CVC_LENGTH = 3;
    public static final int AMEX_CARD_CVC_LENGTH = 4;
    public static final String WORLDPAY_3D_VERSION = "2";
    /**
     * With replaceFirst, "00123" becomes "123", and "000" becomes empty because the whole run of
     * zeros matches.
     */
    public static final String ZERO_PREFIX_REGEX = "^0+";

    public static final String KEY_FRAGMENT_TAG_SUMMARY = "FRSummary";

    /**
     * Arrays.asList returns fixed-size lists: set works, but add or remove throws
     * UnsupportedOperationException. This holds for SUPPORTED_NETWORKS too.
     */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});

    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList(new String[]{"AMEX", "DISCOVER",
            "JCB", "MASTERCARD", "VISA"});

    public static final int SUPPORTED_COMMON_PAY_VERSION = 100;

    /**
     * Java does not expand "${action}"; it stays literal text unless a caller replaces it.
     */
    public static final String LANRALIA_ERROR = "Unexpected lanralia action value: ${action}";

    /**
     * Standard Java algorithm names for the SHA-256 digest and the MGF1 mask generation function.
     */
    public static final String KEY_DECRYPTION_SHA = "SHA-256";
    public static final String KEY_DECRYPTION_MGF = "MGF1";

    public static final int EMPTY_NUMBER = 0;

    public static final String seatInfant = "INF";

    public static final int BOARDING_PASS_EXPIRATION_IN_HOURS = 4;
    /**
     * Expiry windows in hours: 4 for a boarding pass and 24 for the token.
     */
    public static final int CAPTIVE_TOKEN_EXPIRATION_IN_HOURS = 24;

    public static final String PRODUCTION = "prod";
    public static final String UAT = "uat";

    /**
     * With String.matches, the pattern must cover the whole input, and + rejects an empty string.
     * latinRegex and nameRegex add Turkish letters; nameRegex allows no digits.
     */
    public static final String latinRegex = "[a-zA-Z0-9İıÇçŞşÜüĞğÖö ]+";
    public static final String alphaNumRegex = "[a-zA-Z0-9 ]+";
    public static final String nameRegex = "[a-zA-ZİıÇçŞşÜüĞğÖö ]+";
    /**
     * The escaped \- inside the class is a literal hyphen, not a range, so the listed punctuation
     * is matched as written.
     */
    public static final String cityRegex = "[a-zA-ZİıĞğÜüŞşÖöÇç .,;:\\-()/#&]+";
    /**
     * Matches a single non-digit character. replaceAll with "" strips them all: "+90 (555)" gives
     * "90555".
     */
    public static final String onlyNumericRegex = "[^0-9]";
    /**
     * The * lets an empty string match, so zipCodePattern and promocodeRegex both accept blank
     * input.
     */
    public static final String zipCodePattern = "^[a-zA-Z0-9-]*$";
    public static final String promocodeRegex = "^[a-zA-Z0-9-]*$";
    /**
     * "12345" and "12345-6789" match; "1234" and "12345-67" do not.
     */
    public static final String usZipCodePattern = "^[0-9]{5}(?:-[0-9]{4})?$";
    /**
     * The first letter excludes D, F, I, O, Q, U, W and Z, and " *" allows any number of spaces.
     * "K1A 0B1" and "K1A0B1" match, but lowercase input does not.
     */
    public static final String caZipCodePattern = "^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1} *\\d{1}[A-Z]{1}\\d{1}$";
    /**
     * Needs exactly one space and uppercase letters. "SW1A 1AA" matches, but "SW1A1AA" and "sw1a
     * 1aa" do not.
     */
    public static final String ukZipCodePattern = "^[A-Z]{1,2}[0-9R][0-9A-Z]? [0-9][ABD-HJLNP-UW-Z]{2}$";
    /**
     * Has no anchors: with matches() the input must be exactly ten characters, while find()
     * accepts any ten-character run inside longer text.
     */
    public static final String hesCodeRegex = "[A-Z0-9]{10}";
    /**
     * The ^ sits inside the class after other characters, so it matches a literal caret rather
     * than negating the class.
     */
    public static final String addressRegex = "[a-zA-Z0-9 .',/\\-:;&^İıÇçŞşÜüĞğÖö()#]+";
    /**
     * The lazy .*? makes "{a} and {b}" give two matches, "{a}" and "{b}", instead of one spanning
     * both. The dot does not cross line breaks.
     */
    public static final String spannableRegex = "\\{.*?\\}";

    //Country Codes
    public static final String turkishPhoneCountryCode = "90";
    /**
     * Dialing codes without a leading "+" or "00".
     */
    public static final String americanPhoneCountryCode = "1";

    public static final long TIMER_DELAY = 1000L;

    public static final String LOCATION_SEARCHING = "onLocationSearching";
    public static final String LOCATION_DISABLE = "onLocationDisable";
    public static final String LOCATION_PERMISSION_DISABLED = "onLocationPermissionDisabled";
    public static final String LOCATION_ENABLE = "onLocationEnabled";

    public static final int MILES_SCREEN_SCROLL_VALUE = 150;

    /**
     * A blank-line break as plain text and its HTML form, two <br> tags.
     */
    public static final String NEXT_LINE = "\n\n";
    public static final String NEXT_LINE_HTML = "<br><br>";

    public static final String SMART_ID = "smartid";

    // Responses fetched at startup, with their cache names and preference keys
    public static final List<InitializedServiceData> initializedServiceDatas = Arrays.asList(new InitializedServiceData[]{
            new InitializedServiceData(GetWebUrlResponse.class, ServiceMethod.GET_WEB_URL_LIST, "weburls", Preferences.Keys.WEB_URLS),
            new InitializedServiceData(GetLabelsResponse.class, ServiceMethod.GET_LABELS, "language", Preferences.Keys.LANGUAGE_MAP)});
}

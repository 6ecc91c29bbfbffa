/*
 * Checks how DeepLinkUtil sorts incoming Uri links by scheme, host and path, and that the manifest
 * sends each such host to MainActivity. Site links carry a locale prefix such as en-int or tr-tr,
 * and each check accepts the English and the Turkish path for its screen; short links use bare
 * paths on their own host. A trailing slash or an extra segment changes the answer for several
 * checks, so each case below pins one such edge. The last checks read the deep-link extras of an
 * Intent and resolve view intents through Robolectric's package manager.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.main.MainActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DeepLinkUtil: which kind of deep link an incoming address is, and only from the airline's own hosts. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkUtilTest {

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    private static Uri u(String s) {
        return Uri.parse(s);
    }

    @Test
    public void onlyTheAirlineHostsOverHttpOrHttpsCount() {
        // The site host counts with or without www over http or https; any other host, an ftp
        // scheme or a null Uri gives false.
        assertTrue(DeepLinkUtil.isMyTripsDeepLink(u("https://www.carrier.example/en-int/flights/manage-booking")));
        assertTrue(DeepLinkUtil.isMyTripsDeepLink(u("http://carrier.example/tr-tr/ucak-bileti/rezervasyonu-yonet/")));
        assertFalse(DeepLinkUtil.isMyTripsDeepLink(u("https://evil.example/en-int/flights/manage-booking")));
        assertFalse(DeepLinkUtil.isMyTripsDeepLink(u("ftp://www.carrier.example/en-int/flights/manage-booking")));
        assertFalse(DeepLinkUtil.isMyTripsDeepLink(null));
        // Check-in also takes the staging short-link host and both the hyphenated and the joined
        // spelling.
        assertTrue(DeepLinkUtil.isCheckInDeepLink(u("https://shortlink.example/check-in")));
        assertTrue(DeepLinkUtil.isCheckInDeepLink(u("https://staging-shortlink.example/checkin")));
        assertFalse(DeepLinkUtil.isCheckInDeepLink(u("https://other.example/check-in")));
    }

    @Test
    public void websitePathsMapToTheirScreens() {
        // A path that stops at flights-to-paris fails; a segment after it, or the trailing slash
        // of the Turkish case, passes.
        assertTrue(DeepLinkUtil.isPromotionDeepLink(u("https://www.carrier.example/en-int/flights/flights-to-paris/x")));
        assertFalse(DeepLinkUtil.isPromotionDeepLink(u("https://www.carrier.example/en-int/flights/flights-to-paris")));
        // Availability takes the deeplinkprofile path or the Turkish rezervasyon path, while
        // manage-booking is not availability.
        assertTrue(DeepLinkUtil.isAvailabilityDeepLink(u("https://www.carrier.example/en-int/flights/booking/deeplinkprofile/x")));
        assertTrue(DeepLinkUtil.isAvailabilityDeepLink(u("https://www.carrier.example/tr-tr/ucak-bileti/rezervasyon")));
        assertFalse(DeepLinkUtil.isAvailabilityDeepLink(u("https://www.carrier.example/en-int/flights/manage-booking")));
        assertTrue(DeepLinkUtil.isBUPDeepLink(u("https://www.carrier.example/en-int/additional-services/business-upgrade")));
        // The voucher check takes the ms-business-upgrade page but not other additional services
        // such as excess baggage.
        assertTrue(DeepLinkUtil.isVoucherDeepLink(u("https://www.carrier.example/tr-tr/ek-hizmetler/ms-business-upgrade/")));
        assertFalse(DeepLinkUtil.isVoucherDeepLink(u("https://www.carrier.example/en-int/additional-services/excess-baggage")));
        assertTrue(DeepLinkUtil.isBiometricPassDeepLink(u("https://www.carrier.example/en-int/bbp")));
    }

    @Test
    public void shortLinkPathsMapToTheirScreens() {
        // The bare ticket path is plain manage booking; once a booking code follows it, it fails
        // here and belongs to the WithParams check.
        assertTrue(DeepLinkUtil.isManageBookingDeepLink(u("https://shortlink.example/ticket")));
        assertFalse(DeepLinkUtil.isManageBookingDeepLink(u("https://shortlink.example/ticket/ABC123")));
        assertTrue(DeepLinkUtil.isManageBookingDeepLinkWithParams(u("https://shortlink.example/manage-booking/ABC123")));
        // The Turkish word passes, while the English form with a trailing slash fails.
        assertTrue(DeepLinkUtil.isDiscoverDeepLink(u("https://shortlink.example/kesfet")));
        assertFalse(DeepLinkUtil.isDiscoverDeepLink(u("https://shortlink.example/discover/")));
        assertTrue(DeepLinkUtil.isBookAFlightDeepLink(u("https://shortlink.example/flights")));
        assertTrue(DeepLinkUtil.isSeatDeepLink(u("https://shortlink.example/koltuk")));
        assertTrue(DeepLinkUtil.isBaggageDeepLink(u("https://shortlink.example/baggage")));
        assertTrue(DeepLinkUtil.isHelpDeepLink(u("https://shortlink.example/yardim")));
        assertTrue(DeepLinkUtil.isMapDeepLink(u("https://shortlink.example/map")));
        assertTrue(DeepLinkUtil.isFlightStatusDeepLink(u("https://shortlink.example/flight-status/TK1")));
    }

    @Test
    public void storylyWifiCampaignsAndTheDeepLinkExtras() {
        // Storyly needs the www host, unlike my-trips, which takes the bare host too.
        assertTrue(DeepLinkUtil.isStorylyDeepLink(u("https://www.carrier.example/storyly/storyly?g=1")));
        assertFalse(DeepLinkUtil.isStorylyDeepLink(u("https://carrier.example/storyly/storyly")));
        // Star biometrics needs the trailing slash.
        assertTrue(DeepLinkUtil.isStarBiometricDeepLink(u("https://www.carrier.example/en-int/star-biometrics/")));
        assertFalse(DeepLinkUtil.isStarBiometricDeepLink(u("https://www.carrier.example/en-int/star-biometrics")));
        // The wifi check looks only at the thy scheme; an https link with the same host fails.
        assertTrue(DeepLinkUtil.isWifiScheme(u("thy://launch")));
        assertFalse(DeepLinkUtil.isWifiScheme(u("https://launch")));
        // Both utm_campaign and utm_source must be present, and an empty utm_source value still
        // counts.
        assertTrue(DeepLinkUtil.isOpenAppWithCampaignTracking(u("https://www.carrier.example/x?utm_campaign=c&utm_source=")));
        assertFalse(DeepLinkUtil.isOpenAppWithCampaignTracking(u("https://www.carrier.example/x?utm_campaign=c")));

        // An Intent without extras fails, while either the keyDeepLinkUrl or the deep_link_url
        // extra marks a deep-link start.
        assertFalse(DeepLinkUtil.checkOpenedViaDeepLinkFlow(new Intent()));
        assertTrue(DeepLinkUtil.checkOpenedViaDeepLinkFlow(new Intent().putExtra("keyDeepLinkUrl", "https://www.carrier.example/")));
        assertTrue(DeepLinkUtil.checkOpenedViaDeepLinkFlow(new Intent().putExtra("deep_link_url", "https://www.carrier.example/")));
    }

    @Test
    public void turkishPathsMapToTheSameScreensAsTheEnglishOnes() {
        // Each Turkish path, with the query or extra segments shown, maps to the same check as its
        // English page.
        assertTrue(DeepLinkUtil.isPromotionDeepLink(u("https://www.carrier.example/tr-tr/ucak-bileti/paris-ucak-bileti/")));
        assertTrue(DeepLinkUtil.isAvailabilityDeepLink(u("https://www.carrier.example/tr-tr/ucak-bileti/rezervasyon/deeplinkprofil?from=IST")));
        assertTrue(DeepLinkUtil.isBUPDeepLink(u("https://www.carrier.example/tr-tr/ek-hizmetler/kabin-yukseltme")));
        assertTrue(DeepLinkUtil.isManageBookingDeepLink(u("https://shortlink.example/bilet")));
        assertTrue(DeepLinkUtil.isManageBookingDeepLinkWithParams(u("https://shortlink.example/rezervasyonu-yonet/ABC123/YILMAZ")));
        assertTrue(DeepLinkUtil.isFlightStatusDeepLink(u("https://shortlink.example/ucus-durumu/TK1/16122026")));
        assertTrue(DeepLinkUtil.isBookAFlightDeepLink(u("https://shortlink.example/ucak-bileti")));
    }

    @Test
    public void theSitesPagesAndTheShortLinksAreToldApart() {
        // Each check is bound to its host: a short-link manage-booking is not my-trips, and the
        // site's manage-booking, booking and city pages do not pass the short-link or other page
        // checks.
        assertFalse(DeepLinkUtil.isMyTripsDeepLink(u("https://shortlink.example/manage-booking/ABC123/YILMAZ")));
        assertFalse(DeepLinkUtil.isManageBookingDeepLinkWithParams(u("https://www.carrier.example/en-int/flights/manage-booking")));
        assertFalse(DeepLinkUtil.isBookAFlightDeepLink(u("https://www.carrier.example/en-int/flights/booking")));
        assertFalse(DeepLinkUtil.isAvailabilityDeepLink(u("https://www.carrier.example/en-int/flights/flights-to-paris/")));
        assertFalse(DeepLinkUtil.isPromotionDeepLink(u("https://www.carrier.example/en-int/flights/booking/deeplinkprofile/")));
    }

    /** Each host the routes take opens the app's home screen, which routes the link. */
    @Test
    public void everyHostTheRoutesTakeOpensTheApp() {
        // Covers the bare and www site hosts, both short-link hosts and the thy scheme.
        for (String link : new String[] {"https://carrier.example/x", "https://www.carrier.example/x",
                "https://shortlink.example/x", "https://staging-shortlink.example/x", "thy://launch"}) {
            // ACTION_VIEW with CATEGORY_BROWSABLE is how a browser opens a link;
            // queryIntentActivities resolves it against the manifest Robolectric loaded.
            Intent view = new Intent(Intent.ACTION_VIEW, u(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
            // Exactly one match, and it is MainActivity; passing the link as the message names the
            // host that failed.
            assertEquals(link, 1, found.size());
            assertEquals(link, MainActivity.class.getName(), found.get(0).activityInfo.name);
        }
    }
}

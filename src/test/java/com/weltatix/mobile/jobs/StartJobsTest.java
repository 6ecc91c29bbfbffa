package com.weltatix.mobile.jobs;

import android.app.Activity;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.offers.promotion.ACPromotion;
import com.weltatix.mobile.ui.onboarding.ACOnboarding;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.ui.reissue.FRReissueDashboard;
import com.weltatix.mobile.ui.settings.BSPrivacy;
import com.weltatix.mobile.util.UserPrivacySettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start and the home screen, each from the started app by the user's steps: the start's
 * requests, the home screen and its left menu, onboarding with the privacy choices, and the links the app is opened by.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** Starts the app and goes through the first-start pages and the privacy sheet (accepting) to the home screen. */
    private static void toHome(AppHost host) throws Exception {
        host.setStepSettle(1500);
        host.launchToHome();
    }

    /** The start's config, version and key requests are answered from the data, and nothing is unanswered. */
    @Test
    public void bootstrapRequestsAreAnsweredFromTheData() throws Exception {
        try (AppHost host = new AppHost()) {
            host.launch();
            host.settle(8000);
            host.step("wait:100");
            assertEquals(host.describe(), ACOnboarding.class, host.current().getClass());
            // the version API key came encrypted with the app's RSA key (ClientSdk) and the config hosts took it
            assertTrue(String.valueOf(THYApp.getInstance().getVersionUpdateApiKey()),
                    THYApp.getInstance().getVersionUpdateApiKey().matches("[0-9a-f]{32}"));
            assertEquals(List.of("booking/getAvailability", "milesandsmiles/operation/createMember",
                    "booking/retrieveReservationDetails", "checkin/searchPassenger",
                    "milesandsmiles/membercredential/authenticate"), THYAppData.getInstance().getAkamiUrls());
            assertEquals("[]", host.backend().unanswered().toString());
        }
    }

    /**
     * The home screen shows the guest's card, the offers the backend made from the timetable and the stories
     * row; the menu button opens the left menu with its entries, and an entry opens its screen.
     */
    @Test
    public void homeShowsTheCardAndOffersAndTheMenuOpensItsScreens() throws Exception {
        try (AppHost host = new AppHost()) {
            toHome(host);
            String home = host.describe();
            assertEquals(home, MainActivity.class, host.current().getClass());
            assertTrue(home, home.contains("text: Sign up"));
            // the cheapest offer from the home airport: Istanbul-Izmir and back, 45.00 each way in the timetable, with taxes
            assertTrue(home, home.contains("text: EUR 159.00\ntext: Izmir"));
            // the stories row: the groups of the stories service for a guest (not the members' one)
            assertTrue(home, home.contains("text: Offers\ntext: Travel guide\ntext: Sign up"));
            assertFalse(home, home.contains("Classic members"));
            assertFalse(home, home.contains("text: My flights"));

            host.tap("Offers");
            assertTrue(host.describe(), host.describe().contains("dialog text: Paris for the weekend"));
            host.back();

            host.tap("Menu nav button CD");
            String menu = host.describe();
            assertTrue(menu, menu.contains("text: Sign in\ntext: Menu home\ntext: My flights\ntext: 0\ntext: My wallet\ntext: Id verification title\ntext: Menu booking"));

            host.tap("Menu manage flights");
            assertEquals(host.describe(), ACReissue.class, host.current().getClass());
            assertTrue(host.describe(), host.describe().contains("fragment: " + FRReissueDashboard.class.getName()));
            assertEquals("[]", host.backend().unanswered().toString());
        }
    }

    /**
     * The first-start pages step on with Next and Skip to the home screen; the privacy choices made in the
     * settings sheet are kept on the device and sent, each under its own name.
     */
    @Test
    public void onboardingStepsToHomeAndThePrivacyChoicesAreKeptAndSent() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launch();
            host.settle(8000);
            host.step("wait:100");
            assertTrue(host.describe(), host.describe().contains("text: Welcome aboard"));
            host.tap("Next");
            assertTrue(host.describe(), host.describe().contains("text: Earn miles"));
            host.tap("Skip");
            assertTrue(host.describe(), host.describe().contains("text: Stay informed"));
            host.tap("Not now");
            assertEquals(host.describe(), MainActivity.class, host.current().getClass());
            assertTrue(host.describe(), host.describe().contains("dialog: " + BSPrivacy.class.getName()));

            host.tap("Change settings");
            host.tap("@id/bsPrivacySettings_swCampaign");
            host.tap("@id/bsPrivacySettings_swAnalytic");
            host.tap("Accept");
            assertTrue(host.describe(), host.describe().contains("dialog text: Your transaction successfuly sent"));
            assertTrue(UserPrivacySettings.hasAcceptedPrivacySettings());
            assertTrue(UserPrivacySettings.isAllowedToMarketing());
            assertFalse(UserPrivacySettings.isAllowedToFunctionality());
            assertTrue(UserPrivacySettings.isAllowedToAnalytic());
            assertEquals(Map.of("marketingEnabled", true, "functionalityEnabled", false, "analyticsEnabled", true),
                    host.backend().privacyOptions(THYApp.getInstance().getThyDeviceId()));
            assertEquals("[]", host.backend().unanswered().toString());
        }
    }

    /** Allow on the notifications page asks the system, whose Allow grants them and goes on to the home screen. */
    @Test
    public void notificationsAllowedOnTheFirstStartGoOnToHome() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launch();
            host.settle(8000);
            host.step("wait:100");
            host.tap("Skip");
            host.tap("Allow");
            assertTrue(host.describe(), host.describe().contains("dialog text: Allow Weltatix to send you notifications?"));
            host.tap("Allow");
            assertEquals(host.describe(), MainActivity.class, host.current().getClass());
            assertEquals(android.content.pm.PackageManager.PERMISSION_GRANTED,
                    host.current().checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS));
        }
    }

    /**
     * A link opens its screen with the link's values (a search by route and date, a destination's guide, a
     * booking by PNR and surname); a destination without a guide gets the app's message; a link the app does not know leaves it on the home screen.
     */
    @Test
    public void linksOpenTheirScreensWithTheLinksValues() throws Exception {
        try (AppHost host = new AppHost()) {
            toHome(host);

            host.openUri("https://www.carrier.example/en-int/no-such-page");
            assertEquals(host.describe(), MainActivity.class, host.current().getClass());
            assertTrue(host.describe(), host.describe().contains("text: Sign up"));

            // a destination the backend has no guide for: the app's own message, and it stays on the home screen
            host.openUri("https://www.carrier.example/en-int/flights/flights-to-atlantis/");
            assertEquals(host.describe(), MainActivity.class, host.current().getClass());
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.cvToast_tvText);
            assertEquals("No city guide", toast.getText().toString());
            assertEquals("[]", host.backend().unanswered().toString());

            // a booking link with route, date and passengers: the day's flights of that route, the day marked
            LocalDate day = LocalDate.now().plusDays(10);
            host.openUri("https://www.carrier.example/en-int/flights/booking/availability?from=IST&to=ADB&date=" + day
                    + "&adult=2");
            String flights = host.describe();
            assertTrue(flights, flights.contains("fragment: " + FRDomesticFlightSearch.class.getName()));
            assertTrue(flights, flights.contains("text: IST\ntext: Izmir\ntext: ADB"));
            assertTrue(flights, flights.contains("text: " + day.getDayOfMonth() + "\n"));
            assertTrue(flights, flights.contains("text: TK2310"));
            host.back();

            // a promotion link: the city guide of the destination the link names
            host.openUri("https://www.carrier.example/en-int/flights/flights-to-izmir/");
            assertEquals(host.describe(), ACPromotion.class, host.current().getClass());
            assertTrue(host.describe(), host.describe().contains("text: City is know for Izmir"));
            host.back();
            assertEquals("[]", host.backend().unanswered().toString());

            Activity reissue = host.openUri("https://shortlink.example/manage-booking/QX7K2M/YILMAZ");
            assertEquals(host.describe(), ACReissue.class, reissue.getClass());
            assertEquals("QX7K2M", reissue.getIntent().getStringExtra("keyPnr"));
            assertEquals("YILMAZ", reissue.getIntent().getStringExtra("keySurname"));
        }
    }

    /**
     * A manage-booking link with a PNR but no surname opens the manage-booking form as the menu does, where the
     * app crashed reading the missing surname.
     */
    @Test
    public void aBookingLinkWithoutASurnameOpensTheBookingForm() throws Exception {
        try (AppHost host = new AppHost()) {
            toHome(host);
            Activity reissue = host.openUri("https://shortlink.example/manage-booking/TB5W9L");
            assertEquals(host.describe(), ACReissue.class, reissue.getClass());
            assertTrue(host.describe(), host.describe().contains("fragment: " + FRReissueDashboard.class.getName()));
            assertTrue(host.describe(), host.describe().contains("text: Check in with PNR"));
        }
    }

    /** On a first start: a booking link that starts the app shows the booking, over the first start's pages. */
    @Test
    public void aLinkThatStartsTheAppOpensItsPage() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.openUri("https://shortlink.example/manage-booking/SR3F8N/SAHIN");
            for (int waited = 0; waited < 30000 && !host.describe().contains("text: SR3F8N"); waited += 500) {
                host.step("wait:500");
            }
            assertEquals(host.describe(), ACReissue.class, host.current().getClass());
            assertTrue(host.describe(), host.describe().contains("text: CAN SAHIN\ntext: SR3F8N"));
            // the older link, its booking named in the query, opened in the started app
            host.step("open:https://www.carrier.example/en-int/flights/manage-booking?pnr=FM7B4Z&surname=OZKAN");
            for (int waited = 0; waited < 30000 && !host.describe().contains("text: FM7B4Z"); waited += 500) {
                host.step("wait:500");
            }
            assertTrue(host.describe(), host.describe().contains("text: DERYA OZKAN\ntext: 11-06-1991"));
            assertTrue(host.describe(), host.describe().contains("text: Total\ntext: EUR 973.60"));
        }
    }
}

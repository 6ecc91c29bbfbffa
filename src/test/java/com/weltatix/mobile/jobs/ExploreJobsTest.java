package com.weltatix.mobile.jobs;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.webkit.WebView;

import co.lanralia.feedback.presentation.activities.LanraliaActivity;
import com.dengage.sdk.Dengage;
import com.dengage.sdk.domain.inboxmessage.model.InboxMessage;
import com.dengage.sdk.domain.inboxmessage.model.InboxMessageData;
import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.ACSplash;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.offers.promotion.ACPromotion;
import com.weltatix.mobile.ui.services.FRVideoAssistance;
import com.weltatix.mobile.ui.wifi.view.ACWifi;
import com.weltatix.mobile.ui.wifi.view.airplane.FRWifiAirplaneWebView;
import com.weltatix.mobile.ui.wifi.view.common.FRWifiConnected;
import com.weltatix.mobile.ui.wifi.view.common.FRWifiConnectionFailed;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.tkpushframework.FCMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications and push, settings, offers and destinations, help, baggage tracking,
 * terminal maps and on-board Wi-Fi, each from the started app with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the home screen. */
    private static AppHost started() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(2000);
        host.launchToHome();
        return host;
    }

    /** An entry of the left menu, opened from the home screen by its label. */
    private static void fromLeftMenu(AppHost host, String entry) {
        host.tap("Menu nav button CD");
        host.tap(entry);
    }

    private static void assertAllAnswered(AppHost host) {
        assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
    }

    @Test
    public void pushIsShownAndListedInTheInboxAndSilentPushRegistersAgain() throws Exception {
        try (AppHost host = started()) {
            // FCM gives the device its token; the push framework registers it with the push service
            host.pushToken("fcm-token-1");
            host.push("Gate change", "TK1982 now boards at gate B4",
                    Map.of("actionType", "WEBVIEW", "param1", "https://www.carrier.example/en-tr/gates"));

            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("Gate change", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
            assertTrue(host.describe(), host.describe().contains("dialog text: TK1982 now boards at gate B4"));
            host.tap("Cancel");

            // Dengage's inbox holds an offer of an hour ago
            InboxMessage offer = new InboxMessage("DG-1", new InboxMessageData("Spring offers", "Paris from EUR 354",
                    LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            Dengage.INSTANCE.addInboxMessage(offer);

            host.tap("@id/toolbarBase_flNotification");
            String inbox = host.describe();
            assertTrue(inbox, inbox.contains("text: Gate change") && inbox.contains("text: Check-in is open")
                    && inbox.contains("text: Welcome to the app") && inbox.contains("text: Spring offers"));
            // a message opened is read, in the list and in Dengage's inbox
            assertFalse(read(host, "Spring offers"));
            host.tap("Spring offers");
            assertTrue(read(host, "Spring offers") && offer.isClicked());
            assertFalse(read(host, "Welcome to the app"));
            // the newest is first; it is selected and deleted
            host.tap("Edit");
            host.tap("@id/frNotificationListItem_cbSelected");
            host.tap("@id/frNotifications_btnDelete");
            inbox = host.describe();
            assertFalse(inbox, inbox.contains("text: Gate change"));
            assertTrue(inbox, inbox.contains("text: Check-in is open"));

            // a silent message asks the device to register again: done at once, nothing stays pending
            host.push(null, null, Map.of("actionType", "REGISTER"));
            assertTrue(FCMManager.getPendingActions(RuntimeEnvironment.getApplication()).isEmpty());
            assertAllAnswered(host);
        }
    }

    @Test
    public void pushWithAnImageOpensTheAppWhenTapped() throws Exception {
        try (AppHost host = started()) {
            host.step("push:title=Summer fares,body=Rome from EUR 99,gcm.n.image=http://127.0.0.1:1/rome.png");
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // a tap on it opens the app's launcher activity
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals(ACSplash.class.getName(),
                    shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    /** Whether the inbox shows the message of that title as read (white, unread ones are tinted). */
    private static boolean read(AppHost host, String title) {
        androidx.recyclerview.widget.RecyclerView list = host.current().findViewById(R.id.frNotifications_rvNotifications);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            android.widget.TextView text = row.findViewById(R.id.frNotificationListItem_tvTitle);
            if (text.getText().toString().equals(title)) {
                android.view.View root = row.findViewById(R.id.frNotificationListItem_llRoot);
                return ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor()
                        == RuntimeEnvironment.getApplication().getColor(R.color.white);
            }
        }
        throw new AssertionError(title + " not listed: " + host.describe());
    }

    @Test
    public void notificationGroupIsSwitchedOnAndKept() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(2000);
            // notifications allowed on the first start, in the system's dialog
            host.launchToHome("tap:Allow", "tap:Allow");
            // before the device is registered for pushes, a change is refused with the backend's message
            fromLeftMenu(host, "Settings");
            host.tap("Notifications");
            tap(host, promotionSwitch(host));
            assertTrue(host.describe(), host.describe().contains("not registered for notifications"));
            host.back();
            host.back();

            host.pushToken("fcm-token-2");
            host.tap("Notifications");
            android.widget.Switch promotion = promotionSwitch(host);
            assertFalse(promotion.isChecked());
            tap(host, promotion);
            assertTrue(promotionSwitch(host).isChecked());
            // the choice is the backend's: a new start of the screen shows it again
            host.back();
            host.tap("Notifications");
            assertTrue(promotionSwitch(host).isChecked());
            assertAllAnswered(host);
        }
    }

    @Test
    public void offersSignUpIsKeptUntilCancelled() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Menu offers and destinations");
            host.settle(3000);
            host.tap("Paris");
            host.tap("Offers");
            host.type("@id/frOffers_etName", "Ada");
            host.type("@id/frOffers_etSurname", "Yilmaz");
            host.type("@id/frOffers_etEmail", "ada.yilmaz@mail");
            host.tap("Email IYS");
            host.type("@id/frOffers_etIdentityNumber", "10000000146");
            host.tap("@id/frOffers_cbSelection");
            host.tap("Save promotions");
            assertTrue(host.describe(), host.describe().contains("text: Form email validate error text"));
            host.type("@id/frOffers_etEmail", "ada.yilmaz@mail.example");
            host.tap("Save promotions");
            assertTrue(host.describe(), host.describe()
                    .contains("dialog text: Ada, offers from Istanbul to Paris will be sent to ada.yilmaz@mail.example."));
            host.tap("Ok");
            // the sign-up is the backend's: cancelled once, the address is then no longer signed up
            host.tap("Un subscribe promotions");
            assertTrue(host.describe(), host.describe().contains("dialog text: No more offers will be sent to ada.yilmaz@mail.example."));
            host.tap("Ok");
            host.tap("Un subscribe promotions");
            assertTrue(host.describe(), host.describe().contains("dialog text: This e-mail address is not signed up for offers."));
            assertAllAnswered(host);
        }
    }

    /** The offers list reset while it shows is emptied at once, so a scroll before the new offers come lays out no gone row. */
    @Test
    public void offersListScrolledBeforeTheResetsAnswerKeepsRunning() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Menu offers and destinations");
            host.settle(3000);
            host.current().findViewById(R.id.frOffersAndDestinations_ivReset).performClick();
            ((androidx.recyclerview.widget.RecyclerView) host.current().findViewById(R.id.frOffersAndDestinations_rvList)).scrollBy(0, 3000);
            host.settle(2000);
            assertTrue(host.describe(), host.describe().contains("text: Paris"));
        }
    }

    /** A tap on a view the screen shows that has no text of its own. */
    private static void tap(AppHost host, android.view.View view) {
        assertTrue(view.isShown());
        view.performClick();
        host.settle(2000);
    }

    /** The switch of the third notification group row (PROMOTION). */
    private static android.widget.Switch promotionSwitch(AppHost host) {
        androidx.recyclerview.widget.RecyclerView list = host.current().findViewById(R.id.frNotificationPreferences_rvNotifications);
        return list.getChildAt(2).findViewById(R.id.itemNotificationGroup_svNotification);
    }

    @Test
    public void currencyAndLanguageChangeReloadLabelsAndHomeScreen() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Settings");
            // the currency list is the backend's; the one chosen is kept and sent with every request
            host.tap("Currency");
            host.tap("@id/spinnerWidget_llArrow");
            host.tap("USD");
            host.tap("Save");
            host.tap("Ok");
            assertTrue(host.describe(), host.describe().contains("text: Currency\ntext: USD"));
            host.tap("Language");
            host.tap("@id/spinnerWidget_llArrow");
            host.tap("Türkçe");
            host.tap("Save");
            host.tap("Ok");
            String settings = host.describe();
            assertTrue(settings, settings.contains("text: Türkçe") && settings.contains("text: İstanbul"));
            host.back();
            String home = host.describe();
            assertEquals(home, MainActivity.class, host.current().getClass());
            assertTrue(home, home.contains("text: Ekonomi") && home.contains("Gidiş-dönüş"));
            // the offers the home screen fetched again are priced in US dollars (EUR 159.00 at 1.08)
            assertTrue(home, home.contains("text: USD 171.72") && !home.contains("EUR"));
            // the push framework's language follows
            assertEquals("tr", RuntimeEnvironment.getApplication().getSharedPreferences("TK_PUSH_SHARED_PREF_KEY", 0)
                    .getString(Preferences.Keys.PUSH_LANGUAGE.getKey(), null));
            // back to English, the labels read as on a first start
            host.tap("MenuNavButtonCD");
            host.tap("Settings");
            host.tap("Language");
            host.tap("@id/spinnerWidget_llArrow");
            host.tap("English");
            host.tap("Save");
            host.tap("Tamam");
            assertTrue(host.describe(), host.describe().contains("text: Location services"));
            assertAllAnswered(host);
        }
    }

    @Test
    public void otherSettingsAreKept() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Settings");
            host.tap("°F");
            assertEquals("F", Preferences.getString(Preferences.Keys.SETTINGS_WEATHER));
            // the row opens the system's location settings; location switched off there shows on the way back
            host.tap("Location services");
            host.tap("@id/frLocationServices_rlRoot");
            host.switchLocationInSettings(false);
            host.back();
            assertTrue(host.describe(), host.describe().contains("text: Location services turned off"));
            host.tap("Home airport");
            host.tap("@id/frHomeAirport_tvPort");
            host.type("@id/frAirportSelection_etSearch", "lon");
            host.tap("LHR - Heathrow Airport");
            assertTrue(host.describe(), host.describe().contains("(LHR), United Kingdom"));
            host.tap("Save");
            assertTrue(host.describe(), host.describe().contains("text: London"));
            host.tap("Whats app stickers");
            assertTrue(host.describe(), host.describe().contains("Add to WhatsApp"));
            // the home screen's offers now leave from the home airport, London
            host.back();
            host.back();
            String home = host.describe();
            assertTrue(home, home.contains("text: Istanbul") && home.contains("text: EUR 486.80"));
            assertAllAnswered(host);
        }
    }

    @Test
    public void offersCityGuideWishListAndOfferDetails() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Menu offers and destinations");
            host.settle(3000);
            String offers = host.describe();
            // offers from the user's airport, Istanbul
            assertTrue(offers, offers.contains("text: Paris") && offers.contains("EUR 449.40"));
            host.tap("Paris");
            String guide = host.describe();
            assertEquals(guide, ACPromotion.class, host.current().getClass());
            assertTrue(guide, guide.contains("text: Paris") && guide.contains("EUR 449.40"));
            host.tap("Description");
            assertTrue(host.describe(), host.describe().contains("Boulevards, cafés and galleries"));

            // a guest is asked to sign in before saving the city to the wish list
            host.tap("@id/frOffers_rlLike");
            assertTrue(host.describe(), host.describe().contains("dialog text: Offers login message"));
            host.tap("Sign in");
            host.type("@id/frSignin_etMSNumber", "123456789");
            host.type("@id/frSignin_etPassword", "246810");
            host.tap("Signin");
            host.tap("Cancel");
            assertFalse(liked(host));
            host.tap("@id/frOffers_rlLike");
            assertTrue(liked(host));
            // the saved city is the member's: opened again it shows as saved, and a tap deletes it
            host.back();
            host.tap("Paris");
            assertTrue(liked(host));
            host.tap("@id/frOffers_rlLike");
            assertFalse(liked(host));
            host.back();
            host.tap("Paris");
            assertFalse(liked(host));

            // the offer's details: its airports and price; buying it starts a booking of its route
            host.tap("Offers");
            String details = host.describe();
            assertTrue(details, details.contains("text: Istanbul Airport (IST)")
                    && details.contains("text: Charles de Gaulle Airport (CDG)") && details.contains("text: EUR 449.40"));
            host.tap("Buy ticket");
            String booking = host.describe();
            assertEquals(booking, ACBooking.class, host.current().getClass());
            assertTrue(booking, booking.contains("text: IST") && booking.contains("text: CDG"));
            assertAllAnswered(host);
        }
    }

    /** Whether the city guide shows its city as saved in the wish list. */
    private static boolean liked(AppHost host) {
        android.widget.ImageView like = host.current().findViewById(R.id.frPromotionCityHome_imLike);
        return shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.promosyon_city_like;
    }

    @Test
    public void helpPagesAndVideoCallOpenTheirWebAddresses() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Help");
            host.tap("FAQ");
            WebView web = host.current().findViewById(R.id.frHelpWebPage_wvWeb);
            host.settle(500);
            assertEquals("https://www.carrier.example/en-tr/help/faq", shadowOf(web).getLastLoadedUrl());
            host.back();
            host.tap("Contact us");
            web = host.current().findViewById(R.id.frHelpWebPage_wvWeb);
            host.settle(500);
            assertEquals("https://www.carrier.example/en-tr/help/contact", shadowOf(web).getLastLoadedUrl());
            host.back();
            // the video call centre, once the caller agrees to be transferred, with the camera and microphone given
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
            host.tap("Video call center");
            host.tap("Call center transfer");
            FRVideoAssistance video = null;
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current())
                    .getSupportFragmentManager().getFragments()) {
                video = f instanceof FRVideoAssistance ? (FRVideoAssistance) f : video;
            }
            assertTrue(host.describe(), video != null);
            assertEquals("https://video.carrier.example/en-tr/call", shadowOf(video.wvRoot).getLastLoadedUrl());
            assertAllAnswered(host);
        }
    }

    @Test
    public void feedbackSurveyShowsTheFlowsQuestionsAndRecordsTheAnswersSent() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Survey");
            host.waitFor("We value your feedback");
            assertEquals(host.describe(), LanraliaActivity.class, host.current().getClass());
            // the survey page of the app's node and the flow the stand-in triggered: the flow's questions
            String screen = host.describe();
            assertTrue(screen, screen.contains("How likely are you to recommend us to a friend? 0 1 2")
                    && screen.contains("What could we do better? Send"));
            host.submit(Map.of("score", "9", "comment", "More legroom"));
            screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Thank you for your feedback How likely are you to recommend us"
                    + " to a friend? 9 What could we do better? More legroom"));
            assertAllAnswered(host);
        }
    }

    @Test
    public void baggageTrackingShowsTheBagsStatus() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Help");
            host.tap("Baggage delays");
            host.tap("Check");
            assertTrue(host.describe(), host.describe().contains("Referance number invalid"));
            host.type("@id/frBaggageTracking_etReferanceNumber", "ISTTK10001");
            host.type("@id/frBaggageTracking_etSurname", "Aksoy");
            host.tap("Check");
            assertTrue(host.describe(), host.describe().contains("No lost baggage report was found"));
            host.tap("OK");
            host.type("@id/frBaggageTracking_etSurname", "Yilmaz");
            host.tap("Check");
            String status = host.describe();
            assertTrue(status, status.contains("text: MS ADA YILMAZ") && status.contains("text: TK123456")
                    && status.contains("text: On its way to IST on TK1982"));
            assertAllAnswered(host);
        }
    }

    /** The device's camera is given a boarding pass (IATA bar code) of that name, PNR, carrier and flight. */
    private static void scanBoardingPass(AppHost host, String name, String pnr, String carrier, String flight) {
        host.showToCamera(String.format("M1%-20sE%-7sISTLHR%-3s%-5s349Y012A0001 100", name, pnr, carrier, flight));
        host.tap("Scan ticket to connect WIFI");
    }

    @Test
    public void onBoardWifiLetsOnAPassengerOfTheFlightByTheirBoardingPass() throws Exception {
        try (AppHost host = started()) {
            // the device is on the aircraft's Wi-Fi, whose portal holds it until a passenger is verified
            host.joinWifi("TK WiFi", "10.0.0.23");
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            fromLeftMenu(host, "WIFI connectivity");
            host.settle(6000);
            host.tap("While using the app");
            scanBoardingPass(host, "YILMAZ/ADA", "QX7K2M", "XQ", "1981");
            host.waitFor("dialog text: WIFI other airline code");
            assertTrue(host.describe(), host.describe().contains("dialog text: WIFI other airline code"));
            host.tap("Ok");
            // Ada Yilmaz's boarding pass (QX7K2M) for the aircraft's flight, TK1981
            scanBoardingPass(host, "YILMAZ/ADA", "QX7K2M", "TK", "1981");
            host.settle(5000);
            assertEquals(host.describe(), FRWifiAirplaneWebView.class, ((ACWifi) host.current()).currentFragment().getClass());
            WebView portal = host.current().findViewById(R.id.frWifiAirplaneWebView_webView);
            assertTrue(shadowOf(portal).getLastLoadedUrl(), shadowOf(portal).getLastLoadedUrl().contains("?tkn="));
            assertAllAnswered(host);
        }
    }

    /**
     * Signs in as the member, joins the Wi-Fi with that address (the aircraft's: 10.0.0.23) and opens the Wi-Fi screen,
     * allowing its use of the location.
     */
    private static void onWifiAs(AppHost host, String member, String pin, String address) throws Exception {
        MilesJobsTest.signIn(host, member, pin);
        host.tap("Cancel");
        MilesJobsTest.menu(host);
        host.joinWifi("TK WiFi", address);
        host.tap("WIFI connectivity");
        host.settle(6000);
        // the screen asks for the device's location, which the user gives while the app is in use
        host.tap("While using the app");
    }

    /** Whether the Wi-Fi screen shows the aircraft's portal, opened with a token the backend issued. */
    private static boolean onThePortal(AppHost host) {
        if (!(((ACWifi) host.current()).currentFragment() instanceof FRWifiAirplaneWebView)) {
            return false;
        }
        WebView portal = host.current().findViewById(R.id.frWifiAirplaneWebView_webView);
        return shadowOf(portal).getLastLoadedUrl().contains("?tkn=");
    }

    @Test
    public void onBoardWifiLetsOnAMemberWithABookingOnTheFlight() throws Exception {
        try (AppHost host = started()) {
            // Ada Yilmaz (TK123456789) has a booking on the aircraft's flight, TK1981
            onWifiAs(host, "123456789", "246810", "10.0.0.23");
            host.tap("Connect");
            host.settle(8000);
            assertTrue(host.describe(), onThePortal(host));
            assertAllAnswered(host);
        }
    }

    @Test
    public void onBoardWifiAfterAFailedMemberCheckLetsOnByBoardingPass() throws Exception {
        try (AppHost host = started()) {
            // Elif Aksoy (TK135792468) has no booking on TK1981: the app's message, then its connection-failed page
            onWifiAs(host, "135792468", "864200", "10.0.0.23");
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            host.tap("Connect");
            host.settle(8000);
            assertTrue(host.describe(), host.describe().contains("dialog text: Check WIFI connection info"));
            host.tap("Ok");
            host.settle(8000);
            assertEquals(host.describe(), FRWifiConnectionFailed.class, ((ACWifi) host.current()).currentFragment().getClass());
            // the boarding pass of Elif Kaya (LN8W3K), a passenger of TK1981, scanned there lets the device on
            scanBoardingPass(host, "KAYA/ELIF", "LN8W3K", "TK", "1981");
            host.settle(8000);
            assertTrue(host.describe(), onThePortal(host));
            assertAllAnswered(host);
        }
    }

    @Test
    public void onBoardWifiLetsOnAPassengerByFlightAndSeat() throws Exception {
        try (AppHost host = started()) {
            host.joinWifi("TK WiFi", "10.0.0.23");
            fromLeftMenu(host, "WIFI connectivity");
            host.settle(6000);
            host.tap("While using the app");
            // on board the flight is the aircraft's: the page asks only for the surname and the seat
            host.tap("@id/frWifiAuthRequired_btnFlightInformation");
            host.type("@id/frMilesTransactionMissingMiles_etTicketSurname", "Yilmaz");
            host.type("@id/frMilesTransactionMissingMiles_etSeatNo", "12");
            host.tap("@id/frWifiFlightInformationRequired_btnConnect");
            assertTrue(host.describe(), host.describe().contains("text: Form seat no error text"));
            // Ada Yilmaz (QX7K2M) sits in 12A of the aircraft's flight, TK1981
            host.type("@id/frMilesTransactionMissingMiles_etSeatNo", "12A");
            host.tap("@id/frWifiFlightInformationRequired_btnConnect");
            host.settle(8000);
            assertTrue(host.describe(), onThePortal(host));
            assertAllAnswered(host);
        }
    }

    @Test
    public void loungeWifiLetsOnAPassengerByFlightSurnameAndSeat() throws Exception {
        try (AppHost host = started()) {
            // the device is on the Istanbul lounge's Wi-Fi, off any aircraft: its captive portal holds it
            host.joinWifi("TK WiFi", "10.1.0.40");
            fromLeftMenu(host, "WIFI connectivity");
            host.settle(6000);
            host.tap("While using the app");
            // on the ground the page asks for the flight too (after its "TK"); Elif Kaya (LN8W3K) sits in 14C of TK1981, leaving today
            host.tap("@id/frWifiAuthRequired_btnFlightInformation");
            host.type("@id/frWifiFlightInformationRequired_etFlightNumber", "1981");
            host.type("@id/frMilesTransactionMissingMiles_etTicketSurname", "Kaya");
            host.type("@id/frMilesTransactionMissingMiles_etSeatNo", "14C");
            host.tap("@id/frWifiFlightInformationRequired_btnConnect");
            host.settle(8000);
            assertEquals(host.describe(), FRWifiConnected.class, ((ACWifi) host.current()).currentFragment().getClass());
            assertTrue(host.describe(), host.describe().contains("Disconnect"));
            assertAllAnswered(host);
        }
    }

    @Test
    public void loungeWifiFlagsAnEmptyFlightNumberWhenTheSurnameIsTyped() throws Exception {
        try (AppHost host = started()) {
            host.joinWifi("TK WiFi", "10.1.0.40");
            fromLeftMenu(host, "WIFI connectivity");
            host.settle(6000);
            host.tap("While using the app");
            // the flight number field is left empty (it reads a bare "TK"); typing the surname takes the focus from it
            host.tap("@id/frWifiAuthRequired_btnFlightInformation");
            host.type("@id/frWifiFlightInformationRequired_etFlightNumber", "");
            host.type("@id/frMilesTransactionMissingMiles_etTicketSurname", "Aksoy");
            assertTrue(host.describe(), host.describe().contains("text: Flight status alert flight no empty"));
            assertAllAnswered(host);
        }
    }

    /** The Wi-Fi screen, its flight-information page open, is made again by the system (process restore) without a crash. */
    @Test
    public void wifiFlightInformationPageRecreatedByTheSystem() throws Exception {
        try (AppHost host = started()) {
            host.joinWifi("TK WiFi", "10.1.0.40");
            fromLeftMenu(host, "WIFI connectivity");
            host.settle(6000);
            host.tap("While using the app");
            host.tap("@id/frWifiAuthRequired_btnFlightInformation");
            android.os.Bundle state = new android.os.Bundle();
            ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                    shadowOf(host.current()), "controller")).saveInstanceState(state);
            org.robolectric.android.controller.ActivityController<ACWifi> again =
                    org.robolectric.Robolectric.buildActivity(ACWifi.class, host.current().getIntent()).setup(state);
            ACWifi wifi = again.get();
            // made again from its saved pages, the screen opens on its first page, as for a new start
            assertTrue(wifi.getSupportFragmentManager().getFragments().toString(),
                    wifi.getSupportFragmentManager().findFragmentByTag("FRWiFiAuthRequired") != null);
            again.pause().stop().destroy();
        }
    }

    @Test
    public void loungeWifiLetsOnAMemberLeavingFromThere() throws Exception {
        try (AppHost host = started()) {
            // Selin Ucar (TK246801357) leaves Istanbul on TK1981 in five hours; the device is on the lounge's Wi-Fi
            onWifiAs(host, "246801357", "502468", "10.1.0.40");
            host.tap("Connect");
            host.settle(8000);
            assertEquals(host.describe(), FRWifiConnected.class, ((ACWifi) host.current()).currentFragment().getClass());
            assertAllAnswered(host);
        }
    }

    @Test
    public void terminalMapOpensWithLanguageAndPosition() throws Exception {
        try (AppHost host = started()) {
            fromLeftMenu(host, "Terminal maps");
            WebView web = host.current().findViewById(R.id.frTerminalWvMap);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://inmapper.com/weltatix/?id=app&lang=en"));
            assertAllAnswered(host);
        }
    }
}

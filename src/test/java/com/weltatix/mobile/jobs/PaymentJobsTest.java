package com.weltatix.mobile.jobs;

import android.webkit.WebView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.common.FRManageBooking;
import com.weltatix.mobile.ui.payment.FRBookingWebPage;
import com.weltatix.mobile.ui.payment.FRGooglePay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.weltatix.mobile.jobs.BookingJobsTest.assertAllAnswered;
import static com.weltatix.mobile.jobs.BookingJobsTest.addBaggagePiece;
import static com.weltatix.mobile.jobs.BookingJobsTest.addAdult;
import static com.weltatix.mobile.jobs.BookingJobsTest.openBooking;
import static com.weltatix.mobile.jobs.BookingJobsTest.pickFirstFlight;
import static com.weltatix.mobile.jobs.BookingJobsTest.route;
import static com.weltatix.mobile.jobs.BookingJobsTest.tapDay;
import static com.weltatix.mobile.jobs.BookingJobsTest.toContact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment, from the booking summary reached by the booking path of {@link BookingJobsTest}, with
 * the stand-in backend answering from its payment data and the bookings it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** A signed-in member (12,500 miles) from the started app to the extras page of a new booking (Ada Demir's). */
    private static void memberToExtras(AppHost host) throws Exception {
        host.setStepSettle(1500);
        host.launchToHome();
        MilesJobsTest.signIn(host, "123456789", "246810");
        host.tap("Cancel");
        host.tap("Booking");
        toContact(host, "Ada", "Demir");
        host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
        host.tap("Continue");
    }

    /** From the dashboard to the pick-payment page: Ada Demir on the round trip, no extras. */
    private static void toPayment(AppHost host) {
        toContact(host, "Ada", "Demir");
        host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
        host.tap("Continue");
        host.tap("Continue");
        host.tap("Continue");
    }

    /**
     * The payment types the backend gives for the booking's currency, and a currency picked from the list
     * the backend gives prices the booking again at the rate of that currency, with the payment types it takes.
     */
    @Test
    public void paymentMethodAndCurrency() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Pick payment method") && screen.contains("text: EUR 486.80"));
            assertTrue(screen, screen.contains("text: Klarna") && !screen.contains("text: BKM Express"));
            host.tap("Change currency");
            host.tap("USD");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: USD 525.74"));
            assertTrue(screen, screen.contains("text: PayPal") && !screen.contains("text: Klarna"));
            assertAllAnswered(host);
        }
    }

    /**
     * A card number failing the Luhn check is refused with the app's message; a good card is tokenised and
     * pays, the booking is ticketed in the backend and the thank-you page shows its PNR and ticket number, and the
     * menu's manage booking finds it by that PNR.
     */
    @Test
    public void payByCard() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            enterCard(host, "5400610000000002");
            assertTrue(host.describe(), host.describe().contains("text: Enter valid card number"));
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000001");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            String screen = host.describe();
            Matcher pnr = Pattern.compile("text: ([A-Z0-9]{6})$", Pattern.MULTILINE).matcher(screen);
            assertTrue(screen, screen.contains("text: Thank you") && pnr.find());
            Matcher ticket = Pattern.compile("text: (235\\d{10})$", Pattern.MULTILINE).matcher(screen);
            assertTrue(screen, ticket.find());
            host.tap("Ok");
            host.tap("Cancel");
            host.tap("Yes");
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.settle(3000);
            host.type("@id/frDashboard_etPnr", pnr.group(1));
            host.type("@id/frDashboard_etSurname", "Demir");
            host.tap("Confirm");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()));
            assertTrue(screen, screen.contains("text: " + pnr.group(1)) && screen.contains("text: ADA DEMIR")
                    && screen.contains("text: " + ticket.group(1)));
            assertAnsweredButSavedFlights(host);
        }
    }

    /**
     * The thank-you page's totals: a booking with a piece of extra baggage, priced again in US dollars and paid
     * by card, shows the card and the amount it paid (fares, taxes and the piece), and the total, in dollars, as the
     * payment page asked.
     */
    @Test
    public void theThankYouPageShowsWhatTheCardPaidInTheCurrencyPaid() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            addBaggagePiece(host);
            host.tap("Change currency");
            host.tap("USD");
            Matcher asked = Pattern.compile("text: (USD [0-9,.]+)$", Pattern.MULTILINE).matcher(host.describe());
            assertTrue(host.describe(), asked.find());
            payWithCard(host, "5400610000000001");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 540061******0001\ntext: " + asked.group(1))
                    && screen.contains("text: Total\ntext: " + asked.group(1)));
            assertAllAnswered(host);
        }
    }

    /**
     * The backend gone while the payment page is shown: the currency list fails, the payment types are asked once
     * more, and their failure is shown, not sent again and again.
     */
    @Test
    public void aFailedPaymentTypeRequestIsNotSentAgain() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            host.backend().stop();
            host.tap("Change currency");
            String screen = host.describe();
            assertEquals(screen, 2, screen.split("dialog text: HTTP request error", -1).length - 1);
        }
    }

    /** Nothing unanswered but the trips list's flight status of the saved booking, which is manage booking's. */
    private static void assertAnsweredButSavedFlights(AppHost host) {
        List<String> unanswered = host.backend().unanswered();
        unanswered.removeIf(r -> r.endsWith("/booking/getLastFlightStatusBySavedFlights"));
        assertEquals(unanswered.toString(), 0, unanswered.size());
    }

    /**
     * The methods of other providers: PayPal offers the countries the backend takes it in and keeps the one
     * picked; Google Pay opens with the backend's wallet parameters; fly now pay later lists its countries and goes on
     * to the lender's first page, iDEAL to the bank's; Sofort offers the countries of the booking's currency and pays on the provider's
     * page, the booking ticketed.
     */
    @Test
    public void otherMethods() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            host.tap("PayPal");
            host.tap("@id/frPaypal_spnCountry");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: United Kingdom") && screen.contains("dialog text: France"));
            host.tap("Germany");
            assertTrue(host.describe(), host.describe().contains("text: Germany"));
            host.back();
            host.tap("Google Pay");
            assertTrue(host.describe(), host.describe().contains("fragment: " + FRGooglePay.class.getName()));
            host.back();
            host.tap("Fly now pay later");
            host.tap("@id/frFlyNowPayLater_spnCountry");
            screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: United Kingdom") && screen.contains("dialog text: Germany"));
            host.tap("Germany");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            // the lender's first page, posted to in the app's web page; back from it to the payment methods
            assertTrue(shadowOf(webPage(host)).getLastLoadData().data.contains("payment/provider"));
            assertTrue(host.describe(), host.describe().contains("dialog text: Fly now pay later"));
            host.back();
            host.tap("iDEAL");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            assertTrue(shadowOf(webPage(host)).getLastLoadData().data.contains("payment/provider"));
            assertTrue(host.describe(), host.describe().contains("dialog text: Ideal bank"));
            host.back();
            host.tap("Sofort");
            host.tap("Please select");
            screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Germany") && !screen.contains("United Kingdom"));
            host.tap("Germany");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            browseWebPage(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /** On the new-card page: Ada Demir's card of the number, paid after the rules are agreed to. */
    private static void payWithCard(AppHost host, String number) {
        enterCard(host, number);
        host.tap("@id/agree_cbRule");
        host.tap("Agree");
    }

    /** On the pick-payment page: Ada Demir's new card of the number, given with Continue. */
    static void enterCard(AppHost host, String number) {
        host.tap("Credit card");
        host.type("@id/frNewCreditCard_etAddName", "Ada");
        host.type("@id/frNewCreditCard_etAddSurname", "Demir");
        host.type("@id/frNewCreditCard_etAddEmail", "ada@example.com");
        host.type("@id/frNewCreditCard_etAddCardNumber", number);
        host.type("@id/frNewCreditCard_etExpiryDate", "12/29");
        host.type("@id/frNewCreditCard_etAddCvc", "123");
        host.tap("Continue");
    }

    /** The web view of the payment's web page, its page loaded (the host's browser reports it done). */
    private static WebView webPage(AppHost host) {
        return host.webPage();
    }

    /**
     * The web view of the payment's web page does what a browser does with the page the app gave it: submits its form
     * to the bank's address and follows where the bank's answer sends it (the host's submit).
     */
    static void browseWebPage(AppHost host) {
        host.submit();
    }

    /**
     * 3-D Secure: a card the bank marks as 3-D Secure goes to the bank's page; the page's answer comes back to
     * the app, which checks it with the backend and shows the ticketed booking; a card whose bank takes 3-D Secure
     * through the SDK ends on the payment failure page with the app's message, the SDK answering that it failed.
     */
    @Test
    public void threeDSecure() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            payWithCard(host, "4012001037141112");
            assertTrue(host.describe(), host.describe().contains("text: World pay payment error"));
            host.back();
            payWithCard(host, "4000000000000002");
            assertTrue(host.describe(), host.describe().contains("fragment: " + FRBookingWebPage.class.getName()));
            browseWebPage(host);
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /**
     * 3-D Secure for extras: a seat of a ticketed booking paid with a 3-D Secure card goes through the bank's
     * page, and the fraud check buys the seat with the booking's tickets kept (its ticket number unchanged).
     */
    @Test
    public void threeDSecureExtras() throws Exception {
        try (AppHost host = ManageBookingJobsTest.openManageBookingFromMenu("Menu buy seat")) {
            ManageBookingJobsTest.retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            host.tap("@id/itemPassengerSelection_cbSelection");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("10A");
            host.tap("Select seat");
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            enterCard(host, "4000000000000002");
            browseWebPage(host);
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 2351234567890"));
            assertAnsweredButSavedFlights(host);
        }
    }

    /**
     * Klarna: it lists the countries the backend takes it in and refuses one whose currency is not the
     * booking's with the app's message; for a country of the currency Klarna's widget approves the payment in the
     * app's page and the booking is ticketed.
     */
    @Test
    public void klarna() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            host.tap("Klarna");
            host.tap("Please select");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: United Kingdom") && screen.contains("dialog text: France"));
            host.tap("United Kingdom");
            assertTrue(host.describe(), host.describe().contains("text: Klarna curreny country error"));
            host.tap("United Kingdom");
            host.tap("France");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            // Klarna's widget in the page, sent, tells the app of the approval, with the token the page carries
            host.submit();
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /**
     * Gift card: a wrong PIN is refused with the backend's message (no balance shown, the total unchanged); a gift
     * card of the data file, its number and PIN typed, pays its balance towards the total, and the rest is paid by card;
     * the booking is ticketed, the thank-you page listing both parts.
     */
    @Test
    public void giftCardPaysPart() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            host.tap("Gift card");
            host.type("@id/frGiftCard_etCardNumber", "9792000000000001");
            host.type("@id/frGiftCard_etPinNumber", "654321");
            host.tap("@id/frGiftCard_bInquire");
            String screen = host.describe();
            assertTrue(screen, !screen.contains("text: EUR 100.00") && screen.contains("text: EUR 486.80")
                    && screen.contains("dialog text: The gift card number or PIN is not valid."));
            host.tap("Ok");
            host.type("@id/frGiftCard_etPinNumber", "123456");
            host.tap("@id/frGiftCard_bInquire");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: EUR 100.00") && screen.contains("text: EUR 386.80"));
            host.tap("Continue");
            payWithCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find()
                    && screen.contains("text: 979200******0001\ntext: EUR 100.00\ntext: 540061******0001\ntext: EUR 386.80"));
            assertAllAnswered(host);
        }
    }

    /**
     * A free ticket: a promotion of the data file that takes the whole fare leaves nothing to pay; the free
     * ticket is the one method offered, asks to be confirmed (No leaves the page as it was), and tickets the booking.
     */
    @Test
    public void freeTicket() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("@id/cvPromo_cbSelection");
            host.type("@id/dgPromoCode_etAddPromoCode", "FREETRIP");
            host.tap("Confirm");
            assertTrue(host.describe(), host.describe().contains("dialog text: EUR 0.00"));
            host.tap("Confirm");
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Free ticket") && !screen.contains("text: Credit card"));
            host.tap("Free ticket");
            host.tap("No");
            assertTrue(host.describe(), host.describe().contains("text: Pick payment method"));
            host.tap("Free ticket");
            host.tap("Yes");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find()
                    && screen.contains("text: Free ticket\ntext: EUR 0.00"));
            assertAllAnswered(host);
        }
    }

    /**
     * Cash and miles: for a signed-in member the offers of the booking's total paid partly in miles, those the
     * balance holds selectable; the one picked leaves the rest to the card, and the booking is ticketed with its miles
     * gone from the member's balance (12,500 less 12,170), the thank-you page listing the card's part and the miles.
     */
    @Test
    public void cashAndMiles() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            host.tap("Booking");
            toPayment(host);
            host.tap("Cash and miles");
            host.tap("12,170 Miles + EUR 365.10");
            host.tap("Continue");
            // the card is the one method left for the rest: its page opens at once
            host.type("@id/frNewCreditCard_etAddName", "Ada");
            host.type("@id/frNewCreditCard_etAddSurname", "Demir");
            host.type("@id/frNewCreditCard_etAddEmail", "ada@example.com");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000001");
            host.type("@id/frNewCreditCard_etExpiryDate", "12/29");
            host.type("@id/frNewCreditCard_etAddCvc", "123");
            host.tap("Continue");
            host.tap("No"); // the member keeps no card
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: EUR 365.10")
                    && screen.contains("text: Miles\ntext: 12.170 Miles"));
            host.tap("Ok");
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("My miles");
            host.waitFor("Mile transactions");
            assertTrue(host.describe(), host.describe().contains("text: 330"));
            // the passenger page's companion list of the member is the miles area's
            List<String> unanswered = host.backend().unanswered();
            unanswered.removeIf(r -> r.contains("/milesandsmiles/companion/list/"));
            assertEquals(unanswered.toString(), 0, unanswered.size());
        }
    }

    /**
     * Extras paid with miles: a signed-in member (3,200 miles) buying a seat of a booking from the menu turns
     * on paying with miles; the backend takes extras of a ticketed booking in miles alone (the app asks first), and the
     * exit seat's 2,500 miles are gone from the balance; a seat whose miles the balance no longer holds is refused with
     * the backend's message.
     */
    @Test
    public void extraPaidWithMiles() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "135792468", "864200");
            host.tap("Cancel");
            buySeat(host, "12A", true);
            host.tap("@id/frPickPaymentMethod_switchMile");
            assertTrue(host.describe(), host.describe().contains("dialog text: The extras are paid with miles alone. Do you want to go on?"));
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: Thank you")
                    && screen.contains("text: Miles\ntext: 2.500 Miles"));
            AncillaryJobsTest.closeCheckinNotice(host);
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("My miles");
            host.waitFor("Mile transactions");
            assertTrue(host.describe(), host.describe().contains("text: 700"));
            buySeat(host, "10A", false);
            host.tap("@id/frPickPaymentMethod_switchMile");
            host.tap("Continue");
            // the balance check refuses 1,200 miles: the app turns the miles off and stays on the payment page
            assertFalse(host.describe(), ((android.widget.CompoundButton) host.current().findViewById(R.id.frPickPaymentMethod_switchMile)).isChecked());
            assertFalse(host.describe(), host.describe().contains("text: Thank you"));
            assertAnsweredButSavedFlights(host);
        }
    }

    /**
     * From the started app of a signed-in member: the menu's seat purchase for Ada Yilmaz's first flight, to payment
     * (an exit seat's rules agreed to).
     */
    private static void buySeat(AppHost host, String seat, boolean exit) {
        MilesJobsTest.menu(host);
        host.tap("Menu buy seat");
        host.tap("Check in with PNR");
        ManageBookingJobsTest.retrieve(host, "QX7K2M", "Yilmaz");
        host.waitFor("text: 08:05");
        host.tap("08:05");
        host.tap("@id/itemPassengerSelection_cbSelection");
        host.tap("@id/layoutGenericBottom_btnContinue");
        host.tap(seat);
        host.tap("Select seat");
        host.tap("Continue");
        if (exit) {
            host.tap("Agree");
        }
        host.tap("@id/ancillary_cbTerms");
        host.tap("Continue");
    }

    /**
     * Extras other than seats paid with miles: a signed-in member (12,500 miles) pays a new booking's extra
     * piece of baggage with miles (4,500) and its fare by a 3-D Secure card (the bank's page, then the fraud check),
     * then buys sports equipment for a booking from the menu with miles alone (the app asks first); the baggage's and
     * the bicycle's 6,000 miles are gone from the balance.
     */
    @Test
    public void sportsEquipmentPaidWithMiles() throws Exception {
        try (AppHost host = new AppHost()) {
            memberToExtras(host);
            addBaggagePiece(host);
            host.tap("@id/frPickPaymentMethod_switchMile");
            assertTrue(host.describe(), host.describe().contains("text: 4.500 Miles + EUR 486.80"));
            enterCard(host, "4000000000000002");
            host.tap("No"); // the member keeps no card
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            browseWebPage(host);
            assertTrue(host.describe(), host.describe().contains("text: Thank you"));
            host.tap("Ok");
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("Menu buy sports equipment");
            host.tap("Check in with PNR");
            ManageBookingJobsTest.retrieve(host, "QX7K2M", "Yilmaz");
            host.waitFor("text: 08:05");
            host.tap("08:05");
            host.tap("@id/itemSportEquipment_btnSelectSportEquipment");
            host.tap("Bicycle");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            host.tap("@id/frPickPaymentMethod_switchMile");
            host.tap("Continue");
            assertTrue(host.describe(), host.describe().contains("text: Thank you"));
            // QX7K2M's thank-you page shows the check-in notice while its first flight's check-in is not open yet
            AncillaryJobsTest.closeCheckinNotice(host);
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("My miles");
            host.waitFor("Mile transactions");
            assertTrue(host.describe(), host.describe().contains("text: 2.000"));
            assertAnsweredButSavedFlights(host);
        }
    }

    /**
     * BKM Express (Turkish lira): the payment SDK signs in to the BKM service (a wrong password refused with its
     * message), pays the ticket the pre-payment gave with the user's card and the one-time password sent to the phone
     * (a wrong one refused), and hands its result to the app, which pays the booking: it is ticketed, its total in lira.
     */
    @Test
    public void bkmExpress() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            host.tap("Change currency");
            host.tap("TRY");
            host.tap("BKM Express");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            host.type("@id/appedt_user_name", "ada@example.com");
            host.type("@id/appedt_password", "bkm1357");
            host.tap("@id/appbtn_login");
            assertTrue(host.describe(), host.describe().contains("The user name or password is wrong."));
            host.tap("Dialog ok");
            host.type("@id/appedt_password", "bkm2468");
            host.tap("@id/appbtn_login");
            host.tap("@id/appbtn_continue");
            host.type("@id/appedt_otp_code", "000000");
            host.tap("@id/appbtn_verify_otp");
            assertTrue(host.describe(), host.describe().contains("The code is wrong."));
            host.tap("Dialog ok");
            host.type("@id/appedt_otp_code", "135790");
            host.tap("@id/appbtn_verify_otp");
            host.waitFor("text: Thank you");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you")
                    && Pattern.compile("text: 235\\d{10}$", Pattern.MULTILINE).matcher(screen).find()
                    && Pattern.compile("text: Total\ntext: [0-9,.]+ TRY$", Pattern.MULTILINE).matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /**
     * The web-flow methods: offered in the currency they take (AliPay and UnionPay US dollars, not euros, KNet
     * Kuwaiti dinars, Sadad Saudi riyals; Iranian rials, Shetab's, not offered for a trip not leaving Iran), they go
     * on, after the rules are agreed to, to their provider's first page, posted to in the app's web page. A bank
     * transfer (EFT, in Turkish lira) holds the booking: the thank-you page shows the transfer's details, the
     * time it is held until, and the transfer and the total in lira.
     */
    @Test
    public void webFlowMethods() throws Exception {
        try (AppHost host = openBooking()) {
            toPayment(host);
            assertTrue(host.describe(), !host.describe().contains("text: AliPay"));
            String[][] methods = {{"USD", "AliPay"}, {"USD", "UnionPay"}, {"KWD", "KNet"}, {"SAR", "Sadad"}};
            String currency = null;
            for (String[] method : methods) {
                // a currency already chosen stays: the user taps no currency (its ticked row would be unticked)
                if (!method[0].equals(currency)) {
                    host.tap("Change currency");
                    assertTrue(host.describe(), !host.describe().contains("text: IRR"));
                    host.tap(method[0]);
                    currency = method[0];
                }
                host.tap(method[1]);
                if (method[1].equals("Sadad")) {
                    // Sadad's Continue is enabled once its online payment id is typed
                    host.type("@id/frSadad_etSadadId", "SADAD1234");
                }
                host.tap("Continue");
                host.tap("@id/agree_cbRule");
                host.tap("Agree");
                assertTrue(shadowOf(webPage(host)).getLastLoadData().data.contains("payment/provider"));
                host.back();
            }
            host.tap("Change currency");
            host.tap("TRY");
            host.tap("Bank transfer (EFT)");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && host.current().findViewById(R.id.frManageBooking_llEftDetail).isShown()
                    && screen.contains("text: Carrier Airlines\ntext: Ticket sales account\ntext: Yerel Bank\ntext: TR33 0006 1005 1978 6457 8413 26")
                    && Pattern.compile("text: Bank transfer \\(EFT\\)\ntext: [0-9,.]+ TRY$", Pattern.MULTILINE).matcher(screen).find()
                    && Pattern.compile("text: Total\ntext: [0-9,.]+ TRY$", Pattern.MULTILINE).matcher(screen).find());
            assertTrue(screen, Pattern.compile("text: \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d$", Pattern.MULTILINE).matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /**
     * Shetab: for a trip leaving Iran (Tehran-Istanbul, one way) Iranian rials are among the currencies
     * offered, and in rials Shetab goes on, after the rules are agreed to, to its provider's first page.
     */
    @Test
    public void shetabFromIran() throws Exception {
        try (AppHost host = openBooking()) {
            host.tap("One way");
            route(host, "tehran", "IKA - Imam Khomeini Airport", "ist", "IST - Istanbul Airport");
            tapDay(host, java.time.LocalDate.now().plusDays(3));
            host.tap("Done");
            host.tap("Search");
            pickFirstFlight(host);
            addAdult(host, "Ada", "Demir");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Change currency");
            host.tap("IRR");
            host.tap("Shetab");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            assertTrue(shadowOf(webPage(host)).getLastLoadData().data.contains("payment/provider"));
            assertAllAnswered(host);
        }
    }

    /**
     * A hold paid with miles: a signed-in member (12,500 miles) holds a new booking for 72 hours with
     * miles (the option's 2,400, agreed to as miles alone); the thank-you page gives the hold's end and its miles, and
     * they are gone from the balance.
     */
    @Test
    public void holdPaidWithMiles() throws Exception {
        try (AppHost host = new AppHost()) {
            memberToExtras(host);
            host.tap("@id/frAdditionalServices_cvReservation");
            host.tap("Hold for 72 hours");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("@id/frPickPaymentMethod_switchMile");
            assertTrue(host.describe(), host.describe().contains("dialog text: The hold is paid with miles alone. Do you want to go on?"));
            host.tap("Continue");
            String until = java.time.LocalDateTime.now().plusHours(72).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            String screen = host.describe();
            assertTrue(screen, screen.contains("FRReservationOptionThankYou") && screen.contains(until) && screen.contains("text: 2.400 Miles"));
            host.tap("Done");
            MilesJobsTest.menu(host);
            host.tap("My miles");
            host.waitFor("Mile transactions");
            assertTrue(host.describe(), host.describe().contains("text: 10.100"));
            assertAllAnswered(host);
        }
    }

    /**
     * A hold paid by card: a new booking held for 72 hours, its price paid by card; the booking is
     * held, not ticketed: the thank-you page gives the PNR and the hold's end, and manage booking finds it held till then.
     */
    @Test
    public void holdPaidByCard() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("@id/frAdditionalServices_cvReservation");
            host.tap("Hold for 72 hours");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Continue");
            payWithCard(host, "5400610000000001");
            String until = java.time.LocalDateTime.now().plusHours(72).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            String screen = host.describe();
            assertTrue(screen, screen.contains("FRReservationOptionThankYou") && screen.contains(until) && screen.contains("text: EUR 24.00"));
            String pnr = ((android.widget.TextView) host.current().findViewById(R.id.layoutGenericThankYou_tvPnr)).getText().toString();
            host.tap("Done");
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            screen = ManageBookingJobsTest.retrieve(host, pnr, "Demir");
            assertTrue(screen, screen.contains("FRReservationPayAndFly") && screen.contains("text: " + pnr) && screen.contains("text: " + until));
            assertAllAnswered(host);
        }
    }
}

/*
 * Drives the app end to end under Robolectric through the miles and membership screens, signing
 * members in, tapping labelled views and asserting on the screen text the host reports. Shared
 * helpers reach each screen from the left menu, so most tests follow the path started, then signIn
 * or login, then menu, then the feature's entry. assertShows checks substrings of the host's
 * screen description, and assertAnswered checks that every request the host's backend holds was
 * answered. The last two tests skip the UI and call view models directly with Gson-built
 * responses, checking how award search legs and promo-code totals are assembled.
 */
package com.weltatix.mobile.jobs;

import com.google.gson.Gson;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.viewmodel.FRSummaryViewModel;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.miles.model.FRFlightSearchViewModel;
import com.weltatix.mobile.ui.miles.model.PageDataMiles;
import com.weltatix.mobile.ui.miles.view.FRMiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The miles account from sign-in: the data file's member TK123456789 (PIN 246810) signs in
 * through the sign-in screen that the left menu opens, and each test's screens are reached from there. The device is
 * a phone of 411 x 914 dp, so that the lists show their rows without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class MilesJobsTest {

    /**
     * Runs after every test, on top of the try-with-resources close in each test, so no process
     * state carries into the next test.
     */
    @After
    public void end() throws Exception {
        // Static, so it ends the process whatever the test did with its own host.
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the home screen. */
    private static AppHost started() throws Exception {
        // Each test builds a fresh host, so no sign-in or balance change from an earlier test is
        // visible.
        AppHost host = new AppHost();
        // The settle value is set before launch so that it already applies to the steps that reach
        // home.
        host.setStepSettle(1500);
        // Callers rely on this returning only once home is shown, since menu() starts from
        // MainActivity.
        host.launchToHome();
        return host;
    }

    /**
     * Goes back to the home screen and opens the left menu from its menu button. Once the drawer has been opened, its
     * toggle describes the button by the app's name.
     */
    static void menu(AppHost host) {
        // Backs out at most eight times, so a deep stack that never reaches MainActivity stops
        // here and the following tap fails instead of looping forever.
        for (int i = 0; i < 8 && !(host.current() instanceof MainActivity); i++) {
            host.back();
        }
        // The menu button is found by its description, which changes once the drawer has been
        // opened; a failed tap surfaces as AssertionError and the second label is tried, so a
        // missing button still fails the test on the second tap.
        try {
            host.tap("Menu nav button CD");
        } catch (AssertionError once) {
            host.tap("Weltatix");
        }
    }

    /** Opens the sign-in screen from the left menu's sign-in entry. */
    private static void login(AppHost host) {
        // Goes through menu() first, so sign-in can be reached from any screen the test is on.
        menu(host);
        host.tap("Sign in");
    }

    /** Opens the profile from the member's initials at the top of the left menu. */
    private static void profile(AppHost host, String initials) {
        menu(host);
        // The initials are the member's, so the caller must pass the ones of whoever is signed in.
        host.tap(initials);
        host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
        host.waitFor("My info");
    }

    /** Signs in on the screen the left menu's sign-in entry opens, with membership number and PIN. */
    static void signIn(AppHost host, String digits, String pin) throws Exception {
        // Callers must not already be on the sign-in screen with a dialog open, since this starts
        // again from the menu.
        login(host);
        host.type("@id/frSignin_etMSNumber", digits);
        host.type("@id/frSignin_etPassword", pin);
        host.tap("Signin");
        // Returns on either dialog: a wrong PIN gives the error dialog and a right one gives the
        // fingerprint offer, which callers dismiss with Cancel.
        host.waitFor("dialog: ");
    }

    /** Signs in as TK123456789 (no fingerprint sign-in) and opens the miles screen from the menu's miles entry. */
    private static void openMiles(AppHost host) throws Exception {
        // Uses the member whose balance the dashboard assertions expect: 12.500 miles and 8.200
        // status miles.
        signIn(host, "123456789", "246810");
        // Cancel turns down the fingerprint offer; without it the dialog would stay over home and
        // menu() could not reach the menu button.
        host.tap("Cancel");
        miles(host);
    }

    /** Opens the miles screen from the left menu's miles entry, once its options show. */
    private static void miles(AppHost host) {
        menu(host);
        host.tap("My miles");
        // Waiting for the transactions entry means the balance has loaded before callers assert on
        // it.
        host.waitFor("Mile transactions");
    }

    /**
     * Checks each text against a single description of the screen, and each failure message
     * carries that whole description so the missing text can be located.
     */
    static void assertShows(AppHost host, String... texts) {
        String screen = host.describe();
        for (String t : texts) {
            assertTrue(t + " in\n" + screen, screen.contains(t));
        }
    }

    /** The text of the app's last toast (its own layout, cv_toast). */
    private static String lastToast() {
        // Null when no toast has been shown in this process, which the assertEquals callers would
        // report as a mismatch.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The text comes from the toast's custom view, not from the toast's own text, so the app's
        // layout must hold cvToast_tvText.
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(com.weltatix.mobile.R.id.cvToast_tvText)).getText().toString();
    }

    /**
     * Fails when any backend request is left without an answer, and the message lists those
     * requests.
     */
    static void assertAnswered(AppHost host) {
        // Asked twice, so the message and the size come from the same collection at the moment of
        // the check.
        assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
    }

    @Test
    public void signInShowsTheMemberAndSignOutForgetsThem() throws Exception {
        try (AppHost host = started()) {
            // A wrong PIN first, so the error dialog path is covered before a good sign-in.
            signIn(host, "123456789", "135790");
            assertTrue(host.describe(), host.describe().contains("dialog text: The membership number or password is wrong."));
            host.tap("Ok");
            // Only the PIN is typed again; the membership number stays in its field from the
            // failed attempt.
            host.type("@id/frSignin_etPassword", "246810");
            host.tap("Signin");
            host.tap("Cancel"); // no fingerprint sign-in
            String home = host.describe();
            assertEquals(home, MainActivity.class, host.current().getClass());
            assertTrue(home, home.contains("Ada Yilmaz"));
            // The stored number carries the TK prefix even though only the nine digits were typed.
            assertEquals("TK123456789", THYApp.getInstance().getLoginInfo().getMsNumber());

            profile(host, "AY");
            assertTrue(host.describe(), host.describe().contains("text: Ms Ada Yilmaz"));
            host.tap("Logout");
            assertEquals(MainActivity.class, host.current().getClass());
            // Logout clears the login info entirely, so it reads as null and not as an empty
            // record.
            assertNull(THYApp.getInstance().getLoginInfo());
            assertAnswered(host);
        }
    }

    @Test
    public void dashboardShowsBalanceTierAndExpiringMiles() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            String miles = host.describe();
            assertTrue(miles, miles.contains("fragment: " + FRMiles.class.getName()));
            // 12.500 is the balance with a dot as the thousands separator, and 8.200 is the status
            // miles next to the tier.
            assertTrue(miles, miles.contains("text: 12.500"));
            assertTrue(miles, miles.contains("text: 8.200 CLASSIC"));
            assertTrue(miles, miles.contains("text: Miles expiring on 1.200"));
            assertAnswered(host);
        }
    }

    @Test
    public void forgottenPinLinkByEmailAndChangedPinSignsIn() throws Exception {
        try (AppHost host = started()) {
            login(host);
            // The forgotten-PIN link is found by its id because it is tapped before any other
            // label can be used to reach it.
            host.tap("@id/frSignin_tvForgotPassword");
            host.type("@id/bsForgotPassword_etEmail", "ada.yilmaz@example.com");
            host.tap("Forgot password btn send reset link");
            assertShows(host, "dialog text: Dialog password reset link title");
            // The reset link is mailed, and the mail's link names the member by the ffid
            // parameter, not by the email address.
            assertTrue(host.backend().lastMessage("ada.yilmaz@example.com").contains("ffid=TK123456789"));
            host.tap("Close");

            // The sign-in screen is still open after the reset dialog closes, so it is filled
            // directly without going through login().
            host.type("@id/frSignin_etMSNumber", "123456789");
            host.type("@id/frSignin_etPassword", "246810");
            host.tap("Signin");
            host.waitFor("dialog: ");
            host.tap("Cancel");
            profile(host, "AY");
            host.tap("My info");
            host.tap("Password");
            host.tap("Change password");
            // A wrong current PIN first, which gives the Warning dialog, and then the right one on
            // the same form.
            host.type("@id/frChangePassword_etCurrentPassword", "111111");
            host.type("@id/frChangePassword_etNewPassword", "975310");
            host.type("@id/frChangePassword_etReNewPassword", "975310");
            host.tap("Update");
            assertShows(host, "dialog text: Warning");
            host.tap("Ok");
            host.type("@id/frChangePassword_etCurrentPassword", "246810");
            host.tap("Update");
            host.tap("Cancel");
            // back and Cancel do not leave the profile's info page here yet: the profile is opened again to sign out
            host.open("com.weltatix.mobile.ui.profile.ACProfile", java.util.Collections.emptyMap());
            host.waitFor("Logout");
            host.tap("Logout");

            // After the change the old PIN is refused and the new one signs in, proving the change
            // reached the backend.
            signIn(host, "123456789", "246810");
            assertShows(host, "dialog text: The membership number or password is wrong.");
            host.tap("Ok");
            host.type("@id/frSignin_etPassword", "975310");
            host.tap("Signin");
            host.tap("Cancel");
            assertEquals("TK123456789", THYApp.getInstance().getLoginInfo().getMsNumber());
            assertAnswered(host);
        }
    }

    @Test
    public void giftedMilesArePricedFromTheCount() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mile transactions");
            host.tap("Gift miles");
            host.type("@id/etTKNumber", "987654321");
            // Continue looks up the receiving member by number, and their name must show before an
            // amount can be priced.
            host.tap("Continue");
            assertShows(host, "text: Can Demir");
            host.type("@id/etMilesAmount", "2000");
            host.tap("Calculate");
            // 2000 miles are priced at EUR 59.00, so the price follows the count typed.
            assertShows(host, "text: EUR 59.00");
        }
    }

    /**
     * Miles bought by card: priced from the count, charged in the home currency to a card of a home bank, and
     * once the terms are accepted the summary gives the balance with the miles bought.
     */
    @Test
    public void boughtMilesArePaidByCardAndJoinTheBalance() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mile transactions");
            host.tap("Buy");
            host.type("@id/etAmountOfMiles", "5000");
            host.tap("Calculate");
            host.tap("Pay miles");
            // 5000 miles are priced at EUR 147.50 on the payment method screen before any card is
            // entered.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRPickPaymentMethod", "text: EUR 147.50");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            // The same purchase is charged as 5,162.50 TRY once the card is entered, the home
            // currency for that card.
            assertShows(host, "text: 5,162.50 TRY");
            host.tap("Yes");
            // The summary's balance is 12.500 plus the 5000 bought, 17.500, with the charge
            // repeated.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRSummary", "text: 17.500", "text: 5,162.50 TRY");
            assertAnswered(host);
        }
    }

    @Test
    public void convertedStatusMilesLeaveTheBalanceAndActivationIsPriced() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mile transactions");
            host.tap("Transform mill");
            host.type("@id/frMilesConverter_etStatus", "9000");
            host.tap("Calculate");
            // 9000 is more than the member's 8.200 status miles, so the app refuses it and names
            // 8200 as the most that can be converted.
            assertShows(host, "dialog text: Max conver statu miles 8200");
            host.tap("Ok");
            host.type("@id/frMilesConverter_etStatus", "1000");
            host.tap("Calculate");
            // 1000 status miles convert to 2000 miles.
            assertShows(host, "text: 2000");
            host.tap("Convert");
            host.tap("Ok");
            host.tap("Ok");
            miles(host);
            // The balance gains the 2000 (12.500 to 14.500) and the status miles lose the 1000
            // (8.200 to 7.200).
            assertShows(host, "text: 14.500", "text: 7.200 CLASSIC");

            host.tap("Mile transactions");
            host.tap("Activate");
            host.type("@id/frActivate_etAmount", "2000");
            host.tap("Calculate");
            // Reactivating 2000 miles is priced at EUR 35.40.
            assertShows(host, "text: EUR 35.40");
            host.tap("Pay and reactive");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("Yes");
            // the miles expired 200 days ago, protected for the program's 3 years from then
            assertShows(host, "text: Reactivate mile desc Ms Ada 2000 " + java.time.LocalDate.now().minusDays(200)
                    .plusYears(3).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)));
            // Both payments in this test, conversion and activation, must have been answered by
            // the backend.
            assertAnswered(host);
        }
    }

    /** An activation amount past the int range: typed without a crash, and Calculate refuses it. */
    @Test
    public void activationAmountPastTheIntRangeIsRefused() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mile transactions");
            host.tap("Activate");
            // 99999999999 is past Integer.MAX_VALUE (2147483647), so the field must take it
            // without a parse crash.
            host.type("@id/frActivate_etAmount", "99999999999");
            host.tap("Calculate");
            // Calculate shows an error toast rather than a price.
            assertEquals("Mile activate error from", lastToast());
            // The page stays on the activation form with the typed amount kept and Calculate still
            // shown.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRMileActivate", "text: 99999999999",
                    "text: Calculate");
        }
    }

    @Test
    public void joinedMemberSignsInWithTheirEmail() throws Exception {
        try (AppHost host = started()) {
            login(host);
            host.tap("Signup");
            // The left checkbox is ticked first, before any field is filled.
            host.tap("@id/form_checkbox_left");
            host.type("@id/frSignup_etName", "Deniz");
            host.type("@id/frSignup_etSurname", "Kaya");
            host.tap("@id/frSignup_etDateOfBirth");
            host.tap("Ok");
            // An address with nothing after @ shows the email error at once, before the form is
            // sent.
            host.type("@id/frSignup_etEmail", "deniz.kaya@");
            assertShows(host, "text: Form email validate error text");
            host.type("@id/frSignup_etEmail", "deniz.kaya@example.com");
            host.type("@id/frSignUp_etMobilePhoneNumber", "5351112233");
            host.tap("Language");
            host.tap("English");
            host.tap("Nationality");
            host.tap("Germany");
            host.tap("Country");
            host.tap("United Kingdom");
            host.tap("City");
            host.tap("London");
            host.type("@id/frSignup_etAddress", "Baker Street");
            host.type("@id/frSignup_etPinCode", "112233");
            host.type("@id/frSignup_etPinCode2", "112233");
            host.tap("@id/frProfile_cbTerms");
            host.tap("@id/frProfile_cbGdprAndKvkk");
            host.tap("Continue");
            // Joining signs the new member in, so their name shows on home without a separate
            // sign-in.
            host.waitFor("Deniz Kaya");
            assertShows(host, "text: Hello name Deniz");
            String number = THYApp.getInstance().getLoginInfo().getMsNumber();
            // The backend gives the new member a number of TK followed by nine digits.
            assertTrue(number, number.matches("TK[0-9]{9}"));

            profile(host, "DK");
            host.tap("Logout");
            login(host);
            // The sign-in screen is switched from membership number to email, which brings up the
            // email field.
            host.tap("@id/frSignin_spnMSPreferences");
            host.tap("Email");
            host.type("@id/frSignin_etEmail", "deniz.kaya@example.com");
            host.type("@id/frSignin_etPassword", "112233");
            host.tap("Signin");
            host.waitFor("dialog: ");
            host.tap("Cancel");
            // Signing in by email yields the same number as the one given at joining.
            assertEquals(number, THYApp.getInstance().getLoginInfo().getMsNumber());
            assertAnswered(host);
        }
    }

    @Test
    public void missingMilesOfATimetableFlightAreCreditedOnce() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mile transactions");
            host.tap("Missing mill proccessing");
            host.tap("@id/frMilesTransactionMissingMiles_etFrom");
            host.tap("IST - Istanbul Airport");
            host.tap("@id/frMilesTransactionMissingMiles_etTo");
            host.tap("LHR - Heathrow Airport");
            // A flight three days back, written as dd-MM-yyyy as the date field takes it.
            String day = java.time.LocalDate.now().minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            host.type("@id/frMilesTransactionMissingMiles_etFlightDate", day);
            // Flight 1981 from IST to LHR is in the backend's timetable, and the claim has to
            // match it.
            host.type("@id/frMilesTransactionMissingMiles_etFlightNumber", "1981");
            host.type("@id/frMilesTransactionMissingMiles_etTicketNumber", "2351234567890");
            host.type("@id/frMilesTransactionMissingMiles_etTicketName", "Ada");
            host.type("@id/frMilesTransactionMissingMiles_etTicketSurname", "Yilmaz");
            host.type("@id/frMilesTransactionMissingMiles_etClass", "Y");
            host.tap("Claim");
            miles(host);
            // The claim credits 1546 miles to both the balance (12.500 to 14.046) and the status
            // miles (8.200 to 9.746), the same figure the calculator test earns on this route.
            assertShows(host, "text: 14.046", "text: 9.746 CLASSIC");

            // The same claim is made a second time with every field unchanged.
            host.tap("Mile transactions");
            host.tap("Missing mill proccessing");
            host.tap("@id/frMilesTransactionMissingMiles_etFrom");
            host.tap("IST - Istanbul Airport");
            host.tap("@id/frMilesTransactionMissingMiles_etTo");
            host.tap("LHR - Heathrow Airport");
            host.type("@id/frMilesTransactionMissingMiles_etFlightDate", day);
            host.type("@id/frMilesTransactionMissingMiles_etFlightNumber", "1981");
            host.type("@id/frMilesTransactionMissingMiles_etTicketNumber", "2351234567890");
            host.type("@id/frMilesTransactionMissingMiles_etTicketName", "Ada");
            host.type("@id/frMilesTransactionMissingMiles_etTicketSurname", "Yilmaz");
            host.type("@id/frMilesTransactionMissingMiles_etClass", "Y");
            host.tap("Claim");
            // The repeat is refused with a dialog, so the flight is credited only once.
            assertShows(host, "dialog text: This flight has already been credited.");
            assertAnswered(host);
        }
    }

    @Test
    public void calculatorEarnsAndSpendsByTheRouteDistance() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Mileage calculator");
            host.tap("@id/frMilesCalculator_llFrom");
            host.tap("IST - Istanbul Airport");
            // With only the origin picked, Done shows a toast asking for the arrival city.
            host.tap("Done");
            assertEquals("Flight status alert to city not selected", lastToast());
            host.tap("@id/frMilesCalculator_llTo");
            host.tap("LHR - Heathrow Airport");
            host.tap("Done");
            host.tap("Calculate");
            // Earning on IST to LHR shows 773 and 1546, the second being twice the first.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRCalculatorDetail", "text: 773", "text: 1546");
            host.back();

            // The spend tab keeps the route already picked, so Calculate needs no new airports.
            host.tap("@id/frCalculator_tvSpendMiles");
            host.tap("Calculate");
            // Spending on the same route shows 20000 and 40000, again one twice the other.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRCalculatorDetail", "text: 20000", "text: 40000");
            assertAnswered(host);
        }
    }

    @Test
    public void digitalCardShowsTheMembersQr() throws Exception {
        try (AppHost host = started()) {
            signIn(host, "123456789", "246810");
            host.tap("Cancel");
            menu(host);
            host.tap("Digital card");
            // The card shows the member's name and number, with a space after TK.
            assertShows(host, "fragment: com.weltatix.mobile.ui.digitalcard.FRDigitalCard", "text: Ada Yilmaz", "text: TK 123456789");
            // The QR image is read back from the view's bitmap, so this depends on the ImageView
            // holding a BitmapDrawable.
            android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.current()
                    .findViewById(com.weltatix.mobile.R.id.frDigitalCard_ivQr)).getDrawable()).getBitmap();
            // The bitmap's pixels are copied as ARGB ints, one per pixel, row by row, which is
            // what RGBLuminanceSource takes.
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // ZXing decodes the code from the binarized pixels and throws if no QR code is found,
            // which fails the test.
            String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            // The decoded text only has to contain the nine digits, not the TK prefix.
            assertTrue(text, text.contains("123456789"));
            assertAnswered(host);
        }
    }

    @Test
    public void partnerPagesOpenAndAnInvitedFriendIsListedAndMailed() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("You and friends");
            host.type("@id/frMilesYouAndFriends_etName", "Selin");
            host.type("@id/frMilesYouAndFriends_etSurname", "Arslan");
            host.type("@id/frMilesYouAndFriends_etEmail", "selin.arslan@");
            // Ticking the terms checks the form, which shows the error for the incomplete email.
            host.tap("@id/frYouAndFriends_cbTerms");
            assertShows(host, "text: Form email validate error text");
            host.type("@id/frMilesYouAndFriends_etEmail", "selin.arslan@example.com");
            // Tapped twice after the email is corrected: once to clear the tick and once to set it
            // again on the valid form.
            host.tap("@id/frYouAndFriends_cbTerms");
            host.tap("@id/frYouAndFriends_cbTerms");
            host.tap("Invite");
            // The invitation mailed to the friend carries the inviting member's name.
            assertTrue(host.backend().lastMessage("selin.arslan@example.com").contains("Ada Yilmaz"));
            miles(host);
            host.tap("You and friends");
            // Opening the friends page again lists the invited friend in capitals.
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRInvitedFriends", "SELIN ARSLAN");
            // the program's partners and their offers: each tab shows its page of the web addresses
            menu(host);
            host.tap("Program partnership title");
            host.tap("Partnership");
            android.webkit.WebView partners = host.current().findViewById(R.id.frPartnerships_webView);
            android.webkit.WebView offers = host.current().findViewById(R.id.frOffers_webView);
            // The WebViews are not loaded over the network under Robolectric; the shadow only
            // records the last URL each was asked to load.
            assertTrue(org.robolectric.Shadows.shadowOf(partners).getLastLoadedUrl().endsWith("/miles/partners"));
            assertTrue(org.robolectric.Shadows.shadowOf(offers).getLastLoadedUrl().endsWith("/miles/partner-offers"));
            assertAnswered(host);
        }
    }

    @Test
    public void eliteCardIsGivenToAnotherMemberOnce() throws Exception {
        try (AppHost host = started()) {
            // TK987654321 is an Elite Plus member, who has an Elite card to give
            signIn(host, "987654321", "135790");
            host.tap("Cancel");
            miles(host);
            host.tap("Mile transactions");
            host.tap("Gift elite card");
            host.type("@id/frEliteCard_etMembershipNumber", "123456789");
            // Typing the number alone looks the receiver up and shows their name, with no button
            // tap.
            assertShows(host, "text: Ada Yilmaz");
            host.tap("Treat");
            assertShows(host, "dialog text: Elite card confirmation 123456789 Ada Yilmaz");
            host.tap("Agree");
            // The success is shown only as a toast, and the app returns to the miles page.
            assertEquals("Successfull transaction", lastToast());
            // back on the miles page; the card is given, a second one is refused
            host.tap("Mile transactions");
            host.tap("Gift elite card");
            host.type("@id/frEliteCard_etMembershipNumber", "123456789");
            // The second gift is refused by a dialog once the number is typed, before Treat.
            assertShows(host, "dialog text: You have no Elite card to give.");
            assertAnswered(host);
        }
    }

    @Test
    public void youthClubJoinedByAYoungMemberShowsTheirCard() throws Exception {
        try (AppHost host = started()) {
            // A third member, young enough for the youth club.
            signIn(host, "135792468", "864200");
            host.tap("Cancel");
            menu(host);
            host.tap("Youth club");
            // Two Next taps go through the club's intro pages before Discover.
            host.tap("Next");
            host.tap("Next");
            host.tap("Discover");
            host.tap("@id/frYouthClubTerms_cbTerms");
            host.tap("Continue");
            assertShows(host, "text: Dear Elif Aksoy,", "text: Youth club membership created");
            host.tap("Done");
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
            // The card runs from today to the same day a year later, both written as dd.MM.yyyy.
            assertShows(host, "fragment: com.weltatix.mobile.ui.youthclub.FRYouthClubCardAdvantagePage", "text: TK135792468",
                    "text: " + java.time.LocalDate.now().format(day), "text: " + java.time.LocalDate.now().plusYears(1).format(day));
            assertAnswered(host);
        }
    }

    @Test
    public void awardTicketIsPricedInMilesAndBoughtWithinTheBalance() throws Exception {
        try (AppHost host = started()) {
            openMiles(host);
            host.tap("Award ticket");
            host.tap("@id/frAwardTicket_llFrom");
            host.type("@id/frAirportSelection_etSearch", "ist");
            // The search field narrows the airport list so the airport's row can be tapped.
            host.tap("IST - Istanbul Airport");
            host.tap("@id/frAwardTicket_llTo");
            host.type("@id/frAirportSelection_etSearch", "lhr");
            host.tap("LHR - Heathrow Airport");
            // tomorrow's flights: today's may have left
            BookingJobsTest.tapPickerDay(host, R.id.frAwardTicket_calendarPickerView,
                    java.time.LocalDate.now().plusDays(1));
            host.tap("Done");
            // 237.90 times 80 is 19032 miles, which rounds up to the next multiple of 500, 19.500.
            host.tap("Search");
            // the timetable's EUR 237.90 at data/miles.json's 80 miles a euro, up to the step of 500
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRFlightSearch", "text: TK1981", "text: 19.500 Miles");
            // the flight's award fares, each by its fare class, with the brand's base fare in miles by the same rule
            host.tap("@id/itemFlightSearchParent_tvPrice");
            assertShows(host, "text: EcoFly", "text: ECONOMY, Availability fare class V", "text: 15.500 Miles");
            // a fare picked enables Continue; the fare quote prices it as the base fare in miles with the taxes in
            // euros, or all of the EUR 237.90 in miles
            host.tap("ECONOMY, Availability fare class V");
            assertTrue(host.current().findViewById(R.id.frFlightSearch_btnContinue).isClickable());
            host.tap("@id/frFlightSearch_btnContinue");
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRPaymentDetailNew",
                    "text: 15.500 Miles + EUR 48.90", "text: 19.500 Miles");
            // the member's 12.500 miles do not hold the 15.500: the app's message, offering to buy miles
            host.tap("@id/layoutGenericBottom_btnContinue");
            assertShows(host, "dialog text: You dont have enough with money load text", "dialog text: Buy more miles");
            host.tap("Cancel");
            // Two backs return from the fare quote and the flight list to the search page, keeping
            // the origin.
            host.back();
            host.back();
            // Ankara's flight, all in miles (EUR 83.90 at 80 a euro, up to 7.000), is within the balance
            host.tap("@id/frAwardTicket_llTo");
            host.type("@id/frAirportSelection_etSearch", "esb");
            // 83.90 times 80 is 6712 miles, rounded up in steps of 500 to 7.000, which the 12.500
            // balance covers.
            host.tap("ESB - Esenboga Airport");
            // a new route takes the page back to today's date
            BookingJobsTest.tapPickerDay(host, R.id.frAwardTicket_calendarPickerView,
                    java.time.LocalDate.now().plusDays(1));
            host.tap("Done");
            host.tap("Search");
            host.tap("@id/itemFlightSearchParent_tvPrice");
            host.tap("ECONOMY, Availability fare class V");
            host.tap("@id/frFlightSearch_btnContinue");
            // Paying all in miles is chosen here, so no card step follows.
            host.tap("@id/frMilesPaymentDetail_rbMiles");
            host.tap("@id/layoutGenericBottom_btnContinue");
            // The passenger is picked from the member's saved list.
            host.tap("EMRE YILMAZ");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            // Two Continue taps pass the contact and the following page.
            host.tap("Continue");
            host.tap("@id/layoutGenericBottom_btnContinue");
            assertShows(host, "fragment: com.weltatix.mobile.ui.miles.view.FRAwardMileConfirmation", "text: 7.000 Miles");
            host.tap("Approve");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            // The screen text is kept for the ticket number check below.
            String screen = host.describe();
            // the total paid and the payment's line, in the miles paid
            assertShows(host, "fragment: com.weltatix.mobile.ui.common.FRManageBooking", "text: Thank you", "text: EMRE YILMAZ",
                    "text: Total\ntext: 7.000 Miles", "text: Miles\ntext: 7.000 Miles");
            // A ticket number of 235 followed by ten digits must stand at the end of one line of
            // the screen.
            assertTrue(screen, java.util.regex.Pattern.compile("text: 235\\d{10}$", java.util.regex.Pattern.MULTILINE).matcher(screen).find());
            AncillaryJobsTest.closeCheckinNotice(host);
            // Cancel and Yes leave the booking page for the menu.
            host.tap("Cancel");
            host.tap("Yes");
            // the 7.000 miles are gone from the balance
            miles(host);
            // 12.500 less the 7.000 paid is 5.500.
            assertShows(host, "text: 5.500");
            assertAnswered(host);
        }
    }

    /** A round trip's award search flies back from the arrival city: its return leg takes that city's multiport flag. */
    @Test
    public void awardReturnLegTakesTheMultiportFlagsOfItsOwnEnds() {
        Gson gson = new Gson();
        // Only the origin is flagged multiple, so the flags tell the two legs' ends apart.
        FlightItem item = new FlightItem(gson.fromJson("{code: IST, multiple: true, city: {country: {code: TR}}}", THYPort.class));
        item.setSelectedTo(gson.fromJson("{code: ESB, city: {country: {code: TR}}}", THYPort.class));
        item.setDepartureDate(new java.util.Date());
        item.setReturnDate(new java.util.Date());
        PageDataMiles page = new PageDataMiles();
        page.setFlightItems(new java.util.ArrayList<>(java.util.List.of(item)));
        page.setTripType(TripType.ROUNDTRIP);
        // A round trip with the second argument true; the first entry of the request's legs is
        // taken as the return leg.
        THYOriginDestinationInformationReq back = new FRFlightSearchViewModel(page, true, ModuleType.MILES)
                .availableRequest(null).getOriginDestinationInformationList().get(0);
        // The leg leaves ESB, which has no multiple flag, and arrives at IST, which has it.
        assertFalse(back.isOriginMultiport());
        assertTrue(back.isDestinationMultiport());
    }

    /** A promo code in the miles module, paid otherwise than all in miles: its total in miles goes to the miles total, not the cash one. */
    @Test
    public void promoCodesMileTotalStaysOutOfTheCashTotal() {
        FRSummaryViewModel model = new FRSummaryViewModel();
        model.setModuleType(ModuleType.MILES);
        // The no-argument setModuleType is called only after the module type has been set to
        // MILES.
        model.setModuleType();
        model.getPageData().setPaymentType(PaymentType.CREDIT_CARD);
        // The cash total starts at EUR 48.90 and must still read exactly that after the promo code
        // is applied.
        model.getPageData().setGrandTotal(new THYFare("EUR", "EUR", 48.90));
        // The promo response prices the total as 18000 in the currency MIL, so it is a miles
        // amount.
        model.onPositiveClick(new Gson().fromJson("{\"resultInfo\":{\"getFaresResponse\":{\"totalFare\":"
                + "{\"currencyCode\":\"MIL\",\"amount\":18000},\"priceInfo\":{}}}}", GetPromoCodeResponse.class));
        assertEquals(48.90, model.getPageData().getGrandTotal().getAmount(), 0);
        // The 18000 goes to the miles total; both checks use a delta of zero, so the values must
        // match exactly.
        assertEquals(18000, model.getPageData().getGrandMile().getAmount(), 0);
    }
}

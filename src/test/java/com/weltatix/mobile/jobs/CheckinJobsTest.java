/*
 * Drives the app under Robolectric through check-in from the home screen: finding a booking by PNR
 * and surname, picking flights and passengers, completing travel documents, choosing seats,
 * finishing check-in and producing the boarding pass. Each test except the rotation one opens a
 * fresh AppHost through start(), taps and types by view id or visible text, then checks the text
 * that describe() gives for entries prefixed "fragment: ", "activity: ", "dialog text: " or "text:
 * ". The helpers build on one another: findBooking opens the search, toSeatMap continues it up to
 * the seat map, and checkInDemir continues that to the summary. A change to any step of the flow
 * therefore moves every test that uses the later helpers.
 */
package com.weltatix.mobile.jobs;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.checkin.FRCheckInAdditionalServices;
import com.weltatix.mobile.ui.checkin.FRBoardingPass;
import com.weltatix.mobile.ui.checkin.apis.ACSmartEngine;
import com.weltatix.mobile.ui.checkin.apis.FRApisPassengerInfo;
import com.weltatix.mobile.ui.checkin.domestic.DGSeatPrice;
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary;
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticFlightSelection;
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticSeatSelection;
import com.weltatix.mobile.ui.main.FRBoardingPassCache;
import com.weltatix.mobile.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Check-in and boarding pass, from the home screen's Checkin button, on the bookings of the
 * stand-in backend: LN8W3K/Kaya (two passengers, IST–LHR in 5 hours) and KD2M7P/Demir (two passengers, IST–ADB in 6
 * hours, its return in 4 days, a fare with seat choice), both inside the check-in window; SR3F8N/Sahin (IST–ESB in 7
 * hours, a fare without seat choice); the member TK123456789's QX7K2M.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckinJobsTest {

    /**
     * Runs after every test, whether it passed or failed, including the rotation test that builds
     * no AppHost and so has no try-with-resources block of its own.
     */
    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the home screen. */
    static AppHost start() throws Exception {
        AppHost host = new AppHost();
        // Fixed here so that every test built on start() runs with the same settle setting.
        host.setStepSettle(1500);
        host.launchToHome();
        return host;
    }

    /**
     * Stops right after confirming, so each caller reads the outcome itself. The outcome is either
     * an error dialog naming the surname in capitals, or the flight selection for the booking.
     */
    static void findBooking(AppHost host, String pnr, String surname) {
        host.tap("@id/acMain_btnCheckin");
        host.type("@id/frPnr_etPnr", pnr);
        host.type("@id/frPnr_etSurname", surname);
        host.tap("@id/frPnr_btnConfirm");
    }

    /** KD2M7P: both passengers, the baggage questions answered, seats 14C and 14D, check-in finalized. */
    /** Finds the booking, checks its first flight in and answers the baggage questions: on to the seat map. */
    static void toSeatMap(AppHost host, String pnr, String surname) {
        findBooking(host, pnr, surname);
        host.tap("@id/itemCheckInFlight_cbBlueCheck");
        host.tap("Check in");
        host.tap("Continue");
        // The answers and the terms box are set before the last Continue, and the tests built on
        // this helper expect the seat selection fragment once it returns.
        host.tap("@id/frDomesticBaggageQuestions_rbBaggageQ1Yes");
        host.tap("@id/frDomesticBaggageQuestions_rbBaggageQ2No");
        host.tap("@id/frDomesticBaggageQuestions_cbTerms");
        host.tap("Continue");
    }

    /**
     * Each "Select seat" tap confirms the seat in its price dialog, first for one passenger and
     * then for the other. Neither 14C nor 14D brings the exit-seat Agree step, so after the two
     * Continue taps the summary is expected.
     */
    static void checkInDemir(AppHost host) {
        toSeatMap(host, "KD2M7P", "Demir");
        host.tap("14C");
        host.tap("Select seat");
        host.tap("14D");
        host.tap("Select seat");
        host.tap("Continue");
        host.tap("Continue");
    }

    /**
     * Toasts here use a custom view, so their text is read from that view's text field; null means
     * no toast has been shown. ShadowToast returns the latest toast shown, so a step that shows
     * none leaves the earlier text in place.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.cvToast_tvText)).getText().toString();
    }

    /**
     * Every assertion passes this whole description as its message, so a failing check prints what
     * was on screen.
     */
    static String screen(AppHost host) {
        return host.describe();
    }

    @Test
    public void findsTheBookingOfPnrAndSurname() throws Exception {
        try (AppHost host = start()) {
            findBooking(host, "LN8W3K", "Yilmaz");
            String screen = screen(host);
            assertTrue(screen, screen.contains("dialog text: No booking LN8W3K with a passenger YILMAZ was found."));

            // Only the surname is typed again. The second lookup relies on the PNR field keeping
            // its value after the error dialog is dismissed.
            host.tap("Ok");
            host.type("@id/frPnr_etSurname", "Kaya");
            host.tap("@id/frPnr_btnConfirm");
            screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRDomesticFlightSelection.class.getName()));
            assertTrue(screen, screen.contains("text: LN8W3K"));
            assertTrue(screen, screen.contains("text: LHR"));
            // The unanswered list itself is the failure message, so a failure names the backend
            // requests left without an answer.
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void aSignedInMemberSeesTheirBookingsUnderMyFlights() throws Exception {
        try (AppHost host = start()) {
            MilesJobsTest.signIn(host, "123456789", "246810");
            // Closes what is left open after sign-in, so that the home screen's check-in button
            // can be reached.
            host.tap("Cancel");
            host.tap("@id/acMain_btnCheckin");
            host.tap("My flights");
            String screen = screen(host);
            assertTrue(screen, screen.contains("text: QX7K2M"));
            // The member's list holds their own booking only; a booking that exists on the backend
            // but belongs to someone else is not listed.
            assertFalse(screen, screen.contains("text: LN8W3K"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void choosesFlightAndPassengersAndAddsAFrequentFlyerNumber() throws Exception {
        try (AppHost host = start()) {
            findBooking(host, "LN8W3K", "Kaya");
            host.tap("@id/itemCheckInFlight_cbBlueCheck");
            host.tap("Check in");
            String screen = screen(host);
            assertTrue(screen, screen.contains("text: ELIF KAYA"));
            assertTrue(screen, screen.contains("text: EMRE KAYA"));

            host.tap("Add your frequently flyer number");
            assertTrue(screen(host), screen(host).contains("dialog text: Weltatix Miles"));
            host.type("@id/tvCardNumber", "12345");
            host.tap("Save");
            // A five-digit number is refused by the form with a toast, before anything is sent.
            assertEquals("Form ffid error text", toast());
            // the dialog stays open with the number to mend
            host.type("@id/tvCardNumber", "123456789");
            host.tap("Save");
            // A well-formed number that belongs to someone else is refused by the backend with a
            // dialog, which is closed before trying again.
            assertTrue(screen(host), screen(host).contains("dialog text: TK123456789 is the Weltatix Miles number of another passenger."));
            host.tap("Ok");

            host.tap("Add your frequently flyer number");
            host.type("@id/tvCardNumber", "555666777");
            host.tap("Save");
            // The third number needs approval by SMS. The message sent to the passenger's phone is
            // checked first, then the code from that message is typed into the dialog.
            String sms = host.backend().lastMessage("447700900123");
            assertTrue(sms, sms.startsWith("Your approval code is "));
            host.type("@id/dgSendOtp_edtCode", host.lastCode("447700900123"));
            host.tap("Understood");
            screen = screen(host);
            // The saved number is shown with the TK prefix in front of the digits typed, so
            // 555666777 becomes TK555666777.
            assertTrue(screen, screen.contains("text: TK555666777"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void travelDocumentIsCheckedAndKeptAndThePassportScanReturnsToTheForm() throws Exception {
        try (AppHost host = start()) {
            // Granted before the flow starts, because the passport scan further down uses the
            // camera.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            findBooking(host, "LN8W3K", "Kaya");
            host.tap("@id/itemCheckInFlight_cbBlueCheck");
            host.tap("Check in");
            // Continuing before the travel documents are filled in is stopped by the
            // missing-information dialog.
            host.tap("Continue");
            assertTrue(screen(host), screen(host).contains("dialog text: Complate your missing infos"));
            host.tap("Ok");

            host.tap("Complate details");
            host.tap("@id/frPersonalInfo_llPassport");
            host.tap("Complete");
            // Complete leaves the form for the scan activity. Going back from the started scan
            // must land on the same form fragment again.
            assertEquals(ACSmartEngine.class, host.current().getClass());
            host.tap("@id/frSmartEngine_bStart");
            assertTrue(screen(host), screen(host).contains("text: Cancel"));
            host.back();
            assertTrue(screen(host), screen(host).contains("fragment: " + FRApisPassengerInfo.class.getName()));

            host.tap("@id/frPersonalInfo_tsNationality");
            host.tap("United Kingdom");
            host.type("@id/frPersonalInfo_etDocumentNumber", "U12");
            host.tap("@id/frPersonalInfo_tsCountryOfIssue");
            host.tap("United Kingdom");
            host.tap("@id/frPersonalInfo_etExpiryDate");
            // Accepts the date picker with the date it opens on.
            host.tap("Ok");
            host.tap("@id/frPersonalInfo_tsPurposeOfVisit");
            host.tap("Purpose of visit tourist");
            host.tap("@id/frApisPassengerInfo_cbTerms");
            host.tap("Update");
            // Country of residence is still empty here, so the form's own check refuses the update
            // before the document number is judged.
            assertTrue(screen(host), screen(host).contains("dialog text: Form select error text"));
            host.tap("@id/frPersonalInfo_tsCountryOfResidence");
            host.tap("United Kingdom");
            host.tap("Update");
            // "U12" passes the form but is refused as a document number for the passenger. The
            // eight-character "U1234567" then completes the documents.
            assertTrue(screen(host), screen(host).contains("dialog text: The document number of ELIF KAYA is not valid."));
            host.tap("Ok");
            host.type("@id/frPersonalInfo_etDocumentNumber", "U1234567");
            host.tap("Update");
            String screen = screen(host);
            assertFalse(screen, screen.contains("fragment: " + FRApisPassengerInfo.class.getName()));
            assertTrue(screen, screen.contains("text: APIS completed"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void seatMapWithFreeAndPaidSeatsPricedAndThePaidSeatDismissed() throws Exception {
        try (AppHost host = start()) {
            toSeatMap(host, "KD2M7P", "Demir");
            String screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRDomesticSeatSelection.class.getName()));

            // 12A is a paid exit seat: its dialog shows the exit note and 875.00 TRY, while 14C
            // costs 0.00 TRY. "Cancel seat selection" closes the dialog without taking the seat.
            host.tap("12A");
            screen = screen(host);
            assertTrue(screen, screen.contains("dialog text: Exit"));
            assertTrue(screen, screen.contains("dialog text: 875.00 TRY"));
            host.tap("Cancel seat selection");
            host.tap("14C");
            assertTrue(screen(host), screen(host).contains("dialog text: 0.00 TRY"));
            host.tap("Cancel seat selection");
            host.tap("12A");
            host.tap("Select seat");
            assertTrue(screen(host), screen(host).contains("text: 875.00 TRY"));

            host.tap("14D");
            host.tap("Select seat");
            host.tap("Continue");
            // 12A is an exit seat, so its rules are agreed to before the extras
            host.tap("Agree");
            assertTrue(screen(host), screen(host).contains("fragment: " + FRCheckInAdditionalServices.class.getName()));
            // Going back from the extras asks before leaving. After Ok the seat map no longer
            // shows the 875.00 TRY price, shows AD, and does not show SD.
            host.back();
            assertTrue(screen(host), screen(host).contains("dialog text: Return seat selection from additional services"));
            host.tap("Ok");
            screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRDomesticSeatSelection.class.getName()));
            assertFalse(screen, screen.contains("text: 875.00 TRY"));
            assertFalse(screen, screen.contains("text: SD"));
            assertTrue(screen, screen.contains("text: AD"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    /** The seat's price dialog is open when the phone is turned: it is shown again with its seat's price. */
    @Test
    public void seatPriceDialogKeepsItsPriceOnARotation() {
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per process, as on a device (the launcher start creates it)
        }
        // A bare AppCompatActivity hosts the dialog, so the price after recreation can only come
        // from what DGSeatPrice itself saves and restores.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new DGSeatPrice("12A", "875.00 TRY", null, new ArrayList<>(), false, "SELIN DEMIR", false)
                .show(controller.get().getSupportFragmentManager(), "seatPrice");
        // Idling commits the show transaction before the activity is recreated. The second idle
        // lets the restored dialog build its view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the recreated activity, so the dialog is looked up by its
        // tag there. requireView throws if the restored dialog has no view.
        View dialog = controller.get().getSupportFragmentManager().findFragmentByTag("seatPrice").requireView();
        assertEquals("875.00 TRY", ((TextView) dialog.findViewById(R.id.dgSeatPrice_tvSeatPrice)).getText().toString());
    }

    @Test
    public void aFareWithoutSeatChoiceIsGivenAFreeSeatAtRandom() throws Exception {
        try (AppHost host = start()) {
            toSeatMap(host, "SR3F8N", "Sahin");
            String screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRDomesticSeatSelection.class.getName()));
            assertTrue(screen, screen.contains("text: CAN SAHIN"));
            // No seat is tapped, yet the seat map already shows 11A assigned to the passenger.
            assertTrue(screen, screen.contains("text: 11A"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void completesCheckInWithBaggageQuestionsAndSchedulesTheBagDropReminder() throws Exception {
        try (AppHost host = start()) {
            checkInDemir(host);
            String screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRCheckInSummary.class.getName()));
            assertTrue(screen, screen.contains("text: 14C"));
            assertTrue(screen, screen.contains("text: 14D"));
            assertTrue(screen, screen.contains("text: Generate boarding pass"));

            // Looked up by the worker's class name as its tag. The first entry must still be
            // ENQUEUED: scheduled for later, not already run.
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag("com.weltatix.mobile.ui.checkin.NotificationWorker").get();
            assertFalse(work.isEmpty());
            assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void boardingPassIsShownKeptForOfflineUseAndSentByEmailAndSms() throws Exception {
        try (AppHost host = start()) {
            checkInDemir(host);
            // the rating popup over the summary, shown once per install, closed first
            host.tap("Close");
            host.tap("Generate boarding pass");
            host.tap("Generate it");
            String screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRBoardingPass.class.getName()));
            assertTrue(screen, screen.contains("dialog text: TK 2310"));
            assertTrue(screen, screen.contains("dialog text: 14C"));

            host.tap("@id/frBoardingPass_ivMenu");
            host.tap("@id/dgBoardingPassMenu_frSendEmail");
            // An address cut off after the @ is refused with a toast, and nothing is sent.
            host.type("@id/dgBoardingPassContactInfo_etAddEmail", "selin.demir@");
            host.tap("Send");
            assertEquals("Add passenger alert 4", toast());
            host.type("@id/dgBoardingPassContactInfo_etAddEmail", "selin.demir@example.com");
            // The full address is accepted, and the backend records the boarding pass message for
            // it.
            host.tap("Send");
            assertEquals("Booking other email", toast());
            assertEquals("Boarding pass of SELIN DEMIR, booking KD2M7P", host.backend().lastMessage("selin.demir@example.com"));
            host.tap("@id/frBoardingPass_ivMenu");
            host.tap("@id/dgBoardingPassMenu_frSendSms");
            // The backend keys SMS by the country code without its plus sign followed by the
            // number, the same key used when reading the approval code earlier.
            host.type("@id/dgBoardingPassContactInfo_etCountryCode", "+44");
            host.type("@id/dgBoardingPassContactInfo_etPhoneNumber", "7700900123");
            host.tap("Send");
            assertEquals("Boarding pass of SELIN DEMIR, booking KD2M7P", host.backend().lastMessage("447700900123"));

            host.back();
            // Done leaves check-in for the home screen, where the kept boarding pass is then
            // opened.
            host.tap("Done");
            assertEquals(MainActivity.class, host.current().getClass());
            host.tap("@id/acMain_llBoardingPass");
            screen = screen(host);
            assertTrue(screen, screen.contains("fragment: " + FRBoardingPassCache.class.getName()));
            assertTrue(screen, screen.contains("dialog text: SELIN"));
            assertTrue(screen, screen.contains("dialog text: 14C"));
            // The kept pass is shown without the check-in activity open, which is what lets it be
            // used offline.
            assertFalse(screen, screen.contains("activity: " + ACCheckin.class.getName()));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }
}

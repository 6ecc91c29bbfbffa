/*
 * Walks the app through manage-booking journeys. Each journey reaches the booking form from the
 * side menu, retrieves a booking by reservation code and surname, then changes it: services,
 * meals, assistance, frequent-flyer numbers, upgrades, flight changes and cancellations, name
 * corrections, infants, saved bookings, receipts and schedule-change answers. Static helpers chain
 * taps in a fixed order and leave the host on a known screen for the caller's next step; some also
 * return that screen's description. After a change, a booking is often retrieved again through a
 * manage-booking link, to read what the backend now keeps. Most tests end by asserting that the
 * backend had no unanswered request.
 */
package com.weltatix.mobile.jobs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.common.FRManageBooking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Manage booking: from the left menu's manage-booking entry, on the bookings the stand-in
 * backend keeps (data/bookings.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageBookingJobsTest {

    /**
     * Calls AppHost.endProcess after every test, pass or fail; by then each test has closed its
     * host by try-with-resources.
     */
    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the PNR tab of the menu's manage-booking entry. */
    static AppHost openManageBooking() throws Exception {
        // The usual entry is the side menu's manage-flights item; the upgrade test passes its own
        // entry instead.
        return openManageBookingFromMenu("Menu manage flights");
    }

    /** The started app of a returning user (onboarding seen), on the PNR form of the menu's entry. */
    static AppHost openManageBookingFromMenu(String entry) throws Exception {
        // Unlike the check-in tests' start helper, the host is built here and launched straight to
        // home. setStepSettle is called before launchToHome, so its value is set before any step
        // runs.
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        host.tap("Menu nav button CD");
        host.tap(entry);
        // The PNR tab holds the code and surname fields that retrieve types into. Callers get the
        // host on that form and own it.
        host.tap("Check in with PNR");
        return host;
    }

    /** Types the PNR and surname into the form and confirms, while the form fades out. */
    static String retrieve(AppHost host, String pnr, String surname) {
        // Both fields are typed before Confirm. The three-second wait lets the form fade out and
        // the retrieval answer before the screen is described. The description is returned so that
        // callers can assert on it directly.
        host.type("@id/frDashboard_etPnr", pnr);
        host.type("@id/frDashboard_etSurname", surname);
        host.tap("Confirm");
        host.step("wait:3000");
        return host.describe();
    }

    /** Retrieves the booking MLX4PK, whose check-in is not open yet (the app says so), and opens a flight's services. */
    static void openServices(AppHost host, boolean typed) {
        // With typed false, the fields are not typed again: the form must still hold this booking
        // from an earlier retrieve, as in the tests that leave the services and come back.
        if (typed) {
            retrieve(host, "MLX4PK", "Demir");
        } else {
            host.tap("Confirm");
            host.step("wait:3000");
        }
        // Ok closes the notice that check-in is not open yet; the flight-details entry then opens
        // the services overview.
        host.tap("Ok");
        host.tap("Manage booking flight details");
    }

    /** The requests no stand-in answered. */
    static List<String> unanswered(AppHost host) {
        // The backend's list of requests it had no answer for. Tests assert that it is empty and
        // print it as the failure message.
        return host.backend().unanswered();
    }

    @Test
    public void retrieveShowsTheBookingOfThePnrAndSurnameOrTheMessage() throws Exception {
        try (AppHost host = openManageBooking()) {
            // The right code with a wrong surname must fail with the not-found dialog; the same
            // code with the right surname opens the booking fragment.
            String screen = retrieve(host, "QX7K2M", "Aksoy");
            assertTrue(screen, screen.contains("dialog text: No booking was found with this reservation code and surname."));
            host.tap("Ok");

            screen = retrieve(host, "QX7K2M", "Yilmaz");
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()));
            assertTrue(screen, screen.contains("text: QX7K2M"));
            assertTrue(screen, screen.contains("text: ADA YILMAZ") && screen.contains("text: DENIZ YILMAZ"));
            // The flight to LHR must show its departure and arrival times, and ESB must not appear
            // anywhere on this booking.
            assertTrue(screen, screen.contains("text: LHR") && screen.contains("text: 08:05") && screen.contains("text: 13:40"));
            assertFalse(screen, screen.contains("text: ESB"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * The retrieved booking's banner of additional services opens the page of the trip's services; a bicycle
     * chosen there for a flight is priced and paid by card, the thank-you page shows what the card paid, and the
     * flight's services show the bicycle kept in the booking.
     */
    @Test
    public void anExtraBoughtOnTheAddServicesPageIsPaidAndKeptInTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "QX7K2M", "Yilmaz");
            // The check-in notice is closed first so that the additional-services banner can be
            // tapped.
            AncillaryJobsTest.closeCheckinNotice(host);
            host.tap("Ancillary banner title");
            // The sport-equipment card, then the 08:05 flight, then a bicycle. The two Continue
            // taps and the terms box lead to the services summary.
            host.tap("@id/frAdditionalServices_cvSpeq");
            host.tap("08:05");
            host.tap("@id/itemSportEquipment_btnSelectSportEquipment");
            host.tap("Bicycle");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            String screen = host.describe();
            // The label and the amount sit on consecutive lines, so the total is matched as one
            // text with a newline between them.
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.common.FRMyTripsAdditionalServices")
                    && screen.contains("text: Total\ntext: EUR 60.00"));
            host.tap("Continue");
            // The card is entered through the payment helper. The thank-you page pairs the masked
            // card text with the amount it paid.
            PaymentJobsTest.enterCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 540061******0001\ntext: EUR 60.00"));
            AncillaryJobsTest.closeCheckinNotice(host);
            // After the notice is closed again, the sport-equipment tab of the flight's services
            // lists the bicycle under the passenger.
            host.tap("Manage booking flight details");
            host.tap("Accessibility tab title sport equipment");
            assertTrue(host.describe(), host.describe().contains("dialog text: ADA YILMAZ\ndialog text: 1 Speq piece Bicycle"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void overviewShowsEachFlightsServicesOfThePassengers() throws Exception {
        try (AppHost host = openManageBooking()) {
            // The overview of a booking whose check-in is not open: the destination airport, the
            // passenger, and the default entries for no assistance and no wheelchair.
            openServices(host, true);
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Charles de Gaulle Airport"));
            assertTrue(screen, screen.contains("dialog text: EMRE DEMIR"));
            assertTrue(screen, screen.contains("dialog text: No assistance") && screen.contains("dialog text: No wheelchair"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aSpecialMealChosenForAFlightIsKeptInTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            openServices(host, true);
            // Opens the first meal slot, picks the meal radio button and saves; the overview then
            // names the meal.
            host.tap("@id/itemPassengerMeal_llFirstMeal");
            host.tap("@id/itemMealSelection_rbMeal");
            host.tap("Save");
            assertTrue(host.describe(), host.describe().contains("dialog text: Vegetarian meal"));

            // Close and back leave the services. openServices with typed false then confirms the
            // still-filled form again, so the meal shown next comes from a new retrieval.
            host.tap("Close");
            host.back();
            openServices(host, false);
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Vegetarian meal"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aWheelchairAskedForWithinTheFlightsQuotaIsKeptInTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            openServices(host, true);
            // Mobility assistance with a wheelchair to the seat, asked for within the flight's
            // quota.
            host.tap("@id/itemPassengerAssistance_clEdit");
            host.tap("@id/frAssistanceSelection_cbMobility");
            host.tap("@id/frAssistanceSelection_spnWheel");
            host.tap("Wheelchair to the seat");
            host.tap("Save");

            // Retrieved again from the filled form, as in the meal test, to show that the choice
            // was stored.
            host.tap("Close");
            host.back();
            openServices(host, false);
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Wheelchair to the seat"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aFrequentFlyerNumberAddedWithTheTextedCodeIsShownOnTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            // Ok closes the dialog shown on retrieving this booking, so that the
            // add-frequent-flyer entry can be reached.
            retrieve(host, "TR4D9B", "Aksoy");
            host.tap("Ok");
            host.tap("@id/itemPassengerDetailSelection_clAddFrequentFP");
            host.type("@id/manageBookingAddFfProgram_etNumber", "246813579");
            host.tap("@id/manageBookingAddFfProgram_btnConfirm");
            // The backend records the texts sent to each number. The last six characters of the
            // latest text to this number are typed as the code.
            String sms = host.backend().lastMessage("905559876543");
            host.type("@id/dgSendOtp_edtCode", sms.substring(sms.length() - 6));
            host.tap("Understood");
            String screen = host.describe();
            // The number is listed with the TK prefix in front of the digits typed.
            assertTrue(screen, screen.contains("text: TK246813579"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void anUpgradeOfferPricedForTheFlightGoesToPayment() throws Exception {
        // Entered through the business-upgrade menu item, so retrieving this booking leads to the
        // upgrade offer.
        try (AppHost host = openManageBookingFromMenu("Menu business upgrade")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            String screen = host.describe();
            // The offer is priced both in euros and in miles; tapping the euro price picks that
            // option.
            assertTrue(screen, screen.contains("text: EUR 564.00") && screen.contains("text: 56.400 Miles"));
            host.tap("EUR 564.00");
            host.tap("@id/frReissueBup_cbTermsAndConditions");
            host.tap("Continue");
            screen = host.describe();
            // The payment method page must carry the offer's price unchanged.
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.payment.FRPickPaymentMethod"));
            assertTrue(screen, screen.contains("text: EUR 564.00"));
            PaymentJobsTest.enterCard(host, "5400610000000001");
            // the thank-you page: the offer's price, paid by the card
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Total\ntext: EUR 564.00") && screen.contains("text: 540061******0001\ntext: EUR 564.00"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aFlightChangedToAnotherDayIsPricedByTheFaresAndTheChangeFeeAndKeptWhenPaid() throws Exception {
        try (AppHost host = openManageBooking()) {
            // Ok, continue, change flight, then the flight's checkbox; Continue opens the first
            // step of the change.
            retrieve(host, "AG5T2R", "Ozturk");
            host.tap("Ok");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Change flight");
            host.tap("@id/cvReissueFlightList_cbBlueCheck");
            host.tap("Continue");
            // a day on which TK1823 flies (Tuesday, Thursday, Saturday) whose check-in does not open before the test ends
            LocalDate day = BookingJobsTest.next(LocalDate.now().plusDays(2), DayOfWeek.TUESDAY, DayOfWeek.THURSDAY,
                    DayOfWeek.SATURDAY);
            // The trailing newline ends the match at the day number, so that, for example, day 1
            // does not match a screen that shows 12.
            String dayText = "text: " + day.getDayOfMonth() + "\n";
            BookingJobsTest.tapPickerDay(host, R.id.frChangeFlight_calendarPickerView, day);
            host.tap("Done");
            // The wait lets the flight search for the picked day answer before the packages are
            // opened.
            host.step("wait:2000");
            host.tap("See packages");
            // The EcoFly package is named by its accessibility text with fare class VEF. The
            // payment details that follow must show EUR 50.00.
            host.tap("EcoFly, Availability fare class VEF");
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPaymentDetails"));
            assertTrue(screen, screen.contains("text: MERT OZTURK") && screen.contains("text: EUR 50.00"));
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.payment.FRPickPaymentMethod"));
            assertTrue(screen, screen.contains("text: EUR 50.00"));
            PaymentJobsTest.enterCard(host, "5400610000000001");
            // Agree accepts the dialog after the card entry, and the payment helper then passes
            // through the web page before the thank-you screen.
            host.tap("Agree");
            PaymentJobsTest.browseWebPage(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains(dayText) && screen.contains("text: (EF) EcoFly"));
            // what the change cost, paid by the card
            assertTrue(screen, screen.contains("text: Total\ntext: EUR 50.00") && screen.contains("text: 540061******0001\ntext: EUR 50.00"));

            host.tap("Ok");
            // The manage-booking link carries the code and the upper-case surname, and retrieves
            // the booking again without the form.
            host.openUri("https://shortlink.example/manage-booking/AG5T2R/OZTURK");
            host.step("wait:3000");
            screen = host.describe();
            // retrieved again: check-in of the new day's flight opens the day before it
            assertTrue(screen, screen.contains("dialog text: Check-in for flight TK1823 is not open now. It opens at "
                    + day.minusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 09:15."));
            // The retrieved booking must show the new day and the EcoFly brand, and no sold-out
            // marker.
            assertTrue(screen, screen.contains(dayText) && screen.contains("text: (EF) EcoFly") && !screen.contains("text: Sold out char"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aFlightChangedToAnAirportOfItsOwnCityIsRefusedOnTheFirstStep() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "AG5T2R", "Ozturk");
            host.tap("Ok");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Change flight");
            host.tap("@id/cvReissueFlightList_cbBlueCheck");
            host.tap("Continue");
            // from IST (the flight's own) to SAW, another airport of Istanbul
            host.tap("@id/frChangeFlight_llTo");
            host.type("@id/frAirportSelection_etSearch", "saw");
            host.tap("SAW - Sabiha Gokcen Airport");
            BookingJobsTest.tapPickerDay(host, R.id.frChangeFlight_calendarPickerView, LocalDate.now().plusDays(5));
            host.tap("Done");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Same city alert"));
            // the first step stays, no search of the second
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRChangeFlightStep1") && !screen.contains("FRChangeFlightStep2"));
        }
    }

    @Test
    public void aFlightCancelledIsRefundedByItsFareAndTheBookingIsCancelled() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "AG5T2R", "Ozturk");
            host.tap("Ok");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Cancel flight");
            host.tap("@id/cvReissueFlightList_cbBlueCheck");
            host.tap("Continue");
            // EcoFlex gives back only its taxes: 30.00 and 10% of the fare of 227.50
            String screen = host.describe();
            // Worked: 10% of 227.50 is 22.75, and adding the 30.00 of taxes gives the EUR 52.75 on
            // the refund page.
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRRefundMethods"));
            assertTrue(screen, screen.contains("text: EUR 52.75"));
            // The refund method is ticked, the terms accepted, and the last Continue confirms. The
            // thank-you page repeats the amount along with the masked card it goes back to.
            host.tap("@id/itemRefundMethod_cbMethod");
            host.tap("Continue");
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reservation.FRFullRefundThankYou"));
            assertTrue(screen, screen.contains("text: EUR 52.75") && screen.contains("text: 540061******0001"));

            host.tap("Done");
            host.openUri("https://shortlink.example/manage-booking/AG5T2R/OZTURK");
            host.step("wait:3000");
            screen = host.describe();
            // retrieved again: the booking is there with its passenger, and no flight is left
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: MERT OZTURK"));
            // CDG belonged to the cancelled flight; its absence shows that the flight is gone
            // while the booking and its passenger remain.
            assertFalse(screen, screen.contains("text: CDG"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aNameCorrectedWithTheTextedApprovalCodeIsKeptInTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "LN8W3K", "Kaya");
            // The name-change path: the terms sheet, then the passenger's contact checkbox, then
            // the name fields.
            host.tap("Passenger name change title");
            host.tap("@id/bsOffload_cbTerms");
            host.tap("Continue");
            host.tap("@id/itemReissuePassenger_cbSelectContact");
            host.tap("Continue");
            // another person's name is more than a correction
            host.type("@id/itemPassengerNameChange_etName", "Ayse");
            host.type("@id/itemPassengerNameChange_etSurname", "Kaya");
            host.tap("@id/frNameChangePassenger_btnContinue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: A name can be corrected by at most 3 letters"));
            host.tap("Ok");

            // The second attempt changes only a few letters and passes. The approval code texted
            // to the contact's number is read from the backend and typed in.
            host.type("@id/itemPassengerNameChange_etName", "Elif");
            host.type("@id/itemPassengerNameChange_etSurname", "Kayali");
            host.tap("@id/frNameChangePassenger_btnContinue");
            host.tap("@id/bsNameChangePassengerApproval_cbTermsAndConditions");
            host.tap("Continue");
            host.type("@id/dgSendOtp_edtCode", host.lastCode("447700900123"));
            host.tap("Done");
            screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: ELIF KAYALI") && screen.contains("dialog text: ELIF KAYA"));

            // back in manage booking, the booking retrieved again by the new surname
            host.tap("@id/bsNameChangePassengerSuccess_btnPositive");
            host.step("wait:3000");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()));
            assertTrue(screen, screen.contains("text: ELIF KAYALI") && screen.contains("text: EMRE KAYA"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void anInfantAddedOnAnAdultsLapIsPricedByTheFaresAndKeptWhenPaid() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "FM7B4Z", "Ozkan");
            host.tap("Ok");
            // Add infant, choose the first infant slot, and enter a new passenger with name,
            // gender, a birth date accepted from the picker, and the Other option.
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Add infant");
            host.tap("1. Infant");
            host.tap("Add new passengers");
            host.type("@id/frAddNewPassenger_etAddName", "Can");
            host.type("@id/frAddNewPassenger_etAddLastName", "Demir");
            host.tap("Boy");
            host.tap("@id/frAddNewPassenger_etAddDateOfBirth");
            host.tap("Ok");
            host.tap("Other");
            host.tap("Add passenger");
            host.tap("Continue");
            // an infant travels on the lap of a parent of the booking
            assertTrue(host.describe(), host.describe().contains("dialog text: Surnames not matched"));
            // After Ok, the infant's surname is edited to the booking's family surname, and
            // Continue passes this time.
            host.tap("Ok");
            host.tap("Edit");
            host.type("@id/dgBookingEditPassenger_etAddLastName", "Ozkan");
            host.tap("Update");
            host.tap("Continue");
            // a tenth of each fare (18.90 and 19.90) with its airport charges: an infant pays no per-flight surcharge
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPaymentDetails"));
            assertTrue(screen, screen.contains("text: CAN OZKAN") && screen.contains("text: EUR 42.68"));
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("Agree");
            PaymentJobsTest.browseWebPage(host);

            // Retrieved again through the link after payment, to read the booking's stored total.
            host.openUri("https://shortlink.example/manage-booking/FM7B4Z/OZKAN");
            host.step("wait:3000");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: CAN OZKAN"));
            // the booking's total (EUR 973.60) grows by what the infant was charged
            assertTrue(screen, screen.contains("text: Total\ntext: EUR 1,016.28"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void continueOnAddInfantStaysOffAfterSigningInUntilAnInfantIsPicked() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "FM7B4Z", "Ozkan");
            host.tap("Ok");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Add infant");
            // Signing in from the frequent-flyer logo on the pick-infant page. The dialog that
            // follows sign-in is awaited and then cancelled.
            host.tap("@id/frPickPassenger_rlSignInMSLogo");
            host.type("@id/frSignin_etMSNumber", "123456789");
            host.type("@id/frSignin_etPassword", "246810");
            host.tap("Signin");
            host.waitFor("dialog: ");
            host.tap("Cancel");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPickInfantPassenger"));
            // No infant is picked, so the continue button, found on the current activity, must not
            // be clickable.
            assertFalse(screen, host.current().findViewById(R.id.frPickPassenger_btnContinue).isClickable());
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** Retrieves QX7K2M on the PNR tab with "save on device" on, and leaves the booking for the home screen. */
    static void saveOnDevice(AppHost host) {
        // The save switch is turned on before retrieve so that the booking is kept on the device.
        // Ok, Cancel and Yes then leave the booking, and the menu helper opens the side menu for
        // the caller's next tap.
        host.tap("@id/frDashboard_scSaveOnDevice");
        retrieve(host, "QX7K2M", "Yilmaz");
        host.tap("Ok");
        host.tap("Cancel");
        host.tap("Yes");
        MilesJobsTest.menu(host);
    }

    @Test
    public void aMembersTripsShowTheSavedBookingAsTheBackendHoldsItAndTheFlightsFlown() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            // A signed-in member: the booking saved next on the device and the member's own
            // booking both appear under the trips tabs.
            MilesJobsTest.signIn(host, "135792468", "864200");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            saveOnDevice(host);
            host.tap("My flights");
            // The trips list is awaited by its LHR text before it is described.
            host.waitFor("text: LHR");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRLoginMyTrips"));
            assertTrue(screen, screen.contains("text: QX7K2M") && screen.contains("text: 08:05"));

            // the member's own booking PH5R8T, flown three and two weeks ago: the first flight removed from the list
            host.tap("My past flights");
            host.waitFor("text: PH5R8T");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: FRA") && screen.contains("text: 16:20"));
            // Swiping the first row removes that flight. The six-second wait outlasts the
            // five-second undo window, so the removal takes effect.
            host.swipe("@id/itemPnr_swipe");
            host.step("wait:6000");
            screen = host.describe();
            // The 11:55 flight stays while the 16:20 one is gone.
            assertTrue(screen, screen.contains("text: 11:55") && !screen.contains("text: 16:20"));

            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aSavedBookingSlidAsideIsRemovedFromMyFlights() throws Exception {
        try (AppHost host = openManageBooking()) {
            saveOnDevice(host);
            host.tap("Menu manage flights");
            host.waitFor("text: QX7K2M");
            // The saved booking's row is swiped aside on the manage-flights list, where it now
            // appears.
            host.swipe("@id/itemSavedPnr_swipe");
            // removed when the undo's 5 seconds are over, its flights unsubscribed (pushsubscription/unsubscribeFlightByPnr)
            host.step("wait:6000");
            String screen = host.describe();
            assertFalse(screen, screen.contains("text: QX7K2M"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aReceiptOfASavedBookingListsItsTicketsAndOpensThePortal() throws Exception {
        try (AppHost host = openManageBooking()) {
            saveOnDevice(host);
            host.tap("Menu manage flights");
            host.waitFor("text: QX7K2M");
            // The row's more menu offers the receipt request.
            host.tap("@id/itemSavedPnr_ivMore");
            host.tap("@id/dgRequestReceipt_tvMenu");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRReceiptRequest"));
            assertTrue(screen, screen.contains("text: QX7K2M") && screen.contains("text: 08:05"));
            // The receipt page lists the passenger with a ticket number. The passenger box is
            // ticked before Continue opens the receipt portal in a web view.
            assertTrue(screen, screen.contains("text: ADA YILMAZ") && screen.contains("text: 2351234567890"));
            host.tap("@id/itemPassengerInfo_cbPassengerSelection");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRReceiptRequestWebView"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void oneFlightOfTwoCancelledWithTheTextedCodeLeavesTheOtherInTheBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            // Cancel flights on a two-flight booking: the flight's checkbox is ticked, and the
            // code texted to the contact number confirms the cancellation.
            retrieve(host, "MLX4PK", "Demir");
            host.tap("Ok");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Cancel flights");
            host.tap("@id/cvReissueFlightList_cbBlueCheck");
            host.tap("Continue");
            host.type("@id/dgSendOtp_edtCode", host.lastCode("905431112233"));
            host.tap("Understood");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPaymentDetails"));
            assertTrue(screen, screen.contains("text: 09:15") && screen.contains("text: EMRE DEMIR"));
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            // the notice names the refund: EcoFly gives back only its taxes, 30.00 and 10% of the fare of 175.00
            assertTrue(host.describe(), host.describe().contains("dialog text: Payment refund desc EUR 47.50"));
            host.tap("Continue");
            // the booking as the backend keeps it now: the return flight alone
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: Thank you"));
            // The 14:20 return flight remains, and the cancelled 09:15 one is gone.
            assertTrue(screen, screen.contains("text: 14:20") && !screen.contains("text: 09:15"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aScheduleChangeConfirmedKeepsTheNewFlightInTheHeldBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            // This booking carries a schedule change. Edit opens the page that shows both the
            // 07:30 flight taken off and the 16:20 one offered.
            retrieve(host, "SC6H9T", "Arslan");
            host.tap("Edit");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRScheduleChange"));
            assertTrue(screen, screen.contains("text: 07:30") && screen.contains("text: 16:20"));
            // Confirm and Yes accept the offered flight; the booking is held, so the pay-and-fly
            // page opens.
            host.tap("@id/frFlightSchedule_btnConfirm");
            host.tap("Yes");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reservation.FRReservationPayAndFly"));
            // the flight taken off is no longer paid for: the fare of the new one alone (129.00), with its taxes
            assertTrue(screen, screen.contains("text: SC6H9T") && screen.contains("text: EUR 171.90"));
            // paid as the new flight alone: the summary asks its price
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Continue");
            screen = host.describe();
            // The summary reached through Continue must ask the same 171.90.
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.common.FRSummary") && screen.contains("text: EUR 171.90"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void anAgencysBookingOpensWhenItsTravellersAreGivenByTicketAndSurname() throws Exception {
        try (AppHost host = openManageBooking()) {
            // An agency booking asks for each traveller by ticket number and surname. A ticket
            // number that no passenger here holds brings up the refusal dialog.
            retrieve(host, "AY3N6V", "Celik");
            host.type("@id/layoutAgencyAddPassenger_etETicket", "2358800112299");
            host.type("@id/layoutAgencyAddPassenger_etSurname", "Celik");
            host.tap("@id/layoutAgencyAddPassenger_btnAddPassenger");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: No passenger of this booking holds this ticket number"));
            host.tap("Ok");
            // Only the ticket number is retyped; the surname field keeps what was typed before.
            host.type("@id/layoutAgencyAddPassenger_etETicket", "2358800112233");
            host.tap("@id/layoutAgencyAddPassenger_btnAddPassenger");
            assertTrue(host.describe(), host.describe().contains("text: BURAK CELIK"));
            // Confirm opens the booking once its traveller has been added, and the wait covers
            // that retrieval.
            host.tap("@id/frAgencyIRR_btnConfirm");
            host.step("wait:2000");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: AY3N6V"));
            assertTrue(screen, screen.contains("text: BURAK CELIK") && screen.contains("text: CDG"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** From the schedule change, passengers all chosen: the flights the change leaves to pick from. */
    static String scheduleChangeFlights(AppHost host, String button) {
        // The button chooses the path, change or cancel. The passenger is picked by the name shown
        // and the terms are ticked before the flights list is described and returned.
        host.tap(button);
        host.tap("Selin Arslan");
        host.tap("@id/frReissuePassengerSelection_cbTerms");
        host.tap("Continue");
        return host.describe();
    }

    @Test
    public void aScheduleChangeRefusedOffersAnotherFlightOrCancelsTheHeldBooking() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "SC6H9T", "Arslan");
            host.tap("Edit");
            // the flight offered is the one to change or cancel (booking/filterFlightsForIrr); the one taken off is not
            String screen = scheduleChangeFlights(host, "@id/frFlightSchedule_btnChange");
            assertTrue(screen, screen.contains("text: 16:20") && !screen.contains("text: 07:30"));
            // The offered flight is ticked, and Continue opens the change step for it, showing its
            // 16:20 time and the destination airport.
            host.tap("@id/cvReissueFlightList_cbBlueCheck");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRChangeFlightStep1"));
            assertTrue(screen, screen.contains("text: 16:20") && screen.contains("text: Frankfurt Airport"));
            // another day's flight instead, chosen by its radio button (which answers a finger's press): free of charge
            LocalDate day = BookingJobsTest.next(LocalDate.now().plusDays(11), DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY,
                    DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
            BookingJobsTest.tapPickerDay(host, R.id.frChangeFlight_calendarPickerView, day);
            host.tap("Done");
            // The radio button is pressed by a raw touch pair: DOWN and UP at the same point
            // inside the view, 50 ms apart, with no meta state. The one-second wait lets the
            // choice update the price.
            View choice = host.current().findViewById(R.id.itemFlightSearch_rbCheck);
            long t = SystemClock.uptimeMillis();
            choice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
            choice.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
            host.step("wait:1000");
            screen = host.describe();
            // Moving to another day's 07:30 costs EUR 0.00.
            assertTrue(screen, screen.contains("text: 07:30") && screen.contains("text: EUR 0.00"));
            host.tap("Continue");
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            host.tap("Yes");
            screen = host.describe();
            // the booking now flies the new day's 07:30, the flight offered is gone
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: " + day.getDayOfMonth() + "\n"));
            assertTrue(screen, screen.contains("text: 07:30") && !screen.contains("text: 16:20"));
            host.tap("Ok");

            // another booking of hers whose schedule changed, from the menu again (on the check-in tab): cancelled instead
            host.tap("Cancel");
            host.tap("Yes");
            host.tap("Checkin");
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            retrieve(host, "SC2V8N", "Arslan");
            host.tap("Edit");
            screen = scheduleChangeFlights(host, "@id/frFlightSchedule_btnCancel");
            // The cancel path lists the flights to refund, again the offered 16:20 alone, and
            // Continue ends in a full refund.
            assertTrue(screen, screen.contains("text: Select flights for refund title"));
            assertTrue(screen, screen.contains("text: 16:20") && !screen.contains("text: 07:30"));
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reservation.FRFullRefundThankYou"));
            assertTrue(screen, screen.contains("text: SC2V8N") && screen.contains("text: Refund completed"));

            host.tap("Done");
            host.openUri("https://shortlink.example/manage-booking/SC2V8N/ARSLAN");
            host.step("wait:3000");
            screen = host.describe();
            // retrieved again: the booking is there with its passenger, and no flight is left
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: SELIN ARSLAN"));
            // Neither the offered flight nor the removed one may remain on the booking.
            assertFalse(screen, screen.contains("text: 16:20") || screen.contains("text: 07:30"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aScheduleChangeOfATicketedBookingToADearerFlightIsPaidByCard() throws Exception {
        try (AppHost host = openManageBooking()) {
            // A ticketed booking: confirm the change, tick the passenger and the terms, and the
            // payment details follow.
            retrieve(host, "SC8K3D", "Kaplan");
            host.tap("Edit");
            host.tap("@id/frFlightSchedule_btnConfirm");
            host.tap("Deniz Kaplan");
            host.tap("@id/frReissuePassengerSelection_cbTerms");
            host.tap("Continue");
            // the 07:30 flight offered for the 16:20 one paid (EUR 129.00) costs EUR 159.00: the difference is due
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPaymentDetails"));
            // Worked: 159.00 − 129.00 = 30.00 is due.
            assertTrue(screen, screen.contains("text: 07:30") && screen.contains("text: EUR 30.00"));
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("Agree");
            PaymentJobsTest.browseWebPage(host);
            // the booking as the backend keeps it when paid: the offered 07:30 alone, the 16:20 taken off gone
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: Thank you"));
            assertTrue(screen, screen.contains("text: 07:30") && !screen.contains("text: 16:20"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** From the retrieved booking's disruption notice, its flights cancelled and refunded to the card: the page that follows. */
    static String refundDisrupted(AppHost host) {
        // Edit opens the disruption notice and cancel is chosen. The refund method, the terms and
        // the final Continue lead to the page returned, with no card entry on the way.
        host.tap("Edit");
        host.tap("@id/frFlightSchedule_btnCancel");
        host.tap("Continue");
        host.tap("@id/itemRefundMethod_cbMethod");
        host.tap("Continue");
        host.tap("@id/frPaymentDetails_cbTermsAndConditions");
        host.tap("@id/frPaymentDetails_btnContinue");
        host.tap("Continue");
        return host.describe();
    }

    @Test
    public void aDivertedOrPurgedFlightIsRefundedInFull() throws Exception {
        try (AppHost host = openManageBooking()) {
            // a diverted flight, cancelled from its ticket: all that was paid comes back (the fare of 149.00, its taxes)
            retrieve(host, "DV7R4N", "Aksoy");
            String screen = refundDisrupted(host);
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reservation.FRFullRefundThankYou"));
            // Worked: 193.90 − 149.00 leaves 44.90 of taxes refunded along with the fare.
            assertTrue(screen, screen.contains("text: DV7R4N") && screen.contains("text: EUR 193.90"));
            // another booking of his, whose flight was purged from it: likewise (159.00 and its taxes)
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            retrieve(host, "PG3W9L", "Aksoy");
            screen = refundDisrupted(host);
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reservation.FRFullRefundThankYou"));
            // Worked: 204.90 − 159.00 leaves 45.90 of taxes.
            assertTrue(screen, screen.contains("text: PG3W9L") && screen.contains("text: EUR 204.90"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void aScheduleChangeConfirmedForOneOfTwoPassengersMovesHerToANewBookingWithHerOwnContact() throws Exception {
        try (AppHost host = openManageBooking()) {
            retrieve(host, "SD2Y7K", "Yildiz");
            host.tap("Edit");
            host.tap("@id/frFlightSchedule_btnConfirm");
            // Ozan (listed first) left out: Ece alone confirms the change, in a booking of her own
            host.tap("@id/itemReissuePassenger_cbSelect");
            host.tap("@id/frReissuePassengerSelection_cbTerms");
            host.tap("Continue");
            String screen = host.describe();
            // The summary must show the original code along with both names, the one staying and
            // the one moving.
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRReissuePassengerSelectionSummary"));
            assertTrue(screen, screen.contains("text: ECE YILDIZ") && screen.contains("text: SD2Y7K") && screen.contains("text: OZAN YILDIZ"));
            host.tap("@id/frReissuePassengerSelectionSummary_cbTerms");
            host.tap("Accept");
            // booking/divideReservation made her booking: she gives it a contact of her own (booking/updateContactInfo)
            String pnr = ((android.widget.TextView) host.current().findViewById(R.id.frReissueContactInformationUpdate_tvNewPnr)).getText().toString();
            assertTrue(pnr, pnr.matches("[A-Z0-9]{6}") && !pnr.equals("SD2Y7K"));
            host.tap("@id/itemReissuePassenger_cbSelectContact");
            // The phone code box opens a list where +90 is tapped. With email, number and terms
            // filled in, Save shows the phone as +90 followed by the number.
            host.tap("@id/bsContactInformationUpdate_clPhoneCodeBox");
            host.tap("+90");
            host.type("@id/bsContactInformationUpdate_etEmail", "ece.yildiz@example.com");
            host.type("@id/bsContactInformationUpdate_etPhone", "5326667788");
            host.tap("@id/bsContactInformationUpdate_cbTerms");
            host.tap("Save");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: ece.yildiz@example.com") && screen.contains("text: +905326667788"));
            // The continue button is looked up inside this page's bottom container, so the check
            // reads that bar's button rather than another view with the same id.
            assertTrue(host.current().findViewById(R.id.frReissueContactInformationUpdate_llBottom)
                    .findViewById(R.id.layoutGenericBottom_btnContinue).isEnabled());
            host.tap("Continue");
            // The payment details ask for two acknowledgements, that all passengers are affected
            // and the terms, before Yes confirms.
            host.tap("@id/frPaymentDetails_cbAllPassengersWillBeAffected");
            host.tap("@id/frPaymentDetails_cbTermsAndConditions");
            host.tap("@id/frPaymentDetails_btnContinue");
            host.tap("Yes");
            // her booking flies the 16:20 offered, for her alone
            screen = host.describe();
            // The new booking opens under the new code, with only the moved passenger and the
            // offered flight.
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: " + pnr));
            assertTrue(screen, screen.contains("text: ECE YILDIZ") && !screen.contains("text: OZAN YILDIZ"));
            assertTrue(screen, screen.contains("text: 16:20") && !screen.contains("text: 07:30"));
            host.tap("Ok");
            // the booking she left keeps Ozan alone, with the change still to answer
            host.openUri("https://shortlink.example/manage-booking/SD2Y7K/YILDIZ");
            host.step("wait:3000");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: SD2Y7K") && screen.contains("text: OZAN YILDIZ") && !screen.contains("text: ECE YILDIZ"));
            // Both times stay on the original booking, since its change is still to be answered.
            assertTrue(screen, screen.contains("text: 07:30") && screen.contains("text: 16:20"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * From the retrieved booking's disruption notice, its flight changed to the same flight on the day given, chosen by
     * its radio button (which answers a finger's press): the payment details that follow.
     */
    static String changeDisrupted(AppHost host, LocalDate day) {
        // Change is chosen from the disruption notice and the day picked. The radio button is
        // pressed by the same touch pair as in the schedule-change test.
        host.tap("Edit");
        host.tap("@id/frFlightSchedule_btnChange");
        host.tap("Continue");
        BookingJobsTest.tapPickerDay(host, R.id.frChangeFlight_calendarPickerView, day);
        host.tap("Done");
        View choice = host.current().findViewById(R.id.itemFlightSearch_rbCheck);
        long t = SystemClock.uptimeMillis();
        choice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        choice.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        host.step("wait:1000");
        host.tap("Continue");
        // The terms are ticked but Continue is left to the caller, who either confirms a free
        // change or goes on to card payment.
        host.tap("@id/frPaymentDetails_cbTermsAndConditions");
        return host.describe();
    }

    @Test
    public void aPurgedOrDivertedFlightIsChangedToAnotherDay() throws Exception {
        try (AppHost host = openManageBooking()) {
            // the purged flight's booking made again under a new PNR (booking/recreatePurgePnr), its TK1587 moved to a
            // day at least two ahead, before the booking's own: the fare paid (159.00) pays for it
            retrieve(host, "PG3W9L", "Aksoy");
            LocalDate day = BookingJobsTest.next(LocalDate.now().plusDays(2), DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY,
                    DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
            String screen = changeDisrupted(host, day);
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.reissue.FRPaymentDetails"));
            // The payment details show the picked day and nothing to pay.
            assertTrue(screen, screen.contains("text: " + day.getDayOfMonth() + "\n") && screen.contains("text: EUR 0.00"));
            host.tap("@id/frPaymentDetails_btnContinue");
            host.tap("Yes");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRManageBooking.class.getName()) && screen.contains("text: Thank you"));
            // The retrieved booking shows a ticket number and no longer the old code, since a new
            // PNR was made.
            assertTrue(screen, screen.contains("text: 2357770002224") && !screen.contains("text: PG3W9L"));
            assertTrue(screen, screen.contains("text: " + day.getDayOfMonth() + "\n") && screen.contains("text: 07:30"));
            host.tap("Ok");

            // his diverted TK1823 likewise (no new PNR), to the dearer fare of 175.00 for the 149.00 paid
            host.tap("Cancel");
            host.tap("Yes");
            host.tap("Checkin");
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            retrieve(host, "DV7R4N", "Aksoy");
            day = BookingJobsTest.next(LocalDate.now().plusDays(2), DayOfWeek.TUESDAY, DayOfWeek.THURSDAY,
                    DayOfWeek.SATURDAY);
            screen = changeDisrupted(host, day);
            // Worked: 175.00 − 149.00 = 26.00 is due, and it is paid by card.
            assertTrue(screen, screen.contains("text: EMRE AKSOY") && screen.contains("text: EUR 26.00"));
            host.tap("@id/frPaymentDetails_btnContinue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("Agree");
            PaymentJobsTest.browseWebPage(host);
            host.tap("Ok");
            host.openUri("https://shortlink.example/manage-booking/DV7R4N/AKSOY");
            host.step("wait:3000");
            screen = host.describe();
            // retrieved again: the new day's flight, whose check-in opens the day before it
            assertTrue(screen, screen.contains("dialog text: Check-in for flight TK1823 is not open now. It opens at "
                    + day.minusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 09:15."));
            // The retrieved booking must show the new day and the 09:15 departure.
            assertTrue(screen, screen.contains("text: " + day.getDayOfMonth() + "\n") && screen.contains("text: 09:15"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }
}

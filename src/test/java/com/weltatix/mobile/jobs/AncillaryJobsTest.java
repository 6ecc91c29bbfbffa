package com.weltatix.mobile.jobs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.voucher.BSVoucherUpgradeThankYou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import static com.weltatix.mobile.jobs.ManageBookingJobsTest.openManageBookingFromMenu;
import static com.weltatix.mobile.jobs.ManageBookingJobsTest.retrieve;
import static com.weltatix.mobile.jobs.ManageBookingJobsTest.unanswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extra services: from the left menu's entries (PNR and surname typed), on the bookings the
 * stand-in backend keeps. The device is a tall phone, so the menu's service entries are on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AncillaryJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** A lounge chosen for a passenger of a flight is priced and paid by card (its terms agreed). */
    @Test
    public void aLoungeChosenForAPassengerOfAFlightIsPricedAndBought() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy CIP lounge")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.cip.FRCipFlightSelection"));
            host.tap("08:05");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Istanbul Lounge") && screen.contains("text: DENIZ YILMAZ"));
            host.tap("@id/itemCip_cbSelect");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.cip.FRCipFlightSelection"));
            assertTrue(screen, screen.contains("text: EUR 40.00"));
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            assertTrue(host.describe(), host.describe().contains("text: Thank you"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** A bicycle chosen for a passenger of a flight is priced and paid by card, the booking's tickets kept. */
    @Test
    public void sportsEquipmentChosenForAPassengerIsPricedAndBought() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy sports equipment")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            host.tap("@id/itemSportEquipment_btnSelectSportEquipment");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Golf bag") && screen.contains("dialog text: EUR 55.00"));
            host.tap("Bicycle");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Bicycle") && screen.contains("text: EUR 60.00"));
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 2351234567890"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * Two pieces for a passenger priced within the allowance, paid by card and kept in the booking (their EMD):
     * the booking retrieved again shows the passenger with the free piece and the two bought.
     */
    @Test
    public void extraPiecesForAPassengerArePricedBoughtAndKept() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy extra baggage")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: ADA YILMAZ") && !screen.contains("text: 2 23 kg"));
            host.tap("Baggage type x bag title");
            host.tap("Continue");
            host.type("@id/itemExtraBaggage_etAmount", "2");
            host.tap("See price");
            host.tap("Add");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: + 2 23 kg") && screen.contains("text: EUR 90.00"));
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            assertTrue(host.describe(), host.describe().contains("text: Thank you"));
            closeCheckinNotice(host);
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("Menu buy extra baggage");
            host.tap("Check in with PNR");
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: ADA YILMAZ\ntext: 1 23 kg\ntext: 2 23 kg\ntext: DY"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** A meal chosen for each passenger of a flight, priced together and paid by card, the tickets kept. */
    @Test
    public void paidMealsChosenForEachPassengerArePricedAndBought() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy paid meal")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            host.tap("Select food and drink");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Grilled chicken") && screen.contains("dialog text: EUR 14.00"));
            host.tap("Select");
            host.tap("Select food and drink");
            host.tap("Select");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.paidmeal.FRPaidMealFlightSelection"));
            assertTrue(screen, screen.contains("text: EUR 36.00"));
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.payment.FRPickPaymentMethod"));
            assertTrue(screen, screen.contains("text: EUR 36.00"));
            PaymentJobsTest.enterCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 2351234567890"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * An exit seat chosen on the seat map is priced, paid by card and kept in the booking (its tickets kept): the
     * seat entry shows the seat as the passenger's own, with its refund, which gives the seat's price back; a free seat
     * chosen then is assigned without payment and shown as the passenger's.
     */
    @Test
    public void anExitSeatChosenOnTheSeatMapIsBoughtKeptAndRefunded() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy seat")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            host.tap("@id/itemPassengerSelection_cbSelection");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("12A");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Exit") && screen.contains("dialog text: EUR 25.00"));
            host.tap("Select seat");
            host.tap("Continue");
            host.tap("Agree");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.payment.FRPickPaymentMethod"));
            assertTrue(screen, screen.contains("text: EUR 25.00"));
            PaymentJobsTest.enterCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Thank you") && screen.contains("text: 2351234567890"));
            closeCheckinNotice(host);
            host.tap("Cancel");
            host.tap("Yes");
            seatsOfFirstFlightAgain(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: 12A") && screen.contains("text: Refund"));
            host.tap("Refund");
            host.waitFor("text: 12A");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.seat.FRSeatRefundSummary"));
            assertTrue(screen, screen.contains("text: 12A") && screen.contains("text: EUR 25.00"));
            host.tap("Continue");
            host.tap("Ok");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.seat.FRSeatRefundThankYou"));
            assertTrue(screen, screen.contains("text: ADA YILMAZ") && screen.contains("text: EUR 25.00"));
            closeCheckinNotice(host);
            host.tap("Close");
            seatsOfFirstFlightAgain(host);
            host.tap("@id/itemPassengerSelection_cbSelection");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("14C");
            assertTrue(host.describe(), host.describe().contains("dialog text: EUR 0.00"));
            host.tap("Select seat");
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            assertTrue(host.describe(), host.describe().contains("dialog text: Free seat added message"));
            host.tap("Ok");
            closeCheckinNotice(host);
            host.tap("Cancel");
            host.tap("Yes");
            seatsOfFirstFlightAgain(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: 14C") && !screen.contains("text: 12A"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * Closes the notice that check-in for a flight (QX7K2M's first, TK1981 tomorrow at 08:05) is not open yet, which
     * its pages show only while the clock is before check-in opens (08:05 UTC today for TK1981).
     */
    static void closeCheckinNotice(AppHost host) {
        if (host.describe().contains(" is not open now.")) {
            host.tap("Ok");
        }
    }

    /** From the left menu, the seat entry again for QX7K2M/Yilmaz, on its first flight. */
    private static void seatsOfFirstFlightAgain(AppHost host) {
        MilesJobsTest.menu(host);
        host.tap("Menu buy seat");
        host.tap("Check in with PNR");
        retrieve(host, "QX7K2M", "Yilmaz");
        host.tap("08:05");
    }

    /**
     * Voucher upgrade: an Elite Plus member's four vouchers offered on the economy flights of their booking,
     * shown once the booking is ticked; one flight upgraded spends a voucher, and the return, whose business cabin is
     * full, is refused with the app's sheet and joins the upgrade queue.
     */
    @Test
    public void aVoucherUpgradesAFlightAndAFullOneJoinsTheQueue() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "987654321", "135790");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("Menu voucher upgrade");
            host.waitFor("text: VU5C8D");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Can Demir") && screen.contains("text: : 4") && screen.contains("text: VU5C8D"));
            // the booking's flights (their dates, in 5 and 12 days), and their check boxes, show once it is ticked
            String month = "text: " + LocalDate.now().plusDays(5).getMonth()
                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            assertFalse(screen, screen.contains(month));
            host.tap("@id/itemVoucher_checkBox");
            assertTrue(host.describe(), host.describe().contains(month));
            host.tap("@id/itemVoucher_checkBox#2");
            host.tap("@id/frVoucherUpgradeCbTerms");
            host.tap("@id/frVoucherUpgradeBtnUpgrade");
            host.tap("Positive");
            screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: : 3") && screen.contains("dialog text: 08:05"));
            host.tap("Close");
            host.tap("@id/itemVoucher_checkBox#2");
            host.tap("@id/frVoucherUpgradeCbTerms");
            host.tap("@id/frVoucherUpgradeBtnUpgrade");
            assertTrue(host.describe(), host.describe().contains("dialog: com.weltatix.mobile.ui.voucher.BSVoucherUpgradeError"));
            host.tap("Positive");
            host.tap("@id/frVoucherUpgradeClQueue");
            host.tap("@id/itemVoucher_checkBox");
            host.tap("@id/frVoucherQueueCbTerms");
            host.tap("@id/frVoucherQueueBtnContinue");
            assertTrue(host.describe(), host.describe().contains("dialog text: can.demir@example.com"));
            host.tap("@id/bsUpgradeQueueBtnContinue");
            assertTrue(host.describe(), host.describe().contains("dialog: com.weltatix.mobile.ui.voucher.BSUpgradeQueueCompleted"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** The voucher upgrade's thank-you sheet, made again by the system (a rotation), keeps the remaining count. */
    @Test
    public void aVoucherThankYouSheetRecreatedKeepsItsCount() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "987654321", "135790");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("Menu voucher upgrade");
            host.waitFor("text: VU5C8D");
            host.tap("@id/itemVoucher_checkBox");
            host.tap("@id/itemVoucher_checkBox#2");
            host.tap("@id/frVoucherUpgradeCbTerms");
            host.tap("@id/frVoucherUpgradeBtnUpgrade");
            host.tap("Positive");
            Activity shown = host.current();
            Bundle state = new Bundle();
            ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(shown), "controller")).saveInstanceState(state);
            ActivityController<? extends Activity> rebuilt = Robolectric.buildActivity(shown.getClass(), shown.getIntent()).setup(state);
            AppCompatActivity again = (AppCompatActivity) rebuilt.get();
            String count = null;
            for (Fragment f : again.getSupportFragmentManager().getFragments())
                if (f instanceof BSVoucherUpgradeThankYou)
                    count = ((TextView) f.requireView().findViewById(R.id.frVoucherUpgradeTvRemainingCount)).getText().toString();
            rebuilt.pause().stop().destroy();
            assertEquals(": 3", count);
        }
    }

    /**
     * Pets of a passenger on a flight. The breed list offers the breeds of the kind and carry type chosen; a cat
     * heavier than the cabin takes gets the app's message; at 5 kg it is priced for the cabin, saved, and its request
     * deleted; a dog in the hold is priced for the hold, saved and paid by card, and shows in the flight's pet tab.
     */
    @Test
    public void aPetRequestIsSavedAndDeletedAndOneInTheHoldIsBought() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy petc avih")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            choosePet(host, "In the cabin", "Cat");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Persian") && !screen.contains("dialog text: Poodle"));
            host.tap("Persian");
            host.tap("Apply");
            measure(host, "40", "9");
            assertTrue(host.describe(), host.describe().contains("dialog text: Petc avih rule error 8kg"));
            // in a cage of the cabin's measures (at most 20 cm high)
            host.type("@id/bsPetcAvihSelection_etHeight", "20");
            host.type("@id/bsPetcAvihSelection_etWeight", "5");
            host.tap("@id/bsPetcAvihSelection_btnCalculatePrice");
            host.tap("Add");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Persian") && screen.contains("text: EUR 70.00"));
            host.tap("@id/itemPetcAvihSelection_ivCancel");
            host.tap("Yes");
            assertTrue(host.describe(), !host.describe().contains("text: Persian"));
            choosePet(host, "In the hold", "Dog");
            host.tap("Labrador");
            host.tap("Apply");
            measure(host, "80", "20");
            host.tap("@id/bsPetcAvihSelection_btnCalculatePrice");
            host.tap("Add");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Labrador") && screen.contains("text: EUR 120.00"));
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            assertTrue(host.describe(), host.describe().contains("text: Thank you"));
            // the booking opened again: its flight's pet tab shows the dog bought
            closeCheckinNotice(host);
            host.tap("Manage booking flight details");
            host.tap("Accessibility tab title petc avih");
            assertTrue(host.describe(), host.describe().contains("dialog text: Dog\ndialog text: Labrador"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * The forbidden-breed list of a cat in the hold, opened again after the kind is changed to dog, offers the
     * dog's forbidden breed.
     */
    @Test
    public void theForbiddenBreedListOpenedAgainAfterTheKindChangesOffersTheNewKindsBreeds() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy petc avih")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            choosePet(host, "In the hold", "Cat");
            host.tap("@id/frPetcAvihBreedSelection_llClose");
            host.tap("@id/bsPetcAvihSelection_cvForbiddenLayout");
            String screen = host.describe();
            assertTrue(screen, screen.contains("dialog text: Petc avih forbidden breed list") && !screen.contains("dialog text: Pit bull"));
            host.tap("@id/frPetcAvihBreedSelection_llClose");
            host.tap("@id/bsPetcAvihSelection_tsPetType");
            host.tap("Dog");
            host.tap("@id/bsPetcAvihSelection_cvForbiddenLayout");
            assertTrue(host.describe(), host.describe().contains("dialog text: Pit bull"));
        }
    }

    /**
     * Packages and visa: a trip to Frankfurt being booked is offered the data file's package and the visa. The
     * visa wanted, its card then gives the application's details; the package chosen for the passenger adds its price
     * to the total.
     */
    @Test
    public void aTripToFrankfurtIsOfferedThePackageAndTheVisa() throws Exception {
        try (AppHost host = BookingJobsTest.openBooking()) {
            host.tap("One way");
            BookingJobsTest.route(host, "ist", "IST - Istanbul Airport", "fra", "Frankfurt");
            // a day of TK1591 alone, whose fare the package is added to
            BookingJobsTest.tapDay(host, BookingJobsTest.next(LocalDate.now().plusDays(3), DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SATURDAY));
            host.tap("Done");
            host.tap("Search");
            BookingJobsTest.pickFirstFlight(host);
            BookingJobsTest.addAdult(host, "Ada", "Demir");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("@id/frAdditionalServices_cvBaeVisa");
            host.tap("@id/frBaeVisaInfoDialog_cbConfirm");
            host.tap("@id/frBaeVisaInfoDialog_btnConfirm");
            host.tap("Yes");
            host.tap("@id/frBaeVisaInfoDialog_ivClose");
            host.tap("@id/frAdditionalServices_cvBaeVisa");
            assertTrue(host.describe(), host.describe().contains("fragment: com.weltatix.mobile.ui.baevisa.FRBaeVisaDetailDialog"));
            host.tap("@id/frBaeVisaDetailDialog_btnConfirm");
            host.tap("@id/frAdditionalServices_cvPackageOffers");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Baggage, seat and lounge together") && screen.contains("text: ADA DEMIR")
                    && screen.contains("text: IST\ntext: FRA\ntext: Extra baggage\ntext: Seat\ntext: Lounge") && screen.contains("text: EUR 60.00"));
            host.tap("@id/itemPackageOffers_cbSelect");
            host.tap("@id/packageOffers_cbTerms");
            host.tap("Done");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.booking.FRBookingAdditionalServices"));
            assertTrue(screen, screen.contains("text: EUR 231.90"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * Packages at check-in: a couple checking in for Frankfurt is offered the package from the extras; its page
     * gives each passenger's flights and services, the package for both is priced, paid by card, and check-in ends.
     */
    @Test
    public void aPackageForTwoPassengersIsBoughtAtCheckIn() throws Exception {
        try (AppHost host = CheckinJobsTest.start()) {
            CheckinJobsTest.toSeatMap(host, "PK6F2A", "Koc");
            host.tap("Continue");
            host.tap("@id/frAdditionalServices_cvPackageOffers");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: ZK\ntext: ZEYNEP KOC\ntext: IST\ntext: FRA\ntext: Extra baggage")
                    && screen.contains("text: OK\ntext: OZAN KOC\ntext: IST\ntext: FRA\ntext: Extra baggage\ntext: Seat\ntext: Lounge")
                    && screen.contains("text: EUR 120.00"));
            host.tap("@id/itemPackageOffers_cbSelect");
            host.tap("@id/packageOffers_cbTerms");
            host.tap("Done");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.payment.FRPickPaymentMethod"));
            assertTrue(screen, screen.contains("text: EUR 120.00"));
            PaymentJobsTest.enterCard(host, "5400610000000001");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary"));
            assertTrue(screen, screen.contains("text: OZAN KOC\ntext: APIS completed"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /** Opens the pet sheet of the first passenger, chooses the carry type and kind, and opens the breed list. */
    private static void choosePet(AppHost host, String carry, String kind) {
        host.tap("Select pet");
        host.tap("@id/bsPetcAvihSelection_tsCarryType");
        host.tap(carry);
        host.tap("@id/bsPetcAvihSelection_tsPetType");
        host.tap(kind);
        host.tap("@id/bsPetcAvihSelection_etPetBreed");
    }

    /** Types the cage's measures (its length given) and the pet's weight into the pet sheet. */
    private static void measure(AppHost host, String length, String weight) {
        host.type("@id/bsPetcAvihSelection_etHeight", "30");
        host.type("@id/bsPetcAvihSelection_etWidth", "30");
        host.type("@id/bsPetcAvihSelection_etLength", length);
        host.type("@id/bsPetcAvihSelection_etWeight", weight);
    }
}

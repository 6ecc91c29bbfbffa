package com.weltatix.mobile.jobs;

import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.weltatix.mobile.jobs.ManageBookingJobsTest.openManageBookingFromMenu;
import static com.weltatix.mobile.jobs.ManageBookingJobsTest.retrieve;
import static com.weltatix.mobile.jobs.ManageBookingJobsTest.unanswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Extra services (issue 15, jobs 32–38): from the left menu's entries (PNR and surname typed), on the bookings the
 * stand-in backend keeps. The device is a tall phone, so the menu's service entries are on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AncillaryJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void aLoungeChosenForAPassengerOfAFlightIsPriced() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy CIP lounge")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.cip.FRCipFlightSelection"));
            host.tap("08:05");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Istanbul Lounge") && screen.contains("text: Deniz Yilmaz"));
            host.tap("@id/itemCip_cbSelect");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.cip.FRCipFlightSelection"));
            assertTrue(screen, screen.contains("text: EUR 40.00"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void sportsEquipmentChosenForAPassengerIsPriced() throws Exception {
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
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void extraPiecesForAPassengerArePricedWithinTheAllowance() throws Exception {
        try (AppHost host = openManageBookingFromMenu("Menu buy extra baggage")) {
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            host.tap("Baggage type x bag title");
            host.tap("Continue");
            host.type("@id/itemExtraBaggage_etAmount", "2");
            host.tap("See price");
            host.tap("Add");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: + 2 23 kg") && screen.contains("text: EUR 90.00"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    @Test
    public void paidMealsChosenForEachPassengerArePricedAndGoToPayment() throws Exception {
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
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }

    /**
     * Job 33: an exit seat chosen on the seat map is priced, paid by card and kept in the booking (its tickets kept): the
     * seat entry shows the seat as the passenger's own, with its refund, which gives the seat's price back.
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
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("Menu buy seat");
            host.tap("Check in with PNR");
            retrieve(host, "QX7K2M", "Yilmaz");
            host.tap("08:05");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: 12A") && screen.contains("text: Refund"));
            host.tap("Refund");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.seat.FRSeatRefundSummary"));
            assertTrue(screen, screen.contains("text: 12A") && screen.contains("text: EUR 25.00"));
            host.tap("Continue");
            host.tap("Ok");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.seat.FRSeatRefundThankYou"));
            assertTrue(screen, screen.contains("text: Ada Yilmaz") && screen.contains("text: EUR 25.00"));
            assertEquals(unanswered(host).toString(), 0, unanswered(host).size());
        }
    }
}

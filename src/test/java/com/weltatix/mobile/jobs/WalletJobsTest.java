package com.weltatix.mobile.jobs;

import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet of a signed-in member (issue 18, jobs 66 and 67): the data file's member TK123456789 (PIN 246810) signs
 * in from the left menu, and the menu's wallet entry opens the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class WalletJobsTest {

    /** Requests of the home screen that the home screen makes once a member is signed in. */
    private static final List<String> HOME = List.of("POST /v2/services/common/home",
            "POST /v2/services/booking/getMemberFlights");

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /**
     * The app started by a new user, signed in as TK123456789 from the left menu's sign-in entry (no fingerprint
     * sign-in), and the menu's wallet entry tapped; once the menu has been opened, its button is described by the app's
     * name (the drawer toggle's description).
     */
    private static AppHost walletOpened() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        host.tap("Menu nav button CD");
        host.tap("Sign in");
        host.type("@id/frSignin_etMSNumber", "123456789");
        host.type("@id/frSignin_etPassword", "246810");
        host.tap("Signin");
        waitFor(host, "dialog: ");
        host.tap("Cancel");
        host.tap("Weltatix");
        host.tap("My wallet");
        return host;
    }

    private static void waitFor(AppHost host, String text) {
        for (int i = 0; i < 30 && !host.describe().contains(text); i++) {
            host.settle(500);
        }
    }

    private static void assertShows(AppHost host, String... texts) {
        String screen = host.describe();
        for (String t : texts) {
            assertTrue(t + " in\n" + screen, screen.contains(t));
        }
    }

    private static void assertAnswered(AppHost host) {
        List<String> left = new ArrayList<>(host.backend().unanswered());
        left.removeAll(HOME);
        assertEquals(left.toString(), 0, left.size());
    }

    /** Types the one-time password texted to the member's phone into the app's dialog and confirms it. */
    private static void enterOneTimePassword(AppHost host) {
        String sms = host.backend().lastMessage("905321234567");
        host.type("@id/dgOneTimePassword_edtCode", sms.substring(sms.length() - 6));
        host.tap("Complete");
    }

    private static String day(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void job66WalletShowsBalanceAndFilteredActivities() throws Exception {
        try (AppHost host = walletOpened()) {
            // deposited 2500 - 1750 + 400 + 1000, and the active cashback
            assertShows(host, "text: My wallet", "text: 2,237.50 TRY", "text: 2,150.00 TRY + ");
            host.tap("@id/frMyWalletLlAccountSummary");
            assertShows(host, "text: Account activities", "text: Top up\ntext: 1,000.00 TRY",
                    "text: Payment\ntext: 1,750.00 TRY", "text: Cashback\ntext: 87.50 TRY");

            host.tap("@id/frAccountActivitiesLlFilter");
            host.type("@id/frWalletSortAndFilterEtStartDate", day(0));
            host.type("@id/frWalletSortAndFilterEtEndDate", day(-1));
            host.tap("@id/frWalletSortAndFilterBtnApply");
            assertShows(host, "dialog text: Transaction date selection start date warning");
            host.tap("Ok");
            host.type("@id/frWalletSortAndFilterEtStartDate", day(-35));
            host.type("@id/frWalletSortAndFilterEtEndDate", day(0));
            host.tap("@id/frWalletSortAndFilterCbFilterPayment");
            host.tap("@id/frWalletSortAndFilterCbFilterCancel");
            host.tap("@id/frWalletSortAndFilterBtnApply");
            String screen = host.describe();
            assertShows(host, "text: Refund\ntext: 400.00 TRY", "text: Payment\ntext: 1,750.00 TRY");
            assertFalse(screen, screen.contains("Top up") || screen.contains("Cashback"));
            assertAnswered(host);
        }
    }

    @Test
    public void job67WithdrawCloseAndCreateAgain() throws Exception {
        try (AppHost host = walletOpened()) {
            host.tap("@id/ivAddCardArrow");
            assertShows(host, "text: Wallet details", "text: 87.50 TRY\ntext: 2,150.00 TRY");
            // closing with money left: the app offers the withdrawal first
            host.tap("Wallet detail");
            host.tap("@id/dgModifyWalletFlClose");
            host.tap("Wallet approve text");
            assertShows(host, "dialog text: Withdraw warning title");
            host.tap("Wallet withdraw approve button");
            assertShows(host, "dialog text: With draw success popup title");
            host.tap("Ok");
            enterOneTimePassword(host);
            assertShows(host, "dialog text: Close wallet success title");
            host.tap("Ok");

            // the wallet is gone: the menu's entry opens the creation, in a currency of the list
            host.tap("Weltatix");
            host.tap("My wallet");
            host.tap("Select currency");
            host.tap("EUR");
            host.tap("@id/cbTerms");
            host.tap("@id/layoutGenericBottom_btnContinue");
            enterOneTimePassword(host);
            assertShows(host, "dialog text: Create wallet success title");
            host.tap("Ok");
            assertShows(host, "text: My wallet", "text: EUR 0.00\n", "text: EUR 25.00");
            assertAnswered(host);
        }
    }
}

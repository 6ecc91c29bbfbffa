package com.weltatix.mobile.jobs;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet of a signed-in member: the data file's member TK123456789 (PIN 246810) signs
 * in from the left menu, and the menu's wallet entry opens the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class WalletJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /**
     * The app started by a new user, signed in as TK123456789 from the left menu's sign-in entry (no fingerprint
     * sign-in), and the menu's wallet entry tapped.
     */
    private static AppHost walletOpened() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        MilesJobsTest.signIn(host, "123456789", "246810");
        host.tap("Cancel");
        MilesJobsTest.menu(host);
        host.tap("My wallet");
        return host;
    }

    /** Types the one-time password texted to the member's phone into the app's dialog and confirms it. */
    private static void enterOneTimePassword(AppHost host) {
        host.type("@id/dgOneTimePassword_edtCode", host.lastCode("905321234567"));
        host.tap("Complete");
    }

    private static String day(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void walletShowsBalanceAndFilteredActivities() throws Exception {
        try (AppHost host = walletOpened()) {
            // deposited 2500 - 1750 + 400 + 1000, and the active cashback
            MilesJobsTest.assertShows(host, "text: My wallet", "text: 2,237.50 TRY", "text: 2,150.00 TRY + ");
            host.tap("@id/frMyWalletLlAccountSummary");
            MilesJobsTest.assertShows(host, "text: Account activities", "text: Top up\ntext: 1,000.00 TRY",
                    "text: Payment\ntext: 1,750.00 TRY", "text: Cashback\ntext: 87.50 TRY");

            host.tap("@id/frAccountActivitiesLlFilter");
            host.type("@id/frWalletSortAndFilterEtStartDate", day(0));
            host.type("@id/frWalletSortAndFilterEtEndDate", day(-1));
            host.tap("@id/frWalletSortAndFilterBtnApply");
            MilesJobsTest.assertShows(host, "dialog text: Transaction date selection start date warning");
            host.tap("Ok");
            host.type("@id/frWalletSortAndFilterEtStartDate", day(-35));
            host.type("@id/frWalletSortAndFilterEtEndDate", day(0));
            host.tap("@id/frWalletSortAndFilterCbFilterPayment");
            host.tap("@id/frWalletSortAndFilterCbFilterCancel");
            host.tap("@id/frWalletSortAndFilterBtnApply");
            String screen = host.describe();
            MilesJobsTest.assertShows(host, "text: Refund\ntext: 400.00 TRY", "text: Payment\ntext: 1,750.00 TRY");
            assertFalse(screen, screen.contains("Top up") || screen.contains("Cashback"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    @Test
    public void withdrawCloseAndCreateAgain() throws Exception {
        try (AppHost host = walletOpened()) {
            host.tap("@id/ivAddCardArrow");
            MilesJobsTest.assertShows(host, "text: Wallet details", "text: 87.50 TRY\ntext: 2,150.00 TRY");
            // closing with money left: the app offers the withdrawal first
            host.tap("Wallet detail");
            host.tap("@id/dgModifyWalletFlClose");
            host.tap("Wallet approve text");
            MilesJobsTest.assertShows(host, "dialog text: Withdraw warning title");
            host.tap("Wallet withdraw approve button");
            MilesJobsTest.assertShows(host, "dialog text: With draw success popup title");
            host.tap("Ok");
            enterOneTimePassword(host);
            MilesJobsTest.assertShows(host, "dialog text: Close wallet success title");
            host.tap("Ok");

            // the wallet is gone: the menu's entry opens the creation, in a currency of the list
            host.tap("Weltatix");
            host.tap("My wallet");
            host.tap("Select currency");
            host.tap("EUR");
            host.tap("@id/cbTerms");
            host.tap("@id/layoutGenericBottom_btnContinue");
            enterOneTimePassword(host);
            MilesJobsTest.assertShows(host, "dialog text: Create wallet success title");
            host.tap("Ok");
            MilesJobsTest.assertShows(host, "text: My wallet", "text: EUR 0.00\n", "text: EUR 25.00");
            MilesJobsTest.assertAnswered(host);
        }
    }

    @Test
    public void topUpWithANewCardRaisesTheBalance() throws Exception {
        try (AppHost host = walletOpened()) {
            host.tap("@id/frMyWalletLlAddCard");
            host.type("@id/frNewCreditCard_etAddName", "Ada");
            host.type("@id/frNewCreditCard_etAddSurname", "Yilmaz");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000018");
            host.type("@id/frNewCreditCard_etExpiryDate", "12/30");
            host.type("@id/frNewCreditCard_etAddCvc", "123");
            host.type("@id/frNewCreditCard_etAddEmail", "ada.yilmaz@example.com");
            host.tap("@id/frNewCreditCard_btnContinue");
            MilesJobsTest.assertShows(host, "text: Enter valid card number");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000019");
            host.tap("@id/frNewCreditCard_btnContinue");
            // the tokenised card is not kept: it pays this top-up only
            host.tap("No");
            host.tap("@id/item_cbSelection");
            host.tap("Load balance");
            MilesJobsTest.assertShows(host, "dialog text: Load balance success title");
            host.tap("Ok");
            // 2,237.50 TRY and the first of the amounts offered, 500 TRY
            MilesJobsTest.assertShows(host, "text: 2,737.50 TRY", "text: 2,650.00 TRY + ");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * Personal data of the profile's info page: a too-short address shows the app's message; a new address and
     * e-mail are saved, and the page shows what the backend kept.
     */
    @Test
    public void personalDataChangedAndKept() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Kadikoy");
            MilesJobsTest.assertShows(host, "text: Türkiye\ntext: 10000000146\ntext: English\n", "text: Moda Caddesi 12",
                    "text: Istanbul\ntext: Kadikoy");
            host.type("@id/frPersonal_etAddress", "Moda 1");
            host.tap("@id/frPersonal_cbTerms");
            host.tap("@id/frProfile_btnContinue");
            MilesJobsTest.assertShows(host, "text: Form address must error text");

            host.type("@id/frPersonal_etAddress", "Bahariye Caddesi 40");
            host.type("@id/frPersonal_etMail", "ada@example.org");
            host.tap("@id/frProfile_btnContinue");
            MilesJobsTest.assertShows(host, "dialog text: Successfull transaction");
            host.tap("Ok");
            MilesJobsTest.assertShows(host, "text: Bahariye Caddesi 40", "text: ada@example.org");

            // the title tab ticks her own title (box 0, Ms); Mr and a passport whose countries are picked from their
            // lists are saved, and kept when the page opens again
            host.tap("Name surname title");
            assertEquals(0, title(host));
            host.tap("@id/cvCheckboxControl_cbOther#3"); // Mr: the page's third choice of two, after citizen and marital
            host.tap("@id/frIdPass_btnUpdate");
            host.tap("Ok");
            host.tap("APIS");
            host.tap("@id/frApis_cvCitizenship");
            host.tap("Germany");
            host.tap("@id/frApis_cvsPassportCountry");
            host.tap("United Kingdom");
            host.type("@id/frApis_etPassportNumber", "U87654321");
            host.tap("@id/frApis_etPassportExpiryDate");
            host.tap("Ok");
            host.tap("@id/frApis_btnUpdate");
            host.tap("Ok");
            host.back();
            host.tap("My info");
            host.waitFor("U87654321");
            assertEquals(1, title(host));
            MilesJobsTest.assertShows(host, "text: Germany", "text: U87654321\ntext: United Kingdom");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /** The box ticked on the profile's title tab: 0 Ms, 1 Mr. */
    private static int title(AppHost host) {
        return ((com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) host.current()
                .findViewById(R.id.frIdPass_cvCheckBoxTitle)).getSelectedCheckBox();
    }

    /** Companions of the profile: the member's companion listed, renamed (a one-letter name shows the app's message), deleted. */
    @Test
    public void companionRenamedAndDeleted() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("My travelling companions");
            host.tap("My travelling companions");
            host.waitFor("Emre Yilmaz");
            MilesJobsTest.assertShows(host, "text: Companion travel member\ntext: Emre Yilmaz");
            host.tap("@id/itemPassengerCompanions_tvEdit");
            host.type("@id/frPassengerDetail_etName", "E");
            host.tap("@id/frPassengerDetail_cbCompanionConfirm");
            host.tap("@id/frPassengerDetail_btnUpdate");
            MilesJobsTest.assertShows(host, "dialog text: Form name error text");
            host.type("@id/frPassengerDetail_etName", "Emre Can");
            host.tap("@id/frPassengerDetail_btnUpdate");
            MilesJobsTest.assertShows(host, "text: Emre Can Yilmaz");
            host.tap("@id/itemPassengerCompanions_tvEdit");
            host.tap("@id/frPassengerDetail_btnDelete");
            host.tap("Yes");
            String screen = host.describe();
            assertFalse(screen, screen.contains("Emre"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * A companion added to the profile: the form's citizenship choice shows its options' names, Save with none chosen
     * shows the app's message, and with Other chosen the companion is added and listed.
     */
    @Test
    public void companionAddedAndListed() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("My travelling companions");
            host.tap("My travelling companions");
            host.waitFor("Emre Yilmaz");
            host.tap("@id/frCompanions_llAddNew");
            host.tap("@id/cvCheckboxControl_cbOther"); // the title choice's second option, MR
            host.type("@id/frAddNewCompanions_etName", "Selin");
            host.type("@id/frAddNewCompanions_etSurname", "Kaya");
            host.tap("@id/frAddNewCompanions_etDateOfBirth");
            host.tap("Ok");
            host.tap("@id/frAddNewCompanions_cbCompanionConfirm");
            MilesJobsTest.assertShows(host, "text: Tc\n", "text: Other\n");
            host.tap("@id/frAddNewCompanions_btnSave");
            assertEquals("Add passenger alert 7", CheckinJobsTest.toast());
            // the citizenship choice's Other: its check box has the id of the title choice's second option
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.view.View citizen = shown.findViewById(R.id.frAddNewCompanions_cvCheckBoxCitizen);
                if (shown.isShowing() && citizen != null) {
                    citizen.findViewById(R.id.cvCheckboxControl_cbOther).performClick();
                }
            }
            host.tap("@id/frAddNewCompanions_btnSave");
            host.tap("Selin Kaya"); // below Emre's row: the host scrolls the list to it, as the user does
            MilesJobsTest.assertShows(host, "text: Selin Kaya");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /** Saved payment methods: a new card of the profile, tokenised and saved, is listed masked on the next visit. */
    @Test
    public void cardSavedAndListed() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("My payment details");
            host.tap("My payment details");
            host.waitFor("Credit card");
            host.tap("Credit card");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000018");
            host.type("@id/frNewCreditCard_etExpiryDate", "12/30");
            host.type("@id/frNewCreditCard_etAddCvc", "123");
            host.tap("@id/frNewCreditCard_btnContinue");
            MilesJobsTest.assertShows(host, "text: Enter valid card number");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000019");
            host.tap("@id/frNewCreditCard_btnContinue");
            host.tap("Yes");
            host.waitFor("My payment details");
            host.tap("My payment details");
            host.waitFor("Credit card");
            host.tap("Credit card");
            MilesJobsTest.assertShows(host, "text: A** Y*****\ntext: 540061******0019");
            // a foreign card asks for its billing address: the country is picked from its list, its lines asked for
            host.tap("@id/frPickCreditCard_llAddNew");
            host.type("@id/frNewCreditCard_etAddCardNumber", "4111111111111111");
            host.type("@id/frNewCreditCard_etExpiryDate", "12/30");
            host.type("@id/frNewCreditCard_etAddCvc", "123");
            host.tap("@id/frNewCreditCard_btnContinue");
            host.tap("@id/frAddAddressDetails_cvsCountry");
            host.tap("Germany");
            MilesJobsTest.assertShows(host, "text: Germany");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * Saved payment methods: of two cards saved, the second is made the preferred one, then the first (no longer
     * preferred) removed; the list and the card's page show what the backend kept.
     */
    @Test
    public void cardMadePreferredAndRemoved() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            for (String number : new String[] {"5400610000000019", "5400610000004201"}) {
                host.waitFor("My payment details");
                host.tap("My payment details");
                host.waitFor("Credit card");
                host.tap("Credit card");
                if (number.endsWith("4201")) {
                    host.tap("@id/frPickCreditCard_llAddNew");
                }
                host.type("@id/frNewCreditCard_etAddCardNumber", number);
                host.type("@id/frNewCreditCard_etExpiryDate", "12/30");
                host.type("@id/frNewCreditCard_etAddCvc", "123");
                host.tap("@id/frNewCreditCard_btnContinue");
                host.tap("Yes");
            }
            MilesJobsTest.assertShows(host, "text: 540061******0019", "text: 540061******4201");
            host.tap("540061******4201");
            host.tap("@id/frCardDetail_cbDefault");
            // the first card saved is no longer the preferred one
            host.tap("540061******0019");
            CompoundButton preferred = host.current().findViewById(R.id.frCardDetail_cbDefault);
            assertFalse(preferred.isChecked());
            host.tap("@id/frCardDetail_btnDelete");
            String screen = host.describe();
            MilesJobsTest.assertShows(host, "text: 540061******4201");
            assertFalse(screen, screen.contains("0019"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * The member signed in, their phone's NFC on, opens ID verification from the profile: welcome (terms accepted) and
     * instructions, to the choice of document.
     */
    private static AppHost documentChoice() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.turnOnNfc();
        host.launchToHome();
        MilesJobsTest.signIn(host, "123456789", "246810");
        host.tap("Cancel");
        MilesJobsTest.menu(host);
        host.tap("AY");
        host.waitFor("Id verification profile title");
        host.tap("Id verification profile title");
        host.tap("@id/frKycWelcome_cbTerms");
        host.tap("@id/frKycWelcome_btnContinue");
        host.tap("@id/frKycInstructions_btnContinue");
        return host;
    }

    /**
     * ID verification from the profile: welcome (terms accepted), instructions, the passport chosen; the camera shows a
     * passport whose document number check digit is no digit (nor a letter read for one), and the app's message offers a retry; then the member's
     * passport, whose MRZ the carried reader parses, and the verified document leads to the chip-reading step. Another
     * passport held to the phone refuses the access key the scanned MRZ gives (the app's message); the member's passport
     * is read (basic access control, then its data groups under secure messaging) and its data groups verified, which
     * leads to the face scan.
     */
    @Test
    public void passportScannedAndChipRead() throws Exception {
        try (AppHost host = documentChoice()) {
            host.tap("@id/frKycSelectDoc_llPassport");
            String line1 = "P<TURYILMAZ<<ADA<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n";
            host.showDocumentToCamera(line1 + "U12345678XTUR8803148F310615410000000146<<<46");
            host.tap("@id/frKycSelectDoc_btnScan");
            host.settle(3000);
            MilesJobsTest.assertShows(host, "dialog text: Scan document failed warning");
            host.showDocumentToCamera(line1 + "U123456784TUR8803148F310615410000000146<<<46");
            host.tap("Retry");
            host.settle(3000);
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.nfc.FRScanNfc");
            host.tap("@id/frKycScanNfcWelcome_btnStartScan");
            host.holdDocumentToPhone(line1 + "U765432108TUR8803148F310615410000000146<<<46");
            host.settle(2000);
            MilesJobsTest.assertShows(host, "dialog text: NFC read failed warning");
            host.tap("Retry");
            host.holdDocumentToPhone(line1 + "U123456784TUR8803148F310615410000000146<<<46");
            // the chip's secure messaging takes longer on a loaded machine
            host.waitFor("dialog: com.weltatix.mobile.ui.kyc.view.nfc.BSNfcScanCompleted");
            MilesJobsTest.assertShows(host, "dialog: com.weltatix.mobile.ui.kyc.view.nfc.BSNfcScanCompleted");
            host.tap("@id/bsNfcScan_btnContinue");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.face.FRFaceScan");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * ID verification with the member's Turkish ID card: its front side (the card's title, the holder's ID number, two
     * dates) is read, then the back side's MRZ (TD1), whose check digits the carried reader tests, leads to the chip,
     * which is read and verified.
     */
    @Test
    public void idCardBothSidesScanned() throws Exception {
        try (AppHost host = documentChoice()) {
            host.tap("@id/frKycSelectDoc_llNationalId");
            host.showDocumentToCamera("TURKIYE CUMHURIYETI KIMLIK KARTI\n12345678950\n14.03.1988\n15.06.2031");
            host.tap("@id/frKycSelectDoc_btnScan");
            host.settle(3000);
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.tckk.FRScanTCKKBackSide");
            String mrz = "I<TURA12B34567512345678950<<<<\n8803148F3106154TUR<<<<<<<<<<<8\nYILMAZ<<ADA<<<<<<<<<<<<<<<<<<<";
            host.showDocumentToCamera(mrz);
            host.settle(3000);
            host.tap("@id/frKycScanNfcWelcome_btnStartScan");
            host.holdDocumentToPhone(mrz);
            host.settle(2000);
            MilesJobsTest.assertShows(host, "dialog: com.weltatix.mobile.ui.kyc.view.nfc.BSNfcScanCompleted");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * A Turkish ID card whose ID number checks out only with a non-negative remainder (odd digits times 7 less than the
     * even ones), and whose MRZ's first line is read without its last three fillers: both sides are read and the chip
     * step opens.
     */
    @Test
    public void idCardOfSmallOddDigitsAndShortMrzLineScanned() throws Exception {
        try (AppHost host = documentChoice()) {
            host.tap("@id/frKycSelectDoc_llNationalId");
            host.showDocumentToCamera("TURKIYE CUMHURIYETI KIMLIK KARTI\n19090909018\n14.03.1988\n15.06.2031");
            host.tap("@id/frKycSelectDoc_btnScan");
            host.settle(3000);
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.tckk.FRScanTCKKBackSide");
            host.showDocumentToCamera("I<TURA12B34567519090909018<\n8803148F3106154TUR<<<<<<<<<<<8\nYILMAZ<<ADA<<<<<<<<<<<<<<<<<<<");
            host.settle(3000);
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.nfc.FRScanNfc");
        }
    }

    /**
     * Discounted passenger types from the profile: a young member has none yet; the add page offers the types their age
     * fits (Youth, Student: not Senior), Youth is verified at once, and the profile's tab then lists it as theirs.
     */
    @Test
    public void youthTypeVerifiedFromProfile() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "135792468", "864200");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("EA");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Passenger type title");
            host.tap("Passenger type title");
            MilesJobsTest.assertShows(host, "text: Passenger type no discount type");
            host.tap("@id/frPassengerTypesCLAddType");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.profile.FrAddPassengerType",
                    "text: Youth", "text: Student");
            assertFalse(host.describe().contains("Senior"));
            host.tap("@id/itemPassengerTyperTvVerifyButton");
            host.back();
            String screen = host.describe();
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.profile.FRMyInfo", "text: Youth");
            assertFalse(screen, screen.contains("Passenger type no discount type"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * Change of password from the profile's password tab: a wrong current PIN and a new PIN that is not six digits show
     * the app's messages; the new PIN is kept, so the old one is refused at the next sign-in and the new one accepted.
     */
    @Test
    public void passwordChanged() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Kadikoy");
            host.tap("Password");
            host.tap("@id/frMilesPassword_llChangePassword");
            host.type("@id/frChangePassword_etCurrentPassword", "135790");
            host.type("@id/frChangePassword_etNewPassword", "112233");
            host.type("@id/frChangePassword_etReNewPassword", "112233");
            host.tap("@id/frChangePassword_btnUpdate");
            MilesJobsTest.assertShows(host, "dialog: com.weltatix.mobile.dialog.DGWarning\ndialog text: Warning");
            host.tap("Ok");
            host.type("@id/frChangePassword_etCurrentPassword", "246810");
            host.type("@id/frChangePassword_etNewPassword", "1122");
            host.type("@id/frChangePassword_etReNewPassword", "1122");
            host.tap("@id/frChangePassword_btnUpdate");
            MilesJobsTest.assertShows(host, "dialog text: The PIN must be six digits.");
            host.tap("Ok");
            host.type("@id/frChangePassword_etNewPassword", "112233");
            host.type("@id/frChangePassword_etReNewPassword", "112233");
            host.tap("@id/frChangePassword_btnUpdate");
            String screen = host.describe();
            assertFalse(screen, screen.contains("FRChangePassword"));

            MilesJobsTest.menu(host);
            host.tap("AY");
            host.tap("Logout");
            MilesJobsTest.signIn(host, "123456789", "246810");
            MilesJobsTest.assertShows(host, "dialog text: The membership number or password is wrong.");
            host.tap("Ok");
            host.type("@id/frSignin_etPassword", "112233");
            host.tap("Signin");
            host.tap("Cancel");
            MilesJobsTest.assertShows(host, "Ada Yilmaz");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /** Saved devices of the profile: the member's devices listed; one removed is gone when the page opens again. */
    @Test
    public void savedDeviceRemoved() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Kadikoy");
            host.tap("Notification device title");
            MilesJobsTest.assertShows(host, "text: Registered device count description 2\n"
                    + "text: Registered selected device count description 1\ntext: [on]\ntext: Pixel 7");
            host.tap("@id/itemSavedDevicesTvRemove");
            host.tap("Registered device notification remove ok button title");
            host.back();
            host.tap("My info");
            host.waitFor("Kadikoy");
            host.tap("Notification device title");
            String screen = host.describe();
            MilesJobsTest.assertShows(host, "text: Registered device count description 1\n"
                    + "text: Registered selected device empty description\ntext: [off]\ntext: Galaxy Tab S8");
            assertFalse(screen, screen.contains("Pixel 7"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * Closing the account from the profile's account tab: the terms accepted, a wrong one-time password shows the
     * app's dialog; with the one texted to the member the account is closed, the app signs out, and the member is
     * refused at the next sign-in.
     */
    @Test
    public void accountClosedWithOneTimePassword() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Kadikoy");
            host.tap("Account");
            host.tap("@id/frDeleteAccountCbTerms");
            host.tap("@id/frDeleteAccountBtnDelete");
            String code = host.lastCode("905321234567");
            // the code texted with its first digit changed
            host.type("@id/dgOneTimePassword_edtCode", (code.charAt(0) - '0' + 1) % 10 + code.substring(1));
            host.tap("Complete");
            MilesJobsTest.assertShows(host, "dialog text: The one-time password is wrong.");
            host.tap("Ok");
            host.tap("@id/frDeleteAccountBtnDelete");
            enterOneTimePassword(host);
            MilesJobsTest.assertShows(host, "dialog text: Your account has been closed.");
            host.tap("Ok");
            MilesJobsTest.signIn(host, "123456789", "246810");
            MilesJobsTest.assertShows(host, "dialog text: The membership number or password is wrong.");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * The wish list of the profile: the member's saved cities listed with their countries; one deleted in the list's
     * edit mode is gone, and the list shows the cities the backend kept.
     */
    @Test
    public void wishListCityDeleted() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("My wishlist");
            host.tap("My wishlist");
            MilesJobsTest.assertShows(host, "text: London\ntext: United Kingdom", "text: Frankfurt\ntext: Germany");
            host.tap("@id/frWish_btnEdit");
            host.tap("@id/listWishAdapter_llDelete");
            String screen = host.describe();
            MilesJobsTest.assertShows(host, "text: Frankfurt\ntext: Germany");
            assertFalse(screen, screen.contains("London"));
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * The student form of the discounted passenger types: the school asked for before its country shows the app's
     * message; a school that checks its students by its own sign-in, which the app does not open, has that sign-in
     * cancelled (CancelSSO) and the form stays; a school of the chosen country, searched by name, and an e-mail address
     * of its domain make the member a student, and the Student type shows as verified.
     */
    @Test
    public void studentVerifiedBySchoolEmail() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "135792468", "864200");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("EA");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Passenger type title");
            host.tap("Passenger type title");
            host.tap("@id/frPassengerTypesCLAddType");
            host.tap("Passenger type discount fill the form");
            host.tap("@id/studentEtSchoolName");
            MilesJobsTest.assertShows(host, "dialog text: Please firstly select country");
            host.tap("Ok");
            host.type("@id/studentsEtMail", "elif.aksoy@tum.edu.example");
            host.tap("@id/studentEtCountry");
            host.tap("United Kingdom");
            host.tap("@id/studentEtSchoolName");
            host.type("@id/frSelectAndSearch_etSearch", "york");
            host.tap("University of York");
            host.tap("@id/frStudentBtnSubmitForm");
            String form = host.describe();
            assertTrue(form, form.contains("text: University of York") && !form.contains("dialog"));
            host.tap("@id/studentEtCountry");
            host.tap("Germany");
            host.tap("@id/studentEtSchoolName");
            host.type("@id/frSelectAndSearch_etSearch", "munich");
            host.tap("Technical University of Munich");
            host.tap("@id/frStudentBtnSubmitForm");
            MilesJobsTest.assertShows(host, "dialog text: You are verified as a student of Technical University of Munich.");
            host.tap("Ok");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.profile.FrAddPassengerType", "text: Student");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * ID verification from the left menu: the QR step's pass code instead of the QR code. A code not issued to the
     * member shows the backend's message with a retry; the member's code lets the verification go on to the choice of
     * document. Started again, the member's QR code scanned does the same.
     */
    @Test
    public void passCodeValidated() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("Id verification title");
            host.tap("@id/frKycWelcome_cbTerms");
            host.tap("@id/frKycWelcome_btnContinue");
            host.showDocumentToCamera(null);
            host.showToCamera(null);
            host.tap("@id/frKycInstructions_btnContinue");
            host.tap("Qr scan page passcode entry");
            host.type("@id/dgPassCode_edtCode", "P4W9RT");
            host.tap("Done");
            MilesJobsTest.assertShows(host, "dialog text: The pass code is not valid.");
            host.tap("Retry");
            host.type("@id/dgPassCode_edtCode", "K7Q2XM");
            host.tap("Done");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.FRKycSelectDoc");
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("Id verification title");
            host.tap("@id/frKycWelcome_cbTerms");
            host.tap("@id/frKycWelcome_btnContinue");
            host.showToCamera("K7Q2XM");
            host.tap("@id/frKycInstructions_btnContinue");
            host.step("wait:1500");
            host.waitFor("FRKycSelectDoc");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.FRKycSelectDoc");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * A bio-pass link (bbp?ffid=&bp=, both Base64) opened by the signed-in member: for another member's number the app's
     * message; their own, with today's boarding pass (IATA BCBP), has the pass parsed and starts the BioPass verification.
     */
    @Test
    public void bioPassLinkStartsVerification() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
            String bp = b64.encodeToString(String.format("M1YILMAZ/ADA          EAG5T2R ISTESBTK 2154 %03dY012A0001 100",
                    LocalDate.now().getDayOfYear()).getBytes());
            host.openUri("https://www.carrier.example/bbp?ffid=" + b64.encodeToString("TK987654321".getBytes()) + "&bp=" + bp);
            MilesJobsTest.assertShows(host, "dialog text: Bio pass account not match warning");
            host.tap("Ok");
            host.openUri("https://www.carrier.example/bbp?ffid=" + b64.encodeToString("TK123456789".getBytes()) + "&bp=" + bp);
            host.waitFor("FRKycWelcome");
            MilesJobsTest.assertShows(host, "text: Bio pass verification title", "text: Dear Ada Yilmaz,",
                    "text: Bio pass verification welcome title");
            host.tap("@id/frKycWelcome_cbTerms");
            host.tap("@id/frKycWelcome_btnContinue");
            host.tap("@id/frKycInstructions_btnContinue");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.kyc.view.FRKycSelectDoc");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * The alliance's biometrics tab of the profile: its button is off until the terms are accepted; then the member's
     * own enrolment link, from the backend, opens in the browser.
     */
    @Test
    public void starAllianceBiometricsLink() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("AY");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Kadikoy");
            host.tap("Biometrics page title");
            assertFalse(host.current().findViewById(R.id.frStarAlliance_btnDirectToStarAlliance).isEnabled());
            host.tap("@id/frStarAlliance_cbTerms");
            // tapped without the host's step, which takes the browser's intent off the queue
            host.current().findViewById(R.id.frStarAlliance_btnDirectToStarAlliance).performClick();
            host.settle(1500);
            android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.current().getApplication())
                    .peekNextStartedActivity();
            assertEquals(host.describe(), "https://biometrics.alliance.example/enrol?memberId=TK123456789&surname=YILMAZ",
                    browser == null ? null : browser.getDataString());
            MilesJobsTest.assertAnswered(host);
        }
    }

    /**
     * The student form's document: an e-mail address not of the school's domain makes the backend ask for a document;
     * a text file picked is refused by the app, a PDF is uploaded, and the Student type then waits for its review.
     */
    @Test
    public void studentDocumentUploaded() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "135792468", "864200");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("EA");
            host.waitFor("Complete"); // the member's details are in (My info opens only then), and listed again
            host.waitFor("My info");
            host.tap("My info");
            host.waitFor("Passenger type title");
            host.tap("Passenger type title");
            host.tap("@id/frPassengerTypesCLAddType");
            host.tap("Passenger type discount fill the form");
            host.type("@id/studentsEtMail", "elif.aksoy@example.com");
            host.tap("@id/studentEtCountry");
            host.tap("Germany");
            host.tap("@id/studentEtSchoolName");
            host.type("@id/frSelectAndSearch_etSearch", "munich");
            host.tap("Technical University of Munich");
            host.tap("@id/frStudentBtnSubmitForm");
            MilesJobsTest.assertShows(host, "fragment: com.weltatix.mobile.ui.profile.FRStudentFormWithFile");
            host.tap("@id/documentNotDone");
            pickFile(host, "notes.txt");
            MilesJobsTest.assertShows(host, "dialog text: Student uploaded file is not valid");
            host.tap("Ok");
            host.tap("@id/documentNotDone");
            pickFile(host, "enrolment.pdf");
            host.tap("@id/frStudentBtnSubmitForm");
            MilesJobsTest.assertShows(host, "dialog text: Student uploaded file validation success");
            host.tap("Ok");
            host.tap("Passenger type title");
            host.tap("@id/frPassengerTypesCLAddType");
            MilesJobsTest.assertShows(host, "text: Student", "text: Student validation message for HLD");
            MilesJobsTest.assertAnswered(host);
        }
    }

    /** The user picks a file of that name (a page of text) in the chooser the app opened for a result. */
    private static void pickFile(AppHost host, String name) {
        android.app.Activity activity = host.current();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        android.net.Uri uri = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
        org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
        cursor.setColumnNames(java.util.List.of(android.provider.OpenableColumns.DISPLAY_NAME,
                android.provider.OpenableColumns.SIZE));
        cursor.setResults(new Object[][] {{name, 2048L}});
        org.robolectric.shadows.ShadowContentResolver resolver =
                org.robolectric.Shadows.shadowOf(activity.getContentResolver());
        resolver.setCursor(uri, cursor);
        resolver.registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[2048]));
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(uri));
        host.settle(1500);
    }

    /**
     * A held booking (Ada Demir's, IST-London) paid later by the signed-in member with the wallet: its TRY balance, in
     * the booking's EUR, pays part of the total and a new card the rest; the booking is ticketed, the thank-you page
     * lists each part paid (the wallet's TK money a line of its own), and the wallet is then empty.
     */
    @Test
    public void heldBookingPaidWithWallet() throws Exception {
        try (AppHost host = BookingJobsTest.openBooking()) {
            BookingJobsTest.toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("@id/frAdditionalServices_cvReservation");
            host.tap("@id/itemReservationOption_cbCheck");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            String pnr = ((TextView) host.current().findViewById(R.id.layoutGenericThankYou_tvPnr)).getText().toString();
            host.tap("Done");
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            MilesJobsTest.menu(host);
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            host.type("@id/frDashboard_etPnr", pnr);
            host.type("@id/frDashboard_etSurname", "Demir");
            host.tap("Confirm");
            host.step("wait:3000");
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Wallet");
            host.tap("@id/frWalletPaymentMethod_llPayWithWallet");
            // EUR 486.80: 2,150.00 TRY and 87.50 TRY of TK money at 35 TRY a euro, the rest by card
            assertEquals("EUR 486.80 EUR 61.43 EUR 2.50 EUR 422.87", text(host, R.id.frPaymentWallet_tvTotal) + " "
                    + text(host, R.id.frPaymentWallet_tvWallet) + " " + text(host, R.id.frPaymentWallet_tvTK) + " "
                    + text(host, R.id.frPaymentWallet_tvCard));
            host.tap("Continue");
            host.type("@id/frNewCreditCard_etAddCardNumber", "5400610000000019");
            host.type("@id/frNewCreditCard_etExpiryDate", "12/30");
            host.type("@id/frNewCreditCard_etAddCvc", "123");
            host.tap("Continue");
            host.tap("No");
            host.tap("Agree");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: com.weltatix.mobile.ui.common.FRManageBooking")
                    && java.util.regex.Pattern.compile("text: 235\\d{10}$", java.util.regex.Pattern.MULTILINE).matcher(screen).find());
            // the wallet's lines, its balance and its TK money, and the card's: the whole total
            assertTrue(screen, screen.contains("text: MY WALLET\ntext: EUR 61.43\ntext: MY WALLET\ntext: EUR 2.50\n")
                    && screen.contains("text: EUR 422.87"));
            host.tap("Ok");
            // the app opened again from the launcher, the member still signed in
            host.launch();
            host.settle(3000);
            MilesJobsTest.menu(host);
            host.tap("My wallet");
            MilesJobsTest.assertShows(host, "text: My wallet", "text: 0.00 TRY");
            MilesJobsTest.assertAnswered(host);
        }
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }
}

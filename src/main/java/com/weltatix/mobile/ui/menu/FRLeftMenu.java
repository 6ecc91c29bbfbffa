/*
 * Side navigation menu fragment. It reads login info from the THYApp singleton and feature flags
 * from Preferences, asks MenuItem.getMenuSections which sections to show, and binds them to a
 * RecyclerView through MenuAdapter with two section decorations. A tapped row goes through
 * onItemClick in setAdapter to selectedItem, which records analytics and then opens an activity,
 * an in-app web page or the browser, or sends a network request; header taps go through onClick.
 * Event-bus subscribers take login, flight-count and network responses, update the stored login
 * info and flags, and then either refresh the adapter rows or rebuild the whole menu through
 * setViews. Most navigations end in finishActivity, which closes the host activity unless it is
 * MainActivity.
 */
package com.weltatix.mobile.ui.menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.lanralia.feedback.data.helper.ViewMode;
import co.lanralia.feedback.data.model.Title;
import co.lanralia.feedback.managers.LanraliaSDK;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;
import com.weltatix.companion.CompanionActivity;
import com.weltatix.companion.CompanionAppModule;
import com.weltatix.companion.CompanionModule;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.ProcessType;
import com.weltatix.mobile.databinding.FrLeftMenuBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.requests.GetWalletInfoRequest;
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.GetHomeResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailResponse;
import com.weltatix.mobile.network.responses.GetMemberInfoResponse;
import com.weltatix.mobile.network.responses.GetWalletInfoResponse;
import com.weltatix.mobile.network.responses.InitResponse;
import com.weltatix.mobile.network.responses.model.THYHomeInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.booking.util.model.BookingBundle;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.cip.ACCip;
import com.weltatix.mobile.ui.digitalcard.ACDigitalCard;
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus;
import com.weltatix.mobile.ui.help.ACHelp;
import com.weltatix.mobile.ui.hotelreservation.FRHotelDashboard;
import com.weltatix.mobile.ui.ife.ACCompanionOnboarding;
import com.weltatix.mobile.ui.ife.ACIfe;
import com.weltatix.mobile.ui.kyc.util.model.KycSourceType;
import com.weltatix.mobile.ui.kyc.view.ACKyc;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.ui.login.LoginOperationType;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.menu.util.FlightCountChangeEvent;
import com.weltatix.mobile.ui.menu.util.RecyclerSectionItemDecoration;
import com.weltatix.mobile.ui.menu.util.RecyclerSectionLineDecoration;
import com.weltatix.mobile.ui.menu.util.enums.MenuItem;
import com.weltatix.mobile.ui.menu.view.MenuAdapter;
import com.weltatix.mobile.ui.menu.view.SectionHeader;
import com.weltatix.mobile.ui.miles.ACMiles;
import com.weltatix.mobile.ui.offers.ACOffersAndDestinations;
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal;
import com.weltatix.mobile.ui.petc.ACPetcAvih;
import com.weltatix.mobile.ui.profile.ACProfile;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.seat.ACSeat;
import com.weltatix.mobile.ui.settings.ACSettings;
import com.weltatix.mobile.ui.speq.ACSportEquipment;
import com.weltatix.mobile.ui.terminalmaps.ACTerminalList;
import com.weltatix.mobile.ui.voucher.ACVoucherUpgrade;
import com.weltatix.mobile.ui.wallet.ACWallet;
import com.weltatix.mobile.ui.wifi.view.ACWifi;
import com.weltatix.mobile.ui.youthclub.ACYouth;
import com.weltatix.mobile.util.CutOverUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.adjust.enums.HamburgerMenuButtonsEventTokenList;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.busevent.LoginEvent;
import com.weltatix.mobile.util.busevent.SaveReservationsOnDeviceEvent;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.MemberShipTypeBackground;
import com.weltatix.mobile.util.enums.MissingConfirmationFlow;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that all header views registered in setOnClickListeners share
 * one onClick; rows inside the list use MenuAdapter's own item listener instead.
 */
public class FRLeftMenu extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onBindFragment by casting the generic binding, and read by every view access in
     * this class, so it must be set before onViewCreated runs setViews.
     */
    public FrLeftMenuBinding binding;

    // Class members
    private boolean isLogin = false;
    /**
     * Cached copy of THYApp's login info, where null means no member is loaded. setViews, onResume
     * and the response handlers refresh it, and the card and youth-club checks read it.
     */
    private THYMemberDetailInfo loginInfo = null;
    /**
     * Stays null until setAdapter first runs; onResponse(InitResponse) uses that null to choose
     * between a quick section rebuild and a full setViews.
     */
    private MenuAdapter menuAdapter = null;
    /**
     * Shared by MenuAdapter and both decorations. Each getMenuSections call replaces the list
     * rather than changing it, so setAdapter has to follow for the new list to show.
     */
    private ArrayList<SectionHeader> menuSections = new ArrayList<>();
    /**
     * Assigned in onViewCreated and used for breadcrumb logs that name the host activity;
     * prepareLeftMenu and the handlers log through it, so it must be set before they run.
     */
    private FirebaseCrashlytics crashlytics;

    /**
     * Both decorations are kept so that setViews and setAdapter can remove the previous ones
     * before adding new ones; RecyclerView keeps every added decoration, so each rebuild would
     * otherwise draw its headers and lines one more time.
     */
    private RecyclerSectionItemDecoration sectionItemDecoration;
    private RecyclerSectionLineDecoration sectionLineDecoration;

    /**
     * Takes no arguments; all state comes from THYApp and Preferences when the view is created.
     */
    public static FRLeftMenu newInstance() {
        return new FRLeftMenu();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_left_menu;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * The cast to FrLeftMenuBinding holds because getLayoutId returns the fr_left_menu layout, for
     * which data binding generates that class.
     */
    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        this.binding = (FrLeftMenuBinding) binding;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Order matters: crashlytics is assigned before setViews because prepareLeftMenu logs through
     * it, and listeners are attached before the menu is filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(getBaseActivity().getClass().getSimpleName() + " STARTED LEFT MENU");
        L.i(getBaseActivity().getClass().getSimpleName() + " STARTED LEFT MENU");
        setOnClickListeners();
        setViews();
    }

    /**
     * Header views and the RecyclerView itself all point to this fragment's onClick; the list's
     * rows are handled by MenuAdapter's listener, not here.
     */
    private void setOnClickListeners() {
        binding.frLeftMenuRvMenu.setOnClickListener(this);
        binding.frLeftMenuLlMilesAndSmile.setOnClickListener(this);

        binding.frLeftMenuImArrow.setOnClickListener(this);
        binding.frLeftMenuTvCardType.setOnClickListener(this);
        binding.frLeftMenuTvUserName.setOnClickListener(this);
        binding.frLeftMenuLlSignIn.setOnClickListener(this);

        binding.frLeftMenuTvShortName.setOnClickListener(this);
        binding.frLeftMenuLlProfile.setOnClickListener(this);
        binding.frLeftMenuLlLoginLogout.setOnClickListener(this);
        binding.frLeftMenuTvCardNumber.setOnClickListener(this);
    }

    /**
     * The profile block and the Miles&Smiles block never show together: a logged-in member sees
     * the profile block, a guest sees the other one.
     */
    private void changeLoginViewVisibility(boolean isLogin) {
        binding.frLeftMenuLlProfile.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.frLeftMenuLlMilesAndSmile.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * MainActivity is kept, so it stays at the root of the back stack; any other host is closed
     * after the new screen starts. For example, opening Settings from ACHelp finishes ACHelp,
     * while the same tap from MainActivity leaves it open.
     */
    private void finishActivity() {
        if (!(getActivity() instanceof MainActivity)) {
            getActivity().finish();
        }
    }

    /**
     * Dispatches on the string resource id of the tapped row's title, so each case label must
     * match the title key MenuItem gives that row. Most cases send an analytics event, skip
     * navigation when the host already is the target screen, start the target and call
     * finishActivity. An id with no case still reaches the scroll reset and closeMenu at the end.
     */
    private void selectedItem(int selectedItemKey) {
        switch (selectedItemKey) {

            case R.string.MenuHome:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.HOME.getId());

                // From MainActivity nothing starts, because the user is already on the home
                // screen; the menu just closes.
                if (!(getActivity() instanceof MainActivity)) {
                    startActivity(MainActivity.class);
                    finishActivity();
                }

                break;

            case R.string.ShopMiles:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.SHOP_MILES.getId());

                onClickedShopAndMiles();
                break;

            case R.string.Settings:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.SETTINGS.getId());

                if (!(getActivity() instanceof ACSettings)) {
                    startActivity(ACSettings.class);
                    finishActivity();
                }

                break;

            case R.string.Help:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.HELP.getId());
                if (!(getActivity() instanceof ACHelp)) {
                    startActivity(ACHelp.class);
                    finishActivity();
                }
                break;

            case R.string.TerminalMaps:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.AIRPORT_MAPS.getId());

                if (!(getActivity() instanceof ACTerminalList)) {
                    startActivity(ACTerminalList.class);
                    finishActivity();
                }

                break;

            case R.string.YouthClub:
                onClickedYouthClub();
                break;

            case R.string.Survey:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.CUSTOMER_SATISFACTION_SURVEY.getId());

                showLanralia();

                break;

            case R.string.IFEMenuTitle:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.INFLIGHT_ENTERTAINMENT.getId());

                // The companion solution picks the screen: SDK opens CompanionActivity; APP_MODULE
                // opens the module directly once onboarding has been seen, and otherwise the
                // onboarding screen; NAVIGATE_STORE opens ACIfe. finishActivity runs after the
                // switch whichever branch ran.
                switch (CompanionModule.SOLUTION) {
                    case SDK:
                        startActivity(CompanionActivity.class);
                        break;
                    case APP_MODULE:
                        if (CompanionAppModule.INSTANCE.getIS_ONBOARDING_SEEN()) {
                            CompanionAppModule.startAppModule(getBaseActivity());
                        } else {
                            if (!(getActivity() instanceof ACCompanionOnboarding)) {
                                startActivity(ACCompanionOnboarding.class);
                            }
                        }
                        break;
                    case NAVIGATE_STORE:
                        startActivity(ACIfe.class);
                        break;
                }

                finishActivity();
                break;

            case R.string.WifiConnectivity:
                showWifiConnectivityMenu();

                break;

            case R.string.MenuBookAHoliday:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.TURKISH_AIRLINES_HOLIDAYS.getId());

                showBookHoliday();
                break;

            case R.string.DigitalMenu:
                showDigitalMenu();
                break;

            case R.string.GiftCardMenu:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.GIFT_CARD.getId());

                showGiftCard();
                break;

            case R.string.MyWallet:
                // Guests, and taps made while already in ACWallet, go to ACLogin flagged
                // HOME_WALLET. Otherwise a CheckTokenRequest tagged HOME_WALLET is sent;
                // onResponse(CheckTokenResponse) then requests wallet info, and that response
                // opens ACWallet.
                if (getActivity() instanceof ACWallet || !isLogin) {
                    GA4Util.setLoginEventCategory(LoginEventCategory.HAMBURGER_MENU_WALLET);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(LoginOperationType.HOME_WALLET.name(), true);
                    startActivity(ACLogin.class, bundle);
                } else {
                    CheckTokenRequest checkTokenRequest = new CheckTokenRequest();
                    checkTokenRequest.setFlowType(LoginOperationType.HOME_WALLET.name());
                    enqueue(checkTokenRequest);
                }
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.MY_WALLET.getId());

                finishActivity();
                break;

            case R.string.IdVerificationTitle:

                // Both branches send the KYC eligibility check, and
                // onResponse(CanDoKycVerificationResponse) decides whether the profile
                // confirmation or the KYC flow opens. When the host is ACKyc, finishActivity is
                // called before the request.
                if (!(getActivity() instanceof ACKyc)) {
                    sendCanDoKycVerificationRequest();
                } else {
                    finishActivity();
                    sendCanDoKycVerificationRequest();
                }
                break;

            case R.string.MyFlights:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.MY_FLIGHTS.getId());

                // Outside ACReissue a CloseActivity bus event is posted before the trips screen
                // starts. Inside ACReissue nothing is started and MyFlightsEvent is posted
                // instead.
                if (!(getActivity() instanceof ACReissue)) {
                    BusProvider.post(BusEvent.CloseActivity.getBusEventObject());
                    startActivity(ACReissue.Companion.newIntentForMyTrips(getBaseActivity(), false));
                    finishActivity();
                } else {
                    BusProvider.post(BusEvent.MyFlightsEvent.getBusEventObject());
                }
                break;

            case R.string.MenuFlightStatus:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.FLIGHT_STATUS.getId());

                if (!(getActivity() instanceof ACFlightStatus)) {
                    startActivity(ACFlightStatus.class);
                    finishActivity();
                }

                break;

            case R.string.MenuBuyCIPLounge:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.LOUNGE_ACCESS.getId());

                // Lounge, baggage, sports equipment, seat, pet and paid meal share one pattern:
                // setupProcess marks the process STANDALONE, then ACReissue opens through the
                // matching intent factory. The guard checks the service's own activity class, not
                // ACReissue.
                if (!(getActivity() instanceof ACCip)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForCipLounge(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuBuyExtraBaggage:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.EXTRA_AND_OVERWEIGHT_BAGGAGE.getId());

                if (!(getActivity() instanceof ACExtraBaggage)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForExtraBaggage(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuBookAHotel:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.HOTEL_RESERVATION.getId());

                // Hotel booking also sets STANDALONE, but clears the process-type-change flag
                // before onClickedHotel runs, and it has no guard on the current host.
                setupProcess();
                THYApp.getInstance().setProcessTypeChange(false);
                onClickedHotel();
                break;

            case R.string.MenuBookACar:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.RENT_A_CAR.getId());

                onClickedRentACar();
                break;

            case R.string.MenuBuySportsEquipment:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.TRANSPORTATION_OF_SPORTS_EQUIPMENT.getId());

                if (!(getActivity() instanceof ACSportEquipment)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForSportEquipment(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuBuySeat:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.SEAT_SELECTION.getId());

                if (!(getActivity() instanceof ACSeat)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForSeatSell(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuBuyPetcAvih:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.PET_CARRIAGE.getId());

                if (!(getActivity() instanceof ACPetcAvih)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForPetcAvih(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuBaeVisa:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.UAE_E_VISA.getId());

                onClickedBaeVisa();
                break;

            case R.string.MenuBuyPaidMeal:
                if (!(getActivity() instanceof ACPaidMeal)) {
                    setupProcess();
                    startActivity(ACReissue.Companion.newIntentForPaidMeal(getContext()));
                    finishActivity();
                }
                break;

            case R.string.MenuCheckIn:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.CHECK_IN.getId());

                if (!(getActivity() instanceof ACCheckin)) {
                    startActivity(ACCheckin.class);
                    finishActivity();
                }
                break;

            case R.string.MenuManageFlights:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.MANAGE_BOOKING.getId());

                // CloseActivity is posted before the PNR form opens. ACReissue as host is finished
                // directly; any other host goes through finishActivity.
                BusProvider.post(BusEvent.CloseActivity.getBusEventObject());
                getActivity().getIntent().getExtras();

                startActivity(ACReissue.Companion.newIntentPnrForm(getBaseActivity()));

                if (getActivity() instanceof ACReissue) {
                    getBaseActivity().finish();
                }else {
                    finishActivity();
                }

                sendGTMEvent("My_Trips_Slider_Main_Menu");
                break;

            case R.string.MenuBooking:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.BOOK_A_FLIGHT.getId());

                // Inside ACBooking, a clear-back-stack intent for ACBooking is started instead,
                // and this branch does not finish the host.
                if (!(getActivity() instanceof ACBooking)) {
                    startActivity(ACBooking.class);
                    finishActivity();
                } else {
                    startActivity(ACBooking.newClearBackStackIntent(getActivity()));
                }
                break;

            case R.string.MenuPressReader:
                onClickedPressReader();
                break;

            case R.string.MenuOffersAndDestinations:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.DISCOVER.getId());

                if (!(getActivity() instanceof ACOffersAndDestinations)) {
                    startActivity(ACOffersAndDestinations.class);
                    finishActivity();
                }
                break;

            case R.string.MenuVoucherUpgrade:
                // Guests, and taps made from ACVoucherUpgrade, go to ACLogin with the voucher
                // login category; finishActivity runs in both branches.
                if (getActivity() instanceof ACVoucherUpgrade || !isLogin) {
                    GA4Util.setLoginEventCategory(LoginEventCategory.HAMBURGER_MENU_VOUCHER);
                    startActivity(ACLogin.class);
                } else {
                    startActivity(ACVoucherUpgrade.class);
                }
                finishActivity();
                break;

            case R.string.FlyDifferent:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.TRAVEL_EXPERIENCE.getId());

                onClickedFlyDifferent();
                break;

            case R.string.MenuBusinessUpgrade:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.BUSINESS_UPGRADE.getId());

                setupProcess();
                startActivity(ACReissue.Companion.newIntentForBusinessUpgradePnrForm(getContext(), FlowType.BUSINESS_UPGRADE_FROM_MENU, false));

                finishActivity();
                if (getActivity() instanceof ACReissue) {
                    getBaseActivity().finish();
                }else {
                    finishActivity();
                }

                break;

            case R.string.MyMiles:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.MY_MILES.getId());

                startMilesActivity();
                break;

            case R.string.USCCHamburgerMenu:
                onClickedAmericanCard();
                break;

            case R.string.AdvanziaHamburgerMenu:
                onClickedAdvanziaCard();
                break;

            case R.string.MenuStopOverOther:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.STOPOVER_IN_ISTANBUL.getId());
                onClickedStopover();
                break;

            case R.string.DigitalCard:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.DIGITAL_CARD.getId());

                // Reads the login info from THYApp directly, not the cached field; when the QR
                // code data is null the tap only closes the menu.
                if (!(getActivity() instanceof ACDigitalCard) && THYApp.getInstance().getLoginInfo().getQrCodeData() != null) {
                    startActivity(ACDigitalCard.class);
                    finishActivity();
                }
                break;

            case R.string.MenuTourIstanbul:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.TOURISTANBUL.getId());
                onClickedTourIstanbul();
                break;

            case R.string.ProgramPartnershipTitle:
                showProgramPartnerShip();
                break;

            case R.string.MenuAwardTicket:
                // Of the cases that set a login category, this is the one that does not itself
                // start ACLogin; showAwardFragment decides the next screen.
                GA4Util.setLoginEventCategory(LoginEventCategory.HAMBURGER_MENU_AWARD_TICKET);
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.AWARD_TICKET.getId());
                showAwardFragment();
                break;

            case R.string.MenuCorporateClub:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.CORPORATE_CLUB.getId());

                onClickedCorporateClub();
                break;

            case R.string.MenuTakeInsurance:
                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.TRAVEL_INSURANCE.getId());

                onClickedInsurance();
                break;

        }

        // After any selection the list goes back to its first row, so the next opening starts at
        // the top; the null check covers a list that has no adapter yet.
        if (binding.frLeftMenuRvMenu.getAdapter() != null) {
            binding.frLeftMenuRvMenu.scrollToPosition(0);
        }

        // Runs for every key, including ids with no case and cases that navigated nowhere.
        closeMenu();
    }

    /**
     * Nothing starts while the host is paused; showProgramPartnerShip and showAwardFragment use
     * the same guard.
     */
    private void onClickedYouthClub() {
        if (!isActivityPaused()) {
            startActivity(ACYouth.class);
            finishActivity();
        }
    }

    /**
     * Stores the flag in its own private preferences file, under a key with the same name as the
     * file; apply writes in the background. Every row tap and every profile tap reset it to false.
     */
    private void flagChangeForAward(boolean flagAward) {
        SharedPreferences lastLogoutTime = requireContext().getSharedPreferences("CHECK_TOKEN_FOR_AWARD_TICKET", 0);
        SharedPreferences.Editor editor = lastLogoutTime.edit();
        editor.putBoolean("CHECK_TOKEN_FOR_AWARD_TICKET", flagAward);
        editor.apply();


    }

    /**
     * Opens ACMiles with the program partnership title id as the only extra, stored as a
     * serializable Integer under program_partnership.
     */
    private void showProgramPartnerShip() {
        if (!isActivityPaused()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("program_partnership", R.string.ProgramPartnershipTitle);
            startActivity(ACMiles.class, bundle);
            finishActivity();
        }

    }

    /**
     * Sets THYApp's app-wide process type before the ancillary and upgrade flows that start in
     * ACReissue.
     */
    private void setupProcess() {
        THYApp.getInstance().setProcessType(ProcessType.STANDALONE);
    }

    /**
     * The web-link items share one pattern: look up a THYWebInfo by key in THYAppData, and only
     * when it exists and its URL is non-empty show it in the in-app web fragment with a localized
     * title, this class's name and the same key. A missing entry or an empty URL means the tap
     * only closes the menu.
     */
    public void onClickedPressReader() {
        String title = Strings.getString(R.string.MenuPressReader, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("PressReaderAnd");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "PressReaderAnd");
        }

    }

    /**
     * Unlike the guarded cases, this starts ACMiles even when the host already is ACMiles, and
     * then finishes the host.
     */
    private void startMilesActivity() {
        startActivity(ACMiles.class);
        finishActivity();
    }


    public void onClickedFlyDifferent() {
        String title = Strings.getString(R.string.FlyDifferent, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("FlyDifferent");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "FlyDifferent");
        }
    }

    public void onClickedCorporateClub() {
        String title = Strings.getString(R.string.MenuCorporateClub, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("CORPORATE_CLUB");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "CORPORATE_CLUB");
        }
    }

    private void onClickedShopAndMiles() {
        String title = Strings.getString(R.string.ShopMiles, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("ShopMiles");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "ShopMiles");
        }
    }

    private void onClickedAmericanCard() {
        String title = Strings.getString(R.string.USCCHamburgerMenu, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("AmericanCreditCardForSideMenu");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "AmericanCreditCardForSideMenu");
        }
    }

    private void onClickedAdvanziaCard() {
        String title = Strings.getString(R.string.AdvanziaHamburgerMenu, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("AdvanziaCreditCard");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "AdvanziaCreditCard");
        }
    }

    private void showBookHoliday() {
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("HolidayPack");
        if (thyWebInfo != null && URLUtil.isValidUrl(thyWebInfo.getUrl())) {
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(thyWebInfo.getUrl()));
            startActivity(browser);
        }
    }

    /**
     * Shown in the in-app web fragment like the other links, but its URL must pass
     * URLUtil.isValidUrl rather than just be non-empty.
     */
    private void showGiftCard() {
        String title = Strings.getString(R.string.GiftCardMenu, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("GiftCard");
        if (thyWebInfo != null && URLUtil.isValidUrl(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "GiftCard");
        }
    }

    /**
     * Same browser hand-off as showBookHoliday; an invalid or missing URL does nothing.
     */
    private void showDigitalMenu() {
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("DigitalMenu");
        if (thyWebInfo != null && URLUtil.isValidUrl(thyWebInfo.getUrl())) {
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(thyWebInfo.getUrl()));
            startActivity(browser);
        }
    }

    /**
     * Builds a title in text_blue at size 14f using the extra-bold font's style, and opens the
     * feedback SDK as a bottom sheet. Locale.getDefault().getLanguage() passes a lowercase code
     * such as "en".
     */
    public void showLanralia() {
        Title title = new Title(getStrings(R.string.WeValueYourFeedback),
                14f,
                TypeFaces.getFont(getBaseContext(), FontType.EXTRA_BOLD).getStyle(),
                getResources().getColor(R.color.text_blue),
                null,
                null);

        ViewMode viewMode = ViewMode.BOTTOM_SHEET;

        LanraliaSDK.INSTANCE.show(viewMode,
                title,
                null,
                Locale.getDefault().getLanguage(),
                null,
                null);

    }

    /**
     * The Wi-Fi screen opens only on API 30 (Build.VERSION_CODES.R) and above; on older devices
     * the tap only closes the menu.
     */
    public void showWifiConnectivityMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!(getActivity() instanceof ACWifi)) {
                startActivity(ACWifi.class);
                finishActivity();
            }
        }
    }

    /**
     * Rebuilds the whole menu: it refreshes login state, detaches the old adapter and header
     * decoration, reads the feature flags, updates the header through prepareLeftMenu, computes
     * the sections and binds a new adapter. It runs on view creation, on each row tap, on login
     * events other than flight-count changes, after member details arrive, and after an init
     * response that comes before any adapter exists.
     */
    private void setViews() {
        sendGTMEvent("Miles_Smiles_Logged_in_Slider_Menu");
        loginInfo = THYApp.getInstance().getLoginInfo();
        // A member counts as logged in only when login info exists and has a name; prepareLeftMenu
        // may still reset this to false when miles are missing.
        isLogin = loginInfo != null && loginInfo.getName() != null;

        binding.frLeftMenuRvMenu.setAdapter(null);
        binding.frLeftMenuRvMenu.removeItemDecoration(sectionItemDecoration);

        // Reads the values stored by onResponse(InitResponse). Before any init response the
        // defaults apply: every menu is off, while press reader and airport maps default to
        // hidden.
        final boolean isHolidayPackMenuActive = Preferences.getBoolean(Preferences.Keys.IS_HOLIDAY_PACK_MENU_ACTIVE, false);
        final boolean isGiftCardMenuActive = Preferences.getBoolean(Preferences.Keys.GIFT_CARD_MENU_ACTIVE, false);
        final boolean isLanraliaMenuActive = Preferences.getBoolean(Preferences.Keys.LANRALIA_MENU_ACTIVE, false);
        final boolean isInsuranceMenuActive = Preferences.getBoolean(Preferences.Keys.INSURANCE_MENU_ACTIVE, false);
        final boolean isWalletEnabled = Preferences.getBoolean(Preferences.Keys.IS_WALLET_ENABLED, false);
        final boolean isDigitalMenuActive = Preferences.getBoolean(Preferences.Keys.IS_DIGITAL_MENU_ACTIVE, false);
        final boolean isHotelReservationMenuActive = Preferences.getBoolean(Preferences.Keys.IS_HOTEL_RESERVATION_MENU_ACTIVE, false);
        final boolean isPressReaderHidden = Preferences.getBoolean(Preferences.Keys.IS_PRESS_READER_HIDDEN, true);
        final boolean isAirportMapHidden = Preferences.getBoolean(Preferences.Keys.IS_AIRPORT_MAPS_HIDDEN, true);
        final boolean isWifiMenuActive = Preferences.getBoolean(Preferences.Keys.IS_WIFI_MENU_ACTIVE, false);
        final boolean isIdVerificationEnable = Preferences.getBoolean(Preferences.Keys.IS_ID_VERIFICATION_ENABLE, false);
        final boolean isYouthClubActive = Preferences.getBoolean(Preferences.Keys.YOUTH_CLUB_ACTIVE, false);
        // Must run before getMenuSections, because it can clear a half-loaded login and set
        // isLogin to false, and the sections need that final value.
        prepareLeftMenu();

        menuSections = MenuItem.getMenuSections(
                isLogin,
                isAirportMapHidden,
                isGiftCardMenuActive,
                isHolidayPackMenuActive,
                isLanraliaMenuActive,
                isInsuranceMenuActive,
                isWalletEnabled,
                isDigitalMenuActive,
                isHotelReservationMenuActive,
                isPressReaderHidden,
                isWifiMenuActive,
                americanCardIsActive(),
                youthClubIsActive(isYouthClubActive),
                advanziaCardIsActive(),
                isIdVerificationEnable

        );
        setAdapter();

    }

    /**
     * Boxed results feed getMenuSections; the answer is false whenever no member is loaded.
     */
    private Boolean americanCardIsActive() {
        return this.loginInfo != null && this.loginInfo.isShowAmericanCreditCardMenuItem();
    }

    /**
     * The remote flag gates everything. With it on, guests see the item and members see it only
     * when eligible: flag true with no login gives TRUE, and flag true with an ineligible member
     * gives false.
     */
    private Boolean youthClubIsActive(boolean isYouthClubActiveFromInit) {
        if (!isYouthClubActiveFromInit) {
            return Boolean.FALSE;
        }

        if (this.loginInfo == null) {
            return Boolean.TRUE;
        }

        return this.loginInfo.isEligibleForYouthClub();
    }

    private Boolean advanziaCardIsActive() {
        return this.loginInfo != null && this.loginInfo.getShowGermanCreditCardSideMenuItem();
    }

    /**
     * Members missing GDPR confirmation get a dialog whose OK button opens ACProfile with
     * CONTINUE, and the host stays open. Everyone else goes to ACMiles with an empty BookingBundle
     * under flight_item, and the host is finished. onResponse(CheckTokenResponse) also calls this.
     */
    private void showAwardFragment() {
        if (!isActivityPaused()) {
            if (checkLoggedInUserGdprControl()) {
                DialogUtils.showMessageDialogWithOKButton(requireContext(), getStrings(R.string.Warning),
                        getStrings(R.string.MissingGDPRConfirmationText), getStrings(R.string.Done), new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                super.onPositiveClicked();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.CONTINUE);
                                startActivity(ACProfile.Companion.netIntentWithBundle(requireContext(), bundle));
                            }
                        }
                );
            } else {
                BookingBundle bookingBundle = new BookingBundle();
                Bundle bundle = new Bundle();
                bundle.putSerializable("flight_item", bookingBundle);
                startActivity(ACMiles.class, bundle);
                finishActivity();
            }
        }
    }

    /**
     * True only for a signed-in member whose confirmation info lacks GDPR consent; guests get
     * false and skip the dialog.
     */
    private boolean checkLoggedInUserGdprControl() {
        return THYApp.getInstance().getLoginInfo() != null && !THYApp.getInstance().getLoginInfo().getConfirmationInfo().isGdpr();
    }

    /**
     * Only the initials and the full name are refreshed on resume; the card details and the
     * sections wait for setViews.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (THYApp.getInstance().getLoginInfo() != null) {
            loginInfo = THYApp.getInstance().getLoginInfo();
            binding.frLeftMenuTvShortName.setText(loginInfo.getName().getFirstChars());
            binding.frLeftMenuTvUserName.setText(loginInfo.getName().getFullName());
        }
    }

    /**
     * Any of the five header views opens the profile unless the host already is ACProfile, with
     * the award flag reset first. Sign-in goes ahead only when CutOverUtil.showCutOverMessage
     * returns true and the host is not ACLogin. closeMenu runs for every click, including a click
     * on the RecyclerView, which has no branch.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.frLeftMenuLlProfile || v == binding.frLeftMenuTvShortName || v == binding.frLeftMenuTvCardType || v == binding.frLeftMenuTvUserName || v == binding.frLeftMenuTvCardNumber) {
            if (!(getActivity() instanceof ACProfile)) {
                GA4Util.sendHamburgerMenuItemClickEvent(getContext(), "Miles&Smiles", "Profile");

                AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.PROFILE.getId());

                flagChangeForAward(false);
                startActivity(ACProfile.Companion.newIntent(requireContext()));
                finishActivity();

            }
        } else if (v == binding.frLeftMenuLlSignIn) {
            if (CutOverUtil.showCutOverMessage(getContext())) {
                if (!(getActivity() instanceof ACLogin)) {
                    // Reported to GA4 with section key 0 rather than a real section id.
                    sendHamburgerMenuItemClick(R.string.SignIn, 0);

                    AdjustUtil.INSTANCE.sendHamburgerMenuClickEvent(HamburgerMenuButtonsEventTokenList.SIGN_IN.getId());

                    GA4Util.setLoginEventCategory(LoginEventCategory.HAMBURGER_MENU_SIGN_IN);
                    startActivity(new Intent(getBaseActivity(), ACLogin.class).putExtra(LoginOperationType.HOME.name(), true));
                    finishActivity();
                }
            }
        }
        closeMenu();
    }

    /**
     * Inside ACBooking the hotel dashboard fragment is shown with an alpha enter animation;
     * elsewhere ACBooking starts on its hotel entry with a cleared back stack. Neither branch
     * finishes the host.
     */
    public void onClickedHotel() {
        if (getActivity() instanceof ACBooking) {
            showFragment(FRHotelDashboard.newInstance(), AnimationType.ENTER_WITH_ALPHA, false);
        } else {
            startActivity(ACBooking.newClearBackStackIntentHotel(requireContext()));
        }
    }

    public void onClickedInsurance() {
        String title = Strings.getString(R.string.Insurance, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("Insurance");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "Insurance");
        }
    }

    public void onClickedRentACar() {
        String title = Strings.getString(R.string.RentACar, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("RentACar_HamburgerMenu");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "RentACar_HamburgerMenu");
        }
    }

    public void onClickedBaeVisa() {
        String title = Strings.getString(R.string.MenuBaeVisa, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("BaeVisaStandalone");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "BaeVisaStandalone");
        }
    }

    public void onClickedFeedback() {
        String title = Strings.getString(R.string.FeedbackForm, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("FeedbackForm");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "FeedbackForm");
        }
    }

    public void onClickedStopover() {
        String title = Strings.getString(R.string.MenuStopOverOther, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("StopOverStandAloneOther");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "StopOverStandAloneOther");
        }
    }

    /**
     * from_profile is false because the flow starts from the menu; ACKyc does not open when the
     * host is ACKyc or ACProfile.
     */
    private void startKycFlow() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_profile", false);
        if (!(getActivity() instanceof ACKyc) && !(getActivity() instanceof ACProfile)) {
            startActivity(ACKyc.class, bundle);
        }
    }

    /**
     * The source type is stored app-wide before the request, so the response handler can tell this
     * request from ones started elsewhere; FEEDBACK_FORM is used both for the stored value and for
     * the request.
     */
    private void sendCanDoKycVerificationRequest() {
        THYApp.getInstance().setKycSourceType(KycSourceType.FEEDBACK_FORM.name());
        enqueue(new CanDoKycVerificationRequest(KycSourceType.FEEDBACK_FORM.name()));
    }

    public void onClickedTourIstanbul() {
        String title = Strings.getString(R.string.MenuTourIstanbul, new Object[0]);
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("TourIstanbulStandAloneOther");
        if (thyWebInfo != null && StringsUtil.isNotEmpty(thyWebInfo.getUrl())) {
            showWebFragment(title, thyWebInfo.getUrl(), true, getClass().getName(), "TourIstanbulStandAloneOther");
        }
    }

    /**
     * A flight-count change only refreshes the rows with fresh login info; any other login change
     * rebuilds the whole menu, header and sections included.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        crashlytics.log(getBaseActivity().getClass().getSimpleName() + " LOGIN EVENT");
        L.e(getBaseActivity().getClass().getSimpleName() + " LOGIN EVENT");
        if (loginEvent.isFlightCountChange()) {
            loginInfo = THYApp.getInstance().getLoginInfo();
            menuAdapter.notifyDataSetChanged();
        } else {
            setViews();
        }
    }

    /**
     * On logout the stored total becomes 0 before the check; otherwise the rows refresh only when
     * a total is stored.
     */
    @Subscribe
    public void onFlightCountChangeEvent(FlightCountChangeEvent flightCountChangeEvent) {
        if (flightCountChangeEvent.getUserLogout()) {
            THYApp.getInstance().setTotalFlightCount(0);
        }
        if (THYApp.getInstance().getTotalFlightCount() != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the rows are redrawn; the sections are not recomputed.
     */
    @Subscribe
    public void onSaveReservationsOnDeviceEvent(SaveReservationsOnDeviceEvent saveReservationsOnDeviceEvent) {
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Of the hosts, only MainActivity is left open after the wallet case calls finishActivity, so
     * the wallet opens only there and only when it is not paused; a response without result info
     * is ignored.
     */
    @Subscribe
    public void onResponse(GetWalletInfoResponse response) {
        if (response.getResultInfo() != null) {
            if (getActivity() instanceof MainActivity && !isActivityPaused()) {
                startActivity(ACWallet.newIntent(getContext(), response.getResultInfo().getWalletDetailList(), false));
            }
        }
    }

    /**
     * Copies total miles, and the card type when present, from the response into THYApp's login
     * info, restyles the header card, stores voucher-upgrade eligibility in Preferences, and then
     * rebuilds the menu.
     */
    @Subscribe
    public void onResponse(GetMemberDetailResponse getMemberInfoResponse) {
        if (getMemberInfoResponse != null && getMemberInfoResponse.getMemberDetailInfo() != null) {
            crashlytics.log(getBaseActivity().getClass().getSimpleName() + " MEMBER DETAIL RESPONSE");
            L.e(getBaseActivity().getClass().getSimpleName() + " MEMBER DETAIL RESPONSE");
            THYApp.getInstance().getLoginInfo().getMyMiles().setTotalMiles(getMemberInfoResponse.getMemberDetailInfo().getMyMiles().getTotalMiles());

            // Setting the card type on LoginInfo object
            if (getMemberInfoResponse.getMemberDetailInfo().getMyMiles().getCardType() != null) {
                THYApp.getInstance().getLoginInfo().getMyMiles().setCardType(getMemberInfoResponse.getMemberDetailInfo().getMyMiles().getCardType());
            }

            prepareUserCardType(getMemberInfoResponse.getMemberDetailInfo());

            Preferences.setBoolean(Preferences.Keys.ELIGIBLE_FOR_VOUCHER, getMemberInfoResponse.getMemberDetailInfo().getEligibleForVoucherUpgrade());

            loginInfo = THYApp.getInstance().getLoginInfo();
            menuAdapter.notifyDataSetChanged();
            setViews();
        }
    }

    /**
     * Unlike the member-detail handler, this copies only the total miles and refreshes the rows,
     * without rebuilding the sections or the header.
     */
    @Subscribe
    public void onResponse(GetMemberInfoResponse getMemberInfoResponse) {
        if (getMemberInfoResponse != null && getMemberInfoResponse.getMemberDetailInfo() != null) {
            crashlytics.log(getBaseActivity().getClass().getSimpleName() + " INFO RESPONSE");
            L.e(getBaseActivity().getClass().getSimpleName() + " INFO RESPONSE");
            THYApp.getInstance().getLoginInfo().getMyMiles().setTotalMiles(getMemberInfoResponse.getMemberDetailInfo().getMyMiles().getTotalMiles());
            loginInfo = THYApp.getInstance().getLoginInfo();
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The total is a string parsed with Integer.parseInt, so it must hold a plain integer such as
     * "3". The count is written onto the login info, which is then stored back; for guests only
     * the rows are refreshed.
     */
    @Subscribe
    public void onResponse(GetHomeResponse response) {
        if (response.getHomePageInfo() != null) {
            THYHomeInfo thyHomeInfo = response.getHomePageInfo();
            if (THYApp.getInstance().getLoginInfo() != null) {
                THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
                loginInfo.setFlightCount(Integer.parseInt(thyHomeInfo.getTotalFlight()));
                THYApp.getInstance().setLoginInfo(loginInfo);
            }
            this.loginInfo = THYApp.getInstance().getLoginInfo();
            this.menuAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onResponse(CanDoKycVerificationResponse kycResponse) {

        // Only requests started from this menu are handled here. Responses for the AWARD_TICKET,
        // PROFILE and BIOMETRIC_ENROLLMENT sources are ignored.
        if (kycResponse != null && !THYApp.getInstance().getKycSourceType().equals(KycSourceType.AWARD_TICKET.name()) && !THYApp.getInstance().getKycSourceType().equals(KycSourceType.PROFILE.name())
                && !THYApp.getInstance().getKycSourceType().equals(KycSourceType.BIOMETRIC_ENROLLMENT.name())) {

            // The transformation parameter is saved whenever present, even when the status then
            // redirects to profile confirmation.
            if (kycResponse.getResultInfo() != null && kycResponse.getResultInfo().getTransformationParam() != null) {
                THYApp.getInstance().setKycTransformationParam(kycResponse.getResultInfo().getTransformationParam());
            }

            // A REDIRECT_PROFILE_CONFIRMATION status opens ACProfile with TURN_BACK. Any other
            // status stores the maximum attempt count when a result exists and starts the KYC
            // flow.
            if (kycResponse.getStatusCode() == StatusCode.REDIRECT_PROFILE_CONFIRMATION.getCode()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK);
                startActivity(ACProfile.Companion.netIntentWithBundle(requireContext(), bundle));
            } else {
                if (kycResponse.getResultInfo() != null) {
                    THYApp.getInstance().setKycMaxErrorCount(kycResponse.getResultInfo().getMaxAttemptsCount());
                }

                startKycFlow();
            }
        }
    }

    /**
     * There are three outcomes. A response tagged with a flow type continues that flow, and only
     * HOME_WALLET is handled, by requesting wallet info. An untagged redirect status stores the
     * returned login info and opens ACProfile with TURN_BACK. Any other untagged response shows
     * the award screen unless the host is ACMiles or ACReissue or is paused.
     */
    @Subscribe
    public void onResponse(CheckTokenResponse checkTokenResponse) {
        if (checkTokenResponse == null) {
            return;
        }
        if (checkTokenResponse.getFlowType() != null) {
            if (LoginOperationType.HOME_WALLET.name().equals(checkTokenResponse.getFlowType())) {
                enqueue(new GetWalletInfoRequest());
            }
        } else if (checkTokenResponse.getStatusCode() == StatusCode.REDIRECT_PROFILE_CONFIRMATION.getCode()) {
            THYApp.getInstance().setLoginInfo(checkTokenResponse.getResultInfo());
            Bundle bundle = new Bundle();
            bundle.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK);
            startActivity(ACProfile.Companion.netIntentWithBundle(requireContext(), bundle));

        } else {
            if (!(getActivity() instanceof ACMiles) && !isActivityPaused() && !(getActivity() instanceof ACReissue)) {
                showAwardFragment();
            }
        }
    }

    @Subscribe
    public void onResponse(InitResponse initResponse) {
        // Persists each remote switch. setViews reads twelve of these keys and falls back to its
        // own defaults when a key was never stored.
        Preferences.setBoolean(Preferences.Keys.IS_AIRPORT_MAPS_HIDDEN, initResponse.isAirportMapsHidden());
        Preferences.setBoolean(Preferences.Keys.IS_VIDEO_CALL_HIDDEN, initResponse.isVideoCallCenterHidden());
        Preferences.setBoolean(Preferences.Keys.IS_SIGN_UP_DISABLED, initResponse.isSignupDisabled());
        Preferences.setBoolean(Preferences.Keys.IS_APIS_CAPTURE_DISABLED, initResponse.isApisButtonHidden());
        Preferences.setBoolean(Preferences.Keys.IS_HOLIDAY_PACK_MENU_ACTIVE, initResponse.isHolidayPackMenuActive());
        Preferences.setBoolean(Preferences.Keys.GIFT_CARD_MENU_ACTIVE, initResponse.isGiftCardMenuActive());
        Preferences.setBoolean(Preferences.Keys.LANRALIA_MENU_ACTIVE, initResponse.isLanraliaMenuActive());
        Preferences.setBoolean(Preferences.Keys.INSURANCE_MENU_ACTIVE, initResponse.isInsuranceMenuActive());
        Preferences.setBoolean(Preferences.Keys.IS_SELLABLE_ADDITIONAL_SERVICES_WITH_MILE, initResponse.isSellableAdditionalServicesWithMile());
        Preferences.setBoolean(Preferences.Keys.IS_HES_CODE_CONTROL_ENABLED, initResponse.isHesCodeControlEnabled());
        Preferences.setBoolean(Preferences.Keys.IS_WALLET_ENABLED, initResponse.isMyWalletMenuActive());
        Preferences.setBoolean(Preferences.Keys.IS_DIGITAL_MENU_ACTIVE, initResponse.isDigitalMenuActive());
        Preferences.setBoolean(Preferences.Keys.IS_HOTEL_RESERVATION_MENU_ACTIVE, initResponse.isHotelReservationMenuActive());
        Preferences.setBoolean(Preferences.Keys.IS_UPGRADE_COUPONS_ACTIVE, initResponse.isUpgradeCouponsActive());
        Preferences.setBoolean(Preferences.Keys.IS_FAVORITE_CITIES_ACTIVE, initResponse.isFavoriteCitiesActive());
        Preferences.setBoolean(Preferences.Keys.IS_PRESS_READER_HIDDEN, initResponse.isPressReaderHidden());
        Preferences.setBoolean(Preferences.Keys.IS_WIFI_MENU_ACTIVE, initResponse.isWifiMenuActive());
        Preferences.setBoolean(Preferences.Keys.IS_AS_YOU_WISH_SELECTION_ACTIVE, initResponse.isAsYouWishSelectionActive());
        Preferences.setBoolean(Preferences.Keys.IS_ID_VERIFICATION_ENABLE, initResponse.isIdVerificationActive());
        Preferences.setBoolean(Preferences.Keys.IS_AJET_RETRO_ENABLE, initResponse.isAjetRetroActive());
        Preferences.setBoolean(Preferences.Keys.YOUTH_CLUB_ACTIVE, initResponse.isYouthClubActive());

        // With an adapter in place, sections are recomputed straight from the response and a new
        // adapter shows them. Otherwise the full menu is built from the flags just stored.
        if (menuAdapter != null) {
            menuSections = MenuItem.getMenuSections(
                    isLogin,
                    initResponse.isAirportMapsHidden(),
                    initResponse.isGiftCardMenuActive(),
                    initResponse.isHolidayPackMenuActive(),
                    initResponse.isLanraliaMenuActive(),
                    initResponse.isInsuranceMenuActive(),
                    initResponse.isMyWalletMenuActive(),
                    initResponse.isDigitalMenuActive(),
                    initResponse.isHotelReservationMenuActive(),
                    initResponse.isPressReaderHidden(),
                    initResponse.isWifiMenuActive(),
                    americanCardIsActive(),
                    youthClubIsActive(initResponse.isYouthClubActive()),
                    advanziaCardIsActive(),
                    initResponse.isIdVerificationActive()
            );
            // Only the sections and the adapter are replaced here; the header and the cached login
            // info stay as they were.
            setAdapter();
        } else {
            loginInfo = THYApp.getInstance().getLoginInfo();
            setViews();
        }
    }

    /**
     * The header has three states. A full member with name and miles shows initials, name,
     * membership number and card styling. Login info lacking name or miles is cleared from THYApp
     * together with the header token and treated as logged out. No login info simply shows the
     * logged-out header.
     */
    public void prepareLeftMenu() {
        if (loginInfo != null) {
            crashlytics.log(getBaseActivity().getClass().getSimpleName() + " INFO NOT NULL");
            L.e(getBaseActivity().getClass().getSimpleName() + " INFO NOT NULL");
            if (loginInfo.getName() != null && loginInfo.getMyMiles() != null) {
                crashlytics.log(getBaseActivity().getClass().getSimpleName() + " NAME OR MILES NOT NULL");
                L.e(getBaseActivity().getClass().getSimpleName() + " NAME OR MILES NOT NULL");
                changeLoginViewVisibility(true);
                if (loginInfo.getName() != null) {
                    binding.frLeftMenuTvShortName.setText(loginInfo.getName().getFirstChars());
                    binding.frLeftMenuTvUserName.setText(loginInfo.getName().getFullName());
                }
                binding.frLeftMenuTvCardNumber.setText(loginInfo.getMsNumber());
                prepareUserCardType(loginInfo);
            } else {
                crashlytics.log(getBaseActivity().getClass().getSimpleName() + " NAME OR MILES NULL");
                L.e(getBaseActivity().getClass().getSimpleName() + " NAME OR MILES NULL");
                // setViews passes isLogin to getMenuSections right after this call, so a
                // half-loaded session gets the guest menu.
                isLogin = false;
                THYApp.getInstance().setLoginInfo(null);
                THYApp.getInstance().setHeaderToken(null);
                changeLoginViewVisibility(false);
            }
        } else {
            crashlytics.log(getBaseActivity().getClass().getSimpleName() + " INFO NULL");
            L.i(getBaseActivity().getClass().getSimpleName() + " INFO NULL");
            changeLoginViewVisibility(false);
        }
    }

    /**
     * Needs the whole chain myMiles, cardType and code to be non-null, and otherwise leaves the
     * header styling as it was. MemberShipTypeBackground.parse maps the code to a name resource, a
     * text colour and a background drawable.
     */
    private void prepareUserCardType(THYMemberDetailInfo memberDetailInfo) {
        if (memberDetailInfo.getMyMiles() != null && memberDetailInfo.getMyMiles().getCardType() != null
                && memberDetailInfo.getMyMiles().getCardType().getCode() != null) {
            MemberShipTypeBackground memberShipType = MemberShipTypeBackground.parse(memberDetailInfo.getMyMiles().getCardType().getCode());
            // A null localized name gives an empty label instead of the text "null".
            String cardType = Strings.getString(memberShipType.getName()) != null ? Strings.getString(memberShipType.getName()).toString() : "";
            binding.frLeftMenuTvCardType.setText(cardType);
            binding.frLeftMenuTvShortName.setTextColor(getResources().getColor(memberShipType.getBgTextColor()));
            Utils.setBackgroundDrawable(binding.frLeftMenuLlProfile, getResources().getDrawable(memberShipType.getBgBackground()));
        }
    }

    /**
     * Creates a new layout manager and adapter on every call, and swaps both decorations for ones
     * built on the current menuSections, so the adapter and the decorations always share one list.
     */
    public void setAdapter() {
        binding.frLeftMenuRvMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        menuAdapter = new MenuAdapter(menuSections, new MenuAdapter.OnItemClickListener() {

            // The order is: reset the award flag, rebuild the menu through setViews (which
            // replaces this adapter), report the tap, then navigate, so selectedItem reads the
            // isLogin value setViews has just refreshed.
            @Override
            public void onItemClick(int titleKey, int sectionKey) {
                flagChangeForAward(false);
                setViews();

                sendHamburgerMenuItemClick(titleKey, sectionKey);

                selectedItem(titleKey);
            }

        });
        binding.frLeftMenuRvMenu.setAdapter(menuAdapter);
        binding.frLeftMenuRvMenu.removeItemDecoration(sectionLineDecoration);
        sectionLineDecoration = new RecyclerSectionLineDecoration(getContext(), menuSections);
        binding.frLeftMenuRvMenu.addItemDecoration(sectionLineDecoration);
        binding.frLeftMenuRvMenu.removeItemDecoration(sectionItemDecoration);
        sectionItemDecoration = new RecyclerSectionItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.unit100), true, menuSections);
        binding.frLeftMenuRvMenu.addItemDecoration(sectionItemDecoration);
    }

    // Sends customer's hamburger menu selections to GA4
    private void sendHamburgerMenuItemClick(int titleKey, int sectionKey) {

        // Section and title come from the English language asset, so the analytics names do not
        // depend on the device language; a blank section is reported as Miles&Smiles.
        String rawSection = Strings.getStringFromLanguageAsset(sectionKey, "language-en.json");
        final String section = rawSection.isBlank() ? "Miles&Smiles" : rawSection;
        final String item = Strings.getStringFromLanguageAsset(titleKey, "language-en.json");

        GA4Util.sendHamburgerMenuItemClickEvent(getContext(), section, item);
    }
}

/*
 * Keeps the home screen's state across configuration changes and turns server replies into
 * application settings and LiveData events for the activity to act on. Response handlers such as
 * getInitResponse, getHomeResponse and getLabelResponse write into the THYApp singleton,
 * Preferences or the Room database, then post a LiveData value (restoreHomeData, setBoardingPass,
 * sendHomeRequest, the init response itself) that the observer reacts to. The home card
 * (actionType, actionInfo) is held both here and in THYApp; getActionTypeAndInfo, getHomeResponse,
 * setHomeData and getUserLoggedOut write both copies, while the plain setters touch only this one.
 * Storyly styling is built in two steps: getStorlySize and getStorylyColors fill the size, padding
 * and colour fields that the styling getters then read.
 */
package com.weltatix.mobile.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentavio.storyly.StorylyLayoutDirection;
import com.fentavio.storyly.config.styling.bar.StorylyBarStyling;
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling;
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.BuildConfig;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.OffersAndDestinationsPagerAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.ProcessType;
import com.weltatix.mobile.db.THYRoomDatabase;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.network.requests.DataVersionControlRequest;
import com.weltatix.mobile.network.requests.ForceUpdateRequest;
import com.weltatix.mobile.network.requests.VersionControlRequest;
import com.weltatix.mobile.network.responses.GetAvailabilityDeepLinkResponse;
import com.weltatix.mobile.network.responses.GetHomeResponse;
import com.weltatix.mobile.network.responses.GetLabelsResponse;
import com.weltatix.mobile.network.responses.GetLocationResponse;
import com.weltatix.mobile.network.responses.GetOnboardingTemplatesResponse;
import com.weltatix.mobile.network.responses.InitResponse;
import com.weltatix.mobile.network.responses.Notification;
import com.weltatix.mobile.network.responses.NotificationResponse;
import com.weltatix.mobile.network.responses.model.OnboardingTemplate;
import com.weltatix.mobile.network.responses.model.ArabicLanguagePopupInfo;
import com.weltatix.mobile.network.responses.model.THYHomeInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPromotion;
import com.weltatix.mobile.network.responses.model.THYRouteRestriction;
import com.weltatix.mobile.ui.main.util.model.HomeType;
import com.weltatix.mobile.ui.settings.ACSettings;
import com.weltatix.mobile.ui.splash.FRSplash;
import com.weltatix.mobile.ui.splash.event.FRTutorial;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Constants;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.RequestLimiterUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.localdata.LocalDataType;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.notification.NotificationUtil;
import com.weltatix.mobile.util.notification.models.DenNotification;
import com.weltatix.mobile.util.notification.models.THYNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import co.lanralia.feedback.managers.LanraliaSDK;
import co.lanralia.feedback.managers.LanraliaSDKManager;

/**
 * State of the home screen: the action card (type and info), the splash and onboarding progress,
 * the deep link being routed and the one-shot events the activity observes.
 */
public class MainActivityViewModel extends ViewModel {

    /**
     * Number of story group icons that fit across the screen.
     */
    private static final float STORY_GROUP_COUNT_ON_SCREEN = 4.5f;

    /**
     * Appended to both card popup preference keys, so each stored shown flag belongs to this
     * suffix; under another suffix the earlier flags are no longer read, and the popups count as
     * unseen again because the lookups default to true.
     */
    private static final String POPUP_VERSION_SUFFIX = "1.41.3";

    /**
     * Static, so one worker thread serves every instance of this ViewModel; being single-threaded,
     * route restriction replacements run one after another in submission order, and the delete of
     * one init response never interleaves with the insert of another.
     */
    private static final ExecutorService ROUTE_RESTRICTION_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Holds the last applied init response; getInitResponse(InitResponse, THYRoomDatabase) sets it
     * only after all flags are copied into the application, and isStorylyActive reads it.
     */
    public final MutableLiveData<InitResponse> _initResponse = new MutableLiveData<>();

    /**
     * One LiveData per event the activity observes. LiveData keeps its last value and hands it to
     * any observer that attaches later, so a value stays live until replaced; setValue must run on
     * the main thread, so the methods that post here must too.
     */
    private final MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    private final MutableLiveData<String> story = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showBiometricsDialog = new MutableLiveData<>();
    private final MutableLiveData<String> deepLinkRequest = new MutableLiveData<>();
    private final MutableLiveData<Intent> activityToBeOpened = new MutableLiveData<>();
    private final MutableLiveData<String> promotionDeepLinkRequest = new MutableLiveData<>();
    private final MutableLiveData<Bundle> bookingBundle = new MutableLiveData<>();
    private final MutableLiveData<FragmentFactory> dialogToRedirect = new MutableLiveData<>();
    private final MutableLiveData<Intent> intentToStart = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showChangeLanguageToArDialog = new MutableLiveData<>();
    private final MutableLiveData<Boolean> restoreHomeData = new MutableLiveData<>();
    private final MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> setBoardingPass = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendHomeRequest = new MutableLiveData<>();
    private final MutableLiveData<THYNotification> notificationIntent = new MutableLiveData<>();
    private final MutableLiveData<DenNotification> denNotificationIntent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> clearIntent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> callLabelRequest = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isProcessDeepLink = new MutableLiveData<>();
    private final MutableLiveData<Integer> toolbarColor = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null; the getter returns this mutable holder itself, so
     * callers post new page lists straight into it.
     */
    private final MutableLiveData<ArrayList<OnboardingTemplate>> onboardingPageList = new MutableLiveData<>(new ArrayList<>());

    /**
     * The current home card and its data; THYApp may hold another copy, and getActionTypeAndInfo
     * decides which one wins.
     */
    private HomeType actionType;
    private THYHomeInfo actionInfo;
    private FRSplash splash;
    private FRTutorial tutorial;
    private THYRoomDatabase roomDatabase;
    private OffersAndDestinationsPagerAdapter adapter;
    private ArrayList<THYPromotion> promotions = new ArrayList<>();
    private GetOnboardingTemplatesResponse getOnboardingTemplatesResponse;

    private boolean onNewIntent;
    private boolean finishedSplash;
    /**
     * Once set by setUpdateDialogIsShowed it stays true for the life of this ViewModel, as nothing
     * here resets it.
     */
    private boolean updateDialogHasShowed;
    private boolean securityQuestionActivate;
    private boolean firstOpenAppForOnboarding;
    private boolean openSettingsForLocation;

    private String pnr;
    private String surname;
    private String parametersEn;
    private String parametersTr;
    private String flightStatusFlightNo;
    private String flightStatusDepartureDate;

    /**
     * Filled by getStorlySize and getStorylyColors; until those run they stay 0, so the styling
     * getters would build zero-sized icons, zero padding and colour 0, which on Android is fully
     * transparent.
     */
    private int storyGroupSize;
    private int storyEdgePadding;
    private int storylyColor;

    // region LiveData

    public LiveData<InitResponse> getInitResponse() {
        return _initResponse;
    }

    public LiveData<Boolean> getNetworkState() {
        return networkState;
    }

    public LiveData<String> getStory() {
        return story;
    }

    public LiveData<Boolean> getShowBiometricsDialog() {
        return showBiometricsDialog;
    }

    public LiveData<String> getDeepLinkRequest() {
        return deepLinkRequest;
    }

    public LiveData<Intent> getActivityToBeOpened() {
        return activityToBeOpened;
    }

    public LiveData<String> getPromotionDeepLinkRequest() {
        return promotionDeepLinkRequest;
    }

    public LiveData<Bundle> getBookingBundle() {
        return bookingBundle;
    }

    public LiveData<FragmentFactory> getDialogToRedirect() {
        return dialogToRedirect;
    }

    public LiveData<Intent> getIntentToStart() {
        return intentToStart;
    }

    public LiveData<Boolean> getShowChangeLanguageToArDialog() {
        return showChangeLanguageToArDialog;
    }

    public LiveData<Boolean> getRestoreHomeData() {
        return restoreHomeData;
    }

    public LiveData<Integer> getNotificationCount() {
        return notificationCount;
    }

    public LiveData<Boolean> getSetBoardingPass() {
        return setBoardingPass;
    }

    public LiveData<Boolean> getSendHomeRequest() {
        return sendHomeRequest;
    }

    public LiveData<THYNotification> getNotificationIntent() {
        return notificationIntent;
    }

    public LiveData<DenNotification> getDenNotificationIntent() {
        return denNotificationIntent;
    }

    public LiveData<Boolean> getClearIntent() {
        return clearIntent;
    }

    public LiveData<Boolean> getCallLabelRequest() {
        return callLabelRequest;
    }

    public LiveData<Boolean> getIsProcessDeepLink() {
        return isProcessDeepLink;
    }

    public LiveData<Integer> getToolbarColor() {
        return toolbarColor;
    }

    public MutableLiveData<ArrayList<OnboardingTemplate>> getOnboardingPageList() {
        return onboardingPageList;
    }

    // endregion

    // region Start

    public void initializeRoomDatabase(THYRoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }

    public THYRoomDatabase getRoomDatabase() {
        return roomDatabase;
    }

    public void isNetworkAvailable(boolean isAvailable) {
        // LiveData does not compare values, so posting the same state twice reaches observers
        // twice.
        networkState.setValue(isAvailable);
    }

    public String getHeaderToken() {
        return THYApp.getInstance().getHeaderToken();
    }

    public FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * After a language change the settings screen restarts this activity with the splash disabled.
     */
    public boolean isLanguageChanged(Intent intent) {
        // A null intent, missing extras or a missing key all count as no language change, since
        // the boolean lookup defaults to false.
        return intent != null && intent.getExtras() != null
                && intent.getExtras().getBoolean(Constants.KEY_DISABLE_SPLASH, false);
    }

    public boolean checkBuildVersion() {
        // The notification permission exists from Android 13 on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public void logSavedInstanceValue() {
        // Logs only whether card info exists, not its contents.
        L.i("MainActivity restored, action type: " + actionType + ", action info: " + (actionInfo != null));
    }

    public void clearProcess() {
        // Resets both process types; setting the change flag back to true reverses the false that
        // setProcessDeepLink leaves.
        THYApp.getInstance().setProcessType(null);
        THYApp.getInstance().setDeepLinkProcessType(null);
        THYApp.getInstance().setProcessTypeChange(true);
    }

    /**
     * A conversation id is created once and kept for the rest of the session.
     */
    public String getConversationId() {
        // TextUtils.isEmpty catches both null and the empty string, so a blank id is replaced by a
        // random UUID; the id lives in THYApp, so each caller in the session reads the same value.
        if (TextUtils.isEmpty(THYApp.getInstance().getConversationId())) {
            THYApp.getInstance().setConversationId(UUID.randomUUID().toString());
        }
        return THYApp.getInstance().getConversationId();
    }

    public String getCampaignId() {
        return THYApp.getInstance().getCampaignId();
    }

    // endregion

    // region Splash and onboarding

    public FRSplash getSplash() {
        return splash;
    }

    public void setSplash(FRSplash splash) {
        this.splash = splash;
    }

    /**
     * Called as the splash is shown. Nothing in the app waits on or reads this timer: the splash
     * ends through FRSplash itself (SplashFinished).
     */
    public void startSplashTimer() {
    }

    /**
     * Same field as isFinishedSplash; both getters return it.
     */
    public boolean getFinishedSplash() {
        return finishedSplash;
    }

    public void setFinishedSplash(boolean finishedSplash) {
        this.finishedSplash = finishedSplash;
    }

    public boolean isFinishedSplash() {
        return finishedSplash;
    }

    public FRTutorial getTutorial() {
        return tutorial;
    }

    public GetOnboardingTemplatesResponse getGetOnboardingTemplatesResponse() {
        return getOnboardingTemplatesResponse;
    }

    public void setGetOnboardingTemplatesResponse(GetOnboardingTemplatesResponse getOnboardingTemplatesResponse) {
        this.getOnboardingTemplatesResponse = getOnboardingTemplatesResponse;
    }

    public boolean isFirstOpenAppForOnboarding() {
        return firstOpenAppForOnboarding;
    }

    public void setIsFirstOpenAppForOnboarding(boolean firstOpenAppForOnboarding) {
        this.firstOpenAppForOnboarding = firstOpenAppForOnboarding;
    }

    public boolean isOpenSettingsForLocation() {
        return openSettingsForLocation;
    }

    public void setOpenSettingsForLocation(boolean openSettingsForLocation) {
        this.openSettingsForLocation = openSettingsForLocation;
    }

    // endregion

    // region Home card

    public HomeType getActionType() {
        return actionType;
    }

    public void setActionType(HomeType actionType) {
        this.actionType = actionType;
    }

    public THYHomeInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(THYHomeInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public boolean getLoginInfo() {
        return THYApp.getInstance().getLoginInfo() != null;
    }

    /**
     * Members start on the explore card, guests on the sign-up card.
     */
    public void setDefaultActionType() {
        if (actionType == null) {
            // A card that is already set, such as one restored or taken from THYApp, is left
            // alone; only a missing card falls back by login state.
            actionType = getLoginInfo() ? HomeType.EXPLORE : HomeType.SIGN_UP;
        }
    }

    /**
     * Takes the card kept by the application over the one held here, and keeps the application's
     * copy up to date otherwise.
     */
    public void getActionTypeAndInfo() {
        THYApp app = THYApp.getInstance();
        // If neither copy has a card, null is written back to THYApp, so the next call takes this
        // branch again.
        if (app.getActionType() != null) {
            actionType = app.getActionType();
            actionInfo = app.getActionInfo();
        } else {
            app.setActionType(actionType);
            app.setActionInfo(actionInfo);
        }
    }

    public void getHomeResponse(GetHomeResponse response) {
        // getHomePageInfo must return non-null, as its type is read straight away. An unknown type
        // leaves the current card in both copies, yet restoreHomeData and setBoardingPass are
        // still posted either way.
        THYHomeInfo homeInfo = response.getHomePageInfo();
        HomeType type = HomeType.Companion.parse(homeInfo.getType());
        if (type != null) {
            actionType = type;
            actionInfo = homeInfo;
            THYApp.getInstance().setActionType(type);
            THYApp.getInstance().setActionInfo(homeInfo);
        }
        restoreHomeData.setValue(true);
        setBoardingPass.setValue(true);
    }

    /**
     * After a login the card, the toolbar colour and the home request follow the new member.
     */
    public void setHomeData() {
        // Both copies are cleared first because setDefaultActionType only acts on a null card;
        // without this it would keep the previous user's card.
        actionType = null;
        actionInfo = null;
        THYApp.getInstance().setActionType(null);
        THYApp.getInstance().setActionInfo(null);
        setDefaultActionType();
        toolbarColor.setValue(getToolbarColorForMember().getBackgroundColor());
        sendHomeRequest.setValue(true);
        restoreHomeData.setValue(true);
    }

    public void getUserLoggedOut() {
        // Unlike setHomeData it sets SIGN_UP directly instead of deriving it from login state, and
        // sends no home request. The toolbar colour comes from whatever login info THYApp still
        // holds: with none the card code is empty and the toolbar turns red.
        actionType = HomeType.SIGN_UP;
        actionInfo = null;
        THYApp.getInstance().setActionType(actionType);
        THYApp.getInstance().setActionInfo(null);
        toolbarColor.setValue(getToolbarColorForMember().getBackgroundColor());
        restoreHomeData.setValue(true);
        setBoardingPass.setValue(true);
    }

    private ToolbarProperties.ToolbarColor getToolbarColorForMember() {
        // Card codes EC and EP give a black toolbar; any other code, the empty one included, gives
        // red. Calling equals on the literal keeps a null code from throwing.
        String code = getCardTypeCode();
        return "EC".equals(code) || "EP".equals(code)
                ? ToolbarProperties.ToolbarColor.PURE_BLACK : ToolbarProperties.ToolbarColor.TOOLBAR_RED;
    }

    private String getCardTypeCode() {
        THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
        // Any link of the chain may be missing; in that case the empty string is returned, which
        // matches neither compared code.
        if (loginInfo == null || loginInfo.getMyMiles() == null || loginInfo.getMyMiles().getCardType() == null) {
            return "";
        }
        return loginInfo.getMyMiles().getCardType().getCode();
    }

    public ArrayList<THYPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<THYPromotion> promotions) {
        this.promotions = promotions;
    }

    public OffersAndDestinationsPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(OffersAndDestinationsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The card popups are shown to eligible members once; the stored flag turns false when shown.
     */
    public Boolean usccPopupShow() {
        THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
        // The stored flag defaults to true, so for an eligible member the popup is offered until
        // setUsccPopUpIsShown writes false under the same suffixed key. Example: with no stored
        // value and the menu item enabled, the result is true.
        return loginInfo != null && loginInfo.isShowAmericanCreditCardMenuItem()
                && Preferences.getBoolean(Preferences.Keys.USCC_POPUP_IS_SHOWN.getKey() + POPUP_VERSION_SUFFIX, true);
    }

    public void setUsccPopUpIsShown() {
        Preferences.setBoolean(Preferences.Keys.USCC_POPUP_IS_SHOWN.getKey() + POPUP_VERSION_SUFFIX, false);
    }

    public Boolean advanziaPopupShow() {
        THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
        // Boolean.TRUE.equals treats a null flag in the member info as false, so a missing value
        // never offers the popup.
        return loginInfo != null && Boolean.TRUE.equals(loginInfo.getShowGermanCreditCardSideMenuItem())
                && Preferences.getBoolean(Preferences.Keys.ADVANZIA_POPUP_IS_SHOWN.getKey() + POPUP_VERSION_SUFFIX, true);
    }

    public void setAdvanziaPopUpIsShown() {
        Preferences.setBoolean(Preferences.Keys.ADVANZIA_POPUP_IS_SHOWN.getKey() + POPUP_VERSION_SUFFIX, false);
    }

    // endregion

    // region Responses

    /**
     * Applies the flags of the init response to the application and replaces the stored route
     * restrictions.
     */
    public void getInitResponse(InitResponse response, THYRoomDatabase roomDatabase) {
        // Must run on the main thread, as the final setValue requires. Each flag is copied without
        // a check, so every call overwrites the previous application values with what this
        // response carries.
        THYApp app = THYApp.getInstance();
        app.setPriceCalendarVariables(response.getPriceCalendarVariables());
        app.setPriceCalendarActive(response.isPriceCalendarActive());
        app.setDynatraceActive(response.isDynatraceActive());
        app.setStudentValidationActive(response.isStudentValidationActive());
        app.setStopOverActive(response.isStopOverActive());
        app.setReshopActive(response.isReshopActive());
        app.setReshopWarningActive(response.isReshopDUWarningActive());
        app.setHotelReservationMaxChildAge(response.getHotelReservationMaxChildAge());
        app.setStarAllianceBiometricsActive(response.isStarAllianceBiometricsActive());
        app.setCreateProfileAndUpdateMemberOtpActive(response.isCreateProfileAndUpdateMemberOtpActive());
        app.setBlackWordList(response.getBlackWordList());
        app.setArabicLanguagePopupInfo(response.getArabicLanguagePopupInfo());
        app.setMemberDeviceActive(response.isMemberDeviceActive());
        app.setBrandFareNotesClientCacheActive(response.isBrandFareNotesClientCacheActive());
        app.setModifySearchActive(response.isModifySearchActive());
        app.setAvailabilityTimeoutPopupRepeatNumber(response.getAvailabilityTimeoutPopupRepeatNumber());
        app.setNonIttContactInfoMobileActive(response.isNonIttContactInfoMobileActive());
        app.setMyTripsTCKNAddButtonActive(response.getMyTripsTCKNAddButtonActive());
        app.setIdentificationNumberActive(response.getIdentificationNumberActive());
        app.setAsYouWishSelectionActive(response.isAsYouWishSelectionActive());
        app.setLastFlightStatusBySavedFlightsActive(response.isLastFlightStatusBySavedFlightsActive());
        app.setPnrBoardingPassInformationActive(response.isPnrBoardingPassInformationActive());
        app.setRequestReceiptActive(response.isRequestReceiptActive());
        app.setQuickApisFormEntryActive(response.isQuickApisFormEntryActive());

        // Only a server time present in the response replaces the app's calendar for today;
        // otherwise the earlier one stays.
        if (response.getNowInDate() != null) {
            Calendar today = Calendar.getInstance();
            today.setTime(response.getNowInDate());
            THYAppData.getInstance().setTodayCalendar(today);
        }
        // Request limits change only when the response carries a client map.
        if (response.getClientMap() != null) {
            RequestLimiterUtil.setLimits(response.getClientMap());
        }
        // Stored as JSON so it outlives the process; a missing list leaves the stored one
        // untouched.
        if (response.getCurrencyDetailList() != null) {
            Preferences.setString(Preferences.Keys.INIT_CURRENCY_DETAILS, app.getGson().toJson(response.getCurrencyDetailList()));
        }

        // Uses the database passed in, not the field set by initializeRoomDatabase.
        saveRouteRestrictions(response.getRouteRestrictionList(), roomDatabase);

        // Posted last, so observers see the application flags, limits and calendar already
        // applied; the database write may still be running on the executor.
        _initResponse.setValue(response);
    }

    private void saveRouteRestrictions(List<THYRouteRestriction> restrictionList, THYRoomDatabase roomDatabase) {
        // A missing list keeps the stored restrictions, but an empty list still clears them,
        // because the worker deletes and then inserts nothing.
        if (restrictionList == null) {
            return;
        }
        // The entities are built on the calling thread, so the worker only touches this finished
        // list and not the response.
        ArrayList<RouteRestriction> restrictions = new ArrayList<>();
        for (THYRouteRestriction restriction : restrictionList) {
            restrictions.add(new RouteRestriction(restriction.getOrigin(), restriction.getDestination(),
                    restriction.getDescription(), restriction.getStartDate(), restriction.getEndDate()));
        }
        // Room does not allow writes on the main thread.
        ROUTE_RESTRICTION_EXECUTOR.execute(() -> {
            // Delete then insert replaces the whole table; in the opposite order the new rows
            // would be wiped.
            roomDatabase.routeRestrictionDao().deleteAll();
            roomDatabase.routeRestrictionDao().insertAll(restrictions);
        });
    }

    public void getLabelResponse(GetLabelsResponse response) {
        // The in-memory labels are dropped, so the next lookup reads the stored response.
        Strings.setKeyValueMap(null);
        // The whole response is stored as JSON under LANGUAGE_MAP, then restoreHomeData is posted.
        Preferences.setString(Preferences.Keys.LANGUAGE_MAP, THYApp.getInstance().getGson().toJson(response));
        restoreHomeData.setValue(true);
    }

    public void getLocationResponse(GetLocationResponse response) {
        THYApp app = THYApp.getInstance();
        // The result info must be non-null. The city is always replaced, while the home airport is
        // written only if none has been set yet, so a chosen home airport survives later lookups;
        // an empty phone code keeps the earlier one.
        app.setCity(response.getResultInfo().getAirport());
        if (!app.isHomeAirportSetted()) {
            app.setHomeAirPort(response.getResultInfo().getAirport());
        }
        if (!TextUtils.isEmpty(response.getResultInfo().getPhoneCode())) {
            app.setPhoneCode(response.getResultInfo().getPhoneCode());
        }
    }

    /**
     * A resolved availability link opens the booking with it; otherwise the booking opens plainly.
     */
    public void getAvailabilityDeeplinkResponse(GetAvailabilityDeepLinkResponse response, Intent bookingIntent) {
        // Example: a reply with result info posts bookingBundle carrying that info under
        // deep_link_url; a null reply or null result info posts the plain bookingIntent to
        // activityToBeOpened instead, so exactly one of the two events fires.
        if (response != null && response.getResultInfo() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("deep_link_url", response.getResultInfo());
            bookingBundle.setValue(bundle);
        } else {
            activityToBeOpened.setValue(bookingIntent);
        }
    }

    public void getNotificationResponse(NotificationResponse response) {
        // A reply without result info or without a list leaves the badge count as it was.
        if (response.getResultInfo() != null && response.getResultInfo().getNotificationList() != null) {
            setNotifications(response.getResultInfo().getNotificationList());
        }
    }

    /**
     * The badge counts the notifications that are neither read nor deleted, here or in the stored
     * copy.
     */
    public void setNotifications(ArrayList<Notification> notifications) {
        // The notifications list must be non-null. A notification counts only if neither its own
        // flags nor any local entry with the same id mark it read or deleted. Example: three from
        // the server, one read on the server and one deleted locally, give a count of 1.
        List<Notification> localNotifications = NotificationUtil.getLocalNotifications();
        int count = 0;
        for (Notification notification : notifications) {
            boolean read = notification.isRead();
            boolean deleted = notification.isDeleted();
            for (Notification local : localNotifications) {
                if (TextUtils.equals(local.getId(), notification.getId())) {
                    read = read || local.isRead();
                    deleted = deleted || local.isDeleted();
                }
            }
            if (!read && !deleted) {
                count++;
            }
        }
        notificationCount.setValue(count);
    }

    public void setReadAllNotification() {
        // Sets the badge to zero without touching the notifications themselves.
        notificationCount.setValue(0);
    }

    public void refreshLocalData(Set<LocalDataType> refreshingTypes) {
        // Only the label type triggers anything here; other types and a null set are ignored.
        if (refreshingTypes != null && refreshingTypes.contains(LocalDataType.LABEL)) {
            callLabelRequest.setValue(true);
        }
    }

    public ForceUpdateRequest getForceUpdateRequest(String applicationVersionCode) {
        return Utils.getForceUpdateRequest(applicationVersionCode);
    }

    public VersionControlRequest getVersionControlRequest(String applicationVersionCode) {
        return Utils.getVersionControlRequest(applicationVersionCode);
    }

    public DataVersionControlRequest getDataVersionControlRequest(String dataVersion) {
        return Utils.getDataVersionControlRequest(dataVersion);
    }

    public boolean isUpdateDialogHasShowed() {
        return updateDialogHasShowed;
    }

    public void setUpdateDialogIsShowed() {
        updateDialogHasShowed = true;
    }

    public boolean isSecurityQuestionActivate() {
        return securityQuestionActivate;
    }

    public void setSecurityQuestionActivate(boolean securityQuestionActivate) {
        this.securityQuestionActivate = securityQuestionActivate;
    }

    public void initLanralia(LanraliaSDKManager.Builder builder) {
        // The feedback SDK is initialised only when the application holds an access key; otherwise
        // the builder is left unused.
        String accessKey = THYApp.getInstance().getLanraliaAccessKey();
        if (!TextUtils.isEmpty(accessKey)) {
            LanraliaSDK.INSTANCE.init(builder.setApplicationId(BuildConfig.APPLICATION_ID)
                    .setAccessKey(accessKey)
                    .build());
        }
    }

    /**
     * The Arabic language offer is shown in the listed countries to users not already on Arabic,
     * at most once per dismiss period (in days).
     */
    public void countryIsSupportArabic(ArabicLanguagePopupInfo popupInfo) {
        // The checks run from cheapest to dearest: missing info or countries, then current
        // language and country, then the stored date.
        if (popupInfo == null || CollectionUtil.isNullOrEmpty(popupInfo.getArabicLanguageCountryList())) {
            return;
        }
        THYApp app = THYApp.getInstance();
        // getLanguageItem must be non-null here; the language code is compared ignoring case.
        if ("ar".equalsIgnoreCase(app.getLanguageItem().getLanguageCode())
                || !popupInfo.getArabicLanguageCountryList().contains(app.getCountryCode())) {
            return;
        }
        // Example: with a dismiss period of 7, a last showing 3 days ago returns early, while one
        // 7 days ago posts the dialog. Nothing in this method writes the stored date.
        String lastShown = Preferences.getString(Preferences.Keys.CHANGE_LANGUAGE_TO_AR_DATE);
        if (!TextUtils.isEmpty(lastShown)) {
            Date lastShownDate = DateUtil.getDateTime(lastShown);
            if (DateUtil.daysBetween(lastShownDate, Calendar.getInstance().getTime()) < popupInfo.getPopupDismissExpireTime()) {
                return;
            }
        }
        showChangeLanguageToArDialog.setValue(true);
    }

    /**
     * Opens the language settings from the Arabic language offer.
     */
    public void openSettingsAc(Intent intent) {
        // The new intent copies the incoming one, extras included, then setClass points it at
        // ACSettings, replacing any component it had.
        Intent settingsIntent = new Intent(intent).setClass(THYApp.getInstance(), ACSettings.class);
        settingsIntent.putExtra(ACSettings.OPEN_FR_LANGUAGE, true);
        intentToStart.setValue(settingsIntent);
    }

    // endregion

    // region Notifications and deep links

    public boolean getOnNewIntent() {
        return onNewIntent;
    }

    public void setOnNewIntent(boolean onNewIntent) {
        this.onNewIntent = onNewIntent;
    }

    public void checkHasNotification(THYNotification notification) {
        // A null notification posts nothing; otherwise the notification and then clearIntent true
        // are posted, in that order.
        if (notification != null) {
            notificationIntent.setValue(notification);
            setClearIntent(true);
        }
    }

    public void checkHasDenNotification(DenNotification notification) {
        // Same pattern as checkHasNotification, for the other notification type.
        if (notification != null) {
            denNotificationIntent.setValue(notification);
            setClearIntent(true);
        }
    }

    public void setClearIntent(boolean clear) {
        clearIntent.setValue(clear);
    }

    public void setStory(String storyValue) {
        story.setValue(storyValue);
    }

    public void setShowBiometricsDialog(boolean show) {
        showBiometricsDialog.setValue(show);
    }

    public void setActivityToBeOpened(Intent intent) {
        activityToBeOpened.setValue(intent);
    }

    public void clearActivityToBeOpened() {
        // Replacing the held value with null means an observer that attaches later, for example
        // after a rotation, receives null instead of the last intent.
        activityToBeOpened.setValue(null);
    }

    public void setDeepLinkRequest(String deepLink) {
        deepLinkRequest.setValue(deepLink);
    }

    public void setPromotionDeepLinkRequest(String deepLink) {
        promotionDeepLinkRequest.setValue(deepLink);
    }

    /**
     * Marks that a deep link is being routed; the activity then sets the process once.
     */
    public void setDeepLinkProcess() {
        isProcessDeepLink.setValue(true);
    }

    /**
     * Requests sent from now on carry the deep link process, and later flows do not replace it.
     */
    public void setProcessDeepLink() {
        // clearProcess is the counterpart that resets both the process type and the change flag.
        THYApp.getInstance().setProcessType(ProcessType.DEEPLINK);
        THYApp.getInstance().setProcessTypeChange(false);
    }

    public void clearProcessDeepLink() {
        // Posts false, the counterpart of setDeepLinkProcess, so the held value no longer asks for
        // the process to be set.
        isProcessDeepLink.setValue(false);
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getParametersEn() {
        return parametersEn;
    }

    public void setParametersEn(String parametersEn) {
        this.parametersEn = parametersEn;
    }

    public String getParametersTr() {
        return parametersTr;
    }

    public void setParametersTr(String parametersTr) {
        this.parametersTr = parametersTr;
    }

    public String getFlightStatusFlightNo() {
        return flightStatusFlightNo;
    }

    public void setFlightStatusFlightNo(String flightStatusFlightNo) {
        this.flightStatusFlightNo = flightStatusFlightNo;
    }

    public String getFlightStatusDepartureDate() {
        return flightStatusDepartureDate;
    }

    public void setFlightStatusDepartureDate(String flightStatusDepartureDate) {
        this.flightStatusDepartureDate = flightStatusDepartureDate;
    }

    // endregion

    // region Storyly

    /**
     * Storyly is offered when the init response enables it.
     */
    public boolean isStorylyActive() {
        // Returns false until an init response has been applied.
        return _initResponse.getValue() != null && _initResponse.getValue().isStorylyActive();
    }

    /**
     * Whether the stories have been set up in this session.
     */
    public boolean getStorylyActive() {
        // A null value in THYApp counts as false.
        return Boolean.TRUE.equals(THYApp.getInstance().getStorylyActive());
    }

    /**
     * The group icon size is taken from the screen width so that a fixed number of groups fit.
     */
    public void getStorlySize(int[] screenSize, int edgePadding) {
        // screenSize[0] is used as the width. Example: a width of 1080 and padding 30 give (1080 -
        // 60) / 4.5 = 226.67, truncated to 226. The subtraction is done in ints, the division in
        // float; the padding is kept for getStorylyBarStyling.
        storyEdgePadding = edgePadding;
        storyGroupSize = (int) ((screenSize[0] - 2 * edgePadding) / STORY_GROUP_COUNT_ON_SCREEN);
    }

    /**
     * Elite members' stories are framed black, all others red, as the home background.
     */
    public void getStorylyColors() {
        // Uses the same card code test as the toolbar colour; the application context is enough
        // for resolving colour resources.
        String code = getCardTypeCode();
        Context context = THYApp.getInstance();
        storylyColor = "EC".equals(code) || "EP".equals(code)
                ? ContextCompat.getColor(context, R.color.black)
                : ContextCompat.getColor(context, R.color.red);
    }

    public String getLocale() {
        // getLanguageItem must be non-null here.
        return THYApp.getInstance().getLanguageItem().getLanguageCode();
    }

    public StorylyLayoutDirection getStorylyDirection() {
        // Arabic, in any letter case, lays stories out right to left; every other code gives left
        // to right.
        return "ar".equalsIgnoreCase(getLocale()) ? StorylyLayoutDirection.RTL : StorylyLayoutDirection.LTR;
    }

    public StorylyStoryGroupStyling getStorylyGroupStyling() {
        // Icons are square with a corner radius of half the size, which by integer division is 113
        // for 226, making them round. Both border entries are the same colour, so the unseen ring
        // has one colour. Needs getStorlySize and getStorylyColors first.
        return new StorylyStoryGroupStyling.Builder()
                .setIconHeight(storyGroupSize)
                .setIconWidth(storyGroupSize)
                .setIconCornerRadius(storyGroupSize / 2)
                .setIconBorderColorNotSeen(Arrays.asList(storylyColor, storylyColor))
                .build();
    }

    public StorylyStoryStyling getStorylyStyling(Context context) {
        // The progress bar runs from white to the card colour, while the header icon border uses
        // the card colour alone. Needs getStorylyColors first.
        return new StorylyStoryStyling.Builder()
                .setHeaderIconBorderColor(Arrays.asList(storylyColor, storylyColor))
                .setProgressBarColor(Arrays.asList(ContextCompat.getColor(context, R.color.white), storylyColor))
                .build();
    }

    public StorylyBarStyling getStorylyBarStyling() {
        // Needs getStorlySize first, as that is where the padding is stored.
        return new StorylyBarStyling.Builder()
                .setHorizontalEdgePadding(storyEdgePadding)
                .build();
    }

    // endregion
}

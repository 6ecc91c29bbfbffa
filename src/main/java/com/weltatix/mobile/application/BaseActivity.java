/*
 * Base activity for the app's screens. On creation it restores page data and session values
 * through LocalPersistence, then inflates either a subclass's custom layout or the shared ac_base
 * layout with a content stub, a toolbar and a left-menu drawer. It also listens for in-app push
 * broadcasts and starts an airport fetch when one is flagged. Fragments go through one
 * FragmentFactory path that does nothing once state is saved, while back-stack clearing is queued
 * in pendingTasks and replayed in onResume. A toolbar cancel can first ask the concrete subclass
 * for a pre-PNR RHS offer, and onResponse opens a BSReservationDetail sheet or a cancel dialog
 * depending on the result.
 */
package com.weltatix.mobile.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.dialog.DGNotification;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.GetAirportRequest;
import com.weltatix.mobile.network.responses.BasePrePnrRHSOfferResponse;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.booking.FRBookingAdditionalServices;
import com.weltatix.mobile.ui.booking.util.model.CalendarPermissionGrantedEvent;
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent;
import com.weltatix.mobile.ui.cip.ACCip;
import com.weltatix.mobile.ui.common.BSReservationDetail;
import com.weltatix.mobile.ui.common.FRAddContactInfo;
import com.weltatix.mobile.ui.common.FRPickPassenger;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.menu.FRLeftMenu;
import com.weltatix.mobile.ui.packageoffers.ACPackageOffers;
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal;
import com.weltatix.mobile.ui.petc.ACPetcAvih;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType;
import com.weltatix.mobile.ui.seat.ACSeat;
import com.weltatix.mobile.ui.speq.ACSportEquipment;
import com.weltatix.mobile.util.Callable;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.OnActionClickListener;
import com.weltatix.mobile.util.OnBackPressedListener;
import com.weltatix.mobile.util.OnCancelListener;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.RatingUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.GTMUtil;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.TransitionType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.notification.NotificationUtil;
import com.weltatix.mobile.util.notification.models.THYNotification;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.TToolbar;
import com.weltatix.mobile.widget.leftmenu.BlurActionBarDrawerToggle;
import com.weltatix.mobile.widget.leftmenu.BlurAndDimView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BaseActivity extends ServiceActivity implements TToolbar.OnToolbarClickListener {

    /**
     * Key under which onSaveInstanceState stores getPageData() and onCreate reads it back for
     * setPageData.
     */
    private final String keyPageData = "keyPageData";
    private static final String BUNDLE_TAG_CONVERSATION_ID = "conversationId";
    private static final String BUNDLE_TAG_CAMPAIGN_ID = "campaignId";
    private static final String BUNDLE_TAG_LOGIN_INFO = "loginInfo";
    /**
     * Intent extra read by isUserLoggedOut; when it is true, onCreate skips restoring the saved
     * login info even though the key's text says LoggedIn.
     */
    public static final String BUNDLE_TAG_IS_LOGGED_OUT = "bundleTagIsLoggedIn";
    public static final int START_ACTIVITY_REQ_CODE = 1;
    public static final int CLEAR_BACK_STACK = 10;
    public static final int RETURN_SEAT_SELECTION = 11;
    public static final int RETURN_BAGGAGE_SELECTION = 12;
    public static final int RETURN_PAID_MEAL_SELECTION = 13;
    public static final int RETURN_SPEQ_SELECTION = 14;
    public static final int RETURN_CIP_SELECTION = 15;
    public static final int RETURN_PACKAGEOFFER_SELECTION = 16;
    public static final int RETURN_PETC_AVIH_SELECTION = 17;
    /**
     * The paused flag is set in onPause and cleared in onResume, and the push receiver reads it.
     * The destroyed flag is set once in onDestroy and gates clearBackStack and onHideLoading.
     */
    private boolean isActivityPaused = false, isActivityDestroyed = false;
    /**
     * Used for both the enter transition in onCreate and the exit transition in onPause.
     * onActionClicked switches it to ENTER_FROM_BOTTOM before leaving, and MainActivity forces
     * NO_ANIM.
     */
    private AnimationType animationType = AnimationType.ENTER_FROM_RIGHT;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Back-stack work that could not run because the fragment manager had already saved state. It
     * is drained in onResume; the concurrent queue lets tasks be added from any thread.
     */
    private final Queue<Callable<?>> pendingTasks = new ConcurrentLinkedQueue<>();
    private BroadcastReceiver notificationReceiver;
    /**
     * Single loading dialog for the activity, created in onCreate after the layout is set, and
     * shown or hidden by onShowLoading and onHideLoading.
     */
    private DGLottieLoading screenDialog;
    /**
     * When set, it takes over back presses, but only while it reports that its page is showing and
     * that back is enabled.
     */
    private OnBackPressedListener backPressedListener;
    public OnActionClickListener actionClickListener;
    /**
     * processCancelAction reads isRhsShow from this listener and
     * clearAncillaryAndShowReservationOptions calls clearAdditionalServices on it, so a screen
     * that offers CANCEL must set it first.
     */
    public OnCancelListener onCancelListener;
    /**
     * Assigned in onResume and used by onSaveInstanceState for LocalPersistence and by the RHS
     * timeout callbacks. It is null until the first onResume.
     */
    private Context context;
    private FirebaseCrashlytics crashlytics;

    /**
     * Bound by ButterKnife. A custom layout may not contain it, which is why drawer code checks
     * for null.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    /**
     * Bound by ButterKnife and replaced by setCustomSupportActionBar whenever a TToolbar is
     * installed as the action bar.
     */
    @BindView(R.id.tToolbar)
    public TToolbar toolbar;

    public TToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Layout that inflateContainerLayout puts into ac_base's ViewStub. It is only read when
     * getCustomLayoutId returns -1.
     */
    public int getContentLayoutId() {
        return -1;
    }

    /**
     * A value other than -1 replaces ac_base completely, so no content stub, drawer toggle, left
     * menu or action bar setup happens in onCreate.
     */
    public int getCustomLayoutId() {
        return -1;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.NONE;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = new ToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.BLACK);
        properties.setIconType(ToolbarProperties.IconType.BACK);
        properties.setToolbarLayoutId(R.layout.toolbar_base);
        properties.setActionType(ToolbarProperties.ActionType.CANCEL);
        return properties;
    }

    /**
     * Does nothing when no toolbar is bound. The drawer is only affected when drawerLayout exists.
     */
    public void setToolbarProperties(ToolbarProperties properties) {
        if (toolbar != null) {
            if (drawerLayout != null && properties.getIconType() == ToolbarProperties.IconType.MENU) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else if (drawerLayout != null && properties.getIconType() == ToolbarProperties.IconType.BACK) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            // Runs after the icon rule, so a hidden toolbar keeps the drawer locked closed even
            // when the icon type is MENU.
            if (drawerLayout != null && properties.isHideToolbar()) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            toolbar.setToolbarProperties(properties);
            if (properties.isUseToolbarElevation()) {
                toolbar.setElevation(getResources().getDimensionPixelSize(R.dimen.unit12));
            } else {
                toolbar.setElevation(0.0f);
            }
        }
    }

    @Override
    public Object getPageData() {
        return null;
    }

    @Override
    public void onActionClicked(final ToolbarProperties.ActionType action) {
        animationType = AnimationType.ENTER_FROM_BOTTOM;
        Utils.hideKeyboard(this);

        if (action == ToolbarProperties.ActionType.CANCEL) {
            processCancelAction();
        } else {
            processOtherAction(action);
        }

    }


    /**
     * When an RHS offer should be tried, the page is flagged as a cancellation call so that
     * onResponse takes the cancel-button route; otherwise the plain confirmation dialog is shown.
     */
    private void processCancelAction() {
        if (shouldShowRhsCancellation()) {
            ((BasePage) getPageData()).setCalledForCancellation(true);
            handleRhsCancellation();
            return;
        }
        showCancelDialog();
    }

    private boolean shouldShowRhsCancellation() {
        // True only while the listener enables RHS and the page has not recorded the offer as
        // showed. The negative button in both response handlers resets rhsShowed to false.
        return onCancelListener.isRhsShow() && !((BasePage) getPageData()).isRhsShowed();
    }

    /**
     * Dispatches to the concrete activity's offer request by type. Any other BaseActivity subclass
     * matches no branch, so nothing is sent.
     */
    public void handleRhsCancellation() {
        if (this instanceof ACBooking) {
            ((ACBooking) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACSeat) {
            ((ACSeat) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACExtraBaggage) {
            ((ACExtraBaggage) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACSportEquipment) {
            ((ACSportEquipment) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACCip) {
            ((ACCip) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACPaidMeal) {
            ((ACPaidMeal) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACPetcAvih) {
            ((ACPetcAvih) this).sendPrePnrRHSOfferRequest();
        } else if (this instanceof ACPackageOffers) {
            ((ACPackageOffers) this).sendPrePnrRHSOfferRequest();
        }
    }

    /**
     * The positive button opens MainActivity and clears the campaign id only when isCancelEnable
     * allows it, but it notifies actionClickListener in either case. This path does not call
     * finish, unlike processOtherAction.
     */
    private void showCancelDialog() {
        RatingUtil.clearRequests();
        DGBase dg = DialogUtils.showRhsDialog(this,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.Yes),
                Strings.getString(R.string.GiveUp),
                Strings.getString(R.string.PopupCancelMessage));
        dg.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (isCancelEnable()) {
                    startActivity(MainActivity.class);
                    THYApp.getInstance().setCampaignId(null);
                }
                if (actionClickListener != null)
                    actionClickListener.onClickedActionType(ToolbarProperties.ActionType.CANCEL);
            }
        });
        dg.show();
    }

    /**
     * Non-cancel actions skip confirmation. The listener runs first, then the activity goes to
     * MainActivity and finishes when isCancelEnable allows it.
     */
    private void processOtherAction(final ToolbarProperties.ActionType action) {
        if (actionClickListener != null)
            actionClickListener.onClickedActionType(action);
        if (isCancelEnable()) {
            startActivity(MainActivity.class);
            THYApp.getInstance().setCampaignId(null);
            finish();
        }
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Hook for subclasses. Returning false keeps the user on the screen, and only
     * actionClickListener reacts to the action.
     */
    public boolean isCancelEnable() {
        return true;
    }

    @Override
    public void onMenuClicked() {
        openLeftMenu();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);

        if (backPressedListener != null && backPressedListener.isPageShowing() && backPressedListener.isBackEnable()) {
            backPressedListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RemoteLogger.reportActivityScreenEventToFirebase(getClass(), "OnStart");
    }

    @Override
    public void onPause() {
        this.isActivityPaused = true;
        RemoteLogger.reportActivityScreenEventToFirebase(getClass(), "OnPause");
        if (animationType != AnimationType.NO_ANIM) {
            int[] anim = AnimationType.getActivityAnimation(animationType);
            overridePendingTransition(anim[0], anim[3]);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        context = this;
        this.isActivityPaused = false;

        while (!pendingTasks.isEmpty()) {
            final Callable<?> task = pendingTasks.poll();
            // poll can return null if another thread empties the queue between isEmpty and poll.
            if (task == null)
                continue;
            mainHandler.post(() -> task.call());
        }
        RemoteLogger.reportActivityScreenEventToFirebase(getClass(), "OnResume");
        handleShowEventsButton();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The override configuration below is copied from this language-aware context, so only
        // fontScale changes and the locale it carries is kept.
        Context languageAwareContext = Utils.getLanguageAwareContext(base);
        super.attachBaseContext(languageAwareContext);

        // Applying font scale = 1.0 equal to Normal Display Font Setting
        Configuration fontConfig = new Configuration(languageAwareContext.getResources().getConfiguration());
        fontConfig.fontScale = 1.0f;
        applyOverrideConfiguration(fontConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that whatever locale it applies is in place before any
        // view is created.
        THYApp.getInstance().setLocale();
        super.onCreate(savedInstanceState);
        // On API 26 and above the whole window follows Utils.isRTL, whatever the system direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().getDecorView().setLayoutDirection(Utils.isRTL() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        crashlytics = FirebaseCrashlytics.getInstance();
        L.i("OnCreate Activity: " + this.getClass().getSimpleName());
        RemoteLogger.reportActivityScreenEventToFirebase(getClass(), "OnCreate");

        // LocalPersistence turns savedInstanceState into the bundle written in
        // onSaveInstanceState. A null result means nothing is restored.
        Bundle bundle = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (bundle != null) {
            if (bundle.containsKey(keyPageData)) {
                setPageData(bundle.getSerializable(keyPageData));
            }
            THYApp.getInstance().setConversationId(bundle.getString(BUNDLE_TAG_CONVERSATION_ID));
            THYApp.getInstance().setCampaignId(bundle.getString(BUNDLE_TAG_CAMPAIGN_ID));
            // Login info is restored only when the launching intent is not marked as logged out,
            // so relaunching after a logout does not bring the old member back.
            if (bundle.getSerializable(BUNDLE_TAG_LOGIN_INFO) != null && !isUserLoggedOut(getIntent()))
                THYApp.getInstance().setLoginInfo((THYMemberDetailInfo) bundle.getSerializable(BUNDLE_TAG_LOGIN_INFO));
        }
        // Matched by BusProvider.unregister in onDestroy. Registering this early lets bus events
        // posted during layout setup reach this activity.
        BusProvider.register(this);

        // ButterKnife binds after the stub is inflated so content views are bound too, and
        // inflateToolbarLayout runs after binding because setupToggle needs drawerLayout and
        // toolbar.
        if (getCustomLayoutId() != -1) {
            setContentView(getCustomLayoutId());
            ButterKnife.bind(this);
        } else {
            setContentView(R.layout.ac_base);
            inflateContainerLayout();
            ButterKnife.bind(this);
            inflateToolbarLayout();
        }

        screenDialog = new DGLottieLoading(this);

        if (this instanceof MainActivity) {
            animationType = AnimationType.NO_ANIM;
        }

        // Enter transitions use indices 1 and 2 of the same array whose 0 and 3 entries onPause
        // uses.
        if (animationType != AnimationType.NO_ANIM) {
            int[] anim = AnimationType.getActivityAnimation(animationType);
            overridePendingTransition(anim[1], anim[2]);
        }

//      Dialog with action
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts received while paused are dropped, not queued for later.
                if (isActivityPaused()) {
                    return;
                }
                // The cached notification list is refreshed first so that a later list request
                // reflects the new push.
                THYAppData.getInstance().refreshServiceCacheByMethodName(ServiceMethod.GET_NOTIFICATION_LIST);
                //convert intent extras to thyNotification object
                THYNotification thyNotification = NotificationUtil.parseRetrievedNotification(context, intent.getExtras());
                if (thyNotification != null) {
                    DGNotification dgNotification = new DGNotification(BaseActivity.this, thyNotification, true);
                    dgNotification.setNegativeButtonText(Strings.getString(R.string.Cancel));
                    // With no action type, or a null or empty param1, the dialog keeps only its
                    // positive button.
                    if (thyNotification.getActionType() == null || thyNotification.getParam1() == null || thyNotification.getParam1().equals("")) {
                        dgNotification.setNegativeButtonGone();
                    }
                    dgNotification.show();
                }
            }
        };

        // Matches the app's push action in the default category. On API 33 and above
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps reaching this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction(this.getString(R.string.tk_push_intent_action_name));

        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(notificationReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(notificationReceiver, filter);
        }

        // Get all airports when a fetch is required
        if (THYApp.getInstance().isGetAirportsCallRequired() && getApp().isNetworkAvailable()) {
            BaseRequest getAllAirportsRequest = new GetAirportRequest();
            getAllAirportsRequest.setAsync(true);
            enqueue(getAllAirportsRequest);
            THYApp.getInstance().setGetAirportsCallRequired(false);
        }
//      Wrap the default uncaught exception handler
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(oldHandler, this));
    }

    /**
     * Walks the manager's list in order and returns the first visible BaseFragment that is not
     * FRLeftMenu. It returns null when the list is null or empty or nothing qualifies.
     */
    public Fragment currentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!CollectionUtil.isNullOrEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (!(fragment instanceof BaseFragment) || fragment instanceof FRLeftMenu)
                    continue;
                if (fragment.isVisible()) {
                    return fragment;
                }

            }
        }
        return null;
    }

    /**
     * Returns an empty string, never null, when there is no current fragment or it has no tag.
     */
    public String getFragmentName() {
        Fragment fragment = currentFragment();
        if (fragment != null && fragment.getTag() != null)
            return fragment.getTag();
        return "";
    }

    /**
     * Takes the selection from FRBookingAdditionalServices when that fragment is current,
     * otherwise from the page data, then removes the given type. For example, {SEAT,
     * RESERVATION_OPTION} minus RESERVATION_OPTION leaves {SEAT}, giving true, while
     * {RESERVATION_OPTION} alone gives false.
     */
    public Boolean hasSelectedAnyOtherAncillary(AncillaryType ancillaryType) {
        final Object pageData = getPageData();
        HashSet<AncillaryType> selectedAncillaries = null;

        if (currentFragment() instanceof FRBookingAdditionalServices) {
            FRBookingAdditionalServices fragment = (FRBookingAdditionalServices) currentFragment();
            if (fragment != null)
                selectedAncillaries = fragment.getAncillariesUserSelected();
        } else
            selectedAncillaries = ((BasePage) pageData).getSelectedAncillary();

        if (selectedAncillaries != null && !selectedAncillaries.isEmpty())
            selectedAncillaries.remove(ancillaryType);

        return !CollectionUtil.isNullOrEmpty(selectedAncillaries);
    }

    /**
     * When PETC/AVIH has a payment, only the delete-all SSR request is enqueued and no
     * reservation-option request is sent here. Otherwise services are cleared through
     * onCancelListener and the offer request follows at once.
     */
    public void clearAncillaryAndShowReservationOptions() {
        BasePage pageData = (BasePage) getPageData();
        if (pageData.hasPaymentForPetcAvih())
            enqueue(PetcAvihUtil.Companion.createDeleteAllPetcAvihSsrRequest(pageData.getSelectedPetcAvihMap(),
                    pageData.getPnr(), pageData.getLastName(),
                    pageData.isExtraSeatSelected(), FlowStarterModule.BOOKING,
                    PetcAvihDeleteType.PETC_AVIH_HUB_RESERVATION_OPTION));
        else {
            onCancelListener.clearAdditionalServices();
            sendGetReservationOptionsMerchOfferRequest();
        }
    }

    public void sendGetReservationOptionsMerchOfferRequest() {
        BasePage pageData = (BasePage) getPageData();
        // The e-ticket list is sent only for agency pages; every other page passes null.
        List thyPassengerETicketInfos =
                pageData.isAgency() ? pageData.getPassengerETicketInfoList() :
                        null;

        enqueue(AncillaryUtil.getReservationOptionsMerchOfferRequest(
                pageData.getPnr(),
                pageData.getLastName(),
                pageData.getCurrencyCode(),
                thyPassengerETicketInfos));
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        setCustomSupportActionBar(toolbar, null);
    }

    @Override
    public void onDestroy() {
        isActivityDestroyed = true;
        BusProvider.unregister(this);
        RemoteLogger.reportActivityScreenEventToFirebase(getClass(), "OnDestroy");
        try {
            this.unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        } catch (IllegalArgumentException e) {
            Log.e(BaseActivity.class.getSimpleName(), e.getMessage());
        }

        onHideLoading();
        super.onDestroy();
    }

    public boolean isActivityPaused() {
        return isActivityPaused;
    }

    /**
     * @return true if Ms User is Logged In
     */
    public boolean isMsUserLoggedIn() {
        // Relies only on the login info held by THYApp being non-null.
        return getLoginUserInfo() != null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        final boolean isGranted = PermissionsUtil.permissionsGranted(grantResults);
        switch (requestCode) {
            case 102: {
                CalendarPermissionGrantedEvent calendarPermissionGrantedEvent = new CalendarPermissionGrantedEvent();
                calendarPermissionGrantedEvent.setGranted(isGranted);
                BusProvider.post(calendarPermissionGrantedEvent);
                break;
            }
            case 103: {
                CapturePermissionGrantedEvent capturePermissionGrantedEvent = new CapturePermissionGrantedEvent();
                capturePermissionGrantedEvent.setGranted(isGranted);
                BusProvider.post(capturePermissionGrantedEvent);
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // getPageData must return a Serializable or null, or the cast throws. The values written
        // here are the same ones onCreate restores.
        LocalPersistenceObject.Builder lpObject = new LocalPersistenceObject
                .Builder()
                .putSerializable(keyPageData, (Serializable) getPageData())
                .putString(BUNDLE_TAG_CONVERSATION_ID, THYApp.getInstance().getConversationId())
                .putString(BUNDLE_TAG_CAMPAIGN_ID, THYApp.getInstance().getCampaignId())
                .putSerializable(BUNDLE_TAG_LOGIN_INFO, THYApp.getInstance().getLoginInfo());

        // Written before super.onSaveInstanceState so LocalPersistence can fill outState first. It
        // uses the context field assigned in onResume.
        LocalPersistence.getInstance(context).put(this, outState, lpObject.build());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHideLoading() {
        // Loading is neither shown nor dismissed once the activity is finishing, until it is
        // destroyed.
        if (!isFinishing() || isActivityDestroyed) {
            if (screenDialog != null) {
                if (screenDialog.isShowing()) {
                    screenDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onShowLoading(final BaseRequest request) {
        if (request != null) {
            screenDialog.setOnTapToCancelEnable(request.isTapToCancelEnable(), request.getStringResId());
            if (request.isTapToCancelEnable()) {
                screenDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping cancels that request, hides the dialog and posts TapToCancel so
                        // subscribers can react.
                        cancelCall(request);
                        onHideLoading();
                        BusProvider.post(BusEvent.TapToCancel.getBusEventObject());
                    }
                });
            } else {
                screenDialog.setOnClickListener(null);
            }
        }

        // The dialog is never shown while finishing, and never shown twice.
        if (!isFinishing()) {
            if (screenDialog != null && !screenDialog.isShowing()) {
                screenDialog.show();
            }
        }
    }

    @Override
    public void redirectToModule() {
        // Pops every back-stack entry at once, back to the activity's first screen.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void redirectToSplash() {
        // Relaunches the app's launcher activity in a fresh task, and the clear flags remove this
        // activity's task.
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

    private void inflateContainerLayout() {
        final ViewStub vsContainer = findViewById(R.id.acBase_vsContainer);
        // The container layout comes from the subclass's getContentLayoutId.
        vsContainer.setLayoutResource(getContentLayoutId());
        vsContainer.inflate();
    }

    private void inflateToolbarLayout() {
        setupToggle();
        setSupportActionBar(toolbar);
        // The default action bar title is turned off after TToolbar is installed as the action
        // bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The toggle is given the BlurAndDimView, and the drawer scrim is made transparent. The left
     * menu is placed in acBase_fcLeftMenu without a back-stack entry before the listener is added.
     */
    private void setupToggle() {
        final BlurAndDimView blurAndDimView = (BlurAndDimView) findViewById(R.id.acBase_blurView);
        final ActionBarDrawerToggle toggle = new BlurActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name, blurAndDimView);
        setLeftMenu();
        drawerLayout.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent));
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Clears the back stack, deferring it to onResume when the state is already saved.
     *
     * @return true if stack cleared
     */
    public boolean clearBackStack() {
        // A destroyed activity never clears, and reports false.
        if (isActivityDestroyed) {
            return false;
        }

        try {
            // dismiss dialog fragments allowing state loss before clearing the stack
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            L.e(e);
        }

        // clearing back stack here
        Callable<Boolean> clearBackStackTask = () -> {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().commitAllowingStateLoss();
            return manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        };

        // Once state is saved the task waits for onResume and false is returned, although the
        // stack will be cleared later.
        if (getSupportFragmentManager().isStateSaved()) {
            pendingTasks.add(clearBackStackTask);
            return false;
        } else {
            return clearBackStackTask.call();
        }
    }

    public void closeMenu() {
        if (drawerLayout != null) {
            // The drawers close after a 250 ms delay posted on the drawer view.
            drawerLayout.postDelayed(() -> drawerLayout.closeDrawers(), 250);
        }
    }


    /**
     * Returns null when no toolbar is bound instead of throwing.
     */
    public View findInToolbar(int id) {
        if (toolbar == null) {
            return null;
        } else {
            return toolbar.findViewById(id);
        }
    }

    public String getContactEmail() {
        // Gives an empty string when the page is not a BasePage or has no contact email.
        Object pageData = getPageData();
        if (pageData instanceof BasePage) {
            BasePage pageData2 = (BasePage) pageData;
            if (pageData2.getContactPassenger() != null
                    && pageData2.getContactPassenger().getContactEmail() != null) {
                return pageData2.getContactPassenger().getContactEmail();
            }
        }
        return "";
    }

    public String getLoggedInUserEmail() {
        // Null when nobody is logged in or the login info has no personal info.
        if (isMsUserLoggedIn()) {
            THYPersonalInfo thyPersonalInfo = THYApp.getInstance().getLoginInfo().getPersonalInfo();

            if (thyPersonalInfo != null)
                return thyPersonalInfo.getEmail();
        }
        return null;
    }

    /**
     * Returns the last active fragment of the fragment manager, if any
     *
     * @return last active fragment, or null
     */
    public BaseFragment getPreviousFragment() {
        // Copies the list, drops null entries and casts the last one. Any exception, such as an
        // empty list or a fragment that is not a BaseFragment, yields null.
        try {
            ArrayList<Fragment> activeFragments = new ArrayList<>(getSupportFragmentManager().getFragments());
            activeFragments.removeAll(Collections.singleton(null));
            return (BaseFragment) activeFragments.get(activeFragments.size() - 1);
        } catch (Exception e) {
            return null;
        }
    }

    public THYMemberDetailInfo getLoginUserInfo() {
        return THYApp.getInstance().getLoginInfo();
    }

    public THYMemberDetailInfo getMSUserInfo() {
        return THYApp.getInstance().getLoginInfo();
    }

    public String getReissueTypeForGTM(BasePage pageData) {
        // Suffix for analytics names, used only in the REISSUE module. For example, CHANGE_FLIGHT
        // gives "_Change_Flight"; other modules, a null type or an unmatched type give an empty
        // string.
        if (pageData != null && getModuleType() == ModuleType.REISSUE && pageData.getReissueType() != null) {
            switch (pageData.getReissueType()) {
                case CANCEL_FLIGHT: {
                    return "_Cancel_Flight";

                }
                case CHANGE_FLIGHT: {
                    return "_Change_Flight";

                }
                case BUSSINESS_UPGRADE: {
                    return "_Business_Upgrade";

                }
                case ADD_INFANT: {
                    return "_Add_Infant";

                }
                case ADD_FLIGHT: {
                    return "_Add_Flight";
                }
            }
        }
        return "";
    }

    public String getStrings(final int strid, Object... params) {
        // Reads the resource text first, then formats it with params through Strings.getString
        // with its flag set to false.
        return Strings.getString(getResources().getString(strid), false, params);
    }

    public void goToPage(String fragmentTag) {
        // Pops back to and including fragmentTag. When state is saved nothing happens and nothing
        // is queued, unlike clearBackStack.
        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStackImmediate(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void openLeftMenu() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
            Utils.hideKeyboard(this);
        }
    }

    public void requestPermission(int reqCode, String... permissions) {
        // The result comes back to onRequestPermissionsResult with the same reqCode, where 102 and
        // 103 are turned into bus events.
        ActivityCompat.requestPermissions(this, permissions, reqCode);
    }

    public void sendGTMEvent(String pageName) {
        GTMUtil.pushOpenScreenEvent(this, pageName);
    }

    public void setAnimationType(AnimationType animationType) {
        // Takes effect at the next onPause or onCreate transition.
        this.animationType = animationType;
    }

    public void setCustomSupportActionBar(Toolbar toolbar, ToolbarProperties toolbarProperties) {
        // Any Toolbar becomes the action bar, but only a TToolbar is stored and initialized with
        // this activity as its click listener.
        super.setSupportActionBar(toolbar);
        if (toolbar instanceof TToolbar) {
            this.toolbar = (TToolbar) toolbar;
            ToolbarProperties properties = toolbarProperties == null ? getToolbarProperties() : toolbarProperties;
            this.toolbar.initialize(properties, this);
        }
    }

    public void setLeftMenu() {
        showFragment(new FragmentFactory.Builder(FRLeftMenu.newInstance())
                .setViewId(R.id.acBase_fcLeftMenu)
                .addToBackStack(false)
                .build());
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void setPageData(Object pageData) {
    }

    public void showFragment(Fragment fragment, String tag) {
        // These overloads default to ENTER_FROM_RIGHT and to adding the fragment to the back
        // stack, and all of them end in showFragment(FragmentFactory, boolean).
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, tag, true, null);
    }


    public void showFragment(Fragment fragment, AnimationType animationType, boolean addToBackStack) {
        showFragment(fragment, animationType, null, addToBackStack, null);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack) {
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, null, addToBackStack, clearBackStack);
    }

    public void showFragment(Fragment fragment, AnimationType animationType) {
        showFragment(fragment, animationType, null, true, null);
    }

    public void showFragment(Fragment fragment, AnimationType animationType, String tag, boolean addToBackStack, Boolean clearBackStack) {
        FragmentFactory.Builder builder = new FragmentFactory.Builder(fragment)
                .setAnimation(animationType).addToBackStack(addToBackStack);

        // An empty tag is left unset. A null clearBackStack keeps whatever default the builder
        // has.
        if (!TextUtils.isEmpty(tag))
            builder.setTag(tag);

        if (clearBackStack != null)
            builder.setClearBackStack(clearBackStack);

        showFragment(builder.build());
    }

    public void showWebFragment(String title, String url, boolean isUrl) {
        // Opens a page of FRWebPage through the default fragment path.
        Fragment fragment = FRWebPage.newInstance(title, url, isUrl);
        showFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, null, true, null);
    }

    public void showFragment(DialogFragment dialog) {
        showFragment(dialog, true);
    }

    public void showFragment(DialogFragment dialog, boolean hideKeyboard) {
        // Dialogs always get ENTER_FROM_BOTTOM and are added without a container.
        FragmentFactory builder = new FragmentFactory.Builder(dialog)
                .setAnimation(AnimationType.ENTER_FROM_BOTTOM)
                .build();
        showFragment(builder, hideKeyboard);
    }

    public void showFragment(FragmentFactory builder) {
        showFragment(builder, true);
    }

    public void showFragment(FragmentFactory builder, boolean hideKeyboard) {
        // A manager supplied by the builder, such as a child manager, wins over the activity's
        // own.
        if (hideKeyboard)
            Utils.hideKeyboard(this);

        if (builder == null)
            throw new NullPointerException("Builder can't be null");

        FragmentManager manager;
        if (builder.getManager() != null) {
            manager = builder.getManager();
        } else {
            manager = getSupportFragmentManager();
        }

        // Once the chosen manager has saved state the request is silently dropped, not deferred.
        if (!manager.isStateSaved()) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();

            if (builder.isDialog()) {
                // Dialog fragments are added with a null tag and no container, animation or
                // back-stack entry.
                fragmentTransaction.add(builder.getDialogFragment(), null);
            } else {

                // Non-dialog fragments must extend BaseFragment, or this cast throws.
                BaseFragment fragment = (BaseFragment) builder.getFragment();
                String tag = builder.getTag();
                int viewId = builder.getViewId();
                View viewAdapter = builder.getView();
                // The view is used only for its id, so a view passed in through the builder
                // replaces the view id.
                View view = viewAdapter != null ? viewAdapter : findViewById(viewId);

                if (view == null)
                    throw new NullPointerException("Please provide a valid view id");

                if (builder.getAnimationType() != AnimationType.NO_ANIM) {
                    int[] anims = AnimationType.getAnimation(builder.getAnimationType());
                    if (anims == null)
                        throw new NullPointerException("Please provide a valid animation type");
                    else
                        fragmentTransaction.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
                }

                if (builder.addToBackStack())
                    fragmentTransaction.addToBackStack(tag);

                if (builder.getSendDataListener() != null) {
                    fragment.setOnSendDataListener(builder.getSendDataListener());
                }

                // ADD stacks the fragment on top of the container and SHOW or HIDE act on an
                // already added fragment. Any other type replaces the container's content.
                if (builder.getTransitionType() == TransitionType.ADD) {
                    fragmentTransaction.add(view.getId(), fragment, tag);
                } else if (builder.getTransitionType() == TransitionType.SHOW) {
                    fragmentTransaction.show(fragment);
                } else if (builder.getTransitionType() == TransitionType.HIDE) {
                    fragmentTransaction.hide(fragment);
                } else {
                    fragmentTransaction.replace(view.getId(), fragment, tag);
                }
            }
            // Allows state loss because the state-saved check above only covers the chosen
            // manager.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    public void showLoading() {
        onShowLoading(null);
    }

    public void startActivity(Class _class) {
        Intent intent = new Intent(this, _class);
        startActivity(intent);
    }

    public void startActivity(Class _class, Bundle _bundle) {
        // The bundle is passed to putExtras as it is.
        Intent intent = new Intent(this, _class);
        intent.putExtras(_bundle);
        startActivity(intent);
    }

    public boolean isUserLoggedOut(Intent intent) {
        // False when the intent or its extras are null, or the flag is absent.
        return intent != null && intent.getExtras() != null && intent.getExtras().getBoolean(BUNDLE_TAG_IS_LOGGED_OUT,
                false);
    }

    public void setAirports(GetAllAirportResponse airportResponse) {

        // A null response or any null or empty level of the airport list sets the flag back to
        // true so the next onCreate requests airports again; otherwise the response is stored as
        // JSON.
        if (airportResponse == null || airportResponse.getAirportInfo() == null ||
                airportResponse.getAirportInfo().getAirportList() == null ||
                airportResponse.getAirportInfo().getAirportList().isEmpty()) {
            THYApp.getInstance().setGetAirportsCallRequired(true);
            return;
        }

        Preferences.setString(Preferences.Keys.ALL_AIRPORT_LIST, THYApp.getInstance().getGson().toJson(airportResponse));
    }

    public void onResponse(BasePrePnrRHSOfferResponse response) {
        // processCancelAction sets isCalledForCancellation, so those responses go to the
        // cancel-button handler and all others are treated as a timeout.
        if (((BasePage) getPageData()).isCalledForCancellation()) {
            prePnrRHSOfferResponseForCancelButton(response);
            return;
        }
        prePnrRHSOfferResponseForTimeOut(response);
    }

    /**
     * An offer with a minimum price opens the sheet. An offer without one shows nothing. No offer
     * shows an OK and Cancel leave dialog whose positive button behaves like showCancelDialog's.
     */
    private void prePnrRHSOfferResponseForCancelButton(BasePrePnrRHSOfferResponse response) {
        BasePage pageData = (BasePage) getPageData();
        if (response.getResultInfo() != null && response.getResultInfo().getOfferExist()) {
            if (response.getResultInfo().getMinOfferPriceInfo() != null) {
                final Boolean hasSelectedAnyOtherAncillary =
                        hasSelectedAnyOtherAncillary(AncillaryType.RESERVATION_OPTION);
                final BSReservationDetail bsReservationDetail = new BSReservationDetail(this, getFragmentName(),
                        pageData, response.getResultInfo(), hasSelectedAnyOtherAncillary);
                bsReservationDetail.setOnBottomSheetDialogListener(new BSReservationDetail.OnBottomSheetDialogListener() {
                    @Override
                    public void onPositiveClicked() {
                        super.onPositiveClicked();
                        pageData.setRhsSelected(true);
                        Fragment fragment = currentFragment();

                        bsReservationDetail.dismiss();

                        // On the passenger and contact steps the choice is only recorded and no
                        // ancillary request is sent.
                        if (fragment instanceof FRPickPassenger || fragment instanceof FRAddContactInfo)
                            return;

                        if (hasSelectedAnyOtherAncillary)
                            clearAncillaryAndShowReservationOptions();
                        else
                            sendGetReservationOptionsMerchOfferRequest();
                    }

                    @Override
                    public void onNegativeClicked() {
                        super.onNegativeClicked();
                        pageData.setRhsSelected(false);
                        pageData.setRhsShowed(false);

                        bsReservationDetail.dismiss();

                        // Declining resets both RHS flags and leaves for MainActivity, finishing
                        // this activity.
                        startActivity(MainActivity.class);
                        THYApp.getInstance().setCampaignId(null);
                        finish();
                    }
                });
                // The sheet opens fully expanded and skips the collapsed state, so dragging it
                // down hides it instead of stopping half open.
                bsReservationDetail.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                bsReservationDetail.getBehavior().setDraggable(true);
                bsReservationDetail.getBehavior().setHideable(true);
                bsReservationDetail.getBehavior().setSkipCollapsed(true);

                bsReservationDetail.show();
            }
        } else {
            RatingUtil.clearRequests();
            DGBase dg = DialogUtils.showRhsDialog(this, Strings.getString(R.string.Warning),
                    Strings.getString(R.string.Ok), Strings.getString(R.string.Cancel),
                    Strings.getString(R.string.PopupCancelMessage));
            dg.setOnDialogListener(new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    if (isCancelEnable()) {
                        startActivity(MainActivity.class);
                        THYApp.getInstance().setCampaignId(null);
                    }
                    if (actionClickListener != null)
                        actionClickListener.onClickedActionType(ToolbarProperties.ActionType.CANCEL);
                }
            });
            dg.show();
        }
    }

    private void prePnrRHSOfferResponseForTimeOut(BasePrePnrRHSOfferResponse response) {
        BasePage pageData = (BasePage) getPageData();
        // offerExist is stored on the page before any UI decision, for every response.
        pageData.setOfferExist(response.getResultInfo() != null && response.getResultInfo().getOfferExist());
        if (response.getResultInfo() != null && response.getResultInfo().getOfferExist()) {
            if (response.getResultInfo().getMinOfferPriceInfo() != null) {
                final Boolean hasSelectedAnyOtherAncillary =
                        hasSelectedAnyOtherAncillary(AncillaryType.RESERVATION_OPTION);
                final BSReservationDetail bsReservationDetail = new BSReservationDetail(this, getFragmentName(),
                        pageData, response.getResultInfo(), hasSelectedAnyOtherAncillary);
                bsReservationDetail.setOnBottomSheetDialogListener(new BSReservationDetail.OnBottomSheetDialogListener() {
                    @Override
                    public void onPositiveClicked() {
                        super.onPositiveClicked();
                        pageData.setRhsSelected(true);

                        // context is this activity after onResume, so this check asks whether the
                        // activity itself is a BaseTimeoutActivity. Accepting stops the timeout
                        // and resumes the session token with the PNR, token and session id.
                        if (context instanceof BaseTimeoutActivity) {
                            ((BaseTimeoutActivity) context).stopTimeOut();
                            ((BaseTimeoutActivity) context).sendResumeTokenRequest(pageData.getPnr(), pageData.getToken(), pageData.getJsessionId());
                        }

                        Fragment fragment = currentFragment();
                        bsReservationDetail.dismiss();

                        if (fragment instanceof FRPickPassenger || fragment instanceof FRAddContactInfo)
                            return;
                        if (hasSelectedAnyOtherAncillary)
                            clearAncillaryAndShowReservationOptions();
                        else
                            sendGetReservationOptionsMerchOfferRequest();
                    }

                    @Override
                    public void onNegativeClicked() {
                        super.onNegativeClicked();
                        pageData.setRhsSelected(false);
                        pageData.setRhsShowed(false);

                        bsReservationDetail.dismiss();
                        // Declining resets the RHS timeout count, stops the timeout and returns to
                        // the start of booking.
                        if (context instanceof BaseTimeoutActivity) {
                            ((BaseTimeoutActivity) context).resetTimeOutCountForRhs();
                            ((BaseTimeoutActivity) context).stopTimeOut();
                            ((BaseTimeoutActivity) context).navigateBookingStart();
                        }
                    }
                });
                bsReservationDetail.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                bsReservationDetail.getBehavior().setDraggable(true);
                bsReservationDetail.getBehavior().setHideable(true);
                bsReservationDetail.getBehavior().setSkipCollapsed(true);
                bsReservationDetail.show();
            }
        } else {
            // With no offer the session is resumed directly, while an offer without a minimum
            // price does nothing.
            if (context instanceof BaseTimeoutActivity)
                ((BaseTimeoutActivity) context).sendResumeTokenRequest(pageData.getPnr(), pageData.getToken(), pageData.getJsessionId());
        }
    }

    private void handleShowEventsButton() {
        // Runs on every resume and hides the events button whenever the layout contains it.
        Button eventButton = findViewById(R.id.acBase_eventsButton);
        if (eventButton != null) {
            eventButton.setVisibility(View.GONE);
        }

    }

}

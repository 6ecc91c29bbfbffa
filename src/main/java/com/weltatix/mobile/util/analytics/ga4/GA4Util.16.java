package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory;
import com.weltatix.mobile.util.analytics.ga4.model.LoginTypeEnum;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;

public final class GA4Util {

    private static ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels = null;

    private static HashMap<String, String> userPropertyMap = null;

    /**
     * Shared by sign_up and login; logout never reads or resets it.
     */
    private static LoginEventCategory loginEventCategory = LoginEventCategory.NONE;

    private static boolean isManageBooking(BasePage basePage) {
        // Any one of these flow or source markers counts as manage booking.
        return basePage.isManageBookingOpened() ||
                basePage.getFlowType() == FlowType.SHOW_PNR_FORM ||
                basePage.getFlowType() == FlowType.SHOW_MY_FLIGHTS ||
                basePage.getSourceType() == SourceType.BANNER ||
                basePage.getSourceType() == SourceType.MANAGE_FLIGHT;
    }

    public enum CheckInEventType {
        NONE, SEAT_SELECTION, AS_COMPLETED
    }

    public static void sendSignUpEvent(Context context, THYMemberDetailInfo memberDetailInfo) {
        // Runs on the io scheduler, so callers never block; errors inside are caught and logged,
        // and a null context drops the event silently.
        Observable.fromCallable(() -> {
            // The user property map is rebuilt before the event is sent.
            createUserPropertyMapForLogin(memberDetailInfo);
            sendSignUp(context);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendSignUp(Context context) {
        if (context == null) return;

        try {
            Bundle bundle = new Bundle();
            bundle.putString("method", "");
            bundle.putString("cd_event_category", "Individual");
            bundle.putString("cd_event_category2", loginEventCategory.getValue());
            // Category is one-shot: it is reset right after being read, so a value set via
            // setLoginEventCategory applies only to the next sign_up or login event, and later
            // events report NONE.
            loginEventCategory = LoginEventCategory.NONE;

            sendDataToFirebase(context, "sign_up", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void sendLoginEvent(Context context, THYMemberDetailInfo memberDetailInfo, int loginType) {
        Observable.fromCallable(() -> {
            createUserPropertyMapForLogin(memberDetailInfo);
            sendLogin(context, loginType);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLogin(Context context, int loginType) {
        if (context == null) return;

        try {
            // A loginType code that matches no entry falls back to MEMBERSHIP_NUMBER instead of
            // failing.
            LoginTypeEnum lte = LoginTypeEnum.getEntries().stream().filter(lte1 -> lte1.getCode() == loginType).findAny().orElse(LoginTypeEnum.MEMBERSHIP_NUMBER);

            Bundle bundle = new Bundle();
            bundle.putString("method", "");
            bundle.putString("cd_event_category", "Individual");
            bundle.putString("cd_event_category2", loginEventCategory.getValue());
            bundle.putString("cd_event_category3", lte.getValue());
            // Reset after reading, like sign_up, so the category cannot leak into a later login.
            loginEventCategory = LoginEventCategory.NONE;

            sendDataToFirebase(context, "login", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void sendLogoutEvent(Context context, THYMemberDetailInfo memberDetailInfo) {
        Observable.fromCallable(() -> {
            createUserPropertyMapForLogin(memberDetailInfo);
            sendLogout(context);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLogout(Context context) {
        if (context == null) return;

        try {
            Bundle bundle = new Bundle();
            // Logout always reports PROFILE, whatever category was set.
            bundle.putString("cd_event_category2", LoginEventCategory.PROFILE.getValue());

            sendDataToFirebase(context, "logout", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    private static void createUserPropertyMapForLogin(THYMemberDetailInfo thyMemberDetailInfo) {
        try {
            // A fresh map on every call; if a getter below throws, the map keeps only the entries
            // put before the failure.
            userPropertyMap = new HashMap<>();

            userPropertyMap.put("user_citizenship", thyMemberDetailInfo.getApisInfo().getNationality().getCode());
            userPropertyMap.put("user_age", String.valueOf(DateUtil.getUserCurrentAge(thyMemberDetailInfo.getApisInfo().getBirthDate())));
            userPropertyMap.put("user_gender", thyMemberDetailInfo.getApisInfo().getGender().getGenderTitle());
            // Only the exact code "90" maps to "TR"; any other code maps to "Others", and a null
            // code throws and is logged.
            userPropertyMap.put("user_phone_area_code", thyMemberDetailInfo.getPersonalInfo().getMobilePhoneCountryCode().equals("90") ? "TR" : "Others");
            userPropertyMap.put("user_ms_login_type", getLoginStatus(thyMemberDetailInfo));
            userPropertyMap.put("user_ms_login_status", getUserLoginStatus());
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void setLoginEventCategory(LoginEventCategory eventCategory) {
        loginEventCategory = eventCategory;
    }

    private static boolean isCheckIn(BasePage basePage) {
        // True when the page carries check-in info, or when any passenger view models are held.
        return (basePage instanceof PageDataCheckIn && ((PageDataCheckIn) basePage).getCheckInInfo() != null) ||
                (checkInPassengerViewModels != null && !checkInPassengerViewModels.isEmpty());
    }

    private static void addBundleToLog(String eventType, Bundle ecommerceBundle) {
    }

    private static String getAwardTicket(boolean isAwardTicket) {
        return isAwardTicket ? "yes" : "no";
    }

    private static String getVersionType() {
        return "1.41.3-prod";
    }

    private static String isBusinessSelected(boolean business) {
        return business ? "business" : "economy";
    }

    private static String isOrigin(boolean isBack) {
        return isBack ? "destination" : "origin";
    }

    private static String isRecommended(boolean recommended) {
        return recommended ? "yes" : "no";
    }

    private static String tcknPopUpEventCategoryValue(boolean isSenior) {
        return isSenior ? "TCKN Senior Popup" : "TCKN Standard Popup";
    }
}

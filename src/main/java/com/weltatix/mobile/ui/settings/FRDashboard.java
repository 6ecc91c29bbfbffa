/*
 * Shows the settings menu as a vertical list of eight rows and turns each tap into either a child
 * screen or a network request. Row descriptions such as location state, home airport city,
 * language name and currency name are read from app-wide state when the list is built. The
 * language, currency and notification rows only enqueue a request. Their screen opens later, when
 * the matching bus response reaches an onResponse handler and passes its payload checks. A static
 * flag set by the one-argument factory makes the next view creation fetch language data at once,
 * so the language screen opens without a tap.
 */
package com.weltatix.mobile.ui.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetCountryLanguageCurrencyRequest;
import com.weltatix.mobile.network.requests.GetCurrencyListRequest;
import com.weltatix.mobile.network.requests.GetNotificationPermissionRequest;
import com.weltatix.mobile.network.responses.GetCountryLanguageCurrencyResponse;
import com.weltatix.mobile.network.responses.GetCurrencyListResponse;
import com.weltatix.mobile.network.responses.NotificationResponse;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;
import com.weltatix.mobile.ui.settings.util.enums.SettingsDirectionType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.CoverageUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

public class FRDashboard extends BaseFragment {

    @BindView(R.id.frdashboard_rvOptions)
    public RecyclerView rvOptions;
    /**
     * Static, so every instance shares it. newInstance(true) sets it, and the next onViewCreated
     * clears it before sending the language request, so only one view creation acts on it.
     */
    private static boolean openFrLanguage = false;
    /**
     * Remembers the last warning dialog so that a second language error does not stack another
     * dialog while the first is still visible.
     */
    private DGWarning connectionWarning;

    /**
     * Leaves openFrLanguage as it is, so a flag set earlier by newInstance(true) and not yet
     * consumed still applies to this instance.
     */
    public static FRDashboard newInstance() {
        return new FRDashboard();
    }
    /**
     * Writes the shared static flag instead of a fragment argument. Passing false cancels any
     * pending automatic language request.
     */
    public static FRDashboard newInstance (boolean openLanguage){
        openFrLanguage = openLanguage;
        return new FRDashboard();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Settings));
        // Adds a menu icon and a DONE action on top of the base toolbar defaults.
        toolbarProperties.setIconType(ToolbarProperties.IconType.MENU);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.DONE);
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvOptions.setNestedScrollingEnabled(false);
        SimpleDividerItemDecoration itemDecoration = new SimpleDividerItemDecoration(getContext());
        itemDecoration.setDividerDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.line_recyclerview_divider));
        rvOptions.addItemDecoration(itemDecoration);
        // The adapter hands back the tapped row as Object. The cast holds because every row comes
        // from getAdapterList. Rows are built only here, so a description such as location state
        // shows the value from view creation time.
        MilesInterestRecyclerAdapter interestsAdapter = new MilesInterestRecyclerAdapter(getAdapterList(), (o) -> proceedByClickAction((PreferencesItem) o));
        rvOptions.setAdapter(interestsAdapter);
        if (openFrLanguage) {
            // The flag is cleared before the request so that a second view creation does not send
            // it again. The reply arrives in onResponse(GetCountryLanguageCurrencyResponse).
            openFrLanguage = false;
            enqueue(new GetCountryLanguageCurrencyRequest());
        }
    }

    /**
     * Builds the rows in display order. Each row has a title, an optional description read at call
     * time, and the direction type that proceedByClickAction switches on. Rows from privacy
     * settings onward have no description.
     */
    private ArrayList<PreferencesItem> getAdapterList() {
        PreferencesItem preferencesItem;
        ArrayList<PreferencesItem> preferencesItemList = new ArrayList<>();
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.LocationServices));
        preferencesItem.setDescription(DeviceUtil.isLocationEnabled(getContext()) ? Strings.getString(R.string.LocationServicesTurnedOn) : Strings.getString(R.string.LocationServicesTurnedOff));
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.LOCATION_SERVICES);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.HomeAirport));
        // A home airport and a language item must already be set, because their names are read
        // here with no null check.
        preferencesItem.setDescription(THYApp.getInstance().getHomeAirPort().getCityName());
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.HOME_AIRPORT);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.Language));
        preferencesItem.setDescription(THYApp.getInstance().getLanguageItem().getLanguageName());
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.LANGUAGE);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.Currency));
        preferencesItem.setDescription(THYApp.getInstance().getHeaderCurrencyName());
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.CURRENCY);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.PrivacySettings));
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.PRIVACY_SETTINGS);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.Notifications));
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.NOTIFICATION);
        preferencesItemList.add(preferencesItem);
        preferencesItem = new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.WhatsAppStickers));
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.WHATS_APP_STICKERS);
        preferencesItemList.add(preferencesItem);
        preferencesItem= new PreferencesItem();
        preferencesItem.setTitle(Strings.getString(R.string.Weather));
        preferencesItem.setSettingsDirectionType(SettingsDirectionType.WEATHER);
        preferencesItemList.add(preferencesItem);
        return preferencesItemList;
    }

    /**
     * A null item or a null direction type returns without action. A direction type with no case
     * in the switch also does nothing.
     */
    private void proceedByClickAction(PreferencesItem preferencesItem) {
        if (preferencesItem == null || preferencesItem.getSettingsDirectionType() == null) {
            return;
        }
        switch (preferencesItem.getSettingsDirectionType()) {
            case LOCATION_SERVICES:
                showFragment(FRLocationServices.newInstance());
                break;
            case HOME_AIRPORT:
                showFragment(FRHomeAirport.newInstance());
                break;
            case LANGUAGE:
                // Language and currency only send a request here. The screen itself is opened by
                // the matching onResponse handler.
                enqueue(new GetCountryLanguageCurrencyRequest());
                break;
            case CURRENCY:
                enqueue(new GetCurrencyListRequest(false));
                break;
            case PRIVACY_SETTINGS:
                openPrivacySettings();
                break;
            case NOTIFICATION:
                getNotificationPermissionList();
                break;
            case WHATS_APP_STICKERS:
                showFragment(FRWhatsAppSticker.newInstance());
                break;
            case CODE_CAVERAGE:
                generateCodeCaverage();
                break;
        }
    }

    private void getNotificationPermissionList() {
        enqueue(new GetNotificationPermissionRequest());
    }

    private void openPrivacySettings() {
        // The sheet opens fully expanded with dragging disabled, so the user cannot drag it down
        // to dismiss it.
        BSPrivacySettings bsPrivacySettings = new BSPrivacySettings(requireContext(), getBaseActivity());
        bsPrivacySettings.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bsPrivacySettings.getBehavior().setDraggable(false);
        bsPrivacySettings.show();
    }

    @Subscribe
    public void onResponse(NotificationResponse response) {
        // Opens notification preferences only when the permission list is non-empty. Otherwise the
        // tap has no visible effect.
        if (response != null && !CollectionUtil.isNullOrEmpty(response.getResultInfo().getPermissionList())) {
            showFragment(FRNotificationPreferences.newInstance(response));
        }
    }

    @Subscribe
    public void onResponse(GetCurrencyListResponse response) {
        // Only the currency list is passed to the next screen, not the whole response.
        if (response != null && response.getCurrencyListInfo() != null) {
            showFragment(FRCurrency.newInstance(response.getCurrencyListInfo().getCurrencyList()));
        }
    }

    public void showLanguageWarningDialog(String message) {
        // Builds a new dialog only when none is showing, so several quick errors produce one
        // dialog.
        if (connectionWarning == null || !connectionWarning.isShowing()) {
            connectionWarning = DialogUtils.getMessageDialog(getContext(), message);
            connectionWarning.show();
        }
    }

    @Subscribe
    public void onResponse(GetCountryLanguageCurrencyResponse response) {
        // Unlike the other handlers, a missing payload here is not ignored. It shows the language
        // error message instead.
        if (response != null && response.getCountryLanguageCurrencyInfo() != null) {
            showFragment(FRLanguage.newInstance(response));
        } else {
            showLanguageWarningDialog(Strings.getString(R.string.LanguageError));
        }
    }

    private void generateCodeCaverage() {
        // Storage permission is only requested up to Android 9
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // If this check fails, coverage is generated only later, from
            // onRequestPermissionsResult, and only if the first result there is a grant.
            if (PermissionsUtil.isStoragePermissionGranted(this)) {
                CoverageUtil.INSTANCE.generateCoverage(requireContext());
            }
        } else {
            CoverageUtil.INSTANCE.generateCoverage(requireContext());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is examined, and the request code is not compared, so any
        // permission result with a grant at index 0 starts coverage generation.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CoverageUtil.INSTANCE.generateCoverage(requireContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_dashboard;
    }
}

/*
 * Lets the user pick an app language from a country-language-currency response, then reloads the
 * app in that language through a chain of requests. Saving asks for confirmation. On OK it clears
 * the airport cache and previous searches, then requests labels for the chosen code. The labels
 * reply stores the new language, labels and push language, then asks for web URLs. That reply
 * requests location, and the location reply updates the city and home airport, then restarts the
 * settings activity in a fresh task.
 */
package com.weltatix.mobile.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetLabelsRequest;
import com.weltatix.mobile.network.requests.GetLocationRequest;
import com.weltatix.mobile.network.requests.GetWebUrlRequest;
import com.weltatix.mobile.network.responses.GetCountryLanguageCurrencyResponse;
import com.weltatix.mobile.network.responses.GetLabelsResponse;
import com.weltatix.mobile.network.responses.GetLocationResponse;
import com.weltatix.mobile.network.responses.GetWebUrlResponse;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.ui.settings.util.model.LanguageItem;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TButton;

import java.util.ArrayList;
import java.util.List;

public class FRLanguage extends BaseFragment {
    @BindView(R.id.frLanguage_cvsLanguage)
    public CVSpinner cvsLanguage;
    @BindView(R.id.frLanguage_btnSave)
    public TButton btnSave;
    /**
     * Holds the current language until the spinner is filled. updateLanguageSpinner sets it to
     * null, so it preselects only once.
     */
    public THYKeyValue language;
    /**
     * Country saved with the new language. It is the current language's country, or the device's
     * country when no language code is stored.
     */
    public String countryCode;
    /**
     * Kept in a plain field, not in fragment arguments. When it is null, onViewCreated leaves the
     * spinner unfilled.
     */
    public GetCountryLanguageCurrencyResponse response;

    public static FRLanguage newInstance(GetCountryLanguageCurrencyResponse response) {
        FRLanguage frLanguage = new FRLanguage();
        frLanguage.response = response;
        return frLanguage;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Language));
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE);
        return toolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_language;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LanguageItem currentLanguage = THYApp.getInstance().getLanguageItem();
        // With no stored language code, language stays null, and the spinner preselects the empty
        // match built in updateLanguageSpinner.
        if (currentLanguage == null || TextUtils.isEmpty(currentLanguage.getLanguageCode())) {
            countryCode = DeviceUtil.getUserCountry(getContext());
        } else {
            countryCode = currentLanguage.getCountryCode();
            language = new THYKeyValue(currentLanguage.getLanguageCode(), currentLanguage.getLanguageName());
        }
        cvsLanguage.disableEmptyItem();

        if (response != null && response.getCountryLanguageCurrencyInfo() != null && response.getCountryLanguageCurrencyInfo().getAllLanguages() != null)
            updateLanguageSpinner(response.getCountryLanguageCurrencyInfo().getAllLanguages());
    }

    @OnClick(R.id.frLanguage_btnSave)
    public void onClickedSave() {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.Warning));
        dgWarning.setContentText(getStrings(R.string.LanguageSelectionAlert));
        dgWarning.setPositiveButtonText(getStrings(R.string.Ok));
        dgWarning.setNegativeButtonText(getStrings(R.string.Cancel));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                AirportUtil.clearAirportCache();
                Preferences.remove(Preferences.Keys.PREVIOUS_SEARCH.getKey());
                GetLabelsRequest labelsRequest = new GetLabelsRequest();
                // The selected item is read when OK is pressed. onResponse(GetLabelsResponse)
                // reads the selection again later.
                labelsRequest.setLanguageCode(cvsLanguage.getSelectedItem().getCode());
                enqueue(labelsRequest);
            }
        });
        dgWarning.show();
    }

    @Subscribe
    public void onResponse(GetLocationResponse response) {
        // City, home airport and phone code change only if an airport came back, but the restart
        // below runs in every case.
        if (response.getResultInfo() != null && response.getResultInfo().getAirport() != null) {
            THYApp.getInstance().setCity(response.getResultInfo().getAirport());
            THYApp.getInstance().setHomeAirPort(response.getResultInfo().getAirport());
            if (!TextUtils.isEmpty(response.getResultInfo().getPhoneCode())) {
                THYApp.getInstance().setPhoneCode(response.getResultInfo().getPhoneCode());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_language_changed", true);
        Intent intent = new Intent(getContext(), ACSettings.class);
        intent.putExtras(bundle);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so every screen is
        // rebuilt. The extra tells ACSettings that the language changed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getBaseActivity().startActivity(intent);
    }

    @Subscribe
    public void onResponse(GetLabelsResponse response) {
        // Dropped while paused. In that case the chain stops here and the stored language is not
        // changed.
        if (response == null || response.getResultInfo() == null || isActivityPaused())
            return;

        LanguageItem selectedLanguage = new LanguageItem();
        selectedLanguage.setLanguageName(cvsLanguage.getSelectedItem().getName());
        selectedLanguage.setLanguageCode(cvsLanguage.getSelectedItem().getCode());
        selectedLanguage.setCountryCode(countryCode);

        // The push language is written to its own shared preference file here and is also
        // refreshed through the app after setLanguageItem.
        savePushLanguage(cvsLanguage.getSelectedItem().getCode());

        LanguageItem previousLanguage = THYApp.getInstance().getLanguageItem();
        // The previous language is read before setLanguageItem below replaces it. An empty string
        // is sent when there is none.
        GA4Util.sendLanguageChangeEvent(getContext(), previousLanguage != null ? previousLanguage.getLanguageCode() : "",
                cvsLanguage.getSelectedItem().getCode());

        THYApp.getInstance().setLanguageItem(selectedLanguage);
        THYApp.getInstance().refreshPushLanguage();

        // Clears the in-memory label map and saves the new labels response as JSON under
        // LANGUAGE_MAP.
        Strings.setKeyValueMap(null);
        Preferences.setString(Preferences.Keys.LANGUAGE_MAP, THYApp.getInstance().getGson().toJson(response));

        THYAppData.getInstance().refreshServiceCache();

        GetWebUrlRequest mobileWebURL = new GetWebUrlRequest();
        mobileWebURL.setAsync(true);
        enqueue(mobileWebURL);
    }

    private void savePushLanguage(String selectedLang) {
        // Nothing is written if the fragment is detached.
        if (getContext() != null) {
            SharedPreferences.Editor editor = getContext().
                    getSharedPreferences("TK_PUSH_SHARED_PREF_KEY", Context.MODE_PRIVATE).edit();

            editor.putString(Preferences.Keys.PUSH_LANGUAGE.getKey(), selectedLang);
            editor.apply();
        }
    }

    @Subscribe
    public void onResponse(GetWebUrlResponse response) {
        THYAppData.getInstance().setWebUrls(response.getWebURLInfoList());
        enqueue(new GetLocationRequest());
    }

    /**
     * Copies each entry into a new THYKeyValue and remembers the copy whose code matches the
     * stored language. When a stored language exists, it is selected by its own code and name and
     * then cleared. Otherwise the match object is selected, which has no code if nothing matched.
     * For example, with entries en and de and stored de, the spinner gets two copies, selects de,
     * and language becomes null, so a later call selects an empty item.
     */
    public void updateLanguageSpinner(List<THYKeyValue> allLanguages) {

        ArrayList<THYKeyValue> languages = new ArrayList<>();
        THYKeyValue selectedLanguage = new THYKeyValue();
        for (THYKeyValue keyValue : allLanguages) {
            if (language != null && TextUtils.equals(keyValue.getCode(), language.getCode())) {
                selectedLanguage.setCode(keyValue.getCode());
                selectedLanguage.setName(keyValue.getName());
            }
            languages.add(new THYKeyValue(keyValue.getCode(), keyValue.getName()));
        }
        cvsLanguage.disableEmptyItem().refreshViewContent(languages);
        if (language != null) {
            cvsLanguage.setSelectedItem(new THYKeyValue(language.getCode(), language.getName()));
            language = null;
        } else {
            cvsLanguage.setSelectedItem(selectedLanguage);
        }
    }
}

/*
 * Shows a name, surname and email form, prefilled from the current member's details when they
 * exist. Confirming runs validateInput. Only when every field passes does it build a
 * SavePromotionRequest from the typed text and enqueue it. onResponse then receives the save
 * result and leaves the screen through the activity's back press. The terms text opens its content
 * through listener objects, and fillForm and onClickedTerms both replace the listener on it.
 */
package com.weltatix.mobile.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.SavePromotionRequest;
import com.weltatix.mobile.network.responses.SavePromotionResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import common.mobile.core.base.BaseFragment;
import common.mobile.core.ui.settings.TermsLinkClickListener;
import common.mobile.core.ui.settings.TermsOnClickListener;
import common.mobile.core.util.MilesFormatter;
import common.mobile.core.util.toolbar.ToolbarProperties;

import d.g.a.k;

public class FRPermissions extends BaseFragment {
    @Bind(R.id.frPermissions_etName)
    public TEdittext etName;
    @Bind(R.id.frPermissions_etSurname)
    public TEdittext etSurname;
    @Bind(R.id.frPermissions_etEmail)
    public TEdittext etEmail;
    @Bind(R.id.frPermissions_tilName)
    public TTextInput tilName;
    @Bind(R.id.frPermissions_tilSurname)
    public TTextInput tilSurname;
    @Bind(R.id.frPermissions_tilEmail)
    public TTextInput tilEmail;
    @Bind(R.id.frPermissions_tvTerms)
    public TTextView tvTerms;
    @Bind(R.id.frPermissions_btnPositive)
    public TButton btnPositive;

    /**
     * Reset at the start of each validateInput call and set by any field that fails, so it holds
     * the outcome of the last check.
     */
    public boolean hasValidationError;

    public static FRPermissions newInstance() {
        return new FRPermissions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_permissions;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getLocalizedString(R.string.EnableEmailNotifications));
        toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.NONE);
        return toolbarProperties;
    }

    @OnClick(R.id.frPermissions_btnPositive)
    public void onClickedConfirm() {
        if (validateInput()) {
            SavePromotionRequest request = new SavePromotionRequest();
            request.setName(etName.getText().toString());
            request.setSurname(etSurname.getText().toString());
            request.setEmail(etEmail.getText().toString());

            enqueue(request);
        }
    }

    @OnClick(R.id.frPermissions_tvTerms)
    public void onClickedTerms() {
        // Installs a TermsOnClickListener on tvTerms and calls it once at once. The current tap is
        // handled right away, and later taps go to that listener.
        TermsOnClickListener termsListener = new TermsOnClickListener(this);
        tvTerms.setOnClickListener(termsListener);
        termsListener.onClick(tvTerms);
    }

    @k
    public void onResponse(SavePromotionResponse response){
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without member details the form stays empty, and fillForm is not called.
        if (THYApp.getInstance().getMemberDetailInfo() != null) {
            THYMemberDetailInfo thyMemberDetailInfo = THYApp.getInstance().getMemberDetailInfo();
            fillForm(thyMemberDetailInfo.getName().getGivenName(),
                    thyMemberDetailInfo.getName().getLastName(),
                    thyMemberDetailInfo.getPersonalInfo().getEmail());
        }
    }

    public boolean validateInput() {
        // Every field is checked, even after an earlier one fails, so each invalid field shows its
        // own message at the same time.
        hasValidationError = false;

        // Email
        if (TextUtils.isEmpty(etEmail.getText()) || !MilesFormatter.isValidEmail(etEmail.getText())) {
            hasValidationError = true;
            tilEmail.setErrorEnabled(true);
            tilEmail.setError(getStringHelper().getString(R.string.FormEmailValidateErrorText));
        } else {
            // Clearing the flag and the message removes an error left over from an earlier failed
            // attempt.
            tilEmail.setErrorEnabled(false);
            tilEmail.setError(null);
        }

        // Name
        if (etName.length() < 2) {
            hasValidationError = true;
            tilName.setErrorEnabled(true);
            tilName.setError(getStringHelper().getString(R.string.FormNameErrorText));
        } else if (etName.length() > 15) {
            hasValidationError = true;
            tilName.setErrorEnabled(true);
            tilName.setError(getLocalizedString(R.string.FormNameMaksimumErrorText));
        } else {
            tilName.setErrorEnabled(false);
            tilName.setError(null);
        }

        // Surname
        if (etSurname.length() < 2) {
            hasValidationError = true;
            tilSurname.setErrorEnabled(true);
            tilSurname.setError(getStringHelper().getString(R.string.FormSurnameErrorText));
        } else if (etSurname.length() > 25) {
            hasValidationError = true;
            tilSurname.setErrorEnabled(true);
            tilSurname.setError(getLocalizedString(R.string.FormSurnameMaksimumErrorText));
        } else {
            tilSurname.setErrorEnabled(false);
            tilSurname.setError(null);
        }
        return !hasValidationError;
    }

    /**
     * Sets all three fields, then replaces the listener on tvTerms with a TermsLinkClickListener.
     */
    public void fillForm(String name, String surname, String email){
        etName.setText(name);
        etSurname.setText(surname);
        etEmail.setText(email);

        tvTerms.setOnClickListener(new TermsLinkClickListener(this));
    }
}

/*
 * Screen where a user enters a friend's name, surname and email and sends an invite request. The
 * binder injects views into the public fields, and onViewCreated adds live checks on name and
 * surname. A click on the invite button runs validateInput, which shows per-field errors and sets
 * the shared hasErrors flag; only if it passes is GetInviteFriendsRequest built and sent. The
 * reply arrives at onResponse through the event bus. A second click target opens the user
 * agreement in a web page fragment.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetInviteFriendsRequest;
import com.weltatix.mobile.network.responses.GetInviteFriendsResponse;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import shared.bus.annotation.Subscribe;
import shared.mobile.core.base.BaseFragment;
import shared.mobile.core.base.WebInfoManager;
import shared.mobile.core.util.StringResolver;
import shared.mobile.core.util.ValidationTextWatcher;
import shared.mobile.core.util.MilesFormatter;
import shared.mobile.core.util.transition.TransitionType;
import shared.mobile.core.util.page.Page;
import shared.mobile.core.util.page.ToolbarProperties;

public class FRYouAndFriends extends BaseFragment {
    /**
     * The binder assigns these fields directly from outside the class, so they cannot be private.
     */
    @Bind(R.id.frYouAndFriends_tvTerms)
    public TTextView tvTerms;

    @Bind(R.id.frMilesYouAndFriends_tiEmail)
    public TTextInput tiEmail;
    @Bind(R.id.frMilesYouAndFriends_tiName)
    public TTextInput tiName;
    @Bind(R.id.frMilesYouAndFriends_etName)
    public TEdittext etName;
    @Bind(R.id.frMilesYouAndFriends_tiSurname)
    public TTextInput tiSurname;
    @Bind(R.id.frMilesYouAndFriends_etSurame)
    public TEdittext etSurname;
    @Bind(R.id.frMilesYouAndFriends_etEmail)
    public TEdittext etEmail;

    /**
     * Set only by validateInput, which resets it at the start of each call, so it reflects the
     * most recent validation only.
     */
    public boolean hasErrors;

    /**
     * Arguments are an empty Bundle; the screen needs no input to open.
     */
    public static FRYouAndFriends newInstance() {
        Bundle args = new Bundle();
        FRYouAndFriends fragment = new FRYouAndFriends();
        fragment.setArguments(args);
        return fragment;
    }

    public FRYouAndFriends() {
        hasErrors = false;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_You_And_Friends";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_you_and_friends;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base properties and only replaces the title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getLocalizedString(R.string.YouAndFriends));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The terms label is built from an HTML string resource, so its markup shows as formatted
        // text.
        tvTerms.setText(StringResolver.getHtmlText(R.string.BookingTermTextHtmlAnd));
        // Name and surname get live validation as the user types; email has none and is checked
        // only when the invite button runs validateInput.
        etName.addTextChangedListener(new ValidationTextWatcher(tiName, true, getLocalizedString(R.string.CheckYourInformation)));
        etSurname.addTextChangedListener(new ValidationTextWatcher(tiSurname, true, getLocalizedString(R.string.CheckYourInformation)));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.frYouAndFriends_btnInvite)
    public void onClickedConvert() {
        // A failed validation sends nothing; the error messages shown by validateInput are the
        // only feedback.
        if (validateInput()) {
            GetInviteFriendsRequest getInviteFriendsRequest = new GetInviteFriendsRequest();

            // Values are trimmed before sending, matching the trimmed checks in validateInput.
            getInviteFriendsRequest.setName(etName.getText().toString().trim());
            getInviteFriendsRequest.setSurname(etSurname.getText().toString().trim());
            getInviteFriendsRequest.setEmail(etEmail.getText().toString().trim());

            sendRequest(getInviteFriendsRequest);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.frMilesYouAndFriends_llTerms)
    public void onClickedTerms() {
        // If no web info is registered under "UserAgreement", the click silently does nothing.
        THYWebInfo webInfo = WebInfoManager.getInstance().getWebInfo("UserAgreement");
        if (webInfo == null) {
            return;
        }

        String mTitle = getLocalizedString(R.string.TermsAndConditions);
        // The web page fragment gets the localized title and the URL from the looked-up web info,
        // and it opens sliding in from the right.
        Page.PageBuilder pageBuilder = new Page.PageBuilder(FRWebPage.newInstance(mTitle, webInfo.getUrl(), true));
        pageBuilder.setTransitionType(TransitionType.ENTER_FROM_RIGHT);
        showPage(pageBuilder.build());
    }

    public boolean validateInput() {
        // All three checks below always run, with no early return, so every invalid field shows
        // its error at once.
        hasErrors = false;

        // Both an empty value and one rejected by isValidEmail give the same message. A valid
        // value clears both the error text and the error state left by an earlier attempt.
        if ((TextUtils.isEmpty(etEmail.getText().toString().trim())) || !MilesFormatter.isValidEmail(etEmail.getText().toString().trim())) {
            tiEmail.setErrorEnabled(true);
            tiEmail.setError(getLocalizedString(R.string.AddPassengerAlert4));
            hasErrors = true;
        } else {
            tiEmail.setErrorEnabled(false);
            tiEmail.setError(null);
        }
        // The length test uses trimmed text, so " A " counts as one character and fails.
        // isValidName then gets the untrimmed text.
        if (etName.getText().toString().trim().length() < 2) {
            tiName.setErrorEnabled(true);
            tiName.setError(getLocalizedString(R.string.AddPassengerAlert0));
            hasErrors = true;
        } else if (!MilesFormatter.isValidName(etName.getText().toString(), true)) {
            tiName.setErrorEnabled(true);
            tiName.setError(getLocalizedString(R.string.AddPassengerAlert0));
            hasErrors = true;
        } else {
            tiName.setErrorEnabled(false);
            tiName.setError(null);
        }
        // Same two-step check as the name, with the surname's own message.
        if (etSurname.getText().toString().trim().length() < 2) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getLocalizedString(R.string.AddPassengerAlert1));
            hasErrors = true;
        } else if (!MilesFormatter.isValidName(etSurname.getText().toString(), true)) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getLocalizedString(R.string.AddPassengerAlert1));
            hasErrors = true;
        } else {
            tiSurname.setErrorEnabled(false);
            tiSurname.setError(null);
        }

        // Inverted so that true means the form may be sent.
        return !hasErrors;
    }

    /**
     * Called by the event bus when the invite request's response is posted.
     */
    @Subscribe
    public void onResponse(GetInviteFriendsResponse response) {
        if (response != null) {
            response.getResultInfo();
        }
    }
}

/*
 * Base fragment for the consent part of a profile form: terms and GDPR/KVKK checkboxes with linked
 * texts, and a continue button whose style and clickability follow those boxes.
 * setDefaultConfirmationValues touches the bound fields, so it must run after binding. It stores
 * the member details, fills the linked texts, hides the terms rows when confirmation info already
 * exists, and sets the button. Checkbox changes come back through onCheckedChanged, and taps on
 * linked words come back through onSpannableTextClickListener, which opens a web page.
 */
package com.weltatix.mobile.ui.profile;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.UIUtil;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FRBaseProfileFragment extends BaseFragment implements SpannableTextUtil.OnSpannableTextClickListener {

    @BindView(R.id.frProfile_tvTerms)
    public TTextView tvTerms;
    @BindView(R.id.frProfile_cbTerms)
    public TCheckBox cbTerms;
    @BindView(R.id.frProfile_tvGdprAndKvkk)
    public TTextView tvGdprAndKvkk;
    @BindView(R.id.frProfile_cbGdprAndKvkk)
    public TCheckBox cbGdprAndKvkk;
    @BindView(R.id.frProfile_cbConfirm)
    public TCheckBox cbConfirm;
    @BindView(R.id.frProfile_llTerms)
    public LinearLayout llTerms;
    @BindView(R.id.frProfile_llConfirm)
    public LinearLayout llConfirm;
    @Nullable
    @BindView(R.id.frProfile_llConfirmation)
    public LinearLayout llConfirmation;
    @BindView(R.id.frProfile_btnContinue)
    public TButton btnContinue;
    @BindView(R.id.frProfile_tvConfirmCheck)
    public TTextView tvConfirmCheck;

    /**
     * When this is null, the terms box is also needed to enable continue; when it is set, only the
     * GDPR box is needed.
     */
    public THYMemberDetailInfo thyMemberDetailInfo;

    /**
     * Bound to the terms and GDPR boxes only, so cbConfirm never changes the button; it also fires
     * on setChecked calls that change a box's state.
     */
    @OnCheckedChanged({R.id.frProfile_cbTerms, R.id.frProfile_cbGdprAndKvkk})
    public void onCheckedChanged() {
        setContinueButton();
    }

    /**
     * Enabled when there is no member info and both terms and GDPR are checked, or when there is
     * member info and GDPR is checked. For example, member info present, terms unchecked and GDPR
     * checked gives a red, clickable button; no member info with only terms checked gives a gray,
     * unclickable one.
     */
    private void setContinueButton() {
        if ((thyMemberDetailInfo == null && cbTerms.isChecked() && cbGdprAndKvkk.isChecked()) ||
                (thyMemberDetailInfo != null && cbGdprAndKvkk.isChecked())) {
            btnContinue.setTextAppearance(R.style.TextNormal,FontType.BOLD);
            btnContinue.setBackgroundResource(R.drawable.button_red);
            btnContinue.setClickable(true);
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal_Gray,FontType.BOLD);
            btnContinue.setBackgroundResource(R.drawable.button_gray);
            btnContinue.setClickable(false);
        }
    }

    @Override
    public void onSpannableTextClickListener(String code, int strTitle) {
        // Looks the code up among the app's web URLs; a hit opens that URL with the title resource
        // as its heading.
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl(code);

        if (thyWebInfo == null) {
            // With no URL entry, an empty code does nothing; otherwise the value of
            // Strings.getString(code), passed through String.valueOf, is used as the address.
            if (TextUtils.isEmpty(code)) {
                return;
            } else {
                showWebFragment(getStrings(strTitle), String.valueOf(Strings.getString(code)), true);
                return;
            }
        }
        showWebFragment(getStrings(strTitle), thyWebInfo.getUrl(), true);
    }

    private void setConfirmationCheckbox(NestedScrollView scrollView, boolean isMissingConfirmation, boolean isGDPR) {
        cbGdprAndKvkk.setChecked(isGDPR);

        // The error runnable is queued through llConfirmation.post, so it runs on a later pass of
        // the UI thread; llConfirmation is an optional binding and has to exist in the layout for
        // this path.
        if (isMissingConfirmation) {
            llConfirmation.post(new UIUtil.FormErrorRunnable<>(scrollView, llConfirmation, getContext()));
        }
    }

    private void setGeneralTermsAndConditionsUrl() {
        // Links the terms phrase to the code UserAgreement, with this fragment passed as the click
        // listener.
        tvTerms.setText(SpannableTextUtil.getSpannableString(FRBaseProfileFragment.this, R.string.SignUpTermText,
                R.string.TermsAndConditionsWithoutDot, "UserAgreement", R.string.TermsAndConditionsTitle));
        tvTerms.setClickable(true);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setConfirmCheckUrl() {
        // Unlike the terms text, the code argument here is an already resolved string resource,
        // not a key name.
        tvConfirmCheck.setText(SpannableTextUtil.getSpannableString(FRBaseProfileFragment.this,
                R.string.MilesSmilesConfirmCheck,
                R.string.MilesSmilesProgramPartners,
                getString(R.string.MilesSmilesProgramPartnersUrl),
                R.string.MilesSmilesProgramPartnersTitle));
        tvConfirmCheck.setClickable(true);
        tvConfirmCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setKvkkAndGdprText() {

        tvGdprAndKvkk.setText(SpannableTextUtil.getSpannableStringMultiple(FRBaseProfileFragment.this,
                R.string.MilesSmilesSignUpGDPRTermText,
                R.string.Kvkk,
                R.string.Gdpr,
                "KvkkAgreement",
                "GdprAgreement",
                R.string.KvkkTitleProfile,
                R.string.GdprTitleProfile), TextView.BufferType.SPANNABLE);
        tvGdprAndKvkk.setClickable(true);
        tvGdprAndKvkk.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void setKvkkAndGdprText(View view) {

        // The local lookup shadows the bound field and writes into the given view, using the
        // profile texts and the blue_button colour for the links.
        TTextView tvGdprAndKvkk = view.findViewById(R.id.frProfile_tvGdprAndKvkk);
        tvGdprAndKvkk.setText(SpannableTextUtil.getSpannableStringMultipleWithColor(FRBaseProfileFragment.this,
                R.string.MilesSmilesGDPRTermTextProfile,
                R.string.KvkkProfile,
                R.string.GdprProfile,
                "KvkkAgreement",
                "GdprAgreement",
                R.string.KvkkTitleProfile,
                R.string.GdprTitleProfile,R.color.blue_button), TextView.BufferType.SPANNABLE);
        tvGdprAndKvkk.setClickable(true);
        tvGdprAndKvkk.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setDefaultConfirmationValues(THYMemberDetailInfo thyMemberDetailInfo) {
        this.thyMemberDetailInfo = thyMemberDetailInfo;
        setKvkkAndGdprText();

        // Member info without confirmation info takes the else path and shows the terms rows,
        // while setContinueButton still asks only for the GDPR box.
        if (this.thyMemberDetailInfo != null && this.thyMemberDetailInfo.getConfirmationInfo() != null) {
            cbGdprAndKvkk.setChecked(thyMemberDetailInfo.getConfirmationInfo().isGdpr());

            llTerms.setVisibility(View.GONE);
            llConfirm.setVisibility(View.GONE);
        } else {
            setGeneralTermsAndConditionsUrl();
            setConfirmCheckUrl();
        }
        // setChecked above triggers the listener only when the state changes, so this call makes
        // sure the button is correct in every case.
        setContinueButton();
    }

    /**
     * Works like the overload above, but the GDPR text, checkbox and rows come from the given
     * view; the terms texts and the continue button still use the bound fields.
     */
    public void setDefaultConfirmationValues(THYMemberDetailInfo thyMemberDetailInfo, View view) {
        this.thyMemberDetailInfo = thyMemberDetailInfo;
        setKvkkAndGdprText(view);

        if (this.thyMemberDetailInfo != null && this.thyMemberDetailInfo.getConfirmationInfo() != null) {
            CheckBox cbGdprAndKvkk = view.findViewById(R.id.frProfile_cbGdprAndKvkk);
            LinearLayout llTerms = view.findViewById(R.id.frProfile_llTerms);
            LinearLayout llConfirm = view.findViewById(R.id.frProfile_llConfirm);
            cbGdprAndKvkk.setChecked(thyMemberDetailInfo.getConfirmationInfo().isGdpr());

            llTerms.setVisibility(View.GONE);
            llConfirm.setVisibility(View.GONE);
        } else {
            setGeneralTermsAndConditionsUrl();
            setConfirmCheckUrl();
        }
        setContinueButton();
    }

    /**
     * Missing member or confirmation info unchecks the GDPR box; the missing-confirmation flag
     * decides on its own whether the error is shown.
     */
    public void setConfirmationInfo(NestedScrollView scrollView, THYMemberDetailInfo thyMemberDetailInfo, boolean isMissingConfirmationInfo) {
        if (thyMemberDetailInfo != null && thyMemberDetailInfo.getConfirmationInfo() != null) {
            setConfirmationCheckbox(scrollView, isMissingConfirmationInfo, thyMemberDetailInfo.getConfirmationInfo().isGdpr());
        } else {
            setConfirmationCheckbox(scrollView, isMissingConfirmationInfo, false);
        }
    }
}

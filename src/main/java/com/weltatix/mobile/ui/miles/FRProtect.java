/*
 * Shows the member's status-protection summary: a tier-styled membership card, an animated
 * progress bar, status miles, effective date and a pager of renewal requirements, with actions for
 * tier benefits, mile conversion and protect purchase. onViewCreated loads miles from the page
 * data and the tier code from member details. bindMilesInfo then resolves a CardType and drives
 * bindTier, which calls animateProgress and updateRenewalStatus. The convert action first sends a
 * token check, and onResponse picks the next screen from its status code.
 */
package com.weltatix.mobile.ui.miles;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.ProtectStatusPagerAdapter;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYMiles;
import com.weltatix.mobile.ui.miles.util.enums.PurchasingType;
import com.weltatix.mobile.ui.profile.ACProfile;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.CVInfoItem;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TViewPager;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

import d.g.a.k;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.util.CardProgressAnimation;
import app.mobile.core.util.DateUtil;
import app.mobile.core.util.MilesFormatter;
import app.mobile.core.util.card.ContactInfoMapper;
import app.mobile.core.util.enums.CardType;
import app.mobile.core.util.enums.CheckTokenStatus;
import app.mobile.core.util.enums.ConfirmationAction;
import app.mobile.core.util.page.ToolbarProperties;

import java.util.ArrayList;
import java.util.List;

public class FRProtect extends BaseFragment {
    @Bind(R.id.itemMsCard_ivBackground)
    public AppCompatImageView ivBackground;
    @Bind(R.id.itemMsCard_tvMsMemberName)
    public AutofitTextView tvMemberName;
    @Bind(R.id.itemMsCard_tvMsNumber)
    public AutofitTextView tvMemberNumber;
    @Bind(R.id.frMilesProtect_tvProgressDesc)
    public TTextView tvProgressDesc;
    @Bind(R.id.frMilesProtect_progressBar)
    public ProgressBar progressBar;
    @Bind(R.id.frMilesProtect_llMileInfo)
    public LinearLayout llMileInfo;
    @Bind(R.id.frMilesProtect_cvValidDate)
    public CVInfoItem cvValidDate;
    @Bind(R.id.frMilesProtect_cvStatusMiles)
    public CVInfoItem cvStatusMiles;
    @Bind(R.id.frMilesProtect_clConvert)
    public ConstraintLayout clConvert;
    @Bind(R.id.frMilesProtect_btnProtect)
    public TButton btnProtect;
    @Bind(R.id.frMilesProtect_clProtectStatus)
    public ConstraintLayout clProtectStatus;
    @Bind(R.id.frMilesProtect_vpProtectStatus)
    public TViewPager vpProtectStatus;
    @Bind(R.id.frMileProtect_cpiProtectStatus)
    public CirclePageIndicator cpiProtectStatus;
    @Bind(R.id.frMilesProtect_groupIndicator)
    public Group groupIndicator;

    /**
     * Assigned in onViewCreated before any binding runs. The bind methods and animateProgress read
     * it without a null check, so they must not run earlier.
     */
    public THYMiles miles;
    /**
     * Chooses the card background and text colors, the CardType, and the benefit index in
     * onClickCardInfo.
     */
    public String tierCode;

    public static FRProtect newInstance() {
        Bundle bundle = new Bundle();
        FRProtect frMilesProtect = new FRProtect();
        frMilesProtect.setArguments(bundle);
        return frMilesProtect;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getLocalizedString(R.string.ProtectionTransactions));
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY);
        toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.BACK);
        toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.NONE);
        return toolbarProperties;
    }

    /**
     * Fills the renewal pager from the status-needed map. The FLIGHT entry goes first, and only
     * when flight info is enabled and present. The MILE entry follows if present, so with both,
     * flights are page 0 and miles page 1. The indicator group is made visible only when the
     * flight entry is added; otherwise it keeps its current visibility. With a null map no adapter
     * is set and the button keeps its text.
     */
    public final void updateRenewalStatus(String tierCode) {
        if (miles.getStatusNeededMapForRenewal() != null) {
            List memberStatusNeededList = new ArrayList<>();

            if (miles.isShowFlightInfoForRenewal()) {
                if (miles.getStatusNeededMapForRenewal().get("FLIGHT") != null) {
                    memberStatusNeededList.add(miles.getStatusNeededMapForRenewal().get("FLIGHT"));
                    groupIndicator.setVisibility(View.VISIBLE);
                }
            }

            if (miles.getStatusNeededMapForRenewal().get("MILE") != null)
                memberStatusNeededList.add(miles.getStatusNeededMapForRenewal().get("MILE"));

            ProtectStatusPagerAdapter statusPagerAdapter = new ProtectStatusPagerAdapter(memberStatusNeededList,
                    miles.getRenewalFirstPeriodDate(), miles.getRenewalSecondPeriodDate());
            vpProtectStatus.setAdapter(statusPagerAdapter);
            cpiProtectStatus.setViewPager(vpProtectStatus);

            btnProtect.setText(getLocalizedString(R.string.MyMilesProtectionPurchaseMilesButtonTitleAnd));
        }

        // This check is independent of the map. A positive protect-tier mile count shows the
        // button. Zero or less hides it and replaces the progress text bindTier just set with the
        // uppercased tier name from the parameter, which shadows the tierCode field.
        if (miles.getProtectTierStatuMiles() > 0) {
            btnProtect.setVisibility(View.VISIBLE);

        } else {
            tvProgressDesc.setText(tierCode.toUpperCase());
            btnProtect.setVisibility(View.GONE);
        }
    }

    /**
     * Card background and text colors come from the tierCode field, while progress color and text
     * come from cardType. Name and number are set only when member details exist. The progress
     * text set here survives only for positive protect miles, because updateRenewalStatus runs
     * last and may overwrite it.
     */
    public final void bindTier(CardType cardType) {
        ivBackground.setImageDrawable(ContactInfoMapper.getCardBackground(getContext(), tierCode));
        tvMemberName.setTextColor(ContactInfoMapper.getCardTextColor(getContext(), tierCode));
        tvMemberNumber.setTextColor(ContactInfoMapper.getCardTextColor(getContext(), tierCode));

        THYMemberDetailInfo contactInfo = getMemberDetailInfo();
        if (contactInfo != null) {
            tvMemberName.setText(contactInfo.getName().getFullName());
            tvMemberNumber.setText(contactInfo.getMsNumber());
        }

        animateProgress(cardType.getResource());
        tvProgressDesc.setTextColor(cardType.getResource());
        tvProgressDesc.setText(ContactInfoMapper.getProtectMilesText(cardType, miles.getProtectTierStatuMiles()));
        updateRenewalStatus(ContactInfoMapper.getTierName(cardType));
    }

    public final void bindMilesInfo() {
        CardType cardType = ContactInfoMapper.getCardType(tierCode);
        // An unknown tier code returns before any view is touched, so the card, progress and info
        // rows all keep their layout defaults.
        if (cardType == null) return;

        bindTier(cardType);
        cvStatusMiles.setContent(getLocalizedString(R.string.ProtectionStatusMiles),
                MilesFormatter.formatMiles(miles.getTotalStatusMiles()));
        cvValidDate.setContent(getLocalizedString(R.string.MyMilesEffectiveDate),
                DateUtil.formatDate(miles.getExpireDate()));
    }

    public final void animateProgress(int color) {
        progressBar.setVisibility(View.VISIBLE);
        // mutate() gives this bar its own drawable state, so the SRC_IN tint does not carry over
        // to other views loaded from the same drawable resource.
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);

        // The percentage is scaled by 100 and truncated by the int cast, e.g. 0.457 gives 45.
        // Without flight count info the bar animates to 0.
        int progress = this.miles.getFlightCountInfo() != null ?
                (int) (this.miles.getFlightCountInfo().getPercentageForRetainToCurrentTier() * 100) : 0;
        Animation animation = new CardProgressAnimation(progressBar, 0, progress);
        animation.setDuration(1500);
        progressBar.startAnimation(animation);
    }

    @OnClick({R.id.iteMsCard_clRoot, R.id.frMilesProtect_ivCardInfo})
    public void onClickCardInfo() {
        // Benefit level index shown by FRLevelBenefits
        int type;
        // TextUtils.equals is null-safe, so a null tierCode falls through to index 0 like any
        // unrecognised code.
        if (TextUtils.equals(tierCode, CardType.CP.getCode())) {
            type = 1;

        } else if (TextUtils.equals(tierCode, CardType.EC.getCode())) {
            type = 2;

        } else if (TextUtils.equals(tierCode, CardType.EP.getCode())) {
            type = 3;

        } else {
            type = 0;
        }

        showFragment(FRLevelBenefits.newInstance(type));
    }

    @OnClick(R.id.frMilesProtect_clConvert)
    public void onConvertClicked() {
        sendRequest(new CheckTokenRequest());
    }

    @OnClick(R.id.frMilesProtect_btnProtect)
    public void onProtectClicked() {
        showFragment(FRPurchasing.newInstance(PurchasingType.PROTECT.getType()));
    }

    @k
    public void onResponse(CheckTokenResponse response) {
        // A null response does nothing. REDIRECT_PROFILE_CONFIRMATION opens the profile screen
        // with TURN_BACK under "missingConfirmationCheck"; any other status code opens the mile
        // converter.
        if (response == null) return;

        if (response.getStatusCode() == CheckTokenStatus.REDIRECT_PROFILE_CONFIRMATION.getCode()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("missingConfirmationCheck", ConfirmationAction.TURN_BACK);
            openActivity(ACProfile.class, bundle);

        } else {
            showFragment(FRMileConverter.newInstance());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page data must be a CalculatorPageData or this cast throws. miles and tierCode are
        // set before bindMilesInfo because everything it calls reads them.
        this.miles = ((CalculatorPageData) getPageData()).getMyMilesInfo().getMyMiles();
        this.tierCode = ContactInfoMapper.getTierCode(getMemberDetailInfo());
        bindMilesInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_protect;
    }
}

/*
 * Shows what the member needs to reach the next card tier and routes them to the ways of getting
 * there. onViewCreated reads the miles info from the page data and keeps the card type code.
 * applyCardTheme then picks the next tier's title, image, colours and rights, builds the spanned
 * texts and ends with updateNeededMiles, which compares the needed miles from the arguments with
 * the purchasable miles. The resulting shortfall decides both the buy button's label and where a
 * tap on it leads. The mile-transform tap first sends a token check, and the response chooses
 * between profile confirmation and the mile converter.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.model.THYMiles;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.miles.util.enums.PurchasingType;
import com.weltatix.mobile.ui.profile.ACProfile;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import app.shared.core.base.BaseFragment;
import app.shared.core.ui.miles.CalculatorPageData;
import app.shared.core.util.DrawableSpan;
import app.shared.core.util.MilesFormatter;
import app.shared.core.util.enums.CardType;
import app.shared.core.util.enums.CheckTokenStatus;
import app.shared.core.util.enums.ConfirmationAction;
import app.shared.core.util.enums.TransitionType;
import app.shared.core.util.model.Page;
import app.shared.core.util.model.ToolbarProperties;
import d.g.a.k;

public class FRUpgrade extends BaseFragment {
    @Bind(R.id.frUpgrade_tvUpgradeMember) public TTextView tvUpgradeMember;
    @Bind(R.id.frUpgrade_tvTierAdvantage) public TTextView tvTierAdvantage;
    @Bind(R.id.frUpgrade_tvNeededStatuMiles) public TTextView tvNeededStatuMiles;
    @Bind(R.id.frUpgrade_tvPurchasableMiles) public TTextView tvPurchasableMiles;
    @Bind(R.id.frUpgrade_imCard) public ImageView imCard;
    @Bind(R.id.frUpgrade_btnBuyMiles) public TButton btnBuyMiles;
    @Bind(R.id.frUpgrade_clUpgrade) public ConstraintLayout clUpgrade;
    @Bind(R.id.frUpgrade_clRequiredFlightCount) public ConstraintLayout clRequiredFlightCount;
    @Bind(R.id.frUpgrade_tvRequiredFlightCount) public TTextView tvRequiredFlightCount;

    public THYMiles myMiles;
    public String upgradeTitle;
    public String cardTypeCode;
    public int neededMiles;
    public CalculatorPageData pageData;
    /**
     * Equals neededMiles minus the purchasable miles; a value above 0 switches the buy button to
     * ticket booking.
     */
    public int shortfallMiles;

    /**
     * The key written here is the one updateNeededMiles reads, so both must change together.
     */
    public static FRUpgrade newInstance(int neededMiles) {
        Bundle args = new Bundle();
        args.putInt("neededMilesBundleTag", neededMiles);
        FRUpgrade fragment = new FRUpgrade();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the plus-marked baggage text and adds the lounge part only when loungeRights is
     * non-empty. It passes a black_toolbar ForegroundColorSpan and a pattern for brace-delimited
     * segments to applySpanToMatches, then places the tier drawable over character index 2 (end 3)
     * of the result.
     */
    public final void setTierAdvantage(int barenmasDrawable, String baggageRights, String loungeRights) {

     String qaTag = MilesFormatter.markForSpan("+");

        DrawableSpan qaSpan = new DrawableSpan(getContext(), barenmasDrawable);
        String tierAdvantageText =
            qaTag + "   " + baggageRights + (TextUtils.isEmpty(loungeRights) ? "" : (" " + MilesFormatter.markForSpan("+") + " " + loungeRights));
        SpannableStringBuilder tierAdvantageSpannable =
            MilesFormatter.applySpanToMatches(tierAdvantageText, new ForegroundColorSpan(b.g.b.a_2.a(getContext(), R.color.black_toolbar)), null, "\\{.*?\\}");

        SpannableString tierSpannableString = new SpannableString(tierAdvantageSpannable);
        tierSpannableString.setSpan(qaSpan, 2, 3, 0);

        tvTierAdvantage.setText(tierSpannableString);
    }

    @OnClick(R.id.frUpgrade_btnBuyMiles)
    public void buyMiles() {
        // For example, needing 10000 with 8000 purchasable gives a shortfall of 2000 and opens
        // booking; with 12000 purchasable the shortfall is -2000 and the upgrade purchasing page
        // opens.
        if (shortfallMiles>0) {
            openActivity(ACBooking.class);
        } else {
            openPage(FRPurchasing.newInstance(PurchasingType.UPGRADE.getType()));
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.UpgradeTransactions));
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY);
        toolbarProperties.setLeftButton(ToolbarProperties.ToolbarButtonType.BACK);
        toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.NONE);
        toolbarProperties.setShadowVisible(false);
        return toolbarProperties;
    }

    /**
     * Four spaces are appended and the drawable spans the last three. For example, "Elite" becomes
     * nine characters with the span over 6 to 9, leaving one plain space before the icon.
     */
    public final void setUpgradeMemberText(String memberTypeText) {
        DrawableSpan qaSpan = new DrawableSpan(getContext(), R.drawable.ic_ms_qa);
        String upgradeMemberText = memberTypeText + "    ";
        SpannableString upgradeMemberSpannableString = new SpannableString(upgradeMemberText);
        upgradeMemberSpannableString.setSpan(qaSpan, upgradeMemberText.length() - 3, upgradeMemberText.length(), 0);

        tvUpgradeMember.setText(upgradeMemberSpannableString);
    }

    @OnClick(R.id.frUpgrade_clMileTransform)
    public void mileTrans(){
        // Navigation waits for the CheckTokenResponse handled below.
        enqueue(new CheckTokenRequest());
    }

    @k
    public void onResponse(CheckTokenResponse checkTokenResponse){
        if (checkTokenResponse == null)
            return;
        // A profile-confirmation status opens the profile activity with TURN_BACK under
        // missingConfirmationCheck; any other status goes straight to the mile converter, and a
        // null response does nothing.
        if (checkTokenResponse.getStatusCode() == CheckTokenStatus.REDIRECT_PROFILE_CONFIRMATION.getCode()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("missingConfirmationCheck", ConfirmationAction.TURN_BACK);
            openActivity(ACProfile.class, bundle);
        }else{
            openPage(FRMileConverter.newInstance());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page data must be a CalculatorPageData whose miles info, own miles and card type are
        // all present, since none of them is null-checked.
        pageData = (CalculatorPageData) getPageData();
        myMiles = pageData.getMilesInfo().getMyMiles();
        cardTypeCode = myMiles.getCardType().getCode();

        applyCardTheme();
    }

    @OnClick(R.id.frUpgrade_clUpgrade)
    public void openLevelBenefits() {
        // Maps the current card code to a level index: CC to 1, CP to 2, EC to 3 and any other
        // code to 0.
        openPage(FRLevelBenefits.newInstance(TextUtils.equals(cardTypeCode, CardType.CC.getCode()) ? 1
            : TextUtils.equals(cardTypeCode, CardType.CP.getCode()) ?
                2
                : TextUtils.equals(cardTypeCode, CardType.EC.getCode()) ? 3 : 0));
    }

    public final void updateNeededMiles(){
        neededMiles = getArguments().getInt("neededMilesBundleTag");
        // Worked case: needing 3000 with 5000 purchasable shows 3000 as purchasable and gives a
        // shortfall of -2000; needing 6000 with 5000 purchasable shows 5000 and gives a shortfall
        // of 1000.
        shortfallMiles = neededMiles - myMiles.getPurchasableMilesForUpgrade();
        tvNeededStatuMiles.setText(MilesFormatter.formatMiles(neededMiles));

        // The purchasable miles shown are capped at the needed amount; when the two are equal,
        // either branch shows the same number.
        if (neededMiles < myMiles.getPurchasableMilesForUpgrade()) {
            tvPurchasableMiles.setText(MilesFormatter.formatMiles(neededMiles));
        } else {
            tvPurchasableMiles.setText(MilesFormatter.formatMiles(myMiles.getPurchasableMilesForUpgrade()));
        }

        if (shortfallMiles>0) {
            btnBuyMiles.setText(getStrings(R.string.MyMilesButtonTitleBuyFlightTicket));
        }else {
            btnBuyMiles.setText(getStrings(R.string.MyMilesButtonTitleBuyStatusMiles));
        }
    }

    public final void applyCardTheme() {
        // These stay 0 and empty when the card code is none of CC, CP or EC, since no branch below
        // assigns them.
        int cardImgDrawable = 0;
        int barenmasDrawable = 0;
        int modeTextColor = 0;
        int modeColorOpacity = 0;
        String baggageRights = "";
        String loungeRights = "";

        // Each branch themes the screen for the next tier up: CC uses CP's colours, CP uses EC's
        // and EC uses EP's. Only the CP and EC branches add lounge rights.
        if (TextUtils.equals(cardTypeCode, CardType.CC.getCode())) {
            upgradeTitle = getStrings(R.string.MyMilesUpgradeClassicPlus);
            cardImgDrawable = R.drawable.im_card_classic_plus;
            modeTextColor = getBaseActivity().getResources().getColor(CardType.CP.getResource());
            modeColorOpacity = getBaseActivity().getResources().getColor(CardType.CP.getBgOpacityColor());
            baggageRights = getStrings(R.string.MyMilesBaggageClassicPlus);
            barenmasDrawable = R.drawable.ic_ms_baggage_cplus;
        } else if (TextUtils.equals(cardTypeCode,CardType.CP.getCode())) {
            upgradeTitle = getStrings(R.string.MyMilesUpgradeElite);
            cardImgDrawable = R.drawable.im_card_elite;
            barenmasDrawable = R.drawable.ic_ms_baggage_elite;
            modeTextColor = getBaseActivity().getResources().getColor(CardType.EC.getResource());
            modeColorOpacity = getBaseActivity().getResources().getColor(CardType.EC.getBgOpacityColor());
            loungeRights = getStrings(R.string.MyMilesLounge);
            baggageRights = getStrings(R.string.MyMilesBaggageElite);
        } else  if (TextUtils.equals(cardTypeCode,CardType.EC.getCode())) {
            upgradeTitle = getStrings(R.string.MyMilesUpgradeElitePlus);
            cardImgDrawable = R.drawable.im_card_elite_plus;
            barenmasDrawable = R.drawable.ic_ms_baggage_eliteplus;
            modeTextColor = getBaseActivity().getResources().getColor(CardType.EP.getResource());
            modeColorOpacity = getBaseActivity().getResources().getColor(CardType.EP.getBgOpacityColor());
            loungeRights = getStrings(R.string.MyMilesLounge);
            baggageRights = getStrings(R.string.MyMilesBaggageElitePlus);
        }

        // The flight count row is shown only when the miles info asks for it; otherwise it is
        // removed from the layout.
        if (myMiles.isShowFlightInfoForUpgrade()){
            clRequiredFlightCount.setVisibility(View.VISIBLE);
            tvRequiredFlightCount.setText(String.valueOf(myMiles.getFlightCountInfo().getRequiredFlightToUpgrade()));
        }else {
            clRequiredFlightCount.setVisibility(View.GONE);
        }

        imCard.setBackgroundResource(cardImgDrawable);
        clUpgrade.setBackgroundColor(modeColorOpacity);
        tvUpgradeMember.setTextColor(modeTextColor);
        tvTierAdvantage.setTextColor(modeTextColor);
        btnBuyMiles.setBackgroundColor(modeTextColor);

        // The texts are built after the colours are set; updateNeededMiles runs last and relies on
        // myMiles set in onViewCreated.
        setUpgradeMemberText(upgradeTitle);
        setTierAdvantage(barenmasDrawable, baggageRights, loungeRights);
        updateNeededMiles();
    }

    /**
     * Wraps any fragment in a Page with a right-entry transition before handing it to showPage;
     * buyMiles, the token check response and openLevelBenefits all navigate through it.
     */
    public final void openPage(BaseFragment fragment) {
        Page.PageBuilder pageBuilder = new Page.PageBuilder(fragment);
        pageBuilder.setTransitionType(TransitionType.ENTER_FROM_RIGHT);
        showPage(pageBuilder.build());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_upgrade;
    }
}

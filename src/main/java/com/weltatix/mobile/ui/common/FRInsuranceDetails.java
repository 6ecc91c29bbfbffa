/*
 * Shows an insurance offer inside the bottom-price payment flow. The fare given to newInstance is
 * stored in the arguments, read back in readArguments, and formatted into the price line once the
 * view exists. The continue button starts disabled and follows the consent checkbox, whether the
 * user ticks it or onConsentFromAccepted does. Taps on the consent link go to onLinkClicked, which
 * resolves the key to a URL and opens a web page. Continuing records the checkbox state in
 * pageData before moving to the next page.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.model.InsuranceFormAccepted;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import b.g.b.a_2;
import d.b.a.c_2;
import d.g.a.k;
import shared.app.core.base.WebInfoManager;
import shared.app.core.util.AmountFormatter;
import shared.app.core.util.FontSpanProvider;
import shared.app.core.util.MilesFormatter;
import shared.app.core.util.ResourceUtils;
import shared.app.core.util.StringResolver;
import shared.app.core.util.TextLinkHelper;
import shared.app.core.util.TypefaceSpan;
import shared.app.core.util.UrlUtils;
import shared.app.core.util.enums.FontWeight;
import shared.app.core.util.toolbar.ToolbarProperties;

import java.util.HashSet;

public class FRInsuranceDetails extends FRBaseBottomPrice implements TextLinkHelper.OnLinkClickListener
{
	@Bind(R.id.frInsuranceDetails_ivBanner)
	public AppCompatImageView ivBanner;
	@Bind(R.id.frInsuranceDetails_tvPrice)
	public TTextView tvPrice;
	@Bind(R.id.frInsuranceDetails_tvInsuranceDetails)
	public TTextView tvInsuranceDetails;
	@Bind(R.id.frInsuranceDetails_llAllowance)
	public ConstraintLayout clAllowance;
	@Bind(R.id.frInsuranceDetails_cbAllowance)
	public TCheckBox cbAllowance;
	@Bind(R.id.frInsuranceDetails_tvAllowance)
	public TTextView tvAllowance;
	@Bind(R.id.layoutGenericBottom_btnContinue)
	public TButton btnContinue;

	/**
	 * Null until readArguments runs, and it stays null when the fragment has no arguments bundle.
	 */
	public THYFare insuranceFare;

	public static FRInsuranceDetails newInstance(PaymentTransactionType paymentTransactionType,
			FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypes, THYFare fare)
	{
		Bundle args = new Bundle();
		// This key must match the one readArguments reads back.
		args.putSerializable("bundleTagInsuranceFare", fare);
		FRInsuranceDetails fragment = new FRInsuranceDetails();
		fragment.setArguments(args);
		// The fare bundle is attached first, so setBaseArguments receives a fragment that already
		// carries it.
		FRBaseBottomPrice.setBaseArguments(fragment, paymentTransactionType, flowStarterModule, ancillaryTypes);
		return fragment;
	}

	@Override
	public void readArguments()
	{
		super.readArguments();
		Bundle args = getArguments();
		if (args == null) {
			return;
		}
		insuranceFare = (THYFare) args.getSerializable("bundleTagInsuranceFare");
	}

	@Override
	public FRBaseBottomPrice.BottomButtonAction getBottomButtonAction()
	{
		return BottomButtonAction.CONTINUE;
	}

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		ToolbarProperties properties = super.getToolbarProperties();
		properties.setTitle(getLocalizedString(R.string.InsuranceDetailTitle));
		return properties;
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fr_insurance_details;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Within this class, only onAllowanceCheckChanged turns the button back on.
		btnContinue.setEnabled(false);

		loadBannerImage();
		tvInsuranceDetails.setText(ResourceUtils.getText(R.string.InsuranceDetailDescription));

		// The text is built as the localized PriceEqual text, a space, and the amount passed
		// through markForSpan. The non-greedy \{.*?\} pattern given to applySpans ends each match
		// at the first closing brace, so two braced segments are matched separately rather than as
		// one run. The colour and extra-bold typeface spans are passed alongside it.
		String insurancePrice = StringResolver.getString(R.string.PriceEqual) + " "
				+ MilesFormatter.markForSpan(AmountFormatter.format(insuranceFare).toString());
		tvPrice.setText(MilesFormatter.applySpans(insurancePrice,
				new ForegroundColorSpan(a_2.a(getSafeContext(), R.color.blue)),
				new TypefaceSpan(
						FontSpanProvider.getTypeface(getContext(), FontWeight.EXTRA_BOLD)),
				"\\{.*?\\}"));

		// This fragment is passed as the link listener, so taps on the consent form link reach
		// onLinkClicked.
		tvAllowance.setText(TextLinkHelper.createLinkedText(this, R.string.InsuranceAcceptanceMessage,
				R.string.InsurancePermissionForm, "InsuranceConsentForm",
				R.string.InsuranceConsentFormTitle));
		tvAllowance.setClickable(true);
		// Without LinkMovementMethod the link spans in the text would not react to taps.
		tvAllowance.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public final void loadBannerImage()
	{
		THYWebInfo imageUrl = WebInfoManager.getInstance()
				.getWebInfo("InsuranceDetailImageUrl");
		// The web info entry and its URL must both be present; otherwise the banner keeps whatever
		// the layout shows.
		if (imageUrl != null && imageUrl.getUrl() != null) {
			c_2.e(getContext()).a(imageUrl.getUrl())
					.a(ivBanner);
		}
	}

	@OnClick(R.id.layoutGenericBottom_btnContinue)
	public void onClickContinue()
	{
		// Within this class the button is enabled only while the box is checked, so a tap here
		// normally stores true.
		pageData.setInsuranceAccepted(cbAllowance.isChecked());
		proceedToNextPage(FRInsuranceDetails.class.getSimpleName());
	}

	@OnCheckedChanged(R.id.frInsuranceDetails_cbAllowance)
	public void onAllowanceCheckChanged(boolean isChecked)
	{
		// The row's selected state and the button's enabled state both mirror the box.
		clAllowance.setSelected(isChecked);
		btnContinue.setEnabled(isChecked);
	}

	@k
	public void onConsentFromAccepted(InsuranceFormAccepted insuranceFormAccepted){
		// Checking the box fires the listener wired in the binder, which also enables continue. If
		// the box is already checked, setChecked fires no change callback.
		cbAllowance.setChecked(true);
	}

	@Override
	public void onLinkClicked(String url, int titleRes)
	{
		// The key is resolved in this order: a web info entry for it wins. Without one, an empty
		// key ends the method. Otherwise the key is looked up as a string resource key, and that
		// value is used as the URL.
		THYWebInfo webInfoUrl = WebInfoManager
				.getInstance().getWebInfo(url);

		String urlResolved = null;
		if (webInfoUrl == null) {
			if (TextUtils.isEmpty(url)) {
				return;
			}
			else {
				urlResolved = String.valueOf(StringResolver.getStringByKey(url));
			}
		} else {
			urlResolved = webInfoUrl.getUrl();
		}

		// The resolved URL passes through UrlUtils.prepareUrl, and the page title comes from
		// titleRes.
		openWebPage(getLocalizedString(titleRes), UrlUtils.prepareUrl(urlResolved),
				true);
	}
}

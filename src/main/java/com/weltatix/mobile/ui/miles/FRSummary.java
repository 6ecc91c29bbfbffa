/*
 * Shows the confirmation screen after a miles transaction such as buying, transferring, saving,
 * activating or converting miles. Page data is cached in summaryData when the toolbar is built.
 * The view then requests member details and expired-miles info, and each response handler stores
 * values in fields and calls updateSummaryView, which renders only after fillPassengerData has
 * created passenger. Member details also refresh the app-wide member record, post a LoginEvent and
 * may start a background save of the payment preference. The other-options button offers a screen
 * capture of rlRoot, saved under the member's ffid, either at once or after a permission result
 * arrives as an event.
 */
package com.weltatix.mobile.ui.miles;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetExpiredMilesRequest;
import com.weltatix.mobile.network.requests.GetMemberDetailRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetExpiredMilesResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailResponse;
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.mobile.core.view.adapter.PassengerAdapter;
import app.mobile.core.base.EventBus;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.dialog.ScreenCaptureDialog;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.util.AmountFormatter;
import app.mobile.core.util.DateUtil;
import app.mobile.core.util.MilesFormatter;
import app.mobile.core.util.ScreenUtils;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.StringResolver;
import app.mobile.core.util.PermissionUtils;
import app.mobile.core.util.event.LoginEvent;
import app.mobile.core.util.enums.Gender;
import app.mobile.core.util.enums.CardType;
import app.mobile.core.util.toolbar.ToolbarProperties;
import app.mobile.core.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Fields are public so the view binder can assign them; the non-view fields are shared state
 * filled by the two response handlers and read by updateSummaryView.
 */
public class FRSummary extends BaseFragment
{
	@Bind(R.id.frSummary_btnOtherOptions) public TButton btnOptions;
	@Bind(R.id.frMilesSummary_rlRoot) public RelativeLayout rlRoot;
	@Bind(R.id.frMilesSummary_rvFlights) public RecyclerView rvPassenger;
	@Bind(R.id.frMilesSummary_tvPnr) public TTextView tvMilesNo;
	@Bind(R.id.frMilesSummary_tvThankYouTitle) public TTextView tvThankYouTitle;
	@Bind(R.id.frMilesSummary_tvDescriptionTitle) public TTextView tvDescription;
	@Bind(R.id.frMilesSummary_tvPaymentTitle) public TTextView tvPaymentTitle;
	@Bind(R.id.frMilesSummary_tvTransactionTitle) public TTextView tvTransactionTitle;
	@Bind(R.id.frMilesSummary_rlCardInfo) public RelativeLayout rlCardInfo;
	@Bind(R.id.frMilesSummary_llAddInfo) public LinearLayout llAddInfo;
	@Bind(R.id.frMilesSummary_tvEBill) public TTextView tvBill;
	@Bind(R.id.frMilesSummary_tvEmdNo) public TTextView tvEmdNo;
	@Bind(R.id.frMilesSummary_tvCardLevel) public TTextView tvCardLevel;
	@Bind(R.id.frMilesSummary_tvAvailableMiles) public TTextView tvAvailableMiles;
	@Bind(R.id.frMilesSummary_imPaymentLogo) public TextView tvPaymentLogo;
	@Bind(R.id.frMilesSummary_tvCardNumber) public TTextView tvCardNumber;
	@Bind(R.id.frSummary_tvTotalTitle) public TTextView tvTotalTitle;
	@Bind(R.id.frSummary_tvTotal) public TTextView tvTotalAmount;
	@Bind(R.id.frMilesSummarry_Total_Price_View) public LinearLayout layout;
	/**
	 * Resolved from cardTypeCode in updateSummaryView; keeps its prior value, initially null, when
	 * the code matches none of CC, CP, EC or EP.
	 */
	public String cardLevelName;
	/**
	 * Assigned only in getToolbarProperties from getPageData(); onResponse, fillPassengerData and
	 * updateSummaryView dereference it without a null check, so it must be set before the first
	 * response arrives.
	 */
	public CalculatorPageData summaryData;
	public String cardTypeCode;
	public String totalMiles;
	/**
	 * Formatted protection date of the first expired-miles entry; stays null until that response
	 * arrives.
	 */
	public String expiredDate;
	public THYTravelerPassenger passenger;
	/**
	 * Set only through newInstance; decides whether the card, EMD and total rows are shown.
	 */
	public boolean paymentByCard;
	/**
	 * Member number from the member-detail response; shown as the miles number and passed to
	 * saveBitmap when a capture is saved.
	 */
	public String ffid;

	/**
	 * Use this factory; a fragment built with the constructor alone has paymentByCard false, which
	 * hides the payment rows.
	 */
	public static FRSummary newInstance(boolean paymentbyCard)
	{
		FRSummary frSummary = new FRSummary();
		frSummary.paymentByCard = paymentbyCard;
		return frSummary;
	}


	@Override
	public ToolbarProperties getToolbarProperties()
	{
		String title = "";
		summaryData = (CalculatorPageData) getPageData();
		// Set page title
		if (summaryData != null && summaryData.getTransactionDirection() != null)
		{
			// Directions are compared by their getCase() values; a direction that matches none of
			// these, or missing page data, leaves the title empty.
			if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.BUY.getCase())
			{
				title = getLocalizedString(R.string.BuyMiles);
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.TRANSFER.getCase())
			{
				title = getLocalizedString(R.string.Transfer);
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.SAVE_MILES.getCase())
			{
				title = getLocalizedString(R.string.MilesToSave);
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.ACTIVATION.getCase())
			{
				title = getLocalizedString(R.string.Activate);
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.MISSING_MILES.getCase())
			{
				title = getLocalizedString(R.string.MissingMillProccessing);
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.MILES_CONVERTER.getCase())
			{
				title = getLocalizedString(R.string.ConvertMill);
			}
		}
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK);
		toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.DONE);
		toolbarProperties.setLeftButton(ToolbarProperties.ToolbarButtonType.MENU);
		toolbarProperties.setBackButtonEnabled(false);
		toolbarProperties.setTitle(title);
		return toolbarProperties;
	}

	@Override
	public boolean isBackEnable()
	{
		return true;
	}

	@Override
	public void onBackPressed()
	{
		goBack();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fr_miles_summary;
	}

	@OnClick(R.id.frMilesSummary_tvEBill) public void onClickedBill()
	{
		openUrl("EINVOICE_URL", StringResolver.resolve(R.string.EBillHtmlAnd));
	}

	@OnClick(R.id.frSummary_btnOtherOptions) public void onClickedOptions()
	{
		// The callback passed to the dialog checks the capture permission first. When that check
		// is false nothing is saved here, and the same capture steps run in onEventReceived once a
		// granted event arrives.
		ScreenCaptureDialog dialog = new ScreenCaptureDialog(getContext(), ()->
		{
			// Capture screen by checking permission
			if (PermissionUtils.checkCapturePermission(this))
			{
				// DO CAPTURE
				try
				{
					// Captures rlRoot, the root of the whole summary, so the image holds
					// everything in this layout; ffid is null here if member details never
					// arrived.
					Bitmap bitmapCapture = MilesFormatter.captureView(rlRoot);
					File file = ScreenUtils.saveBitmap(bitmapCapture, ffid);
					ScreenUtils.addToGallery(getBaseActivity().getApplicationContext(), file.getPath());
					AlertUtils.showToast(getContext(), getLocalizedString(R.string.ScreenCaptured));
				}
				catch (IOException e)
				{
					Logger.logError(e);
					AlertUtils.showToast(getContext(), getLocalizedString(R.string.ErrorScreenCapture));
				}
			}
		});
		dialog.show();
	}

	/**
	 * Repeats the capture steps of onClickedOptions so that a permission granted later still
	 * produces the image; a denied result only shows the error toast.
	 */
	@k public void onEventReceived (CapturePermissionGrantedEvent capturePermissionGrantedEvent)
	{
		if (capturePermissionGrantedEvent.isGranted())
		{
			try
			{
				Bitmap bitmapCapture = MilesFormatter.captureView(rlRoot);
				File file = ScreenUtils.saveBitmap(bitmapCapture, ffid);
				ScreenUtils.addToGallery(getBaseActivity().getApplicationContext(), file.getPath());
				AlertUtils.showToast(getContext(), getLocalizedString(R.string.ScreenCaptured));
			}
			catch(IOException ex)
			{
				Logger.logError(ex);
				AlertUtils.showToast(getContext(), getLocalizedString(R.string.ErrorScreenCapture));
			}
		}
		else
		{
			AlertUtils.showToast(getContext(), getLocalizedString(R.string.ErrorScreenCapture));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Both requests go out one after the other without waiting, so their responses can arrive
		// in either order; that is why each handler re-renders through updateSummaryView.
		GetMemberDetailRequest getMemberDetailRequest = new GetMemberDetailRequest();
		sendRequest(getMemberDetailRequest);
		GetExpiredMilesRequest expiredMilesRequest = new GetExpiredMilesRequest();
		sendRequest(expiredMilesRequest);
	}

	@k public void onResponse (GetMemberDetailResponse getMemberDetailResponse)
	{
		// Without member detail info the stored fields keep their previous values, but the
		// passenger row and summary are still built from summaryData.
		if (getMemberDetailResponse != null && getMemberDetailResponse.getMemberDetailInfo() != null)
		{
			summaryData.setMemberDetailInfo(getMemberDetailResponse.getMemberDetailInfo());
			// Stores card type, total miles and ffid for updateSummaryView; totalMiles holds the
			// integer total as a decimal string, for example 12500 becomes "12500", before
			// MilesFormatter formats it.
			cardTypeCode = getMemberDetailResponse.getMemberDetailInfo().getMyMiles().getCardType().getCode();
			totalMiles = Integer.toString(getMemberDetailResponse.getMemberDetailInfo().getMyMiles().getTotalMiles());
			ffid = getMemberDetailResponse.getMemberDetailInfo().getPersonalInfo().getFfid();
			// Refreshes the app-wide member record, then posts a LoginEvent on the EventBus.
			THYApp.getInstance().setMemberDetail(getMemberDetailResponse.getMemberDetailInfo());
			EventBus.post(new LoginEvent());
		}
		// Order matters: fillPassengerData creates passenger, and updateSummaryView renders
		// nothing while passenger is null.
		fillPassengerData();
		updateSummaryView();
	}

	/**
	 * Builds a one-item passenger list from the member identity in summaryData, not from the
	 * member-detail response; only the card type code comes from that response, and it is null if
	 * the response had no detail info.
	 */
	public final void fillPassengerData()
	{
		passenger = new THYTravelerPassenger();
		passenger.setName(summaryData.getMemberInfo().getIdentityInfo().getName());
		passenger.setSurname(summaryData.getMemberInfo().getIdentityInfo().getSurname());
		passenger.setFFPProgramCardType(cardTypeCode);

		// The title stays unset for any gender value other than MALE or FEMALE.
		if (summaryData.getMemberInfo().getIdentityInfo().getGender() == Gender.MALE)
		{
			passenger.setTitle(getLocalizedString(R.string.MR));
		}
		else if (summaryData.getMemberInfo().getIdentityInfo().getGender() == Gender.FEMALE)
		{
			passenger.setTitle(getLocalizedString(R.string.MS));
		}
		ArrayList<THYTravelerPassenger> passengerList = new ArrayList<>();
		passengerList.add(passenger);
		PassengerAdapter paxAdapter = new PassengerAdapter(passengerList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		// Nested scrolling is turned off so the single-row list moves with its scrolling parent
		// instead of on its own.
		rvPassenger.setNestedScrollingEnabled(false);
		rvPassenger.setLayoutManager(layoutManager);
		rvPassenger.setAdapter(paxAdapter);

		// Sent asynchronously each time member details arrive, when the page data carries payment
		// info; its response is not handled in this class.
		if (summaryData.getPaymentInfo() != null)
		{
			SavePaymentPreferenceRequest savePaymentPreferenceRequest = new SavePaymentPreferenceRequest();
			savePaymentPreferenceRequest.setAsync(true);
			savePaymentPreferenceRequest.setPaymentInfo(summaryData.getPaymentInfo());
			sendRequest(savePaymentPreferenceRequest);
		}
	}

	public final void updateSummaryView()
	{
		// Guards against the expired-miles response arriving first. It calls this before passenger
		// exists, so rendering waits for the member-detail response, which then uses the
		// expiredDate already stored.
		if (passenger != null)
		{
			tvMilesNo.setText(ffid);
			tvThankYouTitle.setText(getLocalizedString(R.string.ThankYouNameAnd, passenger.getName()));
			// The transaction title is made visible only when a description exists; otherwise it
			// keeps its visibility from the layout.
			if (summaryData.getTransactionDescription() != null)
			{
				tvTransactionTitle.setVisibility(View.VISIBLE);
				tvTransactionTitle.setText(getLocalizedString(R.string.PaymentSummaryDescAnd, summaryData.getTransactionDescription()));
			}

			String milesTypeAnnotation = "";
			// The annotation is appended only in the buy texts. For example, 1000 BONUS miles give
			// "1000 " followed by the localized Bonus word, while other operation types leave a
			// trailing space after the amount.
			if (summaryData.getOperationType() == MileOperationType.BONUS)
			{
				milesTypeAnnotation = getLocalizedString(R.string.Bonus);
			}
			else if (summaryData.getOperationType() == MileOperationType.STATU)
			{
				milesTypeAnnotation = getLocalizedString(R.string.Statu);
			}
			String paxInfo = passenger.getTitle() + " " + passenger.getName();
			// Direction is chosen by getCase(); MISSING_MILES has no branch here, so tvDescription
			// keeps whatever text it already had.
			if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.BUY.getCase())
			{
				// A self purchase is detected by comparing the member's own ffid with the one in
				// the page data; a null ffid always takes the wording that names the other member
				// number.
				if (ffid != null && ffid.equals(summaryData.getMemberFfid()))
				{
					tvDescription.setText(getLocalizedString(R.string.MMSummaryDetailTextMileBuyyingSelfAnd, paxInfo, summaryData.getMilesAmount() + " " + milesTypeAnnotation));
				}
				else
				{
					tvDescription.setText(getLocalizedString(R.string.MMSummaryDetailTextMileBuyyingAnd, paxInfo, summaryData.getMilesAmount() + " " + milesTypeAnnotation, summaryData.getMemberFfid()));
				}
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.TRANSFER.getCase())
			{
				tvDescription.setText(getLocalizedString(R.string.TransferMilesDescAnd, paxInfo, summaryData.getMilesAmount(), summaryData.getMemberFfid()));
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.SAVE_MILES.getCase())
			{
				// Save and activation texts both use expiredDate, so they show the date only if
				// the expired-miles response came first or triggers a later call.
				tvDescription.setText(getLocalizedString(R.string.SaveMilesDescAnd, paxInfo, summaryData.getMilesAmount(), expiredDate));
			}
			else if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.ACTIVATION.getCase())
			{
				tvDescription.setText(getLocalizedString(R.string.ReactivateMileDescAnd, paxInfo, summaryData.getMilesAmount(), expiredDate));
			}else
			if (summaryData.getTransactionDirection().getCase() == TransactionDirectionType.MILES_CONVERTER.getCase())
			{
				tvDescription.setText(getLocalizedString(R.string.ConvertMilesDescAnd, paxInfo, summaryData.getMilesAmount()));
				// For conversions the options button is given full width and the total price block
				// is hidden.
				LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				btnOptions.setLayoutParams(layoutParams);
				layout.setVisibility(View.GONE);
			}

			// TextUtils.equals accepts a null cardTypeCode, which then matches none of the four
			// codes.
			if (TextUtils.equals(cardTypeCode, CardType.CC.getCode()))
			{
				cardLevelName = StringResolver.resolve(CardType.CC.getName()).toString();
			}
			else if (TextUtils.equals(cardTypeCode, CardType.CP.getCode()))
			{
				cardLevelName = StringResolver.resolve(CardType.CP.getName()).toString();
			}
			else if (TextUtils.equals(cardTypeCode, CardType.EC.getCode()))
			{
				cardLevelName = StringResolver.resolve(CardType.EC.getName()).toString();
			}
			else if (TextUtils.equals(cardTypeCode, CardType.EP.getCode()))
			{
				cardLevelName = StringResolver.resolve(CardType.EP.getName()).toString();
			}

			tvCardLevel.setText(cardLevelName);

			// MilesFormatter receives the decimal string that onResponse stored.
			tvAvailableMiles.setText(MilesFormatter.format(totalMiles));
			if (paymentByCard)
			{
				THYCreditCardInfo creditCardInfo = summaryData.getCreditCardInfo();
				if (creditCardInfo != null)
				{
					rlCardInfo.setVisibility(View.VISIBLE);
					tvPaymentLogo.setText(creditCardInfo.getCardType());
					// The mask keeps characters 0-3, 4-5 and everything from index 12 on. A number
					// shorter than 12 characters throws, and the catch shows it unmasked; exactly
					// 12 characters gives a mask with nothing after "**** ".
					try
					{
						// 123456******7890 --> 1234 56** **** 7890
						String maskedCardNumber = creditCardInfo.getCardNo().substring(0, 4) + " " +
								creditCardInfo.getCardNo().substring(4, 6) + "** **** " +
								creditCardInfo.getCardNo().substring(12);

						tvCardNumber.setText(maskedCardNumber);
					}
					catch (Exception ex)
					{
						tvCardNumber.setText(creditCardInfo.getCardNo());
					}
				}
				// Payment rows are shown even when no card info exists; in that case rlCardInfo
				// keeps its layout visibility.
				tvPaymentTitle.setVisibility(View.VISIBLE);
				llAddInfo.setVisibility(View.VISIBLE);
				tvEmdNo.setText(summaryData.getEmdNumber());
				// Lets the user select and copy the EMD number.
				tvEmdNo.setTextIsSelectable(true);
				tvTotalTitle.setVisibility(View.VISIBLE);
				tvTotalAmount.setText(AmountFormatter.format(summaryData.getTotalAmount()));
			}
			else
			{
                // Without card payment, the payment title, extra info, card rows and total title
                // are hidden; tvTotalAmount keeps its layout state.
                tvPaymentTitle.setVisibility(View.GONE);
                llAddInfo.setVisibility(View.GONE);
                rlCardInfo.setVisibility(View.GONE);
				tvTotalTitle.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Only the first entry of the expired-miles list is used; an empty list or a missing result
	 * leaves expiredDate unchanged and does not re-render.
	 */
	@k public void onResponse(GetExpiredMilesResponse getExpiredMilesResponse)
	{
		if (getExpiredMilesResponse != null)
		{
			if (getExpiredMilesResponse.getResultInfo() != null && !getExpiredMilesResponse.getResultInfo().getRetrieveExpiredMilesList().isEmpty())
			{
				expiredDate =  DateUtil.formatDate ( getExpiredMilesResponse.getResultInfo().getRetrieveExpiredMilesList().get(0).getProtectedDate());
				updateSummaryView();
			}
		}
	}
}

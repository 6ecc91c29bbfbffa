/*
 * Hosts the flight status screen and picks which start screen to show from the launch extras. Each
 * static factory builds an Intent carrying an optional deep-link URL, flight number and departure
 * date, plus a widget or manage-booking flag. onCreate reads the extras and shows one variant of
 * FRStatusSelection. The PageDataFlightStatus object is exposed through getPageData and
 * setPageData, so the screen's fragments can share one state object. Airport list responses that
 * arrive on the Otto bus are handed to setAirports.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class ACFlightStatus extends BaseActivity
{
	/**
	 * Created anew in every onCreate; setPageData can replace it.
	 */
	private PageDataFlightStatus pageData;
	/**
	 * Checked first in onCreate, so a widget launch wins over any flight extras in the same
	 * bundle.
	 */
	private static final String FROM_WIDGET = "FROM_WIDGET";
	private static final String KEY_DEEP_LINK_URL = "keyDeepLinkUrl";

	/**
	 * Each value is put only when StringsUtil.isNotEmpty passes, so an empty flight number leaves
	 * its key absent and onCreate falls back to the plain selection screen.
	 */
	public static Intent newIntentForFlightStatusDeepLink(Context mContext, String url, String flightNo, String departureDate)
	{
		Bundle bundle = new Bundle();

		if (StringsUtil.isNotEmpty(url))
		{
			bundle.putString(KEY_DEEP_LINK_URL, url);
		}

		if (StringsUtil.isNotEmpty(flightNo))
		{
			bundle.putString("keyDeepLinkFlightNo", flightNo);
		}

		if (StringsUtil.isNotEmpty(departureDate))
		{
			bundle.putString("keyDeepLinkDepartureDate", departureDate);
		}

		Intent intent = new Intent(mContext, ACFlightStatus.class);
		intent.putExtras(bundle);
		return intent;
	}

	//uygulamaların kendi icindeki manage booka yonlendirme bilgileri
	public static Intent newIntentForManageBooking(Context mContext, String url, String flightNo, String departureDate)
	{
		Bundle bundle = new Bundle();

		if (StringsUtil.isNotEmpty(url))
		{
			bundle.putString(KEY_DEEP_LINK_URL, url);
		}

		if (StringsUtil.isNotEmpty(flightNo))
		{
			bundle.putString("keyDeepLinkFlightNo", flightNo);
		}

		if (StringsUtil.isNotEmpty(departureDate))
		{
			bundle.putString("keyDeepLinkDepartureDate", departureDate);
		}

		// onCreate honours this flag only when the flight number and date are both present as
		// well; with either missing, the plain newInstance screen is shown.
		bundle.putBoolean("bundleTagFromManageBooking", true);
		Intent intent = new Intent(mContext, ACFlightStatus.class);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent newIntentForFlightStatusWidget(Context mContext)
	{
		Bundle bundle = new Bundle();
		bundle.putBoolean(FROM_WIDGET,true);

		Intent intent = new Intent(mContext, ACFlightStatus.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public PageDataFlightStatus getPageData()
	{
		return pageData;
	}

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setUseToolbarElevation(false);
		toolbarProperties.setTitle(getStrings(R.string.FlightStatus));
		toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
		return toolbarProperties;
	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.ac_flight_status;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		pageData = new PageDataFlightStatus();

		// The branches are tried in order: widget, manage booking, flight deep link, default. The
		// first match decides the fragment, and none is added to the back stack.
		if(getIntent()!=null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean(FROM_WIDGET,false))
		{
			showFragment(new FragmentFactory.Builder(FRStatusSelection.newWidgetInstance()).addToBackStack(false).build());
		}
		else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("bundleTagFromManageBooking", false)
				&& getIntent().getExtras().getString("keyDeepLinkFlightNo", null) != null
				&& getIntent().getExtras().getString("keyDeepLinkDepartureDate", null) != null)
		{
			showFragment(new FragmentFactory.Builder(FRStatusSelection.newManageBookingInstance(getIntent().getExtras().getString("keyDeepLinkFlightNo", null),
					getIntent().getExtras().getString("keyDeepLinkDepartureDate", null))).addToBackStack(false).build());
		}
		else if (getIntent() != null && getIntent().getExtras() != null &&
				getIntent().getExtras().getString("keyDeepLinkFlightNo", null) != null &&
				getIntent().getExtras().getString("keyDeepLinkDepartureDate", null) != null)
		{
			// Example: flight number and date both set without the manage-booking flag lead here
			// and open the flight status variant prefilled with those two values.
			showFragment(new FragmentFactory.Builder(FRStatusSelection.newFlightStatusInstance(getIntent().getExtras()
					.getString("keyDeepLinkFlightNo", null),
					getIntent().getExtras().getString("keyDeepLinkDepartureDate", null))).addToBackStack(false).build());
		}
		else
		{
			showFragment(new FragmentFactory.Builder(FRStatusSelection.newInstance()).addToBackStack(false).build());
		}
	}

	public void setPageData(PageDataFlightStatus pPageData)
	{
		pageData = pPageData;
	}

	/**
	 * Otto calls this on the bus thread rules for any posted GetAllAirportResponse while this
	 * activity is registered.
	 */
	@Subscribe
	public void onResponse(GetAllAirportResponse pGetAllAirportResponse)
	{
		setAirports(pGetAllAirportResponse);
	}
}

/*
 * Lets the user choose a departure or an arrival airport, a date, and a time frame for hub
 * airports, then searches flights at that airport. Only one of selectedFrom and selectedTo is
 * kept, because picking one side clears the other. An EventAirport from the bus turns the current
 * choices into a GetFlightsByAirportRequest. The matching response opens a single flight's detail
 * screen, or a list when there are several. In the list case the flights are first stored in the
 * activity's PageDataFlightStatus. Airport choices come back as THYPort events after
 * showAirportSelection opens FRAirportSelection.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;
import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.spinner.SpinnerAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrFlightstatusAirportBinding;
import com.weltatix.mobile.network.requests.GetFlightsByAirportRequest;
import com.weltatix.mobile.network.responses.GetFlightStatusByAirportResponse;
import com.weltatix.mobile.network.responses.model.THYAirportFlightInfo;
import com.weltatix.mobile.network.responses.model.THYArrivalFlight;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.FRAirportSelection;
import com.weltatix.mobile.ui.flightstatus.util.enums.TimeFrame;
import com.weltatix.mobile.ui.flightstatus.util.model.EventAirport;
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TAnimatiorListener;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.Calendar;
import java.util.Date;

/**
 * FrFlightStatus Selection Airport
 */
public class FRAirport extends BindableBaseFragment<FrFlightstatusAirportBinding> implements View.OnClickListener
{
	/**
	 * At most one of these two is non-null once a choice is made; onCitySelected and onViewCreated
	 * clear the opposite side.
	 */
	private THYPort selectedTo;
	private THYPort selectedFrom;
	/**
	 * Starts at the current time. Each calendar pick replaces it, and it supplies both the request
	 * date and the list title date.
	 */
	private Calendar selectedDateCalendar = Calendar.getInstance();
	/**
	 * Tells onCitySelected which side receives the incoming airport, and tells
	 * showAirportSelection which airport to pass along.
	 */
	private boolean isFromClicked = false;
	/**
	 * Kept in the fragment so the spinner position can be reapplied when the view is rebuilt.
	 */
	private int selectedTimePos;
	private SpinnerAdapter timeAdapter;


	public static FRAirport newInstance()
	{
		FRAirport fr = new FRAirport();
		fr.setArguments(new Bundle());
		return fr;
	}

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setIconType(ToolbarProperties.IconType.MENU);
		toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
		toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
		return toolbarProperties;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);


		setListeners();
		// Both underline views start at zero width so animateBottomLine can grow them from 0 to 1.
		getBinding().frAirportViDeparture.setScaleX(0);
		getBinding().frAirportViArrival.setScaleX(0);

		String[] timeFrames = getResources().getStringArray(R.array.time_frame);
		for(int i = 0; i < timeFrames.length; i++)
		{
			// Each entry of the array resource is used as a key and replaced with the text that
			// Strings returns for it.
			timeFrames[i] = String.valueOf(Strings.getString(timeFrames[i]));
		}

		timeAdapter = new SpinnerAdapter(getContext(), SpinnerAdapter.Layout.NORMAL_GRAY_NO_PADDING, timeFrames);
		getBinding().frAirportSpnTimeSelection.setAdapter(timeAdapter);
		getBinding().frAirportSpnTimeSelection.setSelection(selectedTimePos);

		// Restores a choice made before the view was rebuilt. If both sides were somehow set, From
		// wins and To is cleared.
		boolean isHub = false;
		if(selectedFrom != null)
		{
			isHub = selectedFrom.isHub();
			selectedTo = null;
			setFromText();
		}
		else if (selectedTo != null)
		{
			isHub = selectedTo.isHub();
			selectedFrom = null;
			setToText();
		}

		// The time row appears only for hub airports. INVISIBLE keeps its space in the layout, and
		// onEvent uses this visibility to decide whether the spinner's frame is sent.
		if(isHub)
		{
			getBinding().frAirportLlTimeRoot.setVisibility(View.VISIBLE);
			getBinding().frAirportImSelection.setVisibility(View.VISIBLE);
		}
		else
		{
			getBinding().frAirportLlTimeRoot.setVisibility(View.INVISIBLE);
			getBinding().frAirportImSelection.setVisibility(View.INVISIBLE);
		}

		// Selectable range runs from today minus 30 days to today plus 31 days, both computed from
		// the device clock.
		Calendar minDate = Calendar.getInstance();
		minDate.add(Calendar.DAY_OF_YEAR, -30);

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DAY_OF_YEAR, 31);

		if(getBinding().frAirportCalendarPickerView != null)
		{
			getBinding().frAirportCalendarPickerView
					.init(minDate.getTime(), maxDate.getTime(), DateUtil.getDefaultLocaleArabicAsAr()) //
					.inMode(CalendarPickerView.SelectionMode.SINGLE);

			getBinding().frAirportCalendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener()
			{
				@Override
				public void onDateSelected(Date date)
				{
					// A fresh Calendar is built on each pick, so earlier references to the old
					// instance are not changed.
					selectedDateCalendar = Calendar.getInstance();
					selectedDateCalendar.setTime(date);
					getBinding().frAirportFdvDate.setCalendar(selectedDateCalendar);
				}

				@Override
				public void onDateUnselected(Date date)
				{

				}
			});

			getBinding().frAirportCalendarPickerView.setTypeface(TypeFaces.getFont(getContext(), FontType.LIGHT));
			getBinding().frAirportCalendarPickerView.setTitleTypeface(TypeFaces.getFont(getContext(), FontType.BOLD));

			// Re-selects the stored date so the picker and the date view match after the view is
			// recreated.
			if(selectedDateCalendar != null)
			{
				selectedDateCalendar.getTime();
				getBinding().frAirportFdvDate.setCalendar(selectedDateCalendar);
				getBinding().frAirportCalendarPickerView.selectDate(selectedDateCalendar.getTime());
			}
		}

		getBinding().frAirportSpnTimeSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id)
			{
				selectedTimePos = pos;
				getBinding().frAirportTvTime.setText(timeAdapter.getItem(pos));
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}
		});
	}



	@Override
	public int getLayoutId()
	{
		return R.layout.fr_flightstatus_airport;
	}

	@Override
	public void onClick(View view)
	{
		// One listener serves all four views registered in setListeners, and the clicked view is
		// matched by identity against the binding.
		if(view == getBinding().frAirportLlFrom)
		{
			onClickedFrom();
		}
		else if (view == getBinding().frAirportLlDateRoot)
		{
			onClickedDate();
		}
		else if (view == getBinding().frAirportLlTimeRoot)
		{
			// Clicking the spinner programmatically opens its dropdown from anywhere on the row.
			getBinding().frAirportSpnTimeSelection.performClick();
		}
		else if (view == getBinding().frAirportLlTo)
		{
			onClickedTo();
		}
	}

	private void setListeners()
	{
		getBinding().frAirportLlFrom.setOnClickListener(this);
		getBinding().frAirportLlDateRoot.setOnClickListener(this);
		getBinding().frAirportLlTo.setOnClickListener(this);
		getBinding().frAirportLlTimeRoot.setOnClickListener(this);
	}

	private void animateBottomLine(final View pView)
	{
		// Grows the line to full width over 200 ms, then opens the airport picker. It resets the
		// scale to 0 after 500 ms so the next click animates again.
		pView.animate().scaleX(1).setDuration(200).setListener(new TAnimatiorListener()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				showAirportSelection();
				pView.postDelayed(() -> pView.setScaleX(0), 500);
			}
		});
	}

	private void setFromText()
	{
		getBinding().frAirportTvFromBottom.setText(selectedFrom.getCode());
		getBinding().frAirportTvFromBottomAirport.setText(selectedFrom.getName());

		getBinding().frAirportTvFrom.setTextAppearance(getActivity(), R.style.TextXSmall);
		getBinding().frAirportTvFromBottom.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
		getBinding().frAirportTvFromBottomAirport.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);

		getBinding().frAirportTvTo.setTextAppearance(getActivity(), R.style.TextXSmall_Gray);
		getBinding().frAirportTvToBottom.setTextAppearance(R.style.TextXLarge_Gray, FontType.NORMAL);
		getBinding().frAirportTvToBottomAirport.setTextAppearance(R.style.TextXXSmall_Gray, FontType.NORMAL);

		getBinding().frAirportTvFrom.setText(getStrings(R.string.From));
		getBinding().frAirportTvTo.setText(getStrings(R.string.To));
		getBinding().frAirportTvToBottom.setText(getStrings(R.string.Select));
		getBinding().frAirportTvToBottomAirport.setText("");
	}

	private void setToText()
	{
		getBinding().frAirportTvToBottom.setText(selectedTo.getCode());
		getBinding().frAirportTvToBottomAirport.setText(selectedTo.getName());

		getBinding().frAirportTvTo.setTextAppearance(getActivity(), R.style.TextXSmall);
		getBinding().frAirportTvToBottom.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
		getBinding().frAirportTvToBottomAirport.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);

		getBinding().frAirportTvFrom.setTextAppearance(getActivity(), R.style.TextXSmall_Gray);
		getBinding().frAirportTvFromBottom.setTextAppearance(R.style.TextXLarge_Gray, FontType.NORMAL);
		getBinding().frAirportTvFromBottomAirport.setTextAppearance(R.style.TextXXSmall_Gray, FontType.NORMAL);

		getBinding().frAirportTvFrom.setText(getStrings(R.string.From));
		getBinding().frAirportTvFromBottom.setText(getStrings(R.string.Select));
		getBinding().frAirportTvFromBottomAirport.setText("");
	}

	private void showAirportSelection()
	{
		// Passes the opposite side's airport, which is often null. Example: tapping From passes
		// selectedTo.
		THYPort airport = isFromClicked ? selectedTo : selectedFrom;
		showFragment(new FragmentFactory.Builder(FRAirportSelection.newInstance(true, airport, isFromClicked, true)).setAnimation(AnimationType.ENTER_FROM_BOTTOM).build());
	}

	/**
	 * Receives the chosen airport from the bus. isFromClicked decides whether it becomes the From
	 * or the To airport, and the other side is cleared.
	 */
	@Subscribe
	public void onCitySelected(THYPort pSelectedAirport)
	{
		boolean isHub = pSelectedAirport.isHub();

		if(isHub)
		{
			getBinding().frAirportLlTimeRoot.setVisibility(View.VISIBLE);
			getBinding().frAirportImSelection.setVisibility(View.VISIBLE);
		}
		else
		{
			getBinding().frAirportLlTimeRoot.setVisibility(View.INVISIBLE);
			getBinding().frAirportImSelection.setVisibility(View.INVISIBLE);
		}

		if(isFromClicked)
		{
			selectedFrom = pSelectedAirport;
			selectedTo = null;
			setFromText();
		}
		else
		{
			selectedTo = pSelectedAirport;
			selectedFrom = null;
			setToText();
		}

	}

	public void onClickedFrom()
	{
		isFromClicked = true;
		animateBottomLine(getBinding().frAirportViDeparture);
	}

	public void onClickedTo()
	{
		isFromClicked = false;
		animateBottomLine(getBinding().frAirportViArrival);
	}

	public void onClickedDate()
	{

		// Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, is treated like
		// visible and becomes GONE.
		if(getBinding().frAirportCalendarPickerView.getVisibility() == View.GONE)
		{
			getBinding().frAirportCalendarPickerView.setVisibility(View.VISIBLE);
		}
		else
		{
			getBinding().frAirportCalendarPickerView.setVisibility(View.GONE);
		}
	}

	@Subscribe
	public void onEvent(EventAirport pEventAirport)
	{
		// Without an airport no request is built; the user gets a toast instead.
		if(selectedFrom == null && selectedTo == null)
		{
			DialogUtils.showToast(getContext(), getStrings(R.string.FlightStatusAlertAirportNotSelected));
			return;
		}

		GetFlightsByAirportRequest request = new GetFlightsByAirportRequest();

		if(selectedFrom != null)
		{
			// Departure flag is 1 when the From side was chosen and 0 when the To side was chosen.
			request.setDeparture(1);
			request.setAirportCode(selectedFrom.getCode());
		}
		else if (selectedTo != null)
		{
			request.setDeparture(0);
			request.setAirportCode(selectedTo.getCode());
		}

		request.setDate(DateUtil.getFormatedDate(selectedDateCalendar));

		// Example: a non-hub airport hides the row, so frame 0 is sent even if the spinner was
		// earlier left on another position.
		if(getBinding().frAirportLlTimeRoot.getVisibility() == View.VISIBLE)
		{
			request.setStartTime(TimeFrame.parse(getBinding().frAirportSpnTimeSelection.getSelectedItemPosition()).getStartTime());
			request.setEndTime(TimeFrame.parse(getBinding().frAirportSpnTimeSelection.getSelectedItemPosition()).getEndTime());
		}
		else
		{
			request.setStartTime(TimeFrame.parse(0).getStartTime());
			request.setEndTime(TimeFrame.parse(0).getEndTime());
		}

		enqueue(request);
	}

	@Subscribe
	public void onResponse(GetFlightStatusByAirportResponse pGetFlightStatusByAirportResponse)
	{
		// A null response, or one with no flights, is ignored and nothing is shown.
		if(pGetFlightStatusByAirportResponse != null
				&& pGetFlightStatusByAirportResponse.getAirportFlightResponseInfo() != null
				&& pGetFlightStatusByAirportResponse.getAirportFlightResponseInfo().getAirportFlights() != null
				&& !pGetFlightStatusByAirportResponse.getAirportFlightResponseInfo().getAirportFlights().isEmpty())
		{

			final String fromCode;
			final String fromName;
			final String toCode;
			final String toName;

			THYAirportFlightInfo responseInfo = pGetFlightStatusByAirportResponse.getAirportFlightResponseInfo();

			// Only the chosen side's code and name are filled; the other side gets empty strings
			// for the list header.
			if(selectedFrom != null)
			{
				fromCode = selectedFrom.getCode();
				fromName = selectedFrom.getName();
				toCode = "";
				toName = "";
			}
			else if(selectedTo != null)
			{
				fromCode = "";
				fromName = "";
				toCode = selectedTo.getCode();
				toName = selectedTo.getName();
			}
			else
			{
				fromCode = "";
				fromName = "";
				toCode = "";
				toName = "";
			}


			// With exactly one flight, the first entry is cast to THYArrivalFlight and its detail
			// opens directly. Otherwise the flights go into page data, and the list title reads
			// "label : date, frame". The frame is the spinner item, or adapter item 0 when the row
			// is hidden, which matches the frame 0 sent in the request.
			if(responseInfo.getAirportFlights().size() == 1)
			{
				showFragment(FRFlightDetail.Companion.newInstance(new FlightDetailSettings(true, null, ((THYArrivalFlight) responseInfo.getAirportFlights().get(0)).getArrivalFlights()), selectedDateCalendar, false));
			}
			else
			{
				((PageDataFlightStatus)getPageData()).setFlightStatus(responseInfo.getAirportFlights());
				showFragment(FRStatusList.newInstance(Strings.getString(R.string.FlightStatusSelectedDate) + " : " + DateUtil.getDateWithoutTimeWithDot(selectedDateCalendar.getTime()) + ", " +
						(getBinding().frAirportLlTimeRoot.getVisibility() == View.VISIBLE ? getBinding().frAirportSpnTimeSelection.getSelectedItem() : timeAdapter.getItem(0)).toString(), fromCode, fromName, toCode, toName));
			}
		}
	}

}

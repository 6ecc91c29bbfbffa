/*
 * Static factories build each request token type from app state and request objects. Every factory
 * passes SALT as the token, "Android" as auth, a fixed version string and the getLanguage result
 * to the base constructor. Each then copies only non-empty inputs into the subtype's fields, so
 * missing inputs leave those fields null. getLanguage and getConvId read the THYApp singleton at
 * call time, so a token reflects that state when its factory runs.
 */
package com.weltatix.mobile.util.token;

import android.text.TextUtils;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.GetFlightsByAirportRequest;
import com.weltatix.mobile.network.requests.GetFlightsByCityRequest;
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;

import java.util.List;
import java.util.Locale;

public final class TokenUtil
{
	private final static String SALT = "SALT_PLACEHOLDER";

	/**
	 * Private constructor keeps callers from instantiating this static-only holder.
	 */
	private TokenUtil()
	{
	}


	/**
	 * Only the first leg of the list feeds the token, and later legs are ignored. For a null or
	 * empty list, or a null first leg, the conversation id and route fields stay null.
	 */
	public static AvailabilityRequestToken createAvailabilityRequestToken(List<THYOriginDestinationInformationReq> originDesInfoList)
	{
		AvailabilityRequestToken availabilityRequestToken =
				new AvailabilityRequestToken(SALT, "Android",
				"1.41.3", getLanguage());

		if (!CollectionUtil.isNullOrEmpty(originDesInfoList) && originDesInfoList.get(0) != null)
		{
			String departurePort = originDesInfoList.get(0).getOriginAirportCode();
			String arrivalPort = originDesInfoList.get(0).getDestinationAirportCode();
			// The departure date is converted to text via DateUtil.dateToStringAsEn before it is
			// stored.
			String date = DateUtil.dateToStringAsEn(originDesInfoList.get(0).getDepartureDateTime().getDepartureDate());

			availabilityRequestToken
					.setConvId(getConvId())
					.setDeparturePort(departurePort)
					.setArrivalPort(arrivalPort)
					.setDepartureDate(date);
		}

		return availabilityRequestToken;
	}

	public static AuthenticateRequestToken createAuthenticateToken(String userName)
	{
		AuthenticateRequestToken authenticateRequestToken =
				new AuthenticateRequestToken(SALT, "Android",
				"1.41.3", getLanguage());

		// TextUtils.isEmpty is true for null and for zero length, so either case leaves username
		// null.
		if (TextUtils.isEmpty(userName))
		{
			return authenticateRequestToken;
		}

		authenticateRequestToken.setUsername(userName);
		return authenticateRequestToken;
	}

	public static ReservationDetailRequestToken createReservationDetailToken(String pnr)
	{
		ReservationDetailRequestToken requestToken =
				new ReservationDetailRequestToken(SALT, "Android",
						"1.41.3", getLanguage());

		// A null or zero-length pnr returns the token with pnr unset.
		if (TextUtils.isEmpty(pnr))
		{
			return requestToken;
		}

		requestToken.setPnr(pnr);

		return requestToken;
	}

	public static FlightStatusRequestToken createFlightStatusToken(GetFlightStatusByFlightNumberRequest getFlightStatusByFlightNumberRequest)
	{
		FlightStatusRequestToken requestToken =
				new FlightStatusRequestToken(SALT, "Android",
						"1.41.3", getLanguage());

		if(!CollectionUtil.isNullOrEmpty(getFlightStatusByFlightNumberRequest.getFlightList()))
		{
			// The last flight in the list is used: with two items, index size() - 1 = 1 is read.
			THYGetByNumberRequestFlightListItem listItem = getFlightStatusByFlightNumberRequest.getFlightList().get(getFlightStatusByFlightNumberRequest.getFlightList().size() - 1);
			// Airline code and flight number become params 1 and 2 only when a flight code exists
			// and each value is non-empty.
			if(listItem.getFlightCode() != null)
			{
				if(!TextUtils.isEmpty(listItem.getFlightCode().getAirlineCode()))
				{
					requestToken.setFlightParam1(listItem.getFlightCode().getAirlineCode());
				}

				if(!TextUtils.isEmpty(listItem.getFlightCode().getFlightNumber()))
				{
					requestToken.setFlightParam2(listItem.getFlightCode().getFlightNumber());
				}
			}

			if(!TextUtils.isEmpty(listItem.getFlightDate()))
			{
				// The flight date passes through DateUtil.getStringDateWithoutTime before becoming
				// param 3.
				requestToken.setFlightParam3(DateUtil.getStringDateWithoutTime(listItem.getFlightDate()));
			}
		}

		return requestToken;
	}

	public static FlightStatusRequestToken createFlightStatusToken(GetFlightsByCityRequest getFlightsByCityRequest)
	{
		FlightStatusRequestToken requestToken =
				new FlightStatusRequestToken(SALT, "Android",
						"1.41.3", getLanguage());

		// City variant: departure city, arrival city and date map to params 1, 2 and 3. The date
		// is stored unchanged, unlike in the flight-number variant.
		if (!TextUtils.isEmpty(getFlightsByCityRequest.getDepartureCityCode()))
		{
			requestToken.setFlightParam1(getFlightsByCityRequest.getDepartureCityCode());
		}

		if (!TextUtils.isEmpty(getFlightsByCityRequest.getArrivalCityCode()))
		{
			requestToken.setFlightParam2(getFlightsByCityRequest.getArrivalCityCode());
		}

		if (!TextUtils.isEmpty(getFlightsByCityRequest.getDate()))
		{
			requestToken.setFlightParam3(getFlightsByCityRequest.getDate());
		}

		return requestToken;
	}

	public static FlightStatusRequestToken createFlightStatusToken(GetFlightsByAirportRequest getFlightsByAirportRequest)
	{
		FlightStatusRequestToken requestToken =
				new FlightStatusRequestToken(SALT, "Android",
						"1.41.3", getLanguage());

		// Airport variant: airport code, start time and end time map to params 1, 2 and 3, each
		// skipped when empty.
		if (!TextUtils.isEmpty(getFlightsByAirportRequest.getAirportCode()))
		{
			requestToken.setFlightParam1(getFlightsByAirportRequest.getAirportCode());
		}

		if (!TextUtils.isEmpty(getFlightsByAirportRequest.getRequestStartTime()))
		{
			requestToken.setFlightParam2(getFlightsByAirportRequest.getRequestStartTime());
		}

		if (!TextUtils.isEmpty(getFlightsByAirportRequest.getRequestEndTime()))
		{
			requestToken.setFlightParam3(getFlightsByAirportRequest.getRequestEndTime());
		}

		return requestToken;
	}

	/**
	 * Reads the current conversation id from the THYApp singleton on each call.
	 */
	private static String getConvId()
	{
		return THYApp.getInstance().getConversationId();
	}

	private static String getLanguage()
	{
		// Prefers the app's header language. When that is null or empty, it falls back to the
		// device locale's language code, such as "en".
		if (!TextUtils.isEmpty(THYApp.getInstance().getHeaderLanguage()))
		{
			return THYApp.getInstance().getHeaderLanguage();
		}
		else
		{
			return Locale.getDefault().getLanguage();
		}
	}
}

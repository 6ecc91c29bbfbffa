/*
 * Asks the service for promotions filtered by destination, origin, tags and visa need. getCall
 * passes this object to the provider's getPromotionCount, while getServiceMethod reports
 * GET_PROMOTION. Only arrivalContinent and visaRequired have getters; the other filters can only
 * be written from outside and are sent as request data. page holds 0 until setPage is called.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.ui.offers.util.enums.PromotionType;
import com.weltatix.mobile.ui.offers.util.enums.SortType;

import java.util.List;

import retrofit2.Call;

public class GetPromotionRequest extends BaseRequest
{
	private String arrivalContinent;			// request
	private String arrivalAirport;			// request
	private String country;			// request
	private String departureAirport;			// request
	/**
	 * Its setter keeps the field's spelling, setiPAdress, so callers must use that exact name.
	 */
	private String iPAdress;			// request
	private int page;			// request
	/**
	 * Held as the enum itself, not as a string, unlike the string filters above; sortType works
	 * the same way.
	 */
	private PromotionType promotionType;			// request
	private SortType sortType;			// request
	private List<String> tags; 			// request
	private boolean visaRequired;			// request
	
	@Override
	public Call getCall() 
	{
		return ServiceProvider.getProvider().getPromotionCount(this);
	}

	@Override
	public ServiceMethod getServiceMethod() 
	{
		return ServiceMethod.GET_PROMOTION;
	}

	public String getArrivalContinent() 
	{
		return arrivalContinent;
	}

	public void setArrivalContinent(String arrivalContinent) 
	{
		this.arrivalContinent = arrivalContinent;
	}

	public boolean isVisaRequired() 
	{
		return visaRequired;
	}

	public void setVisaRequired(boolean visaRequired) 
	{
		this.visaRequired = visaRequired;
	}

	public void setArrivalAirport(String arrivalAirport) 
	{
		this.arrivalAirport = arrivalAirport;
	}

	public void setCountry(String country) 
	{
		this.country = country;
	}

	public void setDepartureAirport(String departureAirport) 
	{
		this.departureAirport = departureAirport;
	}

	public void setPage(int page) 
	{
		this.page = page;
	}

	public void setPromotionType(PromotionType promotionType)
	{
		this.promotionType = promotionType;
	}

	public void setSortType(SortType sortType) 
	{
		this.sortType = sortType;
	}

	public void setTags(List<String> tags) 
	{
		this.tags = tags;
	}

	public void setiPAdress(String iPAdress) 
	{
		this.iPAdress = iPAdress;
	}	
}

package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

/**
 * Extended version of {@link PurchaseBasketRequest} in which service method is modified to
 * {@link ServiceMethod#SEAT_PURCHASE_BASKET}
 */
public class SeatPurchaseBasketRequest extends PurchaseBasketRequest
{
	/**
	 * Only the service method is overridden; everything else, including getCall, is inherited from
	 * PurchaseBasketRequest.
	 */
	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SEAT_PURCHASE_BASKET;
	}
}

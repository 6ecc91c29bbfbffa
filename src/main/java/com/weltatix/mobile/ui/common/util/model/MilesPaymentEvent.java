package com.weltatix.mobile.ui.common.util.model;

/**
 * Mil ile ödendinini belirtiyoruz.
 */
public class MilesPaymentEvent{
	/**
	 * There is no payload here, so receivers can react only to the event type.
	 */
	public MilesPaymentEvent(){
	}
}

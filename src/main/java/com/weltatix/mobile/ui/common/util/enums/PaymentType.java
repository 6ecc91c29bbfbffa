/*
 * Payment methods, each with a fixed integer code; parse maps a code back to its method.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum PaymentType {
	/**
	 * The codes are not contiguous: 16 is skipped and NONE uses -1.
	 */
	CREDIT_CARD(1), EFT(2), BKM(3), UNION(4), SOFORT(5), IDEALBANK(6), RESERVATION(7), INTERNET_BANKING(8), PAYPAL(9), AWARD_WITH_MIL(10), SHETAB(11), MILESANDSMILES(12), KLARNA(13), SADAD(
			14), KNET(15), ALI_PAY(17), CASH_AND_MILES(18),GIFT_CARD(19),ANCILLARY_WITH_MIL(20), GOOGLE_PAY(21), WALLET(22), FREE_TICKET(23), FLY_NOW_PAY_LATER(24), NONE(-1);

	private int paymentType;

	PaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * Scans linearly for a matching code. An unknown code such as 16 returns null rather than
	 * NONE, so callers must handle both cases.
	 */
	public static PaymentType parse(int type) {
		for (PaymentType paymentType : values()) {
			if (paymentType.paymentType == type) {
				return paymentType;
			}
		}
		return null;
	}

	public int getType() {
		return paymentType;
	}
}

/*
 * Formats card numbers into space-separated digit groups and detects a card type from the digits'
 * prefix and length. parseCardType stores the number and its whitespace-free copy, then sets
 * cardType. format, formatCardNumber, isCardLengthOk and canPassLuhn all read that stored state.
 * So detection must run before formatting or validating, or the DEFAULT grouping and lengths are
 * used.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Credit Card number and CVV formatter
 * Uses Luhn-Mod10 algorithm.
 */

public class CreditCardFormatter {
	/**
	 * Pattern.matches needs the whole input to match, so MASTER and VISA accept only a four-digit
	 * string such as a prefix, while MAESTRO, JCB, AMEX and DINERS need longer numbers.
	 */
	private static final String MASTER_REGEX = "^5[1-5][0-9]{2}$";
	private static final String MAESTRO_REGEX = "^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$";
	private static final String VISA_REGEX = "^4[0-9]{3}?";
	private static final String JCB_REGEX = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
	private static final String AMEX_REGEX = "^3[47][0-9]{13}$";
	private static final String DINERS_REGEX = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
	private static final String UNION_REGEX = "^(62[0-9]{2})$";
	private static final String BANCONTACT_PREFIX = "6703";
	private static final String UATP_PREFIX = "1";
	/**
	 * Shared state: cardType stays from the last parseCardType or setCardTypeGC call, and the
	 * number fields are overwritten by format and by those calls.
	 */
	private CardType cardType;
	private String originalCardNumber, cleanedCardNumber;
	private int cleanLength;

	public CreditCardFormatter() {
		cleanedCardNumber = "";
		cleanLength = 0;
		originalCardNumber = "";
		cardType = CardType.DEFAULT;
	}

	private String clean(CharSequence cs) {
		// Strips every whitespace character, not just spaces, so "1234 5678" becomes
		// "1234567890"-style plain digits.
		return cs.toString().replaceAll("\\s", "");
	}

	/**
	 * Tests cleanedCardNumber rather than cc, so the field must already hold the cleaned number,
	 * as parseCardType arranges. The order decides overlaps: Amex prefixes win before UATP and
	 * Diners, and only lengths above 16 can give MASTER_VISA_19 or BANCONTACT17.
	 */
	private CardType getCardType(String cc) {
		if (TextUtils.isEmpty(cc)) {
			return CardType.DEFAULT;
		}

		if (isAmex(cleanedCardNumber)) {
			return CardType.AMEX;
		}

		if (isUatp(cleanedCardNumber)) {
			return CardType.UATP;
		}

		if (isDiners(cleanedCardNumber)) {
			return CardType.DINERS;
		}

		if (cleanedCardNumber.length() > 16) {
			if (isBancontact(cleanedCardNumber)) {
				return CardType.BANCONTACT17;
			} else {
				return CardType.MASTER_VISA_19;
			}
		} else {
			if (isBancontact(cleanedCardNumber)) {
				return CardType.BANCONTACT16;
			} else {
				return CardType.DEFAULT;
			}
		}
	}

	public boolean canPassLuhn() {
		return LuhnAlgorithm.Check(cleanedCardNumber);
	}

	/**
	 * @param cc credit card number string.
	 * @return formatted credit card number.
	 * Uses the current card type to format.
	 */

	public String format(String cc) {
		if (TextUtils.isEmpty(cc)) {
			return cc;
		}
		originalCardNumber = cc;
		cleanedCardNumber = clean(cc);
		cleanLength = cleanedCardNumber.length();
		StringBuilder sb = new StringBuilder();
		// Groups follow the current cardType, which this method does not re-detect.
		int[] cursor = cardType.getFormat();
		int pointer = 0;
		int startPos = 0;
		int str_len = cleanedCardNumber.length();
		// Example with DEFAULT {4,4,4,4} and cleaned "1234567890": the groups "1234" and "5678"
		// are appended. On the third group only 2 digits remain, which is ≤ 4, so "90" is appended
		// and the result is "1234 5678 90". Digits beyond the format's total, such as digits 17 to
		// 20 under DEFAULT, are dropped.
		for (int c : cursor) {
			if (startPos != 0) {
				sb.append(" ");
			}
			if (str_len <= 0) {
				return sb.toString().trim();
			}
			// The last partial group takes exactly the remaining digits, so substring never runs
			// past the end here.
			if (str_len <= c) {
				pointer += str_len;
				return sb.append(cleanedCardNumber.substring(startPos, pointer)).toString().trim();
			}
			sb.append(cleanedCardNumber.substring(startPos, pointer + c));
			str_len -= c;
			pointer += c;
			startPos = pointer;
		}
		return sb.toString().trim();
	}

	/**
	 * Uses the number cleaned by the last parse, format or setCardTypeGC call. A group that runs
	 * past the end makes substring throw StringIndexOutOfBoundsException, and the catch then
	 * appends the rest.
	 */
	public String formatCardNumber() {
		StringBuilder sb = new StringBuilder();
		int c = 0;
		for (int i : getCardType().getFormat()) {
			try {
				sb.append(cleanedCardNumber.substring(c, i + c) + " ");
			} catch (Exception e) {
				// Number shorter than the format: append what remains
				sb.append(cleanedCardNumber.substring(c, cleanedCardNumber.length()));
				break;
			}
			c += i;
		}
		return sb.toString().trim();
	}

	public CardType getCardType() {
		return cardType;
	}

	public String getOriginalCardNumber() {
		return originalCardNumber;
	}

	private void setOriginalCardNumber(String cno) {
		originalCardNumber = cno;
		cleanedCardNumber = clean(cno);
		cleanLength = cleanedCardNumber.length();
	}

	public boolean isAmex(String cardNumber) {
		return cardNumber.startsWith("37") || cardNumber.startsWith("34");
	}

	public boolean isBancontact(String cardNumber) {
		return cardNumber.startsWith(BANCONTACT_PREFIX);
	}

	/**
	 * Checks if card length is == card type clean length
	 */

	public boolean isCardLengthOk() {
		// Compares digit counts without spaces: DEFAULT needs 16, AMEX 15, MASTER_VISA_19 19 and
		// BANCONTACT17 17.
		return cleanLength == cardType.getCleanLength();
	}

	public boolean isDiners(String cardNumber) {
		return Pattern.matches(DINERS_REGEX, cardNumber);
	}

	public boolean isJcb(String cardNumber) {
		return Pattern.matches(JCB_REGEX, cardNumber);
	}

	public boolean isMaestro(String cardNumber) {
		return Pattern.matches(MAESTRO_REGEX, cardNumber);
	}

	public boolean isMaster(String cardNumber) {
		return Pattern.matches(MASTER_REGEX, cardNumber);
	}

	public boolean isUatp(String cardNumber) {
		return cardNumber.startsWith(UATP_PREFIX);
	}

	public boolean isVisa(String cardNumber) {
		return Pattern.matches(VISA_REGEX, cardNumber);
	}

	/**
	 * @param cc credit card string - only number.
	 * @return CardType enum type.
	 * Detect card type.
	 */

	public CardType parseCardType(String cc) {
		setOriginalCardNumber(cc);
		cardType = getCardType(cc);
		return cardType;
	}

	public void setCardTypeGC(String cc) {
		setOriginalCardNumber(cc);
		cardType = CardType.DEFAULT;
	}

	/**
	 * Each constant pairs its digit grouping with a CVV length. UATP and the Bancontact types have
	 * a CVV length of 0.
	 */
	public enum CardType {
		DEFAULT(new int[] { 4, 4, 4, 4 }, 3), MASTER_VISA_19(new int[] { 4, 4, 4, 4, 3 }, 3),
		AMEX(new int[] { 4, 6, 5 }, 4), JCB(new int[] { 4, 4, 4, 4 }, 3), DINERS(new int[] { 4, 4, 4, 4 }, 3),
		UATP(new int[] { 4, 5, 6 }, 0), BANCONTACT17(new int[] { 4, 4, 4, 4, 1 }, 0),
		BANCONTACT16(new int[] { 4, 4, 4, 4 }, 0);

		private int[] format;
		private int cvvLength;

		CardType(int[] format, int cvv) {
			this.format = format;
			this.cvvLength = cvv;
		}

		public int getCVVLength() {
			return cvvLength;
		}

		public int getCleanLength() {
			int sum = 0;
			for (int f : format) {
				sum += f;
			}
			return sum;
		}

		public int[] getFormat() {
			return format;
		}

		public int getMaxLength() {
			// Adds one separator per gap, e.g. AMEX 15 digits + 2 spaces = 17 characters.
			return getCleanLength() + (format.length - 1);
		}

		public boolean isAmex() {
			return ordinal() == CardType.AMEX.ordinal();
		}

		public boolean isBancontact16() {
			return ordinal() == CardType.BANCONTACT16.ordinal();
		}
	}
}

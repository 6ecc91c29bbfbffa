/*
 * Validates a card number with the Luhn checksum, walking the digits right to left and doubling
 * every second one. It also rejects numbers of 12 or fewer digits, and a non-digit character
 * throws NumberFormatException.
 */
package com.weltatix.mobile.util;

public class LuhnAlgorithm
{
	public static boolean Check(String ccNumber)
	{
		int sum = 0;
		boolean alternate = false;
		for (int i = ccNumber.length() - 1; i >= 0; i--)
		{
			int n = Integer.parseInt(ccNumber.substring(i, i + 1));
			if (alternate)
			{
				n *= 2;
				if (n > 9)
				{
					// A doubled digit above 9 folds to its digit sum; for example, 8 doubles to
					// 16, which becomes 6 + 1 = 7.
					n = (n % 10) + 1;
				}
			}
			sum += n;
			alternate = !alternate;
		}
		return !(sum % 10 != 0 || ccNumber.length() <= 12);
	}
}

package com.weltatix.mobile.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Keeps the phone field disabled while the country code is empty; otherwise
 * limits its length to 15 minus the length of the country code.
 */
public class MSPhoneEditTextChecker
{
	public static void setChecker(EditText etCountry, EditText etPhone)
	{
		// Applies the rule to the current country code before watching for changes.
		setPhoneField(etCountry.getText().toString(), etPhone);

		etCountry.addTextChangedListener(new TTextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				super.afterTextChanged(s);
				setPhoneField(s.toString(), etPhone);
			}
		});
	}

	private static void setPhoneField(String countryCode, EditText etPhone)
	{
		if (TextUtils.isEmpty(countryCode))
		{
			etPhone.setEnabled(false);
			etPhone.setText("");
		}
		else
		{
			// For example, country code "90" leaves 13 phone digits, keeping the total at 15.
			final int maxCountryLength = 15 - countryCode.length();

			// The new length filter does not shorten text already present, so a too-long number is
			// cleared here.
			if (!TextUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().length() > maxCountryLength)
				etPhone.setText("");

			etPhone.setEnabled(true);
			etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCountryLength)});
		}
	}
}

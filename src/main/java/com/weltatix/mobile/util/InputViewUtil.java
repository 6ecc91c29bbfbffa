/*
 * Static helpers for form fields. Some attach TextWatchers that limit what can be typed: a shared
 * length cap for two fields, leading-space removal, regex filtering, and a PNR-or-e-ticket length
 * limit. The validators read a field's current text or spinner selection and return false at the
 * first check that fails. They report the failure through the field's TTextInput error, a separate
 * error TextView, or a toast. Messages come from Strings.getString with string resource ids, and
 * phone length bounds come from integer resources, so changing those resources changes the rules
 * without touching this code.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.util.enums.ErrorDisplayType;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputViewUtil {

	/**
	 * Private, so the class is only reached through its static methods.
	 */
	private InputViewUtil() {
	}

	/**
	 * Watches etOne so that its length plus etTwo's length stays within max, and so that text no
	 * longer fully matching regex loses its last typed character. It is installed in pairs by
	 * setMaxCharCheck, so the two fields keep one combined limit.
	 */
	private static void addMaxWatcher(final TEdittext etOne, final TEdittext etTwo, final int max,
									  final String regex) {
		etOne.addTextChangedListener(new TTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(etOne.getText())) {
					String input = etOne.getText().toString();
					if (isValidInput(regex, input)) {
						// The watcher detaches itself before its own setText so the truncation
						// does not re-enter this method, and it re-attaches afterwards so later
						// typing is still checked.
						etOne.removeTextChangedListener(this);
						// Example: max 30, etTwo holds 10 characters and etOne now holds 25, so 35
						// > 30 and etOne is cut to its first 20 characters.
						if (etTwo.length() + input.length() > max) {
							etOne.setText(input.subSequence(0, max - etTwo.getText().length()));
						}
						etOne.addTextChangedListener(this);
					} else {
						// Here the watcher stays attached, so this setText fires onTextChanged
						// again and characters keep dropping from the end until the text matches
						// or becomes empty.
						etOne.setText(input.subSequence(0, input.length() - 1));
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every change, including the truncations above, so the cursor always
				// ends up after the last character.
				etOne.setSelection(etOne.getText().toString().length());
				super.afterTextChanged(s);
			}
		});
	}

	/**
	 * Compiles the pattern on every call. matches() requires the whole input to match, so a valid
	 * prefix followed by one bad character fails.
	 */
	private static boolean isValidInput(String regex, String input) {
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(input);
		return m.matches();
	}

	/**
	 * Strips whitespace from the start of the field as the user types, so the text can never begin
	 * with a space.
	 */
	public static void setEditTextBeginSpaceControl(final EditText editText) {

		editText.addTextChangedListener(new TTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The order of steps matters: the setText below fires this watcher again, and the
				// repeated pass removes any leading space character that trim left behind.
				super.afterTextChanged(s);
				String text = editText.getText().toString();

				// Guards charAt(0) below; an empty field needs no change.
				if (text.length() < 1)
					return;

				if (Character.isSpaceChar(text.charAt(0))) {
					// Example: "  ab " starts with a space, substring(1) gives " ab ", and trim
					// yields "ab". Trailing whitespace is dropped too, not only the leading one.
					editText.setText(text.substring(1).trim());
				}
			}
		});
	}

	/**
	 * Gives each field a watcher that points at the other field, so both share one combined limit
	 * and the same regex. Example: with max 20, typing 15 characters in etOne leaves room for 5 in
	 * etTwo.
	 */
	public static void setMaxCharCheck(final TEdittext etOne, final TEdittext etTwo, final int max,
									   final String regex) {
		addMaxWatcher(etOne, etTwo, max, regex);
		addMaxWatcher(etTwo, etOne, max, regex);
	}

	/**
	 * Attaches the watcher that EditTextRegexChecker builds for regexType. The overload below does
	 * the same for a plain EditText.
	 */
	public static void setRegexTEdittext(TEdittext textInputEditText, String regexType) {
		textInputEditText.addTextChangedListener(
				EditTextRegexChecker.getRegexWatcher(regexType, textInputEditText));
	}

	public static void setRegexTEdittext(EditText textInputEditText, String regexType) {
		textInputEditText.addTextChangedListener(
				EditTextRegexChecker.getRegexWatcher(regexType, textInputEditText));
	}

	/**
	 * An empty optional address passes. A non-empty address must satisfy Utils.isValidAddress
	 * whether or not the field is required. On success the error is disabled and cleared, which
	 * removes any message left from an earlier call.
	 */
	public static boolean validateAddress(EditText etAddress, TTextInput tiAddress, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etAddress.getText().toString());

		if (isRequired && isEmpty) {
			tiAddress.setErrorEnabled(true);
			tiAddress.setError(Strings.getString(R.string.FormAddressErrorText));
			return false;
		} else if (!isEmpty) {
			if (!Utils.isValidAddress(etAddress.getText().toString())) {
				tiAddress.setErrorEnabled(true);
				tiAddress.setError(Strings.getString(R.string.FormAddressValidateError));
				return false;
			}
		}

		tiAddress.setErrorEnabled(false);
		tiAddress.setError(null);
		return true;
	}

	/**
	 * Reports failures only by toast, with the same message for every rule. To pass, the text must
	 * be non-empty, at least 5 characters once trimmed, contain a space, and have at least 2
	 * characters both before the last word and in the last word. Example: "Al Bo" passes, and "A
	 * Bcde" fails because only 1 character comes before the last word.
	 */
	public static boolean validateChildName(TEdittext etAddNameSurName) {
		boolean returnValue;
		if (TextUtils.isEmpty(etAddNameSurName.getText().toString())) {
			returnValue = false;
			DialogUtils.showToast(etAddNameSurName.getContext(), Strings.getString(R.string.ContactNameSurnameError));
		} else if (etAddNameSurName.getText().toString().trim().length() < 5) {
			returnValue = false;
			DialogUtils.showToast(etAddNameSurName.getContext(), Strings.getString(R.string.ContactNameSurnameError));
		} else if (!etAddNameSurName.getText().toString().contains(" ")) {
			returnValue = false;
			DialogUtils.showToast(etAddNameSurName.getContext(), Strings.getString(R.string.ContactNameSurnameError));
		} else {
			// Splitting on single spaces turns double spaces into empty parts, and these add 0 to
			// the first-part total.
			String[] parts = etAddNameSurName.getText().toString().trim().split(" ");
			Integer firstPartsLength = 0;
			// Sums the lengths of every word except the last, so a given name made of several
			// short words counts as a whole.
			for (int i = 0; i < parts.length - 1; i++) {
				firstPartsLength += parts[i].length();
			}
			if (firstPartsLength < 2) {
				returnValue = false;
				DialogUtils.showToast(etAddNameSurName.getContext(), Strings.getString(R.string.ContactNameSurnameError));
			} else if (parts[parts.length - 1].length() < 2) {
				returnValue = false;
				DialogUtils.showToast(etAddNameSurName.getContext(), Strings.getString(R.string.ContactNameSurnameError));
			} else {
				returnValue = true;
			}
		}
		return returnValue;
	}

	/**
	 * Works like validateAddress: required and empty fails, any non-empty text must satisfy
	 * Utils.isValidCity, and otherwise the error is cleared.
	 */
	public static boolean validateCity(EditText etCity, TTextInput tiCity, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etCity.getText().toString());

		if (isRequired && isEmpty) {
			tiCity.setErrorEnabled(true);
			tiCity.setError(Strings.getString(R.string.FormCityErrorText));
			return false;
		} else if (!isEmpty) {
			if (!Utils.isValidCity(etCity.getText().toString())) {
				tiCity.setErrorEnabled(true);
				tiCity.setError(Strings.getString(R.string.FormCityValidateError));
				return false;
			}
		}

		tiCity.setErrorEnabled(false);
		tiCity.setError(null);
		return true;
	}

	/**
	 * Emptiness here means no selected item. The selected country is not checked further, so an
	 * optional spinner or any selection passes and the error label is hidden.
	 */
	public static boolean validateCountry(CVSpinner cvSpinner, TextView errorTextView,
										  boolean isRequired) {

		boolean isEmpty = cvSpinner.getSelectedItem() == null;

		if (isRequired && isEmpty) {
			errorTextView.setVisibility(View.VISIBLE);
			errorTextView.setText(Strings.getString(R.string.FormCountryErrorText));
			return false;
		} else {
			errorTextView.setVisibility(View.GONE);
		}

		return true;
	}

	/**
	 * The format is checked only when the field is required, so an optional email returns true
	 * whatever it contains. With no TTextInput, the message appears as a toast instead.
	 */
	public static boolean validateEmail(EditText etEmail, TTextInput tiEmail, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etEmail.getText().toString());

		if (isRequired && (isEmpty || !Utils.isValidEmail(etEmail.getText().toString()))) {
			if (tiEmail != null) {
				tiEmail.setErrorEnabled(true);
				tiEmail.setError(Strings.getString(R.string.AddPassengerAlert4));
			} else {
				DialogUtils.showToast(etEmail.getContext(), Strings.getString(R.string.AddPassengerAlert4));
			}
			return false;
		}

		if (tiEmail != null) {
			tiEmail.setErrorEnabled(false);
		}

		return true;
	}

	/**
	 * A non-empty name must have at least 2 characters, counted untrimmed, and then pass
	 * Utils.isValidName with its true flag. Each failure sets its own message on tiName.
	 */
	public static boolean validateName(EditText etName, TTextInput tiName, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etName.getText().toString());

		if (isRequired && isEmpty) {
			tiName.setErrorEnabled(true);
			tiName.setError(Strings.getString(R.string.AddPassengerAlert0));
			return false;
		} else if (!isEmpty) {

			if (etName.getText().toString().length() < 2) {
				tiName.setErrorEnabled(true);
				tiName.setError(Strings.getString(R.string.FormNameErrorText));
				return false;
			}

			if (!Utils.isValidName(etName.getText().toString(), true)) {
				tiName.setErrorEnabled(true);
				tiName.setError(Strings.getString(R.string.CheckYourInformation));
				return false;
			}


		}

		tiName.setErrorEnabled(false);
		tiName.setError(null);
		return true;
	}

	/**
	 * Fails only when the field is required and either the area text is empty or no phone code
	 * with a non-empty code is selected. When it is not required, the method always returns true.
	 * tiPhoneArea may be null, and in that case failures are shown as a toast.
	 */
	public static boolean validatePhoneArea(THYCountryPhone mSelectedPhoneCode, EditText etPhoneArea,
											TTextInput tiPhoneArea, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etPhoneArea.getText().toString());

		if (isRequired && (isEmpty || mSelectedPhoneCode == null || TextUtils
				.isEmpty(mSelectedPhoneCode.getCode()))) {
			if (tiPhoneArea != null) {
				tiPhoneArea.setErrorEnabled(true);
				tiPhoneArea.setError(Strings.getString(R.string.FormPhoneCountryErrorText));
			} else {
				DialogUtils.showToast(etPhoneArea.getContext(),
						Strings.getString(R.string.FormPhoneCountryErrorText));
			}
			return false;
		}

		if (tiPhoneArea != null) {
			tiPhoneArea.setErrorEnabled(false);
			tiPhoneArea.setError(null);
		}

		return true;
	}

	/**
	 * Has two modes. In full-phone mode only etPhoneArea is read. Otherwise a country code is
	 * required and the local number in etMobilePhone is checked against per-country rules. A
	 * failure goes to the matching TTextInput if one is given, to a toast in ErrorWithToast mode,
	 * and otherwise nowhere, though false is still returned.
	 */
	public static boolean validatePhoneNumberWithCountryCode(String phoneCountryCode,
															 TTextInput tiPhoneCountryCode, EditText etMobilePhone, TTextInput tiPhone,
															 EditText etPhoneArea, boolean isFullPhoneVisible, ErrorDisplayType errorDisplayType) {
		Context context = etMobilePhone.getContext();

		if (isFullPhoneVisible) {
			String phoneNumberFull = etPhoneArea.getText().toString();

			// This early return happens only in toast mode. In other modes an empty number falls
			// through to the length test below, which also rejects it when min_phone_length is
			// zero or more.
			if (TextUtils.isEmpty(phoneNumberFull) && errorDisplayType == ErrorDisplayType.ErrorWithToast) {
				DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				return false;
			}

			// In full-phone mode the bounds are min exclusive and max inclusive. A number exactly
			// min_phone_length long fails here, but it passes the non-Turkish branch further down.
			if (phoneNumberFull.length() > context.getResources()
					.getInteger(R.integer.max_phone_length)
					|| phoneNumberFull.length() <= context.getResources()
					.getInteger(R.integer.min_phone_length)) {
				if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
					DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				}
				return false;
			}
		} else {
			// A missing country code is reported before the local number is read, so no phone
			// error appears while the code is empty.
			if (TextUtils.isEmpty(phoneCountryCode)) {
				if (tiPhoneCountryCode != null) {
					tiPhoneCountryCode.setErrorEnabled(true);
					tiPhoneCountryCode.setError(Strings.getString(R.string.PhoneCheckMessage));
				} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
					DialogUtils.showToast(context, Strings.getString(R.string.PhoneCodeCheckMessage));
				}
				return false;
			}

			String phoneWithoutCountryCode = etMobilePhone.getText().toString();

			if (!TextUtils.isEmpty(phoneWithoutCountryCode)) {

				// For code "90", the local number must be exactly max_turkish_phone_length long
				// and must not start with "0". The length is checked first, so a number of the
				// wrong length that starts with "0" shows only the length message.
				if (TextUtils.equals(phoneCountryCode, "90")) {

					if (phoneWithoutCountryCode.length() != context.getResources()
							.getInteger(R.integer.max_turkish_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context,
									Strings.getString(R.string.PhoneCheckMessageTurkey));
						}
						return false;
					} else if (phoneWithoutCountryCode.startsWith("0")) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						}
						return false;
					}

				} else {
					// Any other code accepts lengths from min_phone_length to max_phone_length,
					// with both ends inclusive.
					if (phoneWithoutCountryCode.length() > context.getResources()
							.getInteger(R.integer.max_phone_length) || phoneWithoutCountryCode.length()
							< context.getResources().getInteger(R.integer.min_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessage));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
						}
						return false;
					}
				}
			} else {
				// An empty local number always fails in this mode.
				if (tiPhone != null) {
					tiPhone.setErrorEnabled(true);
					tiPhone.setError(Strings.getString(R.string.PhoneCheckMessage));
				} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
					DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Applies the same rules as validatePhoneNumberWithCountryCode with two exceptions. It does
	 * not check for a missing country code, and an empty local number passes. Example: code "90"
	 * with an empty local field returns true. tiPhoneCountryCode is never used.
	 */
	public static boolean validatePhoneNumberWithCountryCodeQuickSignUp(String phoneCountryCode,
																		TTextInput tiPhoneCountryCode, EditText etMobilePhone, TTextInput tiPhone,
																		EditText etPhoneArea, boolean isFullPhoneVisible, ErrorDisplayType errorDisplayType) {
		Context context = etMobilePhone.getContext();
		if (isFullPhoneVisible) {
			String phoneNumberFull = etPhoneArea.getText().toString();

			if (TextUtils.isEmpty(phoneNumberFull) && errorDisplayType == ErrorDisplayType.ErrorWithToast) {
				DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				return false;
			}

			if (phoneNumberFull.length() > context.getResources()
					.getInteger(R.integer.max_phone_length)
					|| phoneNumberFull.length() <= context.getResources()
					.getInteger(R.integer.min_phone_length)) {
				if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
					DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				}
				return false;
			}
		} else {
			String phoneWithoutCountryCode = etMobilePhone.getText().toString();

			// The per-country rules below apply only once something has been typed.
			if (!TextUtils.isEmpty(phoneWithoutCountryCode)) {

				if (TextUtils.equals(phoneCountryCode, "90")) {

					if (phoneWithoutCountryCode.length() != context.getResources()
							.getInteger(R.integer.max_turkish_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context,
									Strings.getString(R.string.PhoneCheckMessageTurkey));
						}
						return false;
					} else if (phoneWithoutCountryCode.startsWith("0")) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						}
						return false;
					}

				} else {
					if (phoneWithoutCountryCode.length() > context.getResources()
							.getInteger(R.integer.max_phone_length) || phoneWithoutCountryCode.length()
							< context.getResources().getInteger(R.integer.min_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessage));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
						}
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Applies the same rules as the quick sign-up variant, but takes the local number as a String
	 * and the Context explicitly, so it needs no EditText for the local part. A null or empty
	 * local number passes because TextUtils.isEmpty treats both as empty.
	 */
	public static boolean validatePhoneNumberWithCountryCodeForgotPassword(Context context,
																		   String phoneCountryCode, TTextInput tiPhoneCountryCode, String etMobilePhone, TTextInput tiPhone,
																		   EditText etPhoneArea, boolean isFullPhoneVisible, ErrorDisplayType errorDisplayType) {
		if (isFullPhoneVisible) {
			String phoneNumberFull = etPhoneArea.getText().toString();

			if (TextUtils.isEmpty(phoneNumberFull) && errorDisplayType == ErrorDisplayType.ErrorWithToast) {
				DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				return false;
			}

			if (phoneNumberFull.length() > context.getResources()
					.getInteger(R.integer.max_phone_length)
					|| phoneNumberFull.length() <= context.getResources()
					.getInteger(R.integer.min_phone_length)) {
				if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
					DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
				}
				return false;
			}
		} else {
			String phoneWithoutCountryCode = etMobilePhone;

			if (!TextUtils.isEmpty(phoneWithoutCountryCode)) {

				if (TextUtils.equals(phoneCountryCode, "90")) {

					if (phoneWithoutCountryCode.length() != context.getResources()
							.getInteger(R.integer.max_turkish_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context,
									Strings.getString(R.string.PhoneCheckMessageTurkey));
						}
						return false;
					} else if (phoneWithoutCountryCode.startsWith("0")) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessageFormatTurkey));
						}
						return false;
					}

				} else {
					if (phoneWithoutCountryCode.length() > context.getResources()
							.getInteger(R.integer.max_phone_length) || phoneWithoutCountryCode.length()
							< context.getResources().getInteger(R.integer.min_phone_length)) {
						if (tiPhone != null) {
							tiPhone.setErrorEnabled(true);
							tiPhone.setError(Strings.getString(R.string.PhoneCheckMessage));
						} else if (errorDisplayType == ErrorDisplayType.ErrorWithToast) {
							DialogUtils.showToast(context, Strings.getString(R.string.PhoneCheckMessage));
						}
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Required and empty fails first. After that, whenever a country is selected,
	 * Utils.isValidPostCode decides using that country's code, so the check also runs on an empty
	 * optional field.
	 */
	public static boolean validatePostCode(CVSpinner cvSpinner, EditText etPostCode,
										   TTextInput tiPostCode, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etPostCode.getText().toString());

		if (isRequired && isEmpty) {
			tiPostCode.setErrorEnabled(true);
			tiPostCode.setError(Strings.getString(R.string.FormPostCodeErrorText));
			return false;
		} else if (cvSpinner.getSelectedItem() != null && !Utils
				.isValidPostCode(etPostCode.getText().toString(),
						cvSpinner.getSelectedItem().getCode())) {
			tiPostCode.setErrorEnabled(true);
			tiPostCode.setError(Strings.getString(R.string.FormPostCodeValidateError));
			return false;
		}

		tiPostCode.setErrorEnabled(false);
		tiPostCode.setError(null);
		return true;
	}

	/**
	 * Checks only presence, with no format check. Optional fields always pass and have their error
	 * cleared.
	 */
	public static boolean validateState(EditText etState, TTextInput tiState, boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etState.getText().toString());

		if (isRequired && isEmpty) {
			tiState.setErrorEnabled(true);
			tiState.setError(Strings.getString(R.string.FormStateErrorText));
			return false;
		}

		tiState.setErrorEnabled(false);
		tiState.setError(null);
		return true;
	}

	/**
	 * When the field is required, Canada and America (as judged by CountryUtil) need a state
	 * picked in cvState, shown only through stateErrorLabel. Other countries need non-empty text
	 * in etState. When the field is optional, the free-text state is format-checked for other
	 * countries and the state spinner is not checked at all.
	 */
	public static boolean validateState(CVSpinner cvCountrySpinner, CVSpinner cvState,
										EditText etState, TextView stateErrorLabel,
										TTextInput tiState, boolean isRequired) {

		if (isRequired) {
			if (CountryUtil.Companion.isCanadaAmerica(cvCountrySpinner.getSelectedItem())) {
				if (cvState.getSelectedItem() == null) {
					stateErrorLabel.setVisibility(View.VISIBLE);

					return false;
				} else {
					stateErrorLabel.setVisibility(View.GONE);
				}
			} else {

				// The required free-text path checks only presence, not Utils.isValidState.
				if (TextUtils.isEmpty(etState.getText().toString())) {
					tiState.setErrorEnabled(true);
					tiState.setError(Strings.getString(R.string.FormStateMustFillError));
					return false;
				}

				tiState.setErrorEnabled(false);
				tiState.setError(null);
			}
		} else {
			if (!CountryUtil.Companion.isCanadaAmerica(cvCountrySpinner.getSelectedItem())) {
				// The optional free-text path runs the format check even on empty text, so whether
				// an empty optional state passes is left to Utils.isValidState.
				if (!Utils.isValidState(etState.getText().toString())) {
					tiState.setErrorEnabled(true);
					tiState.setError(Strings.getString(R.string.FormStateValidateError));
					return false;
				}

				tiState.setErrorEnabled(false);
				tiState.setError(null);
			}
		}


		return true;
	}

	/**
	 * Mirrors validateName, with the surname messages: a minimum of 2 untrimmed characters, then
	 * Utils.isValidName with its true flag.
	 */
	public static boolean validateSurname(EditText etSurname, TTextInput tiSurname,
										  boolean isRequired) {

		boolean isEmpty = TextUtils.isEmpty(etSurname.getText().toString());

		if (isRequired && isEmpty) {
			tiSurname.setErrorEnabled(true);
			tiSurname.setError(Strings.getString(R.string.AddPassengerAlert1));
			return false;
		} else if (!isEmpty) {

			if (etSurname.getText().toString().length() < 2) {
				tiSurname.setErrorEnabled(true);
				tiSurname.setError(Strings.getString(R.string.FormSurnameErrorText));
				return false;
			}

			if (!Utils.isValidName(etSurname.getText().toString(), true)) {
				tiSurname.setErrorEnabled(true);
				tiSurname.setError(Strings.getString(R.string.CheckYourInformation));
				return false;
			}
		}

		tiSurname.setErrorEnabled(false);
		tiSurname.setError(null);
		return true;
	}

	// Digits-only or longer input is limited to an e-ticket number length, anything else to a PNR length
	public static void setInputTypePNRorEticketNumber(EditText mEdtBookingCode, CharSequence s) {
		// s is tested for digits, but the length test reads the field's own text. Example:
		// "ABC123" is not all digits and has length 6, so the limit stays 6. "1234567" is all
		// digits, so the limit becomes 13.
		if (s != null && (TextUtils.isDigitsOnly(s) || mEdtBookingCode.getText().length() > 6)) {
			InputFilter filter;
			filter = new InputFilter.LengthFilter(13);
			// setFilters replaces every filter on the field with this single length filter, and so
			// does the branch below.
			mEdtBookingCode.setFilters(new InputFilter[]{filter});
		} else {
			InputFilter filter;
			filter = new InputFilter.LengthFilter(6);
			mEdtBookingCode.setFilters(new InputFilter[]{filter});
		}
	}
}

/*
 * Reports the language of the default Locale in several formats and tests it against a few fixed
 * languages. getSupportedLanguageString maps the language through SupportedLanguages and falls
 * back to English. The single instance is created lazily by getSupport.
 */
package com.weltatix.mobile.util;

import android.content.res.Resources;

import com.weltatix.mobile.util.enums.SupportedLanguages;

import java.util.Locale;

public class LanguageSupport
{
	private static LanguageSupport support;

	private LanguageSupport()
	{

	}

	public static LanguageSupport getSupport()
	{
		if (support == null)
			support = new LanguageSupport();
		return support;
	}

	public String getFormatedLanguageString()
	{
		// Gives language and country joined by a dash, e.g. "en-US"; if the locale has no country
		// the result ends with a bare dash, e.g. "en-".
		return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
	}

	public String getLanguageString()
	{
		return Locale.getDefault().getLanguage();
	}

	public String getSupportedLanguageString()
	{
		SupportedLanguages supportedLanguages = SupportedLanguages.findByLocale(Locale.getDefault().getLanguage());
		if (supportedLanguages != null)
			return supportedLanguages.getSupportedLanguageCode();
		else
			return new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode()).toString();
	}

	public Locale getTurkish()
	{
		return new Locale("tr", "TR");
	}

	public boolean isEnglish()
	{
		return Locale.getDefault().getLanguage().equals("en");
	}

	public boolean isTurkish()
	{
		return Locale.getDefault().getLanguage().equals("tr");
	}

	public boolean isArabic()
	{
		return Locale.getDefault().getLanguage().equals("ar");
	}

	public boolean isDeviceArabic()
	{
		// Reads the first locale of the system configuration rather than Locale.getDefault, so it
		// follows the device setting even if the process default has been changed.
		return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage().equals("ar");

	}
}

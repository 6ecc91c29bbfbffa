package com.weltatix.mobile.util;

import android.net.Uri;

import java.util.Locale;

/**
 * <p/>
 * The generated url will contain the portCode and appropriate service call language.
 */
public class MapperUrlBuilder {

    /**
     * Prevents accidental instantiation
     */
    private MapperUrlBuilder() {
    }

    /**
     * @return 'tr' or 'en' according to current language.
     */
    private static String getLanguageCode() {
        // Only two codes are ever sent: any language other than Turkish falls back to "en".
        return LanguageSupport.getSupport().isTurkish() ? "tr" : "en";
    }

    /**
     * Gets the InMapper
     *
     * @param inMapperUrl base url of InMapper
     * @param portCode    Airport code
     * @param transfer    gate, if it exists
     * @return InMapper url
     */
    public static String getUrlForInMapper(String inMapperUrl, String portCode, String transfer) {
        // portCode must be non-null. It is lowercased with Locale.ENGLISH so a Turkish default
        // locale cannot turn "I" into a dotless "ı".
        Uri resultUri;

        // The gate parameter is added only for a non-null transfer; an empty string still adds an
        // empty "gate=".
        if (transfer != null) {
            resultUri = Uri.parse(inMapperUrl)
                    .buildUpon()
                    .appendQueryParameter("id", portCode.toLowerCase(Locale.ENGLISH))
                    .appendQueryParameter("lang", getLanguageCode())
                    .appendQueryParameter("gate", transfer)
                    .build();
        } else {
            resultUri = Uri.parse(inMapperUrl)
                    .buildUpon()
                    .appendQueryParameter("id", portCode.toLowerCase(Locale.ENGLISH))
                    .appendQueryParameter("lang", getLanguageCode())
                    .build();
        }

        return resultUri.toString();
    }

}

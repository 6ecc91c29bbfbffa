package com.weltatix.mobile.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.weltatix.companion.CompanionModule;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.InitializedServiceData;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.GetLabelsResponse;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class that provide localized strings.
 */
public class Strings {

    private static String KEY_PREFIX = "Mobile-";
    /**
     * Null until the first lookup or setKeyValueMap. Shared by all callers.
     */
    private static Map<String, String> KeyValueMap; //Resource anahtar değerleri için Map

    /**
     * Mobile- prefix ini ekleyerek bir String i key value map içerisinden buldurmaya yarayan method.
     *
     * @param key             String key value
     * @param formatArguments varsa dinamik değerler için
     * @return Localization string karşıllığı
     */
    public static String getRawString(String key, boolean pureString, Object... formatArguments) {

        Spanned spanned = parse(KEY_PREFIX + key, pureString, formatArguments);
        // Without a label, returns the key without the prefix.
        return spanned == null ? key : spanned.toString();
    }

    public static String getString(String key, boolean pureString, Object... formatArguments) {
        return getRawString(key, pureString, formatArguments);
    }

    /**
     * Get a localized string with the given id.
     *
     * @param id id of the string from the resources.
     * @return returns the localized string content.
     */
    public static String getString(int id, boolean pureString) {
        // The resource string holds a label key, not the text that is shown.
        String key = THYApp.getInstance().getBaseContext().getString(id);

        return getString(key, pureString);
    }

    /**
     * Get a localized stringHtml with the given id.
     *
     * @param id              id of the string from the resources.
     * @return returns the localized string content.
     */
    public static Spanned getString(String id) {

        return parse(KEY_PREFIX + id, false);
    }

    public static Spanned getStringWithoutPrefixKey(String id) {

        return parse(id, false);
    }

    /**
     * Get a localized string with the given id.
     *
     * @param id              id of the string from the resources.
     * @param formatArguments varsa dinamik değerler için
     * @return returns the localized string content.
     */
    public static String getString(int id, Object... formatArguments) {
        // Without an application instance, the numeric id is returned as text.
        if (THYApp.getInstance() == null)
            return String.valueOf(id);

        String key = "";
        try {
            key = THYApp.getInstance().getBaseContext().getString(id);
        } catch (Exception e) {
            // do nothing
        }

        return getString(key, false, formatArguments);
    }

    /**
     * Get a localized string with the given id.
     *
     * @param id              id of the string from the resources.
     * @param formatArguments varsa dinamik değerler için
     * @return returns the localized spanned content.
     */
    public static Spanned getStringHtml(int id, Object... formatArguments) {
        return getStringHtmlPure(id, false, formatArguments);
    }

    /**
     * Get a localized string with the given id for the given pure string.
     *
     * @param id              id of the string from the resources.
     * @param pureString      id of the pure string boolean updater
     * @param formatArguments varsa dinamik değerler için
     * @return returns the localized spanned content.
     */
    public static Spanned getStringHtmlPure(int id, boolean pureString, Object... formatArguments) {
        String key = THYApp.getInstance().getBaseContext().getString(id);
        Spanned spanned = parse(KEY_PREFIX + key, pureString, formatArguments);
        // Falls back to the resource string itself, which is the unprefixed key.
        return spanned == null ? new SpannedString(THYApp.getInstance().getBaseContext().getString(id)) : spanned;
    }

    /**
     * Replaces each match with its text minus the first and last character, so "[Total]" becomes
     * "Total", and bolds it. The first match is coloured dark and the second blue; later matches
     * are bold only. Text between matches stays unstyled.
     */
    public static SpannableStringBuilder makeSpannable(String input, String paternType) {
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        int firstChildColor = THYApp.getInstance().getBaseContext().getColor(R.color.blue);
        ForegroundColorSpan firstChildColorSpannable = new ForegroundColorSpan(firstChildColor);

        int blackColor = THYApp.getInstance().getBaseContext().getColor(R.color.black_dark);
        ForegroundColorSpan blackColorSpannable = new ForegroundColorSpan(blackColor);

        int count = 0;

        Matcher matcher = Pattern.compile(paternType).matcher(input);
        while (matcher.find()) {

            count++;

            sb.setLength(0);
            String match = matcher.group();
            String tagValue = match.substring(1, match.length() - 1);

            matcher.appendReplacement(sb, Matcher.quoteReplacement(tagValue));
            spannableStringBuilder.append(sb.toString());
            // appendReplacement writes the plain text before the match and then the replacement,
            // so the replacement is the tail of the builder.
            int spanStart = spannableStringBuilder.length() - tagValue.length();

            if (count == 1) {
                SpannableStringExtKt.setSpanSafely(spannableStringBuilder, blackColorSpannable, spanStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (count == 2) {
                SpannableStringExtKt.setSpanSafely(spannableStringBuilder, firstChildColorSpannable, spanStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            SpannableStringExtKt.setSpanSafely(spannableStringBuilder,
                    new TypefaceSpan(TypeFaces.getFont(THYApp.getInstance().getBaseContext(), FontType.BOLD)),
                    spanStart,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Appends the text after the last match, or the whole input when nothing matched.
        sb.setLength(0);
        matcher.appendTail(sb);
        spannableStringBuilder.append(sb.toString());
        return spannableStringBuilder;
    }

    /**
     * Looks up a label by its full key, fills in the arguments and returns it as text. Returns
     * null when labels are unavailable or the key is absent, and public callers then fall back to
     * a key.
     */
    private static Spanned parse(String key, boolean pureString, Object... formatArguments) {

        String stringValue;

        // The label map loads once from stored static content and is then cached; setKeyValueMap
        // replaces it. Until content is stored, every lookup tries again and returns null.
        if (KeyValueMap == null) {

            GetLabelsResponse languageMapResponse = (GetLabelsResponse) THYAppData.getInstance().loadFromStaticContent(
                    new InitializedServiceData(GetLabelsResponse.class,
                            Preferences.Keys.LANGUAGE_MAP));
            if (languageMapResponse == null || languageMapResponse.getResultInfo() == null) {
                return null;
            }

            KeyValueMap = languageMapResponse.getResultInfo().getLabelMap();
            // The companion module gets the same map instance, so both read the same labels.
            CompanionModule.LOCALIZATION_MAP = KeyValueMap;
        }

        if (KeyValueMap.get(key) != null) {
            stringValue = KeyValueMap.get(key);
        } else {
            return null;
        }

        if (stringValue == null)
            return null;

        //parameter handling
        if (formatArguments != null) {
            // Placeholders are 1-based, so argument 0 fills %1$s and %1$d. "%@" takes the first
            // non-null argument, because no "%@" is left after that. Example: "Hi %1$s, %2$d left"
            // with ("Ann", 3) gives "Hi Ann, 3 left". A null argument leaves its placeholders as
            // they are.
            for (int i = 1; i < formatArguments.length + 1; i++) {
                if (formatArguments[i - 1] != null) {
                    stringValue = stringValue
                            .replace("%" + i + "$s", formatArguments[i - 1].toString())
                            .replace("%@", formatArguments[i - 1].toString())
                            .replace("%" + i + "$d", formatArguments[i - 1].toString());
                }
            }
        }
        if (pureString) {
            return new SpannedString(stringValue);
        } else {
            // Newlines become <br> because HTML parsing would otherwise collapse them into spaces.
            return Html.fromHtml(stringValue.replace("\n", "<br>"), 0);
        }
    }

    /**
     * To set the language map to the class map
     *
     * @param LanguageMap to convert the language map the helper class
     */
    public static void setKeyValueMap(Map<String, String> LanguageMap) {
        KeyValueMap = LanguageMap;
    }

    /**
     * Replaces every match with the same tagValue and bolds each replacement.
     */
    public static SpannableStringBuilder getStyledText(String inputHtml, String patternType, String tagValue) {

        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        Matcher matcher = Pattern.compile(patternType).matcher(inputHtml);
        while (matcher.find()) {

            sb.setLength(0);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(tagValue));
            spannableStringBuilder.append(sb.toString());
            int spanStart = spannableStringBuilder.length() - tagValue.length();

            SpannableStringExtKt.setSpanSafely(spannableStringBuilder, new StyleSpan(Typeface.BOLD), spanStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0);
        matcher.appendTail(sb);
        spannableStringBuilder.append(sb.toString());
        return spannableStringBuilder;
    }

    public static String getStringFromLanguageAsset(int stringId, String jsonFilePath) {
        String value = "";
        try {
            InputStream is = THYApp.getInstance().getBaseContext().getAssets().open(jsonFilePath);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            String key = THYApp.getInstance().getBaseContext().getString(stringId);

            Map<String, String> keyValueMap = THYApp.getInstance().getGson().fromJson(json, GetLabelsResponse.class)
                    .getResultInfo()
                    .getLabelMap();
            // Returns "" when the key is missing or reading or parsing fails.
            value = keyValueMap.getOrDefault(KEY_PREFIX + key, "");
        } catch (Exception e) {
            // do nothing
        }
        return value;
    }

}

/*
 * Builds message texts from string resources and turns the link texts inside them into clickable,
 * underlined, colored spans. Each public builder fetches one to three link texts and passes them
 * as arguments to the message resource. It then calls addShowWebClickEvent once per link text with
 * that link's URL, title resource and a color resource. A click on a span only forwards its URL
 * and title resource to the OnSpannableTextClickListener; acting on them is left to the listener.
 */
package com.weltatix.mobile.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;

public class SpannableTextUtil {

    /**
     * Finds the first case-insensitive occurrence of text in the message and spans it; when the
     * text is absent, nothing is added. Only that first occurrence becomes a link, so if the link
     * text also appears earlier in the message, the earlier copy is the one linked. color is a
     * resource id, resolved here through the application context.
     */
    private static void addShowWebClickEvent(final OnSpannableTextClickListener clickListener, SpannableString spannableString, String text, final String url, final int titleResId, int color) {
        int startIndexOf = spannableString.toString().toLowerCase().indexOf(text.toLowerCase());

        final int linkColor = ContextCompat.getColor(THYApp.getInstance().getApplicationContext(), color);
        if (startIndexOf != -1) {
            int endIndexOf = startIndexOf + text.length();
            // Lowercasing can change a string's length, so the end computed from the original text
            // length is clamped to the message length.
            if (endIndexOf > spannableString.toString().length()) {
                endIndexOf = spannableString.toString().length();
            }
            SpannableStringExtKt.setSpanSafely(spannableString, new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(linkColor);
                }

                @Override
                public void onClick(View textView) {
                    // With a null listener the span still shows, but clicks do nothing.
                    if (clickListener != null) {
                        clickListener.onSpannableTextClickListener(url, titleResId);
                    }
                }
            }, startIndexOf, endIndexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Two links, both drawn with the black color resource.
     */
    public static SpannableString getSpannableStringMultiple(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, int textResId2, String url,
                                                             String url2, int titleResId1, int titleResId2) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String text2 = Strings.getString(textResId2, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1, text2});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId1, R.color.black);
        addShowWebClickEvent(clickListener, spannableString, text2, url2, titleResId2, R.color.black);
        return spannableString;
    }

    /**
     * Same as the two-link builder above, but with a caller-chosen color resource for both links.
     */
    public static SpannableString getSpannableStringMultipleWithColor(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, int textResId2, String url,
                                                                      String url2, int titleResId1, int titleResId2, int textLinkColor) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String text2 = Strings.getString(textResId2, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1, text2});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId1, textLinkColor);
        addShowWebClickEvent(clickListener, spannableString, text2, url2, titleResId2, textLinkColor);
        return spannableString;
    }

    /**
     * Three links in the black color resource. Each text is matched on its own, so overlapping
     * link texts can receive overlapping spans.
     */
    public static SpannableString getSpannableStringMultiple(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, int textResId2, int textResId3,
                                                             String url, String url2, String url3, int titleResId1, int titleResId2, int titleResId3) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String text2 = Strings.getString(textResId2, new Object[0]);
        String text3 = Strings.getString(textResId3, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1, text2, text3});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId1, R.color.black);
        addShowWebClickEvent(clickListener, spannableString, text2, url2, titleResId2, R.color.black);
        addShowWebClickEvent(clickListener, spannableString, text3, url3, titleResId3, R.color.black);
        return spannableString;
    }

    /**
     * A single link drawn with the blue_text color resource rather than black.
     */
    public static SpannableString getSpannableString(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, String url, int titleResId) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId, R.color.blue_text);
        return spannableString;
    }

    public static SpannableString getSpannableStringWithLinkColor(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, String url, int titleResId, int textLinkColor) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId, textLinkColor);
        return spannableString;
    }

    /**
     * Builds the same spans as getSpannableStringMultipleWithColor from the same arguments.
     */
    public static SpannableString getSpannableStringMultipleLinkColor(final OnSpannableTextClickListener clickListener, int messageResId, int textResId1, int textResId2, String url,
                                                                      String url2, int titleResId1, int titleResId2, int textLinkColor) {
        String text1 = Strings.getString(textResId1, new Object[0]);
        String text2 = Strings.getString(textResId2, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1, text2});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, url, titleResId1, textLinkColor);
        addShowWebClickEvent(clickListener, spannableString, text2, url2, titleResId2, textLinkColor);
        return spannableString;
    }

    /**
     * Takes a ready-made message and link text instead of resource ids and links in black;
     * urlResId is forwarded unchanged as the click URL.
     */
    public static SpannableString getSpannableString(final OnSpannableTextClickListener clickListener, String messageText, String text, String urlResId, int titleResId) {
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text, urlResId, titleResId, R.color.black);
        return spannableString;
    }

    /**
     * The link carries a null URL and title resource -1, so the listener must handle both when
     * this overload is used.
     */
    public static SpannableString getSpannableString(final OnSpannableTextClickListener clickListener, int messageResId, int textResId, int linkTextColor) {
        String text1 = Strings.getString(textResId, new Object[0]);
        String messageText = Strings.getString(messageResId, new Object[]{text1});
        SpannableString spannableString = new SpannableString(messageText);
        addShowWebClickEvent(clickListener, spannableString, text1, null, -1, linkTextColor);
        return spannableString;
    }

    /**
     * Receives the URL and title resource of the clicked span exactly as they were given to the
     * builder.
     */
    public interface OnSpannableTextClickListener {
        void onSpannableTextClickListener(String url, int titleResId);
    }
}

/*
 * Builds a full-screen dialog that shows an HTML title and body taken from string resources, with
 * buttons to close, decline or apply. onDialogViewCreated sets up the window first, then wires the
 * buttons, then fills the text. In the body, each bullet span is swapped for one with a wider gap.
 * In the title, the trademark sign is raised and the first font-tagged run is made bold. The apply
 * button opens a web page fragment whose URL is looked up by key, and the dialog dismisses itself
 * afterwards in every case.
 */
package com.weltatix.mobile.ui.miles.view

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.text.HtmlCompat

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrAmericanCardBinding
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.fragment.FragmentFactory

import java.util.regex.Matcher
import java.util.regex.Pattern

class FRAmericanCardPopUpDialog : BindableBaseDialogFragment<FrAmericanCardBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FRAmericanCardPopUpDialog {
            val args = Bundle()
            val fragment = FRAmericanCardPopUpDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both layout hooks return the same layout resource, so the plain and custom layout paths
     * inflate the same view.
     */
    override fun getLayoutId() = R.layout.fr_american_card

    override fun getCustomLayoutId() = R.layout.fr_american_card

    /**
     * The order matters: the window is set up before the content, and the binding must already
     * exist because the listeners and texts are set through it.
     */
    override fun onDialogViewCreated() {
        setDialogProperties()
        setButtonListener()
        initDialogBodyView()
    }

    private fun initDialogBodyView() {
        val stringText = Strings.getStringHtmlPure(R.string.USCCBody, true).toString()
        val descSpannableBuilder = SpannableStringBuilder(HtmlCompat.fromHtml(stringText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        descSpannableBuilder.let {
            // Every BulletSpan that HTML list items produced anywhere in the text is collected
            // before any of them is replaced.
            val spans = it.getSpans(0, it.length, BulletSpan::class.java)

            // Replace the default bullets with ones that have a wider gap
            if (spans.isNotEmpty()) {
                spans.forEach { span ->
                    val start = it.getSpanStart(span)
                    // Start, end and flags are read before removeSpan, because a removed span no
                    // longer reports its position and getSpanStart would give -1.
                    val end = it.getSpanEnd(span)
                    val flags = it.getSpanFlags(span)
                    it.removeSpan(span)

                    // The argument is the gap width in pixels between the bullet and the text, so
                    // the new span covers the same range with a wider gap.
                    val customSpan = BulletSpan(20)
                    it.setSpan(customSpan, start, end, flags)
                }
            }
        }

        binding.frAmericanCardRvList.text = descSpannableBuilder

        // Each registered trademark sign is wrapped in sup and small tags, so it renders raised
        // and reduced in size.
        val textTitle = Strings.getStringHtmlPure(R.string.USCCHeaderAnd, true).toString().replace("®","<sup><small>®</small></sup>")

        val indexOfFontStart = textTitle.indexOf("<font")
        val indexOfFontEnd = textTitle.indexOf("</font>")

        var modifiedHtmlText = textTitle
        // Only the first font tag is used. The slice runs from "<font" up to, but not including,
        // "</font>", so it holds the opening tag and its text. String.replace then wraps every
        // identical occurrence of that slice in bold tags. If either tag is missing, the title is
        // left unchanged.
        if(indexOfFontStart != -1 && indexOfFontEnd != -1) {
            // Extract the font tag content
            val fontTagContent = textTitle.substring(indexOfFontStart, indexOfFontEnd)

            // Wrap the font tag content with bold tags
            val boldFontTagContent = "<b>$fontTagContent</b>"

            // Replace the original font tag content with the bold version in the original text
            modifiedHtmlText = textTitle.replace(fontTagContent, boldFontTagContent)
        }

        val spannable = SpannableString(modifiedHtmlText)

        binding.frAmericanCardTvTitle.text = HtmlCompat.fromHtml(spannable.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setButtonListener() {
        binding.frAmericanCardBtnNotNow.setOnClickListener { dismiss() }
        binding.frAmericanCardIvClose.setOnClickListener { dismiss() }
        binding.frAmericanCardBtnApplyNow.setOnClickListener { showAmericanCardPage() }
    }

    /**
     * The title comes from a string resource and the URL from app data under the key
     * AmericanCreditCard. The web page is shown only when that entry exists and its url is
     * non-empty, but dismiss runs either way.
     */
    private fun showAmericanCardPage() {
        val title = Strings.getString(R.string.USCCHamburgerMenu)

        val url = THYAppData.getInstance().getWebUrl("AmericanCreditCard")
        if (url != null) {
            if (StringsUtil.isNotEmpty(url.url)) {
                showFragment(
                    FragmentFactory.Builder(
                        FRWebPage.newInstance(title, url.url, true, super.getGAScreenName(), "AmericanCreditCard")
                    ).build()
                )
            }
        }
        dismiss()
    }

    private fun setDialogProperties() {
        // getDialog can be null here. In that case only setCancelable takes effect. Otherwise the
        // transparent background and MATCH_PARENT size let the custom layout fill the whole
        // screen.
        this.getDialog()?.apply {
            window?.let { window ->

                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }

        setCancelable(true)
    }

    private fun changeNumberColor(content: String): SpannableStringBuilder {
        // Matches whole integers or decimals between word boundaries. For example, in "Earn 2.5
        // miles" the match is "2.5" at positions 5 to 8, end exclusive, and that range becomes red
        // and bold.
        val pattern = "\\b\\d+(\\.\\d+)?\\b"

        val matcher: Matcher = Pattern.compile(pattern).matcher(content)

        val spannable = SpannableStringBuilder(content)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number from
            // picking up the color or bold style.
            spannable.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }
}

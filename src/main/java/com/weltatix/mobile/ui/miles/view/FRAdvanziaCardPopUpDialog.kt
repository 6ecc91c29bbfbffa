/*
 * A dialog fragment offering the Advanzia card. Once its view exists, it makes its window
 * full-screen with a transparent background, renders the HTML body text and wires the buttons. Not
 * now and close only dismiss. Apply now opens a web page fragment for the "AdvanziaCreditCard" URL
 * from app data when one is configured, and then dismisses in either case.
 */
package com.weltatix.mobile.ui.miles.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Window
import android.view.WindowManager
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrAdvanziaCardBinding
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.fragment.FragmentFactory

class FRAdvanziaCardPopUpDialog : BindableBaseDialogFragment<FrAdvanziaCardBinding>() {

    /**
     * Both null checks skip the window setup if no dialog or window exists yet. Cancelability is
     * set regardless.
     */
    private fun setDialogProperties() {
        if (dialog != null) {
            val window: Window? = dialog?.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        isCancelable = true
    }

    override fun onDialogViewCreated() {
        setDialogProperties()
        initDialogBodyView()
        setButtonListener()
    }

    /**
     * Returns the same layout as getLayoutId.
     */
    override fun getCustomLayoutId(): Int {
        return R.layout.fr_advanzia_card
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_advanzia_card
    }

    private fun initDialogBodyView() {
        val msg = Strings.getStringHtmlPure(R.string.AdvanziaCardBodyDesc, true).toString()
        // Collapses every run of whitespace, including newlines, into one space before HTML
        // parsing; for example, "a\n   b" becomes "a b".
        val finalText: String = msg.replace(Regex("\\s+"), " ")
        binding.frAdvanziaCardRvList.text = Html.fromHtml(finalText, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setButtonListener() {
        binding.apply {
            frAdvanziaCardBtnNotNow.setOnClickListener { dismiss() }
            frAdvanziaCardIvClose.setOnClickListener { dismiss() }
            frAdvanziaCardBtnApplyNow.setOnClickListener { showAdvanziaCardPage() }
            // Lets links inside the more-description text respond to taps.
            frAdvanziaCardTvMoreDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun showAdvanziaCardPage() {
        val title: String = Strings.getString(R.string.AdvanziaHamburgerMenu)
        // The same key is passed to FRWebPage as its last argument.
        val webUrl: THYWebInfo? = THYAppData.getInstance().getWebUrl("AdvanziaCreditCard")
        if (webUrl != null && StringsUtil.isNotEmpty(webUrl.url)) {
            val fr = FRWebPage.newInstance(title, webUrl.url, true, super.getGAScreenName(), "AdvanziaCreditCard")
            val frBuilder: FragmentFactory.Builder<FRWebPage> = FragmentFactory.Builder(fr)
            showFragment(frBuilder.build())
        }
        // Runs even when no URL was found, so apply now then only closes the dialog.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRAdvanziaCardPopUpDialog {
            // Empty bundle: the dialog takes no arguments.
            val bundle = Bundle()
            val fr = FRAdvanziaCardPopUpDialog()
            fr.arguments = bundle
            return fr
        }
    }
}

/*
 * Shows a BaeVisa information dialog with three parts: a price list built by the view model, a
 * terms text with clickable spans, and a confirm button that stays inert until the checkbox is
 * ticked. onDialogViewCreated must set the view model's pageData first, because the adapter model,
 * the analytics events and the selection step all read it. Confirming opens a yes/no warning. A
 * positive answer marks the page data as selected and posts an EventBaeVisaSelected on the bus.
 * Span taps resolve a URL key and open a web page fragment through the hosting activity.
 */
package com.weltatix.mobile.ui.baevisa

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.BaeVisaPriceDetailAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBaeVisaInfoDialogBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.baevisa.viewmodel.FRBaeVisaInfoDialogViewModel
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.FontType

class FRBaeVisaInfoDialog : BindableBaseDialogFragment<FrBaeVisaInfoDialogBinding>(),
    SpannableTextUtil.OnSpannableTextClickListener, View.OnClickListener {

    //region Variable
    private val viewModel: FRBaeVisaInfoDialogViewModel by viewModels()
    //endregion

    //region Override Base Functions
    override fun getCustomLayoutId(): Int = R.layout.fr_bae_visa_info_dialog

    override fun onDialogViewCreated() {
        // The cast throws if the dialog's page data is not a BasePage, so the dialog only works
        // when opened from a page.
        viewModel.pageData = pageData as BasePage
        binding.frBaeVisaInfoDialogLvPrices.layoutManager = LinearLayoutManager(context)
        binding.frBaeVisaInfoDialogLvPrices.isNestedScrollingEnabled = false
        // The adapter gets both the list and the enclosing detail scroll view, and the list's
        // nested scrolling is turned off just above.
        binding.frBaeVisaInfoDialogLvPrices.adapter = BaeVisaPriceDetailAdapter(
            binding.frBaeVisaInfoDialogLvPrices, binding.frBaeVisaInfoDialogNsDetailInfo,
            viewModel.generateAdapterModel()
        )

        setListeners()
        // The listener reads the checkbox state instead of the lambda parameter, which holds the
        // same value. Every toggle restyles the confirm button.
        binding.frBaeVisaInfoDialogCbConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
            setConfirmButtonClickable(binding.frBaeVisaInfoDialogCbConfirm.isChecked)
        }

        // This fragment is passed as the span click listener, so taps on the terms spans come back
        // through onSpannableTextClickListener.
        binding.frBaeVisaInfoDialogTvConfirm.setText(
            SpannableTextUtil.getSpannableStringMultiple(
                this,
                R.string.BaeVisaApplyPageConfirmCheckBox,
                R.string.BaeVisaTermsAndConditionsTitle,
                R.string.BaeVisaKVKKTitle,
                "BaeVisaTermsAndCond",
                "BaeVisaKVKK",
                R.string.BaeVisaTermsAndConditionsTitle,
                R.string.BaeVisaKVKKTitle
            ),
            TextView.BufferType.SPANNABLE
        )
        binding.frBaeVisaInfoDialogTvConfirm.isClickable = false
        // The button starts unclickable, so confirming needs a ticked checkbox first. Until the
        // first toggle, the button keeps the look set by its layout.
        binding.frBaeVisaInfoDialogBtnConfirm.isClickable = false
        binding.frBaeVisaInfoDialogTvConfirm.movementMethod = LinkMovementMethod.getInstance()
        sendGA4ViewEvent()
    }

    //endregion

    //region Private Functions
    private fun sendGA4ViewEvent() {
        GA4Util.sendEVisaInfoViewEvent(context, viewModel.pageData)
    }

    override fun onClick(v: View) {
        // Views are matched by identity against the bound views, and clicks from any other view
        // are ignored.
        when (v) {
            binding.frBaeVisaInfoDialogIvClose -> {
                onCloseClick()
            }

            binding.frBaeVisaInfoDialogBtnConfirm -> {
                onClickContinue()
            }
        }
    }

    private fun setListeners() {
        binding.frBaeVisaInfoDialogBtnConfirm.setOnClickListener(this)
        binding.frBaeVisaInfoDialogIvClose.setOnClickListener(this)
    }

    private fun onCloseClick() {
        GA4Util.sendEVisaInfoClickEvent(context, viewModel.pageData, "Cross")
        dismiss()
    }

    /**
     * Look and clickability change together: checked gives bold text on a red background,
     * unchecked gives gray text on a gray background.
     */
    private fun setConfirmButtonClickable(clickable: Boolean) {
        if (clickable) {
            binding.frBaeVisaInfoDialogBtnConfirm.setTextAppearance(
                R.style.TextNormal, FontType.BOLD
            )
            binding.frBaeVisaInfoDialogBtnConfirm.setBackgroundResource(R.drawable.button_red)
            binding.frBaeVisaInfoDialogBtnConfirm.isClickable = true
        } else {
            binding.frBaeVisaInfoDialogBtnConfirm.setTextAppearance(
                R.style.TextNormal_Gray, FontType.BOLD
            )
            binding.frBaeVisaInfoDialogBtnConfirm.setBackgroundResource(R.drawable.button_gray)
            binding.frBaeVisaInfoDialogBtnConfirm.isClickable = false
        }
    }

    /**
     * Only the positive callback is overridden here, so answering No just leaves the choice
     * unmade.
     */
    private fun onClickContinue() {
        val warning = DGWarning(context)
        warning.setTitle(getStrings(R.string.BaeVisaPopupTitle))
        warning.setPositiveButtonText(getStrings(R.string.Yes))
        warning.setNegativeButtonText(getStrings(R.string.No))
        warning.setContentText(getStrings(R.string.BaeVisaPopupDesc))
        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                GA4Util.sendEVisaInfoClickEvent(
                    warning.context,
                    viewModel.pageData,
                    "I want an e-visa"
                )
                // The selection is stored on the page data before the event is posted, so the
                // state is already set when the event goes out.
                viewModel.pageData.setBaeVisaSelected(true)
                val eventBaeVisaSelected = EventBaeVisaSelected()
                eventBaeVisaSelected.setBaeVisaSelectedEvent(true)
                BusProvider.post(eventBaeVisaSelected)
                // Only the warning is dismissed, and this info dialog stays open behind it.
                warning.dismiss()
            }
        })
        warning.show()
    }

    override fun onSpannableTextClickListener(urlKey: String, resId: Int) {
        // A configured web URL for the key takes precedence over the localized string fallback
        // below.
        val webInfo: THYWebInfo? = THYAppData.getInstance().getWebUrl(urlKey)
        val url: String
        if (webInfo == null) {
            // With no configured URL and an empty key there is nothing to open, so the tap is
            // ignored.
            if (TextUtils.isEmpty(urlKey)) {
                return
            }
            // Without a configured web url the key resolves to a localized url string
            url = Strings.getString(urlKey).toString()
        } else {
            url = webInfo.url
        }
        var frWebPage: FRWebPage
        // The web page gets the span's title, the resolved URL, this class's name and the original
        // key.
        frWebPage = FRWebPage.newInstance(
            getStrings(resId),
            url,
            true,
            FRBaeVisaInfoDialog::class.java.name,
            urlKey
        )

        baseActivity.showFragment(frWebPage)
    }
    //endregion

    //region Public Functions
    companion object {

        /**
         * The arguments bundle is empty, but attaching it gives the fragment non-null arguments.
         */
        fun newInstance(): FRBaeVisaInfoDialog {
            val bundle = Bundle()
            val frBaeVisaInfoDialog = FRBaeVisaInfoDialog()
            frBaeVisaInfoDialog.arguments = bundle
            return frBaeVisaInfoDialog
        }
    }
    //endregion

}

/*
 * A dialog that shows the currencies passed in its arguments as a two-column grid, with the
 * current currency handed to the adapter and an optional warning line. newInstance packs the list,
 * the current currency code and the warning into a Bundle, and onDialogViewCreated reads them back
 * under the same keys. When the adapter reports a pick through CurrencySelectListener, the choice
 * is posted on the bus as a CurrencySelectionEvent. A GA4 change event is then sent only if a
 * current currency was supplied, and the dialog dismisses itself 300 ms later.
 */
package com.weltatix.mobile.ui.payment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.CurrencySelectionListAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrCurrencySelectionBinding
import com.weltatix.mobile.network.responses.model.THYCurrency
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.busevent.CurrencySelectionEvent
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class FRCurrencySelection : BindableBaseDialogFragment<FrCurrencySelectionBinding>(),
    CurrencySelectionListAdapter.CurrencySelectListener {

    /**
     * Set from the arguments when the view is created and read again in onCurrencySelected; when
     * it is null, no analytics event is sent.
     */
    private var currentCurrency: String? = null
    override fun onDialogViewCreated() {
        with(binding) {
            val currencies = arguments?.let {
                // API 33 and later use the typed getSerializable overload, and older versions use
                // the untyped one. Both paths use a safe cast, so a missing or mistyped list
                // reaches the adapter as null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("currencyList", ArrayList::class.java) as? ArrayList<THYCurrency>
                }
                else it.getSerializable("currencyList") as? ArrayList<THYCurrency>
            }
            currentCurrency = arguments?.getString("bundleTagCurrency")
            val message = arguments?.getString("bundleTagCurrencyWarning")

            frCurrencySelectionRvCurrency.layoutManager = GridLayoutManager(context, 2)
            frCurrencySelectionRvCurrency.adapter =
                CurrencySelectionListAdapter(currencies, this@FRCurrencySelection, currentCurrency)

            frSCurrencySelectionTwCurrencyChangeWarning.setWarningText(message)
            // The warning row is shown only for a non-null, non-empty message; otherwise it is
            // GONE and takes no space.
            frSCurrencySelectionTwCurrencyChangeWarning.visibility =
                if (message.isNotNullAndEmpty()) View.VISIBLE else View.GONE

            frCurrencySelectionIvClose.setOnClickListener { onClickedClose() }
        }
    }

    override fun onCurrencySelected(keyValue: THYCurrency) {
        BusProvider.post(CurrencySelectionEvent(keyValue))
        // The analytics event reports a change from the old code to keyValue.code, so it is
        // skipped when no previous currency is known.
        currentCurrency?.let {
            GA4Util.sendCurrencyChangeEvent(context, it, keyValue.code, "payment method")
        }
        // Dismissal is scheduled on the view's handler; if the view is already null, nothing is
        // scheduled and the dialog stays open.
        view?.postDelayed({ dismiss() }, 300)
    }

    fun onClickedClose() {
        dismiss()
    }

    companion object {
        fun newInstance(
            currencies: ArrayList<THYCurrency>?,
            currentCurrency: String?,
            message: String?
        ): FRCurrencySelection = FRCurrencySelection().apply {
            // These keys must match the ones read in onDialogViewCreated, or the dialog opens with
            // null values.
            arguments = Bundle().apply {
                putSerializable("currencyList", currencies)
                putString("bundleTagCurrency", currentCurrency)
                putString("bundleTagCurrencyWarning", message)
            }
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_currency_selection
    }
}

/*
 * Abstract base for ancillary flight selection screens, built on FRBaseBottomPrice's bottom price
 * bar. setBaseArguments stores a FlightSelectionViewModel in the fragment arguments. onCreate
 * reads that model back before any view exists, and onViewCreated hands it to the data binding.
 * The total fare and currency shown by the base class come from that model. Subclasses must
 * implement onClickedFlight, which passFlightSelection calls for the first flight after a short
 * delay.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrAncillaryFlightSelectionBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.OnFlightSelectionListener

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class FRBaseAncillaryFlightSelection : FRBaseBottomPrice(), OnFlightSelectionListener {

    companion object {
        private const val BUNDLE_FLIGHT_SELECTION = "bundleFlightSelection"

        @JvmStatic
        fun <T : FRBaseAncillaryFlightSelection> setBaseArguments(
            fragment: T?,
            transactionType: PaymentTransactionType?,
            flightSelectionViewModel: FlightSelectionViewModel?,
            flowStarterModule: FlowStarterModule,
            ancillaryTypeList: java.util.HashSet<AncillaryType>?
        ) {
            // A null fragment is ignored. Existing arguments are kept, and the view model key is
            // added or overwritten before the four-argument setBaseArguments fills in the rest.
            fragment?.let {
                it.arguments = (fragment.arguments ?: Bundle()).apply {
                    putSerializable(BUNDLE_FLIGHT_SELECTION, flightSelectionViewModel)
                }
                setBaseArguments<FRBaseBottomPrice>(
                    fragment,
                    transactionType,
                    flowStarterModule,
                    ancillaryTypeList
                )
            }
        }
    }

    /**
     * Assigned in onBindFragment; until then it is null, and the safe call in onViewCreated skips
     * the assignment.
     */
    var binding: FrAncillaryFlightSelectionBinding? = null
    var flightSelectionViewModel: FlightSelectionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readBundleData(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.flightSelectionViewModel = flightSelectionViewModel
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            // Precondition: the view model must already have been read in onCreate, otherwise the
            // non-null assertion throws.
            this.title = flightSelectionViewModel!!.flightSelectionTitle
        }
    }

    /**
     * Merges the arguments first and the saved state second, so a key present in both takes the
     * saved state's value. If neither holds the key, the view model stays null.
     */
    private fun readBundleData(bundle: Bundle?) {
        val data = Bundle()
        arguments?.let {
            data.putAll(arguments)
        }
        bundle?.let {
            data.putAll(bundle)
        }

        data.run {
            flightSelectionViewModel =
                this.getSerializable(BUNDLE_FLIGHT_SELECTION) as FlightSelectionViewModel?
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_ancillary_flight_selection
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        super.onBindFragment(binding)
        this.binding = binding as FrAncillaryFlightSelectionBinding
    }

    override fun getButtonActionType(): ButtonActionType {
        return ButtonActionType.ANCILLARY
    }

    /**
     * The total comes from the view model, so it is null while no model is loaded; setTotalPrice
     * writes to the same field and does nothing in that case.
     */
    override fun getTotalPrice(): THYFare? {
        return flightSelectionViewModel?.totalFare
    }

    fun setTotalPrice(model: THYFare?) {
         flightSelectionViewModel?.totalFare = model
    }

    /**
     * Returns null whenever getTotalPrice does.
     */
    open fun getPriceCurrency(): String? {
        return getTotalPrice()?.currencyCode
    }

    abstract override fun onClickedFlight(position: Int)

    override fun onClickedInfo(description: String?) {
        // A null or empty description shows no dialog.
        if (!TextUtils.isEmpty(description)) {
            DialogUtils.showMessageDialog(
                context,
                R.string.Attentions,
                description,
                R.string.Ok
            )
        }
    }

    open fun setListener(listener: OnFlightSelectionListener?) {
        flightSelectionViewModel?.setListener(listener)
    }

    @Subscribe
    open fun onError(error: ErrorModel?) {
        // A non-empty statusDesc is shown in a warning dialog. A null error, or one without a
        // description, shows only the generic error toast.
        if (error != null && !TextUtils.isEmpty(error.statusDesc)) {
            DialogUtils.showMessageDialog(
                context,
                R.string.Warning,
                error.statusDesc,
                R.string.Ok
            )
        } else {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    fun onTermsClicked(key: String?) {
        // If no web URL is known for the key, the method returns without opening a page.
        val webInfo = THYAppData.getInstance().getWebUrl(key)
        webInfo?.let { data ->
            val title = Strings.getString(
                R.string.TermsAndConditionsWithoutDot
            )
            baseActivity.showFragment(
                FRWebPage.newInstance(
                    title,
                    data.url,
                    true
                )
            )
        } ?: return
    }

    fun passFlightSelection() {
        // The coroutine runs in the fragment's lifecycleScope, so destroying the fragment within
        // the 300 ms delay cancels it before onClickedFlight(0) runs.
        lifecycleScope.launch {
            delay(300)
            onClickedFlight(0)
        }
    }
}

/*
 * Lets the user pick at most one package offer from a list, keeps the total price and price
 * details at the bottom current, and hands the choice back to the calling activity. onViewCreated
 * passes the page data, flow module and transaction type into the view model before building the
 * list, refreshing prices and wiring listeners, because the adapter and price refresh both read
 * the view model's selection state. A row toggle first goes through a CIP duplication check, then
 * updates the view model's selection and every row's checkbox state, then refreshes prices and the
 * action button. Continue, and a confirmed back press, finish the activity with result code 16,
 * with the selected offer bundle attached only when an offer is selected.
 */
package com.weltatix.mobile.ui.packageoffers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersAdapter
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrPackageOffersBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel
import com.weltatix.mobile.ui.packageoffers.viewmodel.FRPackageOfferViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.packageoffers.PackageOffersUtil
import java.util.HashSet

class FRPackageOffers : FRBaseBottomPrice() {

    private val viewModel: FRPackageOfferViewModel by viewModels()
    /**
     * Throws if read before onBindFragment assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private var _binding: FrPackageOffersBinding? = null
    private var packageOffersAdapter: PackageOffersAdapter? = null

    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType =
        FRBaseBottomPrice.ButtonActionType.CONTINUE
    override fun isRhsShow(): Boolean {
        // The right-hand-side area is shown only in the booking flow; an enum identity check is
        // enough because enum constants are singletons.
        return flowStarterModule === FlowStarterModule.BOOKING
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE
        toolbarProperties.title = getStrings(R.string.PackageOffers)
        toolbarProperties.setUseToolbarElevation(true)
        return toolbarProperties
    }
    companion object {
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule?,
            totalPriceUpdatableCases: HashSet<AncillaryType>?
        ): FRPackageOffers {
            val bundle = Bundle()
            if (flowStarterModule != null) {
                // The module is stored as its ordinal, with -1 meaning no module, so a reader must
                // map -1 back to null and the enum order must stay stable.
                bundle.putInt("bundleTagStarterModule", flowStarterModule.ordinal)
            } else {
                bundle.putInt("bundleTagStarterModule", -1)
            }

            val packageOffers = FRPackageOffers()
            packageOffers.arguments = bundle
            setBaseArguments(packageOffers, paymentTransactionType, flowStarterModule, totalPriceUpdatableCases)
            return packageOffers
        }
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        super.onBindFragment(binding)
        // The cast fails if the layout produces a different binding class; setting the lifecycle
        // owner lets LiveData-backed binding expressions update.
        _binding = binding as FrPackageOffersBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.packageOffersTvTerms.text = Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
        btnAction.text = getStrings(R.string.Done)

        // pageData must actually be a PageDataPackageOffers or this cast throws; the flow module
        // and transaction type are set before setSelectionPackageOffer so that call can use them.
        viewModel.setPageData(pageData as PageDataPackageOffers)
        viewModel.flowStarterModule = flowStarterModule
        viewModel.paymentTransactionType = paymentTransactionType
        viewModel.setSelectionPackageOffer()

        setPackageOffers()
        setUiBySelection()
        setListeners()
    }

    private fun setListeners() {
        // Toggling the terms checkbox only re-evaluates the action button; it does not change the
        // selection or prices.
        binding.packageOffersCbTerms.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onCheckedChanged(isChecked)
        }
        binding.frPackageOffersClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            onClickContinue()
        }
        binding.packageOffersTvTerms.setOnClickListener {
            onTermsClicked()
        }
    }

    private fun setUiBySelection() {
        // The cloned data may be null, in which case the total price still updates but the price
        // details are left as they were.
        val selectedPackageOfferItemClone: PageDataPackageOffers? =
            viewModel.setSumPricesAndGetClonedData()

        updateTotalPrice(
            PriceUtil.sumPrices(viewModel.sumPrices),
            pageData.grandMile
        )
        selectedPackageOfferItemClone?.let { updatePriceDetails(it) }

        // The button is enabled only when the terms are accepted and an offer is selected, the
        // same rule onCheckedChanged applies.
        val isActionButtonEnable: Boolean =
            binding.packageOffersCbTerms.isChecked && viewModel.selectedPackageOfferItem != null
        setActionButtonStateWithBackground(isActionButtonEnable)
    }

    private fun setPackageOffers() {
        binding.frPackageOffersRvSelection.layoutManager =
            RecyclerViewUtil.getLayoutManager(requireContext())
        // The adapter reports the tapped row's position and its new checkbox state back to
        // onPackageOfferItemSelected.
        val adapter = PackageOffersAdapter(
            viewModel.getPackageOfferViewModels(),
        ) { position: Int, isCbChecked: Boolean ->
            onPackageOfferItemSelected(position, isCbChecked)
        }
        packageOffersAdapter = adapter
        binding.frPackageOffersRvSelection.adapter = adapter
    }

    private fun onPackageOfferItemSelected(position: Int, isSelected: Boolean) {
        // Unchecking a row yields a null offer item, which is still passed through the CIP check
        // and then clears the view model's selection.
        val packageOfferViewModel = if (isSelected)
            packageOffersAdapter?.getItem(position) as PackageOfferViewModel?
        else null
        val packageOfferItem = packageOfferViewModel?.offerItem
        if (!checkCipSelectionIsValid(position, packageOfferItem)) return

        // The chosen offer is wrapped in a new THYPackageOffer; a null item leaves the selection
        // null.
        viewModel.selectedPackageOfferItem = packageOfferItem?.let { THYPackageOffer(it) }
        updatePackageOfferItemSelectState(position, isSelected)
        setUiBySelection()
    }

    // Rejects an offer whose CIP was already selected before, unchecking it and warning the user
    @SuppressLint("NotifyDataSetChanged")
    private fun checkCipSelectionIsValid(position: Int, offerItem: OfferItem?): Boolean {
        // Passes only if the offer's CIP is absent from both the previously selected CIPs plus the
        // chosen CIP offer and, when a seat package offer is chosen, from the CIP list plus that
        // seat package offer. Any other case unchecks the row, warns the user and returns false.
        val preSelectedMap = PackageOffersUtil.prepareSelectedCipRphMap(
            viewModel.getPageDataPackageOffers().selectedCipList,
            viewModel.getPageDataPackageOffers().selectedCipOffer
        )
        if (!PackageOffersUtil.checkForCipSelectedBefore(
            offerItem,
            preSelectedMap
        )) {
            val preSelectedSeatAndCip = PackageOffersUtil.prepareSelectedCipRphMap(
                viewModel.getPageDataPackageOffers().selectedCipList,
                if (viewModel.getPageDataPackageOffers().selectedSeatPackageOffer != null) {
                    viewModel.getPageDataPackageOffers().selectedSeatPackageOffer
                } else {
                    null
                }
            )
            if (!PackageOffersUtil.checkForCipSelectedBefore(offerItem, preSelectedSeatAndCip)) {
                return true
            }
        }
        (packageOffersAdapter?.getItem(position) as PackageOfferViewModel?)?.cbState = false
        packageOffersAdapter?.notifyDataSetChanged()
        DialogUtils.showMessageDialog(
            requireContext(),
            Strings.getString(R.string.PackageOffersCipSelectedBeforeWarning)
        )
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePackageOfferItemSelectState(position: Int, isSelected: Boolean) {
        // The tapped row takes the new state; other rows are forced off only when selecting. For
        // example, with rows 0 to 2 and row 1 checked, row 1 becomes true and rows 0 and 2 false;
        // unchecking row 1 leaves rows 0 and 2 unchanged. The non-null assertion relies on
        // setPackageOffers having run in onViewCreated.
        packageOffersAdapter!!.items.forEachIndexed { currentItemPos, item ->
            val packageOfferViewModel = item as PackageOfferViewModel
            if (currentItemPos == position) {
                packageOfferViewModel.cbState = isSelected
            } else {
                if (isSelected) packageOfferViewModel.cbState = false
            }
        }
        packageOffersAdapter?.notifyDataSetChanged()
    }

    fun onCheckedChanged(isChecked: Boolean) {
        // Mirrors the enable rule in setUiBySelection, so the button state matches whichever path
        // last changed it.
        val isActionButtonEnable = isChecked && viewModel.selectedPackageOfferItem != null
        setActionButtonStateWithBackground(isActionButtonEnable)
    }

    private fun onClickContinue() {
        continueToHub()
    }

    private fun continueToHub() {
        // With no selection the intent stays empty, yet result code 16 is still sent, so the
        // caller receives the result either way.
        val data = Intent()
        viewModel.selectedPackageOfferItem?.let {
            // Info cards are built from the current flights, the passengers grouped by PNR type,
            // and a detail map derived from the selected offer's passenger service list.
            val infoCardViewModels =
                AncillaryUtil.getPackageOfferInfoCardViewModels(
                    viewModel.getPageDataPackageOffers().currentFlights,
                    viewModel.getPageDataPackageOffers().passengersByPnrType,
                    PackageOffersUtil.getPackageOfferDetailViewModelMap(
                        viewModel.selectedPackageOfferItem!!
                            .packageOfferItem.passengerServiceList
                    )
                )
            data.putExtras(
                PackageOffersUtil.getSelectedPackageBundle(
                    viewModel.selectedPackageOfferItem,
                    infoCardViewModels
                )
            )
        }
        // The result is set before finish so the calling activity receives it.
        baseActivity.setResult(16, data)
        baseActivity.finish()
    }

    private fun onTermsClicked() {
        // Nothing happens if no web URL is configured under this key.
        val webInfo = THYAppData.getInstance().getWebUrl("MixPacketTermsAndConditions")
            ?: return
        val title = Strings.getString(R.string.TermsAndConditionsWithoutDot)

        baseActivity.showFragment(
            FRWebPage.newInstance(
                title,
                webInfo.url,
                true
            )
        )
    }

    private fun goPrevious() {
        // With an offer selected, the user must confirm; confirming clears the selection and the
        // page data's package offer info and then returns through continueToHub, so the result
        // carries no offer bundle. Without a selection the activity finishes without setting a
        // result here.
        if (viewModel.selectedPackageOfferItem != null) {
            DialogUtils.showDGCancelConfirmation(
                requireContext(),
                Strings.getString(R.string.Information),
                Strings.getString(R.string.CancelPackageOfferSelectionWarning),
                getStrings(R.string.Ok),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        viewModel.selectedPackageOfferItem = null
                        viewModel.getPageDataPackageOffers().clearPackageOffersInfos()
                        continueToHub()
                    }
                },
            )
        } else {
            baseActivity.finish()
        }
    }

    /**
     * The system back action is routed through the same cancellation confirmation.
     */
    override fun onBackPressed() {
        goPrevious()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_package_offers
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears down the view so the fragment does
        // not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun isBackEnable(): Boolean {
        return true
    }
}

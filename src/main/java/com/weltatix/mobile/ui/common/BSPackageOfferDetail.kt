/*
 * A bottom sheet that lists package offers as checkable rows and lets at most one row stay
 * checked. onCreate builds one row model per entry of bundlePackageOffers and pre-selects
 * selectedExtraBaggageOffer when it is in that list. Each selection goes through
 * checkCipSelectionIsValid before updatePackageOfferItemSelectState changes the rows and the apply
 * button. On apply, the last accepted position and check state go to the listener.
 */
package com.weltatix.mobile.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersAdapter
import com.weltatix.mobile.application.BindableBSBase
import com.weltatix.mobile.databinding.BsPackageOfferBinding
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferType
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.packageoffers.PackageOffersUtil

class BSPackageOfferDetail(
    private val context: Context,
    private val title: String,
    private val bundlePackageOffers: ArrayList<OfferItem>,
    private val listener: EditSelectionListener?,
    private val previousOfferItem: OfferItem?,
    private val selectedCipList: ArrayList<CipLoungeCatalogFare>,
    private val selectedPackageOffer: THYPackageOffer?,
    private val seatSelectedOffer: OfferItem?,
    private val cipSelectedOffer: OfferItem?,
    private val fromChange: Boolean = false,
    private val selectedExtraBaggageOffer: OfferItem?
) : BindableBSBase<BsPackageOfferBinding>(context) {

    /**
     * isChecked and position hold the last selection that passed the CIP check; position stays -1
     * until then.
     */
    private var isChecked: Boolean = false
    private var position: Int = -1

    private var packageOffersAdapter: PackageOffersAdapter? = null

    /**
     * setPackageOffers can already run a selection, so the title and the apply button's state are
     * set after the rows exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener { setDialogExpanded(it) }
        setEditButtonVisibility()
        setHeightForRecyclerView()
        setPackageOffers()
        with(binding) {
            bsPackageOfferTvTitle.text = title
            setApplyButtonVisibility()
            bsPackageOfferRvSelection.interruptTouchEventForRecyclerView()
            bsPackageOfferIvClose.setOnClickListener { dismiss() }
            bsPackageOfferApplyButton.setOnClickListener { onClickApply() }
        }
    }

    private fun setPackageOffers() {
        with(binding) {
            val packageOfferViewModelList = arrayListOf<PackageOfferViewModel>()
            bsPackageOfferRvSelection.layoutManager = RecyclerViewUtil.getLayoutManager(context)
            bundlePackageOffers.forEach {
                // Flags only the row whose offerItemID equals previousOfferItem's; a null
                // previousOfferItem flags no row.
                val offerSelectedBefore = previousOfferItem != null && previousOfferItem.offerItemID == it.offerItemID
                packageOfferViewModelList.add(
                    PackageOfferViewModel(
                        if (it.passengerServiceList.size > 1) {
                            PackageOfferType.MULTIPLE_PASSENGER_PACKAGE
                        } else {
                            PackageOfferType.SINGLE_PASSENGER_PACKAGE
                        },
                        it,
                        offerSelectedBefore
                    )
                )
            }
            // Row taps call back with the adapter position, which matches the index in
            // bundlePackageOffers because the rows are built in that order.
            packageOffersAdapter = PackageOffersAdapter(packageOfferViewModelList,
                { position, isChecked ->
                    onPackageOfferItemSelected(position, isChecked)
                })
            bsPackageOfferRvSelection.adapter = packageOffersAdapter

            selectedExtraBaggageOffer?.let {
                // indexOf compares by equals and gives -1 when the offer is absent; a match is
                // routed through the same path as a tap, so the CIP warning dialog can appear here
                // too.
                val index = bundlePackageOffers.indexOf(it)
                if (index != -1) {
                    onPackageOfferItemSelected(index, true)
                }
            }
        }
    }

    private fun onPackageOfferItemSelected(position: Int, isChecked: Boolean) {
        // Unchecking sends a null offer item to the CIP check.
        val offerItem =
            if (isChecked) {
                (packageOffersAdapter?.getItem(position) as PackageOfferViewModel?)?.offerItem
            } else {
                null
            }
        // When the check fails, the earlier position and isChecked are kept.
        if (checkCipSelectionIsValid(position, offerItem)) {
            this.position = position
            this.isChecked = isChecked
            updatePackageOfferItemSelectState(position, isChecked)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePackageOfferItemSelectState(position: Int, isChecked: Boolean) {
        // Example: with position 2 and isChecked true, rows 0, 1 and 3 become false and row 2
        // becomes true; with isChecked false, only row 2 is unchecked and the others keep their
        // state.
        var index = 0
        packageOffersAdapter!!.items.forEach {
            val packageOffer = it as PackageOfferViewModel

            if (index == position) {
                packageOffer.cbState = isChecked
            } else if (isChecked) {
                packageOffer.cbState = false
            }
            index += 1
        }

        this.isChecked = isChecked
        setApplyButtonVisibility()
        packageOffersAdapter?.notifyDataSetChanged()
    }

    private fun setApplyButtonVisibility() {
        with(binding) {
            // fromChange keeps the button red and clickable even when nothing is checked.
            if (isChecked || fromChange) {
                bsPackageOfferApplyButton.setBackgroundResource(R.drawable.button_red)
                bsPackageOfferApplyButton.isClickable = true

            } else {
                bsPackageOfferApplyButton.setBackgroundResource(R.drawable.button_gray)
                bsPackageOfferApplyButton.isClickable = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkCipSelectionIsValid(position: Int, offerItem: OfferItem?): Boolean {
        // Three maps are built from selectedCipList: one against the existing package's item, one
        // against the seat offer and one against the CIP offer; a null offer is passed through as
        // null.
        val cipRphOfferItemIDMapExistingOffer = PackageOffersUtil.prepareSelectedCipRphMap(selectedCipList, selectedPackageOffer?.packageOfferItem)
        // The chosen seat offer's CIPs are added when a seat offer exists. Otherwise null is passed.
        val cipRphOfferItemIDMapSelectedSeat = PackageOffersUtil.prepareSelectedCipRphMap(selectedCipList, seatSelectedOffer)
        val cipRphOfferItemIDMapSelectedCip = PackageOffersUtil.prepareSelectedCipRphMap(selectedCipList, cipSelectedOffer)

        // A match against any of the three maps unchecks the tapped row, refreshes the list, shows
        // the warning and rejects the selection.
        if (PackageOffersUtil.checkForCipSelectedBefore(offerItem, cipRphOfferItemIDMapExistingOffer)
            || PackageOffersUtil.checkForCipSelectedBefore(offerItem, cipRphOfferItemIDMapSelectedSeat)
            || PackageOffersUtil.checkForCipSelectedBefore(offerItem, cipRphOfferItemIDMapSelectedCip)) {
            (packageOffersAdapter!!.getItem(position) as PackageOfferViewModel).cbState = false
            packageOffersAdapter!!.notifyDataSetChanged()

            DialogUtils.showMessageDialog(context, Strings.getString(R.string.PackageOffersCipSelectedBeforeWarning))
            return false
        } else {
            return true
        }
    }

    override val layoutId = R.layout.bs_package_offer

    private fun setEditButtonVisibility() {
        with(binding) {
            // The apply button is hidden without a listener, because onClickApply dereferences
            // listener with !!.
            if (listener == null) {
                bsPackageOfferApplyButton.gone()
            } else {
                bsPackageOfferApplyButton.visible()
            }
        }
    }

    private fun setHeightForRecyclerView() {
        binding.bsPackageOfferRvSelection.layoutParams.apply {
            height = calculateHeightForItems()
        }
    }

    private fun calculateHeightForItems(): Int {
        // Example: a 2000 px screen gives 1800 px; with a 200 px title bar, the list gets 1600 px.
        val maxHeight = DeviceUtil.getDeviceScreenHeightByPercentage(getContext(), 0.9F)
        return maxHeight - binding.bsPackageOfferClTitle.height
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun RecyclerView.interruptTouchEventForRecyclerView() {
        setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
    }

    private fun onClickApply() {
        // With no accepted selection the listener is not called, but the sheet still closes.
        if (position != -1)
            listener!!.onApplyClicked(position, isChecked, fromChange)
        dismiss()
    }

    /**
     * position indexes bundlePackageOffers, and fromChange is passed back unchanged.
     */
    interface EditSelectionListener {
        fun onApplyClicked(position: Int, isChecked: Boolean, fromChange: Boolean)
    }
}

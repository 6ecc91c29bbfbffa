/*
 * Binds one passenger's row in the extra-baggage list. The header shows free, extra and purchased
 * quantities, package specs and overweight labels. Unless the holder only shows selected items,
 * the row then passes through three states held in PassengerExtraBaggageVM. First the user types a
 * quantity, which is checked against the limits for the unit. After a price is calculated, an
 * offer appears. Once the offer is added, the row shows the selection. Click listeners change the
 * VM, report the row through onBaggageItemChanged and post BaggageSelectionEvent on BusProvider.
 */
package com.weltatix.mobile.adapter.list

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.ItemExtraBaggageInfoBinding
import com.weltatix.mobile.databinding.ItemExtraBaggageInfoHeaderBinding
import com.weltatix.mobile.network.responses.model.BaggageLimit
import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.showKeyboard
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.AutofitTextView
import java.util.Locale

/**
 * isShowOnlySelected reduces the row to its header and baggage details. isShowOnlyInfos hides the
 * header's extra-quantity text. baggageParameters supplies the per-unit min/max limits and the
 * overweight kilograms per piece; when it is null, both limits are null.
 */
class PassengerSsrInfoBaggageViewHolder(
    private val binding: ItemExtraBaggageInfoBinding,
    private val onBaggageItemChanged: (Int) -> Unit,
    private val isShowOnlySelected: Boolean,
    private val baggageParameters: BaggageParameters?,
    private val isShowOnlyInfos: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The order matters. setHeaderSection writes "+ totalQuantity" into the baggage icon text, and
     * setBaggageDetails overwrites it with the requested quantity unless isShowOnlySelected is
     * set. setOfferSection runs after setSelectionSection so it can disable the amount field that
     * the selection section may have re-enabled. In show-only-selected mode no listeners are
     * attached.
     */
    fun bind(model: PassengerExtraBaggageVM, position: Int) {
        setHeaderSection(model)
        setBaggageDetails(model)
        if (isShowOnlySelected) {
            with(binding) {
                itemExtraBaggageCvContent.gone()
            }
            return
        }
        setViewListeners(model, position)
        // The limit is resolved once per bind and captured by the text watcher and the warning
        // text.
        setSelectionSection(model, getBaggageLimitForUnit(model.unitType))
        setOfferSection(model)
        setSelectedSection(model)
    }

    private fun setHeaderSection(vm: PassengerExtraBaggageVM) {
        with(binding) {
            itemExtraBaggageClHeader.run {
                itemExtraBaggageTvNameInitials.text = vm.passengerNameInitials
                itemExtraBaggageTvStandardTitle.visible()
                itemExtraBaggageTvStandard.visible()
                itemExtraBaggageTvStandard.text =
                    formatValues(vm.freeQuantity.getOrZero(), vm.unitName.orEmpty())
                // With isShowOnlyInfos the extra quantity is hidden, leaving only the free
                // allowance and passenger name.
                itemExtraBaggageTvBaggageIcon.visibility = if (!isShowOnlyInfos) View.VISIBLE else View.GONE
                itemExtraBaggageTvBaggageIcon.text = String.format(
                    "+ %s",
                    formatValues(vm.totalQuantity, vm.unitName.orEmpty())
                )
                itemExtraBaggageTvPassengerName.text = vm.passengerName
            }
        }
    }

    private fun setSelectedSection(vm: PassengerExtraBaggageVM) {
        binding.itemExtraBaggageClSelected.run {
            val isOfferAdded = vm.isOfferAdded
            root.visibility = if (isOfferAdded) View.VISIBLE else View.GONE
            if (isOfferAdded) {
                root.visible()
                itemExtraBaggageTvSelectedAmount.text =
                    vm.requestedQuantity.toString() + " " + vm.unitName.orEmpty().lowercase(Locale.ROOT)

                // The selected price comes from the requested price, which is filled when the
                // offer is added. The initial fare is shown struck through only when it is
                // non-empty.
                itemExtraBaggageTvSelectedPrice.text = AncillaryUtil.getBaseFareLine(vm.thyExtraBaggage?.requestedExtraBaggagePrice)
                val initialPrice = AncillaryUtil.getInitialFareLine(vm.thyExtraBaggage?.requestedExtraBaggagePrice).orEmpty()
                itemExtraBaggageTvSelectedPriceInitial.run {
                    text = initialPrice
                    this.visibility = if (initialPrice.isNotEmpty()) View.VISIBLE else View.GONE
                    setPaintFlags(this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                }
                // The special-offer badge needs both the VM flag and a non-empty initial fare. An
                // offer without a struck-through price gets no badge.
                itemExtraBaggageIvMLOffer.visibility =
                    if (!vm.showSpecialOffer || initialPrice.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setSelectionSection(vm: PassengerExtraBaggageVM, limit: BaggageLimit?) {
        val itemExtraBaggageClSelection = binding.itemExtraBaggageClSelection
        // Infants get a warning instead of the input section. Returning here means no text watcher
        // is attached for them.
        if (vm.isInfant) {
            itemExtraBaggageClSelection.root.gone()
            binding.itemExtraBaggageTvInfantWarning.visible()
            return
        }
        binding.itemExtraBaggageTvInfantWarning.gone()
        val shouldShowSelection = !vm.isOfferAdded
        itemExtraBaggageClSelection.root.visibility =
            if (shouldShowSelection) View.VISIBLE else View.GONE
        if (shouldShowSelection) {
            val amountSuffix = vm.unitName.orEmpty().lowercase(Locale.ROOT)
            itemExtraBaggageClSelection.itemExtraBaggageEtAmountSuffix.text = amountSuffix
            itemExtraBaggageClSelection.itemExtraBaggageEtAmount.hint = amountSuffix

            // onTextChanged drops a lone "0" so the quantity can never start with zero. The
            // watcher detaches itself while clearing so the setText call does not re-enter it. For
            // example, typing "0" leaves an empty field, and typing "5" then reaches
            // afterTextChanged as 5.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val cleanInput = s.toString().trim()
                    if (cleanInput.length == 1 && cleanInput == "0") {
                        val amountWatcher = this
                        with(itemExtraBaggageClSelection) {
                            itemExtraBaggageEtAmount.removeTextChangedListener(amountWatcher)
                            itemExtraBaggageEtAmount.setText("")
                            itemExtraBaggageEtAmount.addTextChangedListener(amountWatcher)
                        }
                    }
                }

                // Empty or non-numeric text gives null and is ignored, so vm.calculatedQuantity
                // keeps its previous value. For example, with limits 1..3, typing "4" stores 0 in
                // the VM and paints the field red.
                override fun afterTextChanged(s: Editable?) {
                    s.toString().toIntOrNull()
                        ?.let { calculatedQuantity ->
                            setSelection(calculatedQuantity, limit, vm, amountSuffix)
                        }
                }
            }
            with(itemExtraBaggageClSelection) {
                val calculatedQuantity = vm.calculatedQuantity.getOrZero()
                // On rebind, the typed quantity is restored only when a price was calculated for
                // it and that price is still present. Otherwise the field starts empty.
                val shouldShowPriceCalculatedView =
                    (calculatedQuantity > 0 && vm.isPriceCalculated && vm.thyExtraBaggage?.calculatedExtraBaggagePrice != null)

                itemExtraBaggageEtAmount.run {
                    // The watcher is detached while the restored text is set, so rebinding does
                    // not run setSelection. setSelection would overwrite calculatedQuantity and
                    // switch the view to the red typing style.
                    removeTextChangedListener(watcher)
                    setText(if (shouldShowPriceCalculatedView) calculatedQuantity.toString() else "")
                    // selectionEnabled = true gives the neutral gray background for an unvalidated
                    // value instead of the red error one.
                    setSelectionView(
                        selectionEnabled = true, isAmountValidated = shouldShowPriceCalculatedView,
                        totalQuantity = calculatedQuantity,
                        amountSuffix = amountSuffix
                    )
                    addTextChangedListener(watcher)
                }

                itemExtraBaggageTvWarning.run {
                    // The range hint stays visible until a price is calculated. Its text uses min
                    // and max, falling back through getOrZero when no limit was found.
                    this.visibility = if (!vm.isPriceCalculated) View.VISIBLE else View.GONE
                    text = Strings.getString(R.string.BaggageAmountInfo, limit?.minQuantity.getOrZero(), vm.unitName, limit?.maxQuantity.getOrZero(), vm.unitName)
                }
            }
        }
    }

    private fun setOfferSection(vm: PassengerExtraBaggageVM) {
        with(binding) {
            // The offer shows only between "price calculated" and "offer added". While it is
            // shown, the amount field is locked so the quantity cannot drift from the quoted
            // price.
            val shouldShowOfferView = vm.isPriceCalculated && !vm.isOfferAdded
            itemExtraBaggageClSelectionOffer.root.visibility =
                if (shouldShowOfferView) View.VISIBLE else View.GONE

            if (shouldShowOfferView) {
                itemExtraBaggageClSelection.itemExtraBaggageEtAmount.isEnabled = false

                itemExtraBaggageClSelectionOffer.run {
                    // Price texts are written only when a calculated price exists. Otherwise the
                    // section is visible but its texts are not touched here.
                    vm.thyExtraBaggage?.calculatedExtraBaggagePrice?.run {
                        itemExtraBaggageTvBaggagePrice.text = AncillaryUtil.getBaseFareLine(this)

                        val initialPrice = AncillaryUtil.getInitialFareLine(this).orEmpty()
                        itemExtraBaggageTvBaggageInitialPrice.run {
                            text = initialPrice
                            this.visibility =
                                if (initialPrice.isNotEmpty()) View.VISIBLE else View.GONE
                            setPaintFlags(this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                        }

                        itemExtraBaggageIvMLOffer.visibility =
                            if (vm.showSpecialOffer && initialPrice.isNotEmpty())
                                View.VISIBLE
                            else
                                View.GONE
                    }
                }
            }
        }
    }

    private fun setViewListeners(vm: PassengerExtraBaggageVM, position: Int) {
        with(binding.itemExtraBaggageClSelection) {
            // See-price posts EVENT_CALCULATE with the adapter position at click time. That event
            // carries no price.
            itemExtraBaggageBtnSeePrice.setOnClickListener {
                sendBaggageSelectionEvent(
                    vm, BaggageEventType.EVENT_CALCULATE,
                    bindingAdapterPosition
                )
            }
            // Tapping anywhere on the amount container focuses the field and opens the keyboard.
            itemExtraBaggageClAmount.setOnClickListener {
                with(itemExtraBaggageEtAmount) {
                    if (!isFocused) requestFocus()
                    showKeyboard()
                }
            }
            itemExtraBaggageIvClear.contentDescription = Strings.getString(R.string.ClearTextCD)
            // The clear icon uses the position captured at bind time, not bindingAdapterPosition.
            itemExtraBaggageIvClear.setOnClickListener { clearBaggageItem(vm, position) }
        }
        with(binding.itemExtraBaggageClSelectionOffer) {
            // Add copies the calculated quantity and price into the requested ones, both on
            // thyExtraBaggage and on the VM. It marks the offer added and lets the adapter rebind
            // the row into its selected state before posting EVENT_ADD.
            itemExtraBaggageBtnAdd.setOnClickListener {
                vm.thyExtraBaggage?.apply {
                    requestedExtraBaggageQuantity = calculatedExtraBaggageQuantity
                    requestedExtraBaggagePrice = calculatedExtraBaggagePrice
                }
                vm.isOfferAdded = true
                vm.requestedQuantity = vm.calculatedQuantity
                onBaggageItemChanged(position)
                sendBaggageSelectionEvent(
                    vm, BaggageEventType.EVENT_ADD,
                    bindingAdapterPosition
                )
            }
        }
        with(binding.itemExtraBaggageClSelected) {
            // EVENT_REMOVE is posted before clearBaggageItem. This way the event still carries the
            // calculated price and quantity; clearing first would send null and 0.
            itemExtraBaggageIvDelete.setOnClickListener {
                sendBaggageSelectionEvent(
                    vm, BaggageEventType.EVENT_REMOVE,
                    bindingAdapterPosition
                )
                clearBaggageItem(vm, position)
            }
        }
    }

    /**
     * An out-of-range entry stores 0 in the VM, but the view still gets the raw typed number. So
     * the clear icon and suffix remain while the field is painted red.
     */
    private fun setSelection(calculatedQuantity: Int, limit: BaggageLimit?, vm: PassengerExtraBaggageVM, amountSuffix: String) {
        val isAmountValidated = isAmountValidated(calculatedQuantity, limit?.minQuantity, limit?.maxQuantity)
        vm.calculatedQuantity = if (isAmountValidated) calculatedQuantity else 0
        setSelectionView(
            selectionEnabled = false, isAmountValidated = isAmountValidated,
            totalQuantity = calculatedQuantity,
            amountSuffix = amountSuffix
        )
    }

    /**
     * Both bounds are inclusive and the quantity must be positive. With min 1 and max 3, 3 passes
     * while 0 and 4 fail.
     */
    private fun isAmountValidated(totalQuantity: Int, minQuantity: Int?, maxQuantity: Int?): Boolean {
        return totalQuantity > 0 && minQuantity.getOrZero() <= totalQuantity && totalQuantity <= maxQuantity.getOrZero()
    }

    private fun setOverWeightLabel(
        container: ConstraintLayout,
        label: AutofitTextView,
        shouldShow: Boolean,
        totalWeightQuantity: Int,
        amountSuffix: String,
    ) {
        // When hidden, the label keeps whatever text it had.
        container.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow)
            label.text = ExtraBaggageUtil.formatOverWeightBaggageText(
                totalWeightQuantity,
                amountSuffix,
                baggageParameters?.overweightKgForPiece.getOrZero().toString(),
                Strings.getString(R.string.OverWeightKg),
                Strings.getString(R.string.OverWeightBaggage))
    }

    /**
     * Shared by rebinding (selectionEnabled = true) and typing (false). A positive quantity hides
     * the hint and shows the clear icon and unit suffix. Validation enables See-price and turns
     * the icon blue. The warning turns red only for an invalid typed value. The field is
     * re-enabled only for an empty quantity on rebind; otherwise its enabled state is left as it
     * was.
     */
    private fun setSelectionView(
        selectionEnabled: Boolean,
        isAmountValidated: Boolean,
        totalQuantity: Int,
        amountSuffix: String,
    ) {
        with(binding.itemExtraBaggageClSelection) {
            // Input value field
            itemExtraBaggageEtAmount.hint = if (totalQuantity > 0) "" else amountSuffix
            itemExtraBaggageIvClear.visibility = if (totalQuantity > 0) View.VISIBLE else View.GONE
            itemExtraBaggageEtAmountSuffix.visibility =
                if (totalQuantity > 0) View.VISIBLE else View.GONE

            // See price button
            itemExtraBaggageBtnSeePrice.isEnabled = isAmountValidated

            // Baggage Icon Color
            itemExtraBaggageIvBaggage.setColorFilter(
                if (isAmountValidated)
                    R.color.blue_button_text.asColor(itemExtraBaggageIvBaggage.context)
                else
                    R.color.gray_line.asColor(itemExtraBaggageIvBaggage.context)
            )

            // Warning text-color
            itemExtraBaggageTvWarning.setTextColor(
                if (!isAmountValidated && !selectionEnabled)
                    R.color.red.asColor(itemExtraBaggageTvWarning.context)
                else
                    R.color.black_dark.asColor(itemExtraBaggageTvWarning.context)
            )
            itemExtraBaggageClAmount.setBackgroundResource(getSelectionBackground(selectionEnabled, isAmountValidated))
            if (selectionEnabled && totalQuantity == 0)
                itemExtraBaggageEtAmount.isEnabled = true
        }
    }

    /**
     * The match ignores case, so "kg" maps to KG. A null unit gives no limit. Any unit other than
     * PC or KG makes valueOf throw IllegalArgumentException.
     */
    private fun getBaggageLimitForUnit(unitType: String?): BaggageLimit? {
        return unitType?.let { unitType ->
            when (BaggageUnits.valueOf(unitType.uppercase(Locale.ROOT))) {
                BaggageUnits.PC -> baggageParameters?.baggageLimitsInfo?.pc
                BaggageUnits.KG -> baggageParameters?.baggageLimitsInfo?.kg
            }
        }
    }

    /**
     * Resets the VM and thyExtraBaggage, calculated and requested alike, back to the input state.
     * Clearing the text triggers the watcher, but empty text is ignored there. The adapter
     * callback then rebinds the row, which shows the range warning again and hides the offer and
     * selected sections.
     */
    private fun clearBaggageItem(vm: PassengerExtraBaggageVM, position: Int) {
        vm.isPriceCalculated = false
        vm.isOfferAdded = false
        vm.calculatedQuantity = 0
        vm.requestedQuantity = 0
        vm.thyExtraBaggage?.calculatedExtraBaggagePrice = null
        vm.thyExtraBaggage?.calculatedExtraBaggageQuantity = 0
        vm.thyExtraBaggage?.requestedExtraBaggagePrice = null
        vm.thyExtraBaggage?.requestedExtraBaggageQuantity = 0
        with(binding.itemExtraBaggageClSelection) {
            itemExtraBaggageEtAmountSuffix.gone()
            itemExtraBaggageEtAmount.isEnabled = true
            itemExtraBaggageEtAmount.text.clear()
        }
        onBaggageItemChanged(position)
    }

    /**
     * The event's price is null for EVENT_CALCULATE and the calculated base fare otherwise. The
     * item key is passengerId and optionId joined by an underscore.
     */
    private fun sendBaggageSelectionEvent(vm: PassengerExtraBaggageVM, type: BaggageEventType, position: Int) {
        BusProvider.post(
            BaggageSelectionEvent(
                when (type) {
                    BaggageEventType.EVENT_CALCULATE -> null
                    else -> vm.thyExtraBaggage?.calculatedExtraBaggagePrice?.baseFare
                },
                vm.calculatedQuantity, vm.passengerId, vm.optionId, vm.thyExtraBaggage,
                "${vm.passengerId}_${vm.optionId}",
                type, position
            )
        )
    }

    /**
     * Reached only when the VM asks for purchased baggage and the purchased quantity is positive.
     * The values and title are drawn in dark gray.
     */
    private fun setPurchasedBaggageItems(binding: ItemExtraBaggageInfoHeaderBinding, baggageQuantity: Int, unitName: String) {
        with(binding) {
            itemExtraBaggageTvPurchasedBaggage.visible()
            itemExtraBaggageTvPurchasedBaggageTitle.visible()
            itemExtraBaggageTvPurchasedBaggage.text = formatValues(baggageQuantity, unitName)
            itemExtraBaggageTvPurchasedBaggage.run {
                setTextColor(R.color.gray_dark.asColor(context))
            }
            itemExtraBaggageTvPurchasedBaggageTitle.run {
                setTextColor(R.color.gray_dark.asColor(context))
            }
        }
    }

    /**
     * Each package row is hidden first and shown only when its specification list is non-null. The
     * row reads the list's second element, so a shown list needs at least two entries. The
     * selected overweight label appears when an overweight item exists; the purchased one appears
     * when the purchased overweight quantity is positive.
     */
    private fun setBaggageDetails(vm: PassengerExtraBaggageVM) {
        with(binding.itemExtraBaggageClHeader) {
            if (!isShowOnlySelected) {
                // A requested quantity of 2 with unit "PC" shows "+ 2 PC", while 0 shows "0 PC"
                // without the plus.
                itemExtraBaggageTvBaggageIcon.text = String.format(
                    if (vm.requestedQuantity > 0) "+ %s" else "%s",
                    formatValues(vm.requestedQuantity, vm.unitName.orEmpty())
                )
            }
            itemExtraBaggageTvBundle.gone()
            itemExtraBaggageTvBundleTitle.gone()
            vm.offerSpecificationList?.let { specificationList ->
                itemExtraBaggageTvBundle.visible()
                itemExtraBaggageTvBundleTitle.visible()
                itemExtraBaggageTvBundle.text = formatSpecText(specificationList[1].value, vm.unitName.orEmpty())
            }
            itemExtraBaggageTvMixPackage.gone()
            itemExtraBaggageTvMixPackageTitle.gone()
            vm.mixOfferSpecificationList?.let { specificationList ->
                itemExtraBaggageTvMixPackage.visible()
                itemExtraBaggageTvMixPackageTitle.visible()
                itemExtraBaggageTvMixPackage.text = formatSpecText(specificationList[1].value, vm.unitName.orEmpty())
            }
            itemExtraBaggageTvSeatPackage.gone()
            itemExtraBaggageTvSeatPackageTitle.gone()
            vm.seatOfferSpecificationList?.let { specificationList ->
                itemExtraBaggageTvSeatPackage.visible()
                itemExtraBaggageTvSeatPackageTitle.visible()
                itemExtraBaggageTvSeatPackage.text = formatSpecText(specificationList[1].value, vm.unitName.orEmpty())
            }

            setOverWeightLabel(
                itemExtraBaggageClSelectedOverWeight,
                itemExtraBaggageTvSelectedOverWeight,
                vm.thyExtraBaggage?.overWeightItem != null,
                vm.thyExtraBaggage?.overWeightItem?.pieceQuantity.getOrZero(),
                vm.unitName.orEmpty()
            )

            setOverWeightLabel(
                itemExtraBaggageClPurchasedOverWeight,
                itemExtraBaggageTvPurchasedOverWeight,
                vm.purchasedOverWeightQuantity > 0,
                vm.purchasedOverWeightQuantity,
                vm.unitName.orEmpty()
            )
            if (vm.isShowPurchasedBaggage && vm.purchasedQuantity > 0)
                setPurchasedBaggageItems(
                    this,
                    vm.purchasedQuantity,
                    vm.unitName.orEmpty()
                )
        }
    }

    /**
     * Locale.ENGLISH keeps digits in ASCII whatever the device locale. For example, (20, "KG")
     * gives "20 KG".
     */
    private fun formatValues(baggageQuantity: Int, unitName: String): String {
        return String.format(Locale.ENGLISH, "%d %s", baggageQuantity, unitName)
    }

    private fun formatSpecText(baggageQuantity: String?, unitName: String): String {
        // A null quantity yields an empty string. For example, "23" with "KG" yields "23 KG "
        // including a trailing space.
        return baggageQuantity?.let { baggageQuantity ->
            String.format("%s ", String.format(Locale.ENGLISH, "%s %s", baggageQuantity, unitName))
        }.orEmpty()
    }

    /**
     * A validated amount always wins with blue. Otherwise the rebind path gets gray and the typing
     * path gets red.
     */
    @DrawableRes
    private fun getSelectionBackground(selectionEnabled: Boolean, isAmountValidated: Boolean): Int {
        return if (isAmountValidated) R.drawable.rounded_blue_background else
            if (selectionEnabled) R.drawable.rounded_gray_background else
                R.drawable.rounded_red_background
    }
}

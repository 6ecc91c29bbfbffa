/*
 * Binds one RecyclerView row for a passenger's overweight baggage. The header shows the free
 * allowance, purchased baggage, package quantities and overweight labels, and a spinner below it
 * lets the user pick an overweight offer. bind fills the header through setBaggageDetails, then
 * either hides the spinner section or loads it with a leading "not selected" entry followed by one
 * entry per catalog item. A spinner change goes to sendBaggageSelectionEvent, which writes the
 * choice into the view model's thyExtraBaggage.overWeightItem and posts a BaggageSelectionEvent on
 * BusProvider. Spinner position is therefore always catalog index plus one.
 */
package com.weltatix.mobile.adapter.list

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.ItemOverWeightSelectionBinding
import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalogItem
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.AutofitTextView
import java.util.Locale

/**
 * The isShowOnlyInfos flag turns the row into a read-only header. baggageParameters supplies the
 * kg-per-piece figure used in the overweight labels, and 0 is used when it is absent.
 */
class PassengerSsrInfoOverWeightViewHolder(
    private val binding: ItemOverWeightSelectionBinding,
    private val isShowOnlyInfos: Boolean,
    private val baggageParameters: BaggageParameters?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The header is filled before the spinner check, so info-only rows and rows without a catalog
     * still show the passenger's quantities.
     */
    fun bind(model: PassengerExtraBaggageVM): Unit = with(binding) {

        with(itemOverWeightClHeader) {
            itemExtraBaggageTvNameInitials.text = model.passengerNameInitials
            itemExtraBaggageTvStandardTitle.visible()
            itemExtraBaggageTvStandard.visible()
            itemExtraBaggageTvStandard.text = formatValues(
                model.freeQuantity.getOrZero(),
                model.unitName.orEmpty()
            )
            itemExtraBaggageTvBaggageIcon.gone()
            itemExtraBaggageTvPassengerName.text = model.passengerName
            setBaggageDetails(model)
        }

        itemOverWeightSpnAmount.apply {

            // Because with and apply are inline, this return leaves bind itself. The spinner
            // listener and the arrow click handler are then not set for this row.
            if (isShowOnlyInfos || model.overWeightOfferCatalog == null) {
                itemOverWeightClContent.gone()
                return
            }
            itemOverWeightClContent.visible()

            addContents(
                generateSpinnerData(model.overWeightOfferCatalog?.passengerOverWeightOfferCatalogItemList),
                Strings.getString(R.string.OverWeightNotSelected)
            )

            // liste yoksa null, eşleşen item yoksa -1 döner
            val selectedIndex = model.overWeightOfferCatalog?.passengerOverWeightOfferCatalogItemList?.indexOfFirst {
                // Matching uses ==, so it depends on the catalog item's equals. For example, a
                // stored item equal to catalog entry 2 gives 2, and no stored item gives -1.
                it == model.thyExtraBaggage?.overWeightItem
            }

            // 0. index "seçilmemiş" olarak ayarlandığından 1 fazlası seçiliyor
            setOnItemSelectedListener(null)
            setSelection(selectedIndex.getOrZero() + 1, false)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    sendBaggageSelectionEvent(model, position, bindingAdapterPosition)
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })

            // Tapping the arrow opens the same dropdown as tapping the spinner.
            binding.itemOverWeightIvArrow.setOnClickListener {
                performClick()
            }
        }
    }

    /**
     * Maps a spinner position back to a catalog item and announces an add or a remove. The event
     * carries the affected item's base fare and piece quantity.
     */
    private fun sendBaggageSelectionEvent(vm: PassengerExtraBaggageVM, position: Int, ssrPosition: Int) {
        val overWeightItem: OverWeightOfferCatalogItem?
        val eventType: BaggageSelectionEvent.BaggageEventType
        if (position == 0) {
            eventType = BaggageSelectionEvent.BaggageEventType.EVENT_OW_REMOVE
            // The old item is captured before it is cleared, so the remove event can report what
            // is being removed. If nothing was selected, the item is null and no event is posted.
            overWeightItem = vm.thyExtraBaggage?.overWeightItem
            vm.thyExtraBaggage?.overWeightItem = null
        } else {
            // başlangıçta zaten 0 indexi "seçilmemiş" olarak ayarlandı
            // olduğundan pozisyonu 1 azaltarak kontrol ediyoruz
            // seçilecek yeni katalog item
            eventType = BaggageSelectionEvent.BaggageEventType.EVENT_OW_ADD
            // Position 3 maps to catalog index 2, matching the order built by generateSpinnerData.
            overWeightItem = vm.overWeightOfferCatalog?.passengerOverWeightOfferCatalogItemList?.get(position - 1)
        }

        // For an add, the view model is updated before posting, so the event's thyExtraBaggage
        // already holds the new choice. For a remove, it was cleared above.
        if (overWeightItem != null) {
            // OverWeight seçimini vm e kaydediyoruz
            if (eventType == BaggageSelectionEvent.BaggageEventType.EVENT_OW_ADD) {
                vm.thyExtraBaggage?.overWeightItem = overWeightItem
            }

            // The key joins the passenger and option IDs, so passengerId 7 with optionId 2 gives
            // "7_2".
            BusProvider.post(
                BaggageSelectionEvent(
                    overWeightItem.fare?.baseFare,
                    overWeightItem.pieceQuantity,
                    vm.passengerId,
                    vm.optionId,
                    vm.thyExtraBaggage,
                    "${vm.passengerId}_${vm.optionId}",
                    eventType,
                    ssrPosition
                )
            )
        }
    }

    /**
     * Builds one spinner entry per catalog item in catalog order, keyed by its index as a string.
     * A null list gives an empty list. Text reads like "2 <piece> x 23 <kg> - <amount>".
     */
    private fun generateSpinnerData(
        data: ArrayList<OverWeightOfferCatalogItem>?
    ): ArrayList<THYKeyValue> {
        val adapterData: ArrayList<THYKeyValue> = arrayListOf()
        data?.forEachIndexed { index, element ->
            val listText = SpannableStringBuilder().run {
                append(element.pieceQuantity.toString())
                    .append(" ")
                    .append(Strings.getString(R.string.OverWeightPiece))
                    .append(" ")
                    .append("x")
                    .append(" ")
                    .append(element.kgForPiece.toString())
                    .append(" ")
                    .append(Strings.getString(R.string.OverWeightKg))
                    .append(" ")
                    .append("-")
                    .append(" ")
                    .append(PriceUtil.getSpannableAmount(element.fare?.baseFare))
                // Converting to String drops any spans that getSpannableAmount attached to the
                // price.
                return@run toString()
            }
            adapterData.add(THYKeyValue(index.toString(), listText))
        }
        return adapterData
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale, so (3, "KG") gives "3 KG".
     */
    private fun formatValues(quantity: Int, unitName: String) =
        String.format(Locale.ENGLISH, "%d %s", quantity, unitName)

    private fun setBaggageDetails(vm: PassengerExtraBaggageVM) = with(binding.itemOverWeightClHeader) {

        vm.apply {
            // Requested baggage is shown in blue with requestedQuantity. The block at the end may
            // later restyle the same views in gray with purchasedQuantity.
            val isPurchasedBaggageExist = vm.requestedQuantity > 0

            itemExtraBaggageTvPurchasedBaggage.isVisible = isPurchasedBaggageExist
            itemExtraBaggageTvPurchasedBaggageTitle.isVisible = isPurchasedBaggageExist
            if(isPurchasedBaggageExist) {
                itemExtraBaggageTvPurchasedBaggageTitle.setTextColor(
                    R.color.blue_button.asColor(
                        itemExtraBaggageTvPurchasedBaggageTitle.context
                    )
                )
                itemExtraBaggageTvPurchasedBaggage.setTextColor(
                    R.color.blue_button.asColor(
                        itemExtraBaggageTvPurchasedBaggageTitle.context
                    )
                )
                itemExtraBaggageTvPurchasedBaggage.text = formatSpecText(
                    requestedQuantity.toString(),
                    unitName.orEmpty()
                )
            }
            // Each package row is hidden first and shown only when its list is non-null. Views are
            // recycled, so without this a previous passenger's rows would stay visible. The shown
            // quantity is the value at index 1 of the list.
            itemExtraBaggageTvBundle.gone()
            itemExtraBaggageTvBundleTitle.gone()
            offerSpecificationList?.let {
                itemExtraBaggageTvBundle.visible()
                itemExtraBaggageTvBundleTitle.visible()
                itemExtraBaggageTvBundle.text = formatSpecText(
                    it[1].value,
                    unitName.orEmpty()
                )
            }

            itemExtraBaggageTvMixPackage.gone()
            itemExtraBaggageTvMixPackageTitle.gone()
            mixOfferSpecificationList?.let { offerSpecificationList ->
                itemExtraBaggageTvMixPackage.visible()
                itemExtraBaggageTvMixPackageTitle.visible()
                itemExtraBaggageTvMixPackage.text = formatSpecText(
                    offerSpecificationList[1].value,
                    unitName.orEmpty()
                )
            }

            // koltuk paketleri için
            itemExtraBaggageTvSeatPackage.gone()
            itemExtraBaggageTvSeatPackageTitle.gone()
            seatOfferSpecificationList?.let { offerSpecificationList ->
                itemExtraBaggageTvSeatPackage.visible()
                itemExtraBaggageTvSeatPackageTitle.visible()
                itemExtraBaggageTvSeatPackage.text = formatSpecText(
                    offerSpecificationList[1].value,
                    unitName.orEmpty()
                )
            }

            // This label reflects the overweight choice currently held in the view model, using
            // its piece count.
            setOverWeightLabel(
                itemExtraBaggageClSelectedOverWeight,
                itemExtraBaggageTvSelectedOverWeight,
                thyExtraBaggage?.overWeightItem != null,
                thyExtraBaggage?.overWeightItem?.pieceQuantity.getOrZero(),
                unitName.orEmpty()
            )

            // This second label shows overweight already purchased, independent of the spinner
            // choice.
            setOverWeightLabel(
                itemExtraBaggageClPurchasedOverWeight,
                itemExtraBaggageTvPurchasedOverWeight,
                vm.purchasedOverWeightQuantity > 0,
                vm.purchasedOverWeightQuantity,
                unitName.orEmpty()
            )

            // This runs last, so when it applies its gray styling and purchasedQuantity text
            // replace the blue requested-quantity text set above.
            if (vm.isShowPurchasedBaggage && vm.purchasedQuantity > 0) {
                setPurchasedBaggageItems(
                    binding,
                    purchasedQuantity,
                    unitName.orEmpty()
                )
            }
        }
    }

    /**
     * Toggles an overweight label container and sets its text only when it is shown. Hidden labels
     * keep their old text, which is harmless because their container is gone.
     */
    private fun setOverWeightLabel(
        constraintLayout: ConstraintLayout,
        textView: AutofitTextView,
        isVisible: Boolean,
        quantity: Int,
        unitName: String
    ) {
        constraintLayout.isVisible = isVisible
        if (isVisible) {
            textView.text = ExtraBaggageUtil.formatOverWeightBaggageText(
                quantity,
                unitName,
                baggageParameters?.overweightKgForPiece.getOrZero().toString(),
                Strings.getString(R.string.OverWeightKg),
                Strings.getString(R.string.OverWeightBaggage),
            )
        }
    }

    /**
     * Shows the purchased-baggage pair with formatValues text, for example (2, "PC") gives "2 PC",
     * in gray.
     */
    private fun setPurchasedBaggageItems(
        binding: ItemOverWeightSelectionBinding,
        quantity: Int, unitName: String) {
        with(binding.itemOverWeightClHeader) {
            itemExtraBaggageTvPurchasedBaggage.visible()
            itemExtraBaggageTvPurchasedBaggageTitle.visible()
            itemExtraBaggageTvPurchasedBaggage.text = formatValues(quantity, unitName)
            itemExtraBaggageTvPurchasedBaggage.setTextColor(
                R.color.gray_dark.asColor(
                    itemExtraBaggageTvPurchasedBaggage.context
                )
            )
            itemExtraBaggageTvPurchasedBaggageTitle.setTextColor(
                R.color.gray_dark.asColor(
                    itemExtraBaggageTvPurchasedBaggageTitle.context
                )
            )
        }
    }
    /**
     * A null quantity gives an empty string. Otherwise it returns quantity and unit with a
     * trailing space, so ("15", "KG") gives "15 KG ".
     */
    private fun formatSpecText(quantity: String?, unitName: String): String =
        if (quantity != null) {
            String.format(
                "%s ",
                String.format(Locale.ENGLISH, "%s %s", quantity, unitName)
            )
        } else {
            ""
        }
}

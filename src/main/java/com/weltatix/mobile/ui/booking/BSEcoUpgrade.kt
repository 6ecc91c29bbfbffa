/*
 * Shows a bottom sheet that compares the passenger's current fare package with an upgrade package
 * and offers accept and decline buttons. The package titles come from the two BrandViewModels when
 * either is given, otherwise from the selected BookingPriceType. onCreate runs its setup steps in
 * a fixed order: the titles must exist before the button texts are formatted, and the baggage
 * label must be formatted before it is passed as the title for the comparison rows. Rows come from
 * EcoToPrimeComparingMap and are sorted by key, each inflated into a row that shows the base
 * package state and the upgrade package state. A listener registered through
 * setOnBottomSheetDialogListener is told which button was pressed, and the sheet dismisses itself
 * after either button.
 */
package com.weltatix.mobile.ui.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.BsEcoUpgradeBinding
import com.weltatix.mobile.databinding.ItemBsEcoextraBrandUpgradeBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.responses.model.BaggageInfoForComparingPopup
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType
import com.weltatix.mobile.ui.booking.util.model.BrandPackageContentList
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeDetailModel
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.visible

/**
 * Every constructor argument except context is optional or nullable, so a caller can pass only the
 * price texts and rely on the title fallback, or pass both brand models to get the detailed
 * comparison.
 */
class BSEcoUpgrade(
    context: Context,
    private var extraBaggageInfo: String?,
    private val warningText: String?,
    private val priceInfo: String?,
    private val selectedBookingPriceType: BookingPriceType?,
    private val isSameCrossItemAdd: Boolean = true,
    private val currentBrandViewModel: BrandViewModel? = null,
    private val upgradeBrandViewModel: BrandViewModel? = null,
    private val orderMap: HashMap<String, Int>? = null,
    private val priceDifference: String? = null,
    private val comparingMap: EcoToPrimeComparingMap? = null,
    private val isInternationalFlight: Boolean = false,
    private val extraMilePair: Pair<String?, String?>? = null
) : BSCommonBase(context) {

    /**
     * The binding is inflated in the constructor and set as the content view in init, so every
     * view exists before onCreate starts reading or filling them.
     */
    private val binding = BsEcoUpgradeBinding.inflate(LayoutInflater.from(context))
    private var listener: OnBottomSheetDialogListener? = null
    /**
     * These start empty and are filled by setupPackageTitles; setContentText reads them, so it has
     * to run after that method.
     */
    private var upgradeableTitle: String? = ""
    private var upgradedTitle: String? = ""

    init {
        setContentView(binding.root)
    }

    /**
     * The order matters: setContentText needs the titles, and setupItems needs the
     * extraBaggageInfo value that setBaggageText rewrites.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonListeners()
        setupPackageTitles()
        setContentText()
        setBaggageText()
        setupItems()
    }

    /**
     * The fallback titles are used only when both view models are null. If just one is null, the
     * else branch leaves that title null. Example: EF gives EcoFly and PrimeFly, CL gives EcoFly
     * and ExtraFly, and any other type (or null) keeps EcoJet and ExtraJet.
     */
    private fun setupPackageTitles() {
        if (currentBrandViewModel == null && upgradeBrandViewModel == null) {
            // These locals shadow the fields of the same names; the fields are written only at the
            // two assignments below.
            var upgradeableTitle = Strings.getString(R.string.EcoJet)
            var upgradedTitle = Strings.getString(R.string.ExtraJet)
            when (selectedBookingPriceType) {
                BookingPriceType.EF -> {
                    upgradeableTitle = Strings.getString(R.string.EcoFly)
                    upgradedTitle = Strings.getString(R.string.PrimeFly)
                }

                BookingPriceType.CL -> {
                    upgradeableTitle = Strings.getString(R.string.EcoFly)
                    upgradedTitle = Strings.getString(R.string.ExtraFly)
                }

                else -> {}
            }

            this.upgradeableTitle = upgradeableTitle
            this.upgradedTitle = upgradedTitle
        } else {
            upgradeableTitle = currentBrandViewModel?.brandInfo?.name
            upgradedTitle = upgradeBrandViewModel?.brandInfo?.name
        }

        binding.bsEcoExtraUpgradeableTitle.text = upgradeableTitle
        binding.bsEcoExtraUpgradedTitle.text = upgradedTitle
    }

    private fun setBaggageText() {
        // The baggage text is rebuilt from the models only when both are present; otherwise the
        // constructor value is kept as it is.
        extraBaggageInfo = if (upgradeBrandViewModel != null && currentBrandViewModel != null) {
            upgradeBrandViewModel.let { upgradeModel ->
                currentBrandViewModel.let { currentModel ->
                    getBaggageInfo(upgradeModel, currentModel)
                }
            }

        } else {
            extraBaggageInfo
        }

        // After this line extraBaggageInfo is never null, because formatBaggageInfo returns at
        // least the label.
        extraBaggageInfo = formatBaggageInfo(extraBaggageInfo)
    }

    /**
     * There are three outcomes. If both packages have checked baggage and kilosPerPiece is set,
     * the result is that value plus " kg". If both are checked but kilosPerPiece is missing, the
     * result is null. If either package is not checked, the detailed text is used.
     */
    private fun getBaggageInfo(
        upgradeModel: BrandViewModel,
        currentModel: BrandViewModel
    ): String? {
        return if (isBaggageChecked(
                currentModel,
                upgradeModel
            ) && upgradeModel.baggageInfoForComparingPopup?.kilosPerPiece != null
        ) {
            "${upgradeModel.baggageInfoForComparingPopup?.kilosPerPiece} kg"
        } else if (!isBaggageChecked(currentModel, upgradeModel)) {
            getDetailedBaggageInfo(upgradeModel)
        } else null
    }

    /**
     * A piece count takes priority over a total weight. Example: pieces 2, unit "PC" and
     * kilosPerPiece 23 give "2 PC x 23 kg". toInt truncates any fraction of the per-piece weight.
     * If there is no baggage info, or it has neither pieces nor kilos, the result is null.
     */
    private fun getDetailedBaggageInfo(upgradeModel: BrandViewModel): String? {
        upgradeModel.baggageInfoForComparingPopup?.let { baggageInfo ->
            if (baggageInfo.pieces != null) {
                var kilosPerPieceText =
                    baggageInfo.kilosPerPiece?.let { " x ${it.toInt()} kg" } ?: ""
                return "${baggageInfo.pieces} ${baggageInfo.unit}$kilosPerPieceText"
            } else if (baggageInfo.kilos != null) {
                return "${baggageInfo.kilos} ${baggageInfo.unit}"
            }
        }
        return null
    }

    /**
     * Both icons must be CHECKED; missing baggage content on either model counts as not checked.
     */
    private fun isBaggageChecked(currentModel: BrandViewModel, upgradeModel: BrandViewModel): Boolean {
        return currentModel.baggageBrandPackageContent?.icon == InternationalPackageContentIcon.CHECKED &&
                upgradeModel.baggageBrandPackageContent?.icon == InternationalPackageContentIcon.CHECKED
    }

    /**
     * Example: "2 PC" becomes the label followed by " (2 PC)"; null gives just the label with no
     * parentheses.
     */
    private fun formatBaggageInfo(extraBaggageInfo: String?): String =
        extraBaggageInfo?.let {
            Strings.getString(R.string.EcoExtraBaggageText) + " (" + extraBaggageInfo + ")"
        } ?: Strings.getString(R.string.EcoExtraBaggageText)

    /**
     * This checks kilos before pieces, the reverse of getDetailedBaggageInfo, so data with both
     * fields shows the total weight here. A null argument gives null.
     */
    private fun getWeightText(baggageInfo: BaggageInfoForComparingPopup? = null): String? {
        return baggageInfo?.let { info ->
            if (info.kilos != null) "${info.kilos} ${info.unit}"
            else if (info.pieces != null) "${info.pieces} ${info.unit}"
            else null
        }
    }

    private fun initItems(
        tkComparingItems: HashMap<Int, EcoToPrimeDetailModel>,
        isSameCrossItemAdd: Boolean
    ) {
        // toSortedMap orders the rows by ascending key, so the keys from getAllTKItems decide the
        // row order on screen.
        val sortedTkComparingItems = tkComparingItems.toSortedMap()
        sortedTkComparingItems.keys.forEach { index ->
            sortedTkComparingItems[index]?.let { item ->
                val packageList = getBrandPackageContentList(item)
                if (!isSameCrossItemAdd) {
                    // Skip items that both packages lack
                    val firstModelIconResId = packageList.firstOrNull()?.icon
                    // A list with fewer than two entries gives a null here, which never equals
                    // CROSS, so such a row is kept.
                    val secondModelIconResId = packageList.getOrNull(1)?.icon
                    if (firstModelIconResId == InternationalPackageContentIcon.CROSS
                        && secondModelIconResId == InternationalPackageContentIcon.CROSS
                    )
                        // This return@forEach skips only the current key and moves on to the next
                        // one, like continue.
                        return@forEach
                }
                // Rows are appended to the container, so they stack in the sorted key order.
                binding.bsEcoExtraLlBrandDetailContainer.addView(
                    getView(
                        index,
                        item
                    )
                )
            }
        }
    }

    /**
     * The explicit base/super status pair is used only when both are non-null; otherwise the
     * item's own list is returned unchanged, and its first two entries stand for base and upgrade.
     */
    private fun getBrandPackageContentList(item: EcoToPrimeDetailModel): ArrayList<out BrandPackageContentList> {
        return if (item.baseBrandStatus != null && item.superBrandStatus != null) {
            arrayListOf(
                item.baseBrandStatus,
                item.superBrandStatus
            )
        } else {
            item.brandPackageContentList
        }
    }

    /**
     * position is the map key, not the row's index in the container. The icon is chosen by content
     * type when the type is known, and by that key otherwise.
     */
    private fun getView(position: Int, item: EcoToPrimeDetailModel): View {
        // This local binding belongs to the inflated row and shadows the sheet's binding inside
        // this method.
        val binding = ItemBsEcoextraBrandUpgradeBinding.inflate(LayoutInflater.from(context))

        binding.ivBrandItemIcon.setImageResource(
            item.brandPackageContentType?.let { brandPackageContentType ->
                getIvBrandItemIcon(
                    brandPackageContentType
                )
            } ?: getIvBrandItemIcon(position)
        )

        binding.tvBrandItemName.text = item.contentText

        setupSubContentText(binding, item)

        getBrandPackageContentList(item).let {
            setupBaseBrandContent(binding, it.firstOrNull())
            setupSuperBrandContent(binding, it.getOrNull(1))
        }

        return binding.root
    }

    /**
     * For the upgrade column, only CHECKED shows the check image; any other icon shows "-" text
     * instead. Without an icon, the entry's text is rendered as HTML, and the image is made
     * invisible so the column keeps its width.
     */
    private fun setupSuperBrandContent(
        binding: ItemBsEcoextraBrandUpgradeBinding,
        packageContent: BrandPackageContentList?
    ) {

        packageContent?.icon?.let {
            val isChecked = it == InternationalPackageContentIcon.CHECKED
            binding.ivExtraBrandIcon.isVisible = isChecked
            binding.tvExtraBrandText.isVisible = !isChecked
            if (isChecked) {
                binding.ivExtraBrandIcon.setImageResource(R.drawable.ic_upgrade_package_check)
                binding.ivExtraBrandIcon.contentDescription = R.string.ExistsCD.getString()
            } else {
                binding.tvExtraBrandText.text = "-"
                binding.tvExtraBrandText.contentDescription = R.string.NotExistsCD.getString()
            }

        } ?: run {
            binding.tvExtraBrandText.setText(StringsUtil.getHtmlText(packageContent?.text))
            binding.tvExtraBrandText.visible()
            binding.ivExtraBrandIcon.invisible()
        }
    }

    /**
     * For the base column the test is reversed: only CROSS shows "-", and every other icon,
     * CHECKED or not, shows the check image. Without an icon, the text path is used just as in the
     * upgrade column.
     */
    private fun setupBaseBrandContent(
        binding: ItemBsEcoextraBrandUpgradeBinding,
        packageContent: BrandPackageContentList?
    ) {

        packageContent?.icon?.let {
            val isChecked = it == InternationalPackageContentIcon.CROSS
            binding.ivBrandItemEcoIcon.isVisible = !isChecked
            binding.tvEcoBrandText.isVisible = isChecked
            if (isChecked) {
                binding.tvEcoBrandText.text = "-"
                binding.tvEcoBrandText.contentDescription = R.string.NotExistsCD.getString()
            } else {
                binding.ivBrandItemEcoIcon.setImageResource(R.drawable.ic_upgrade_package_check)
                binding.ivBrandItemEcoIcon.contentDescription = R.string.ExistsCD.getString()
            }
        } ?: run {
            binding.tvEcoBrandText.setText(StringsUtil.getHtmlText(packageContent?.text))
            binding.tvEcoBrandText.visible()
            binding.ivBrandItemEcoIcon.invisible()
        }
    }

    private fun setupSubContentText(
        binding: ItemBsEcoextraBrandUpgradeBinding,
        item: EcoToPrimeDetailModel
    ) {
        // When the subtext check fails, the second line is set to gone so it takes no space in the
        // row.
        if (item.subContentText.isNotNullAndBlank()) {
            binding.tvBrandItemSecondText.visible()
            binding.tvBrandItemSecondText.text = item.subContentText
        } else {
            binding.tvBrandItemSecondText.gone()
        }
    }

    /**
     * Used by row key when an item has no content type: keys 1 and 2 share the meal icon, and any
     * key outside 0 to 7 gives 0.
     */
    private fun getIvBrandItemIcon(position: Int): Int {
        return when (position) {
            0 -> {
                R.drawable.ic_baggage_soft
            }

            1, 2 -> {
                R.drawable.ic_meal_rule
            }

            3 -> {
                R.drawable.ic_baggage_allowance
            }

            4 -> {
                R.drawable.ic_elite_plus_mile
            }

            5 -> {
                R.drawable.ic_seat_soft
            }

            6 -> {
                R.drawable.ic_reissue_rule
            }

            7 -> {
                R.drawable.ic_refund_rule
            }

            else -> {
                0
            }
        }
    }

    /**
     * Seat and preferred seat share one icon, as do meal and snack; any other type gives 0.
     */
    private fun getIvBrandItemIcon(type: InternationalPackageContentType): Int {
        return when (type) {
            InternationalPackageContentType.BAGGAGE -> R.drawable.ic_baggage_allowance
            InternationalPackageContentType.CARRY_ON_BAGGAGE -> R.drawable.ic_baggage_soft
            InternationalPackageContentType.MILES_PERCENTAGE -> R.drawable.ic_elite_plus_mile
            InternationalPackageContentType.REISSUE_RULE -> R.drawable.ic_reissue_rule
            InternationalPackageContentType.REFUND_RULE -> R.drawable.ic_refund_rule
            InternationalPackageContentType.SEAT, InternationalPackageContentType.PREFERRED_SEAT -> R.drawable.ic_seat_soft
            InternationalPackageContentType.MEAL, InternationalPackageContentType.SNACK -> R.drawable.ic_meal_rule
            else -> 0
        }
    }

    private fun setupItems() {
        // This repeats the isBaggageChecked rule but tolerates null models, so a missing model
        // makes the value false.
        val isBaggageChecked = (currentBrandViewModel?.baggageBrandPackageContent?.icon ==
                InternationalPackageContentIcon.CHECKED) && (upgradeBrandViewModel?.baggageBrandPackageContent?.icon ==
                InternationalPackageContentIcon.CHECKED)

        // The setters modify comparingMap before getAllTKItems reads it, so they must stay ahead
        // of that call. Without a map no rows are added, but the banner is still set up.
        comparingMap?.let {
            it.setMilesPercentage(extraMilePair)
            it.setRefundRule(
                currentBrandViewModel?.thyRefundBrandPackageContent,
                upgradeBrandViewModel?.thyRefundBrandPackageContent,
                currentBrandViewModel?.refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted,
                upgradeBrandViewModel?.refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted
            )
            it.setReissueRule(
                currentBrandViewModel?.thyReissueBrandPackageContent,
                upgradeBrandViewModel?.thyReissueBrandPackageContent,
                currentBrandViewModel?.reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted,
                upgradeBrandViewModel?.reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted
            )
            // crossText is the current package's weight and checkedText the upgrade's. title is
            // the already formatted baggage label, which depends on setBaggageText having run.
            val tkComparingItems = it.getAllTKItems(
                clearIcons = isBaggageChecked,
                crossText = getWeightText(currentBrandViewModel?.baggageInfoForComparingPopup),
                checkedText = getWeightText(upgradeBrandViewModel?.baggageInfoForComparingPopup),
                brandPackageIndexAndCustomTagIndex = orderMap,
                title = extraBaggageInfo
            )

            initItems(tkComparingItems = tkComparingItems, isSameCrossItemAdd = isSameCrossItemAdd)
        }

        setBaggageBanner()
    }

    /**
     * The positive and negative buttons notify the listener first and then dismiss; the close icon
     * only dismisses and notifies no one.
     */
    private fun setButtonListeners() {
        binding.bsEcoExtraBtnPositive.setOnClickListener {
            listener?.onPositiveClicked()
            dismiss()
        }

        binding.bsEcoExtraBtnNegative.setOnClickListener {
            listener?.onNegativeClicked()
            dismiss()
        }

        binding.bsUnsubscribeDetailIvClose.contentDescription = R.string.Close.getString()
        binding.bsUnsubscribeDetailIvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setBaggageBanner() {
        // On international flights the banner is shown only when the configured URL exists;
        // otherwise its visibility is left as the layout sets it. On other flights it is always
        // hidden.
        if (isInternationalFlight) {
            val webUrls = THYAppData.getInstance().getWebUrl("BANNER_YDUS_POPUP_BAGGAGE")
            if (webUrls != null && webUrls.url != null) {
                binding.bsEcoExtraIvBaggageBanner.visible()
                ImageUrlUtil.loadImageIntoView(
                    context,
                    binding.bsEcoExtraIvBaggageBanner,
                    webUrls.url
                )
            }
        } else {
            binding.bsEcoExtraIvBaggageBanner.gone()
        }


    }

    /**
     * The button strings are format patterns that take the package titles. A title that is null
     * because a model has no brandInfo is passed to the format as it is.
     */
    fun setContentText() {
        val positiveButtonText = Strings.getString(R.string.UpgradePopupPositiveButton, true)
        val negativeButtonText = Strings.getString(R.string.UpgradePopupNegativeButton, true)

        binding.bsEcoExtraBtnPositive.text = String.format(positiveButtonText, upgradedTitle)
        binding.bsEcoExtraBtnNegative.text = String.format(negativeButtonText, upgradeableTitle)

        binding.bsEcoExtraTvTitle2.setText(StringsUtil.getHtmlText(priceInfo))
        // An empty or null warning hides the first title line; otherwise only its text is set and
        // its visibility is left unchanged.
        if (warningText.isNullOrEmpty()) {
            binding.bsEcoExtraTvTitle1.visibility = View.GONE
        } else {
            binding.bsEcoExtraTvTitle1.setText(StringsUtil.getHtmlText(warningText))
        }

        binding.bsEcoExtraTvOfferPrice.text = priceDifference
    }

    /**
     * Passing null removes the listener, after which the buttons only dismiss the sheet.
     */
    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    /**
     * Both callbacks default to doing nothing, so a caller can override only the one it needs.
     */
    open class OnBottomSheetDialogListener {
        open fun onPositiveClicked() {}

        open fun onNegativeClicked() {}
    }
}

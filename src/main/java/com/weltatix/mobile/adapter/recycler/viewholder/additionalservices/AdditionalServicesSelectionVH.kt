/*
 * Renders one row of an additional-services list in a RecyclerView and picks how to draw it from
 * the runtime type of the bound model. For TYP and check-in models, the EMD result type selects
 * one of three painters (success, fail or partial success). Each painter sets the status icon,
 * background colour, info icon, price and the SSR-specific image and title. Any other selection
 * model goes to the summary painter, which is keyed by catalog type. The holder is reused across
 * rows, so each painter writes the shared views itself, and the info-icon click listener is
 * replaced on every bind. The TYP and check-in paths differ only in log tag, the flag passed to
 * the success painter, and which model callback receives info clicks.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemAdditionalServicesSelectionBinding
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.TypefaceSpan
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesCheckInViewModel
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionViewModel
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.payment.SsrType

/**
 * Binds a single additional-service row; the generic base is parameterised on the selection view
 * model, and TYP and check-in models are handled as kinds of it.
 */
class AdditionalServicesSelectionVH(binding: ViewDataBinding) : AdditionalServicesSelectionBaseVH<AdditionalServicesSelectionViewModel>(
    binding) {

    /**
     * The constructor argument is cast to the concrete generated binding, so passing any other
     * ViewDataBinding fails with a ClassCastException when the holder is created.
     */
    var binding: ItemAdditionalServicesSelectionBinding =
        binding as ItemAdditionalServicesSelectionBinding

    /**
     * A null model leaves the row untouched. Otherwise the base bind runs first, then the type
     * checks are tried in order and the first match wins. A model that is neither TYP nor check-in
     * falls through to the summary painter.
     */
    override fun bind(model: AdditionalServicesSelectionViewModel?, position: Int) {
        model?.let {
            super.bind(model, position)

            if (it is AdditionalServicesTYPViewModel) {
                setupTYPAdditionalService(it)
            } else if (it is AdditionalServicesCheckInViewModel) {
                setupCheckInAdditionalService(it)
            }else{
                setupSummaryAdditionalService(it)
            }
        }
    }

    /**
     * Paints a post-purchase row for the TYP flow. An unrecognised result type only logs, so the
     * status icon, background, price and texts keep whatever the previous row bound into this
     * recycled holder, but the click listener is still replaced.
     */
    private fun setupTYPAdditionalService(viewModel: AdditionalServicesTYPViewModel) {
        binding.run {

            when (viewModel.typResultType) {
                // The true flag tells the success painter this is the TYP flow, which keeps the
                // insurance price note hidden.
                EmdResultType.EMD_RESULT_SUCCESSFUL -> setSuccessEmdInfo(viewModel.ssrType, viewModel.priceText, viewModel.isExtraItemSelected,true)
                EmdResultType.EMD_RESULT_FAILED -> setFailEmdInfo(viewModel.ssrType)
                EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL -> setPartialSuccessEmdInfo(viewModel.ssrType, viewModel.priceText)
                else -> Log.e("TYPViewHolder", "Invalid resultType")
            }

            // The listener is set on every bind so a recycled holder never calls back into a
            // previous row's model; a null ssrType makes the click do nothing.
            itemAdditionalServicesInfo.setOnClickListener {
                viewModel.ssrType?.let { ssrType -> viewModel.onItemInfoClicked(ssrType) }
            }
        }
    }

    /**
     * Same dispatch as the TYP setup, except it passes false to the success painter and routes
     * info clicks to the check-in summary callback.
     */
    private fun setupCheckInAdditionalService(viewModel: AdditionalServicesCheckInViewModel) {
        binding.run {

            when (viewModel.typResultType) {
                EmdResultType.EMD_RESULT_SUCCESSFUL -> setSuccessEmdInfo(viewModel.ssrType, viewModel.priceText, viewModel.isExtraItemSelected, false)
                EmdResultType.EMD_RESULT_FAILED -> setFailEmdInfo(viewModel.ssrType)
                EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL -> setPartialSuccessEmdInfo(viewModel.ssrType, viewModel.priceText)
                else -> Log.e("CheckInViewHolder", "Invalid resultType")
            }

            itemAdditionalServicesInfo.setOnClickListener {
                viewModel.ssrType?.let { ssrType -> viewModel.onCheckInSummaryInfoClicked(ssrType) }
            }
        }
    }

    /**
     * Paints a pre-purchase summary row. It ignores result types: the price is always shown, the
     * status icon is hidden, and content comes straight from the model.
     */
    private fun setupSummaryAdditionalService(viewModel: AdditionalServicesSelectionViewModel) {
        binding.run {
            
            val catalogTypeInfo = viewModel.catalogType

            itemAdditionalServicesTvPrice.visible()
            itemAdditionalServicesIvStatus.gone()

            // The non-null assertion makes bind throw a NullPointerException if the model has no
            // image resource.
            itemAdditionalServicesIvImage.setImageResource(viewModel.imageResource!!)
            itemAdditionalServicesTvTitle.text = viewModel.title
            itemAdditionalServicesTvPrice.text = viewModel.priceText

            // Only the INSURANCE catalog type makes the price-not-included note visible. Every
            // other catalog type hides it.
            if (viewModel.catalogType == CatalogType.INSURANCE) {
                
                itemAdditionalServicesTvPriceNotIncludedInTotal.visible()
            } else {
                itemAdditionalServicesTvPriceNotIncludedInTotal.gone()
            }

            // Info clicks here pass the catalog type, not an SSR type; a null catalog type makes
            // the click a no-op.
            itemAdditionalServicesInfo.setOnClickListener {
                viewModel.catalogType?.let { catalogType -> viewModel.onItemInfoClicked(catalogType) }
            }
        }
    }

    /**
     * Paints a successful purchase: white background, green status icon, visible blue info icon,
     * then an SSR-specific image and title. isExtraItemSelected only affects SEAT. isTypFlow only
     * affects INSURANCE.
     */
    private fun setSuccessEmdInfo(
        ssrType: SsrType?,
        priceText: String?,
        isExtraItemSelected: Boolean,
        isTypFlow: Boolean
    ) {
        binding.run {

            // The price is hidden when the text is empty or equals the sold-out character string.
            // For example, "" gives isEmpty() true, the negation is false, and the else branch
            // hides the price.
            if (!priceText?.isEmpty().getOrFalse() && priceText != Strings.getString(R.string.SoldOutChar)) {
                itemAdditionalServicesTvPrice.visible()
                itemAdditionalServicesTvPrice.text = priceText
            } else {
                itemAdditionalServicesTvPrice.gone()
            }

            itemAdditionalServicesIvStatus.setImageResource(R.drawable.ic_success_green)

            itemAdditionalServicesClParent.setBackgroundColor(
                R.color.white.asColor(
                    itemAdditionalServicesClParent.context
                )
            )

            itemAdditionalServicesInfo.setImageResource(R.drawable.ic_info_blue)
            itemAdditionalServicesInfo.visible()
            // The note is hidden before the switch so that only the INSURANCE branch below can
            // turn it back on.
            itemAdditionalServicesTvPriceNotIncludedInTotal.gone()

            when (ssrType) {
                SsrType.SEAT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)

                    // The extra-item flag switches SEAT to the combined exit-seat-and-extra-seat
                    // message; without it, the plain exit-seat message is used.
                    if (isExtraItemSelected) {
                        itemAdditionalServicesTvTitle.text =
                            Strings.getString(R.string.ExitSeatAndExtraSeatSuccessDesc)
                    } else {
                        itemAdditionalServicesTvTitle.text =
                            Strings.getString(R.string.ExitSeatSuccessDesc)
                    }
                }

                SsrType.SEAT_PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.ExitSeatMixPackageSuccessDesc)
                }

                SsrType.EXTRA_BAGGAGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_baggage_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.BaggageSuccessDesc)
                }

                SsrType.INSURANCE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_insurance)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.InsuranceSuccessDesc)
                    // The price-not-included note is hidden in the TYP flow and shown in the
                    // check-in flow. Every other type keeps it hidden.
                    itemAdditionalServicesTvPriceNotIncludedInTotal.visibility =
                        if (isTypFlow) View.GONE else View.VISIBLE
                }

                SsrType.PAID_MEAL -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_paid_meal_additional_services)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PaidMealSuccessDesc)
                }

                SsrType.SPORTS_EQUIPMENT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_sport_equipment_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.SportEquipmentSuccessDesc)
                }

                SsrType.CIP_LOUNGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_cip_lounge_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.LoungeSuccessDesc)
                }

                SsrType.PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_package_offers_black)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PackageOfferSuccessDesc)
                }
                // BAE_VISA has a success text and a partial text, but the fail painter has no
                // branch for it.
                SsrType.BAE_VISA -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_bae_visa_additional_services)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.BaeVisaThankYouPageApplySended)
                }

                SsrType.PETC_AVIH -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_petc)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PetcAvihSuccessDesc)
                }

                else -> {
                    Log.e("AdditionalServSelection", "Success State SSR Type error")
                }
            }
        }
    }

    /**
     * Paints a failed purchase: price hidden, red status and info icons, insurance background
     * colour. Only the INSURANCE branch changes the visibility of the info icon and the price note
     * here; every other type leaves them as the previous bind set them.
     */
    private fun setFailEmdInfo(ssrType: SsrType?) {
        binding.run {

            itemAdditionalServicesTvPrice.gone()
            itemAdditionalServicesIvStatus.setImageResource(R.drawable.ic_fail_red)
            itemAdditionalServicesClParent.setBackgroundColor(
                R.color.insurance_background.asColor(
                    itemAdditionalServicesClParent.context
                )
            )
            itemAdditionalServicesInfo.setImageResource(R.drawable.ic_info_red_2)

            when (ssrType) {
                SsrType.SEAT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.ExitSeatFailedDesc)
                }

                SsrType.SEAT_PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.ExitSeatMixPackageFailedDesc)
                }

                SsrType.EXTRA_BAGGAGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_baggage_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.BaggageSuccessFail)
                }

                // Insurance failure hides the info icon and the note, and builds a styled title
                // instead of a plain string.
                SsrType.INSURANCE -> {

                    itemAdditionalServicesInfo.gone()
                    itemAdditionalServicesTvPriceNotIncludedInTotal.gone()
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_insurance)

                    // Every occurrence of the not-realized phrase inside the failure text is
                    // replaced with its Utils.addBrackets form. This lets the regex below find
                    // that phrase as a marked span.
                    val replacedString = Strings.getString(R.string.InsuranceFailedDesc).replace(
                        Strings.getString(R.string.InsuranceNotRealized),
                        Utils.addBrackets(Strings.getString(R.string.InsuranceNotRealized))
                    )
                    // The lazy pattern matches the shortest run from a '{' to the next '}'. For
                    // example, "a {x} b {y}" yields two matches, "{x}" and "{y}", rather than one
                    // span covering "{x} b {y}". The matched parts are passed to
                    // setColoredPartRegex with a red colour span and a bold typeface span.
                    itemAdditionalServicesTvTitle.text = Utils.setColoredPartRegex(
                        replacedString,
                        ForegroundColorSpan(
                            R.color.red.asColor(
                                itemAdditionalServicesTvTitle.context
                            )
                        ),
                        TypefaceSpan(TypeFaces.getFont(itemAdditionalServicesTvTitle.context, FontType.BOLD)),
                        "\\{.*?\\}"
                    )
                }

                SsrType.PAID_MEAL -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_paid_meal_additional_services)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PaidMealSuccessFail)
                }

                SsrType.SPORTS_EQUIPMENT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_sport_equipment_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.SportEquipmentFailDesc)
                }

                SsrType.CIP_LOUNGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_cip_lounge_frsummary)
                    itemAdditionalServicesTvTitle.text = Strings.getString(R.string.LoungeFailDesc)
                }

                SsrType.PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_package_offers_black)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PackageOfferFailDesc)
                }

                SsrType.PETC_AVIH -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_petc)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PetcAvihFailDesc)
                }

                else -> {
                    Log.e("AdditionalServSelection", "Failed State SSR Type error")
                }
            }
        }
    }

    /**
     * Paints a partially successful purchase: yellow exclamation status, visible yellow info icon
     * and yellow background. Unlike the success painter, this one shows the price text
     * unconditionally, with no empty or sold-out check. It never touches the price-not-included
     * note.
     */
    private fun setPartialSuccessEmdInfo(ssrType: SsrType?, priceText: String?) {
        binding.run {

            itemAdditionalServicesIvStatus.setImageResource(R.drawable.ic_exclamation_yellow)

            itemAdditionalServicesInfo.setImageResource(R.drawable.ic_info_yellow)
            itemAdditionalServicesInfo.visible()

            // Empty text and the sold-out character are shown as given here.
            itemAdditionalServicesTvPrice.text = priceText
            itemAdditionalServicesTvPrice.visible()

            itemAdditionalServicesClParent.setBackgroundColor(
                R.color.yellow_background.asColor(
                    itemAdditionalServicesClParent.context
                )
            )

            when (ssrType) {
                SsrType.SEAT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.ExitSeatPartialSuccessDesc)
                }

                SsrType.SEAT_PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_seat_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.ExitSeatMixPackagePartialSuccessDesc)
                }

                SsrType.EXTRA_BAGGAGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_baggage_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.BaggagePartialSuccessDesc)
                }

                SsrType.INSURANCE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_insurance)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.InsurancePartialSuccessDesc)
                }

                SsrType.PAID_MEAL -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_paid_meal_additional_services)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PaidMealPartialSuccessDesc)
                }

                SsrType.SPORTS_EQUIPMENT -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_sport_equipment_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.SportEquipmentPartialSuccessDesc)
                }

                SsrType.CIP_LOUNGE -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_cip_lounge_frsummary)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.LoungePartialSuccessDesc)
                }

                SsrType.PACKAGE_OFFER -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_package_offers_black)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PackageOfferPartialSuccessDesc)
                }
                SsrType.BAE_VISA -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_bae_visa_additional_services)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.BaeVisaPartialSuccessDesc)
                }

                SsrType.PETC_AVIH -> {
                    itemAdditionalServicesIvImage.setImageResource(R.drawable.ic_petc)
                    itemAdditionalServicesTvTitle.text =
                        Strings.getString(R.string.PetcAvihPartialSuccessDesc)
                }

                else -> {
                    Log.e("AdditionalServSelection", "Partial State SSR Type error")
                }
            }
        }
    }
}

/*
 * Shows one membership level's benefit text as HTML with tappable links, above a card preview that
 * uses the logged-in user's QR code data. The preview's colours and images come from the card
 * resource code. The host creates the page through newInstance, which stores the card resource and
 * description as arguments. onCreate builds the view model. onViewCreated then copies both
 * arguments into the view model before setUser reads them to fill the views, so that order must be
 * kept.
 */
package com.weltatix.mobile.ui.miles.view

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesLevelBenefitItemBinding
import com.weltatix.mobile.ui.miles.model.FRLevelBenefitItemViewModel
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import java.util.Locale

class FRLevelBenefitItem : BindableBaseFragment<FrMilesLevelBenefitItemBinding>() {

    /**
     * Created in onCreate and first read in onViewCreated, so touching it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FRLevelBenefitItemViewModel

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_level_benefit_item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            FRLevelBenefitItemViewModel.FRLevelBenefitItemViewModelFactory()
        )[FRLevelBenefitItemViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was built without
        // arguments. A missing or null value becomes an empty string, so setUser always gets a
        // non-null card resource and description.
        viewModel.setCardResource(requireArguments().getString(BUNDLE_TAG_CARD_RESOURCE) ?: "")
        viewModel.setDescription(requireArguments().getString(BUNDLE_TAG_DESCRIPTION) ?: "")
        setUser()
    }

    private fun setUser() = with(binding) {

        // Without LinkMovementMethod, anchors in the HTML would show as links but ignore taps.
        frmilesLevelBenefitItemTvDescription.movementMethod = LinkMovementMethod.getInstance()
        frmilesLevelBenefitItemTvDescription.linksClickable = true
        frmilesLevelBenefitItemTvDescription.setLinkTextColor(Color.BLUE)

        // Html.fromHtml treats raw newlines as whitespace, so each one becomes <br>; for example
        // "A\nB" becomes "A<br>B" and shows on two lines. Flag 0 is the legacy HTML mode.
        frmilesLevelBenefitItemTvDescription.text =
            Html.fromHtml(viewModel.description?.replace("\n", "<br>"), 0)

        val qrCodeDate = THYApp.getInstance().loginInfo.qrCodeData
        frmilesLevelBenefitItemMsCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberName.text =
            String.format(Locale.ENGLISH, "%s %s", qrCodeDate.name, qrCodeDate.surname)

        // The number line reads as the airline designator, a space, then the ffid, formatted with
        // the default locale, unlike the name line above.
        frmilesLevelBenefitItemMsCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumber.text = String.format(
            "%s %s",
            qrCodeDate.airlineDesignator,
            qrCodeDate.ffid
        )

        // The name and number get the same colour, chosen from the card resource so the text
        // matches the card image set below.
        frmilesLevelBenefitItemMsCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberName.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(
                context,
                viewModel.cardResource
            )
        )

        frmilesLevelBenefitItemMsCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumber.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(
                context,
                viewModel.cardResource
            )
        )

        // This preview hides the validity label and date, so only the name and number show on the
        // card.
        with(frmilesLevelBenefitItemMsCard.itemMsCardInfoForegroundLayout) {
            itemMsCardTvMsValidName.gone()
            itemMsCardTvMsValidDate.gone()
        }
        // The background and shadow drawables are picked by the same card resource as the text
        // colours.
        frmilesLevelBenefitItemMsCard.itemMsCardIvBackground.setImageDrawable(
            MilesAndSmilesUtil.getCardByMemberType(
                context,
                viewModel.cardResource
            )
        )

        frmilesLevelBenefitItemMsCard.itemMsCardIvCardShadow.setImageDrawable(
            MilesAndSmilesUtil.getCardShadowByMemberType(
                context,
                viewModel.cardResource
            )
        )
        // The shadow image and its line are made visible here rather than left to the layout's
        // default.
        Utils.setViewVisibility(frmilesLevelBenefitItemMsCard.itemMsCardIvCardShadow, true)
        Utils.setViewVisibility(frmilesLevelBenefitItemMsCard.itemMsCardViCardShadowLine, true)
    }

    companion object {
        private const val BUNDLE_TAG_CARD_RESOURCE = "cardResourceBundleTag"
        private const val BUNDLE_TAG_DESCRIPTION = "BUNDLE_TAG_DESCRIPTION"

        /**
         * Null values are stored as they are; onViewCreated turns them into empty strings.
         */
        fun newInstance(cardResource: String?, description: String?): FRLevelBenefitItem {
            val args = Bundle()
            args.putString(BUNDLE_TAG_CARD_RESOURCE, cardResource)
            args.putString(BUNDLE_TAG_DESCRIPTION, description)
            val fragment = FRLevelBenefitItem()
            fragment.setArguments(args)
            return fragment
        }
    }
}

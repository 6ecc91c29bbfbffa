/*
 * Shows one partner's detail page with a swipeable pager and page indicator, a toolbar titled from
 * the arguments, and a card box hidden when the screen is opened as an offers page. Both inputs
 * are read from the arguments each time they are used rather than cached. onViewCreated fills the
 * pager before applying the offers-page rule.
 */
package com.weltatix.mobile.ui.miles.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.ProgramPartnershipDetailPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProgramPartnershipDetailLayoutBinding
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Both values come through the arguments bundle passed in newInstance, so a screen the system
 * recreates (rotation, process restore) keeps them.
 */
class FRProgramPartnershipDetailScreen :
    BindableBaseFragment<FrProgramPartnershipDetailLayoutBinding>() {

    /**
     * An absent key reads as false, so the card box stays visible by default.
     */
    private val isOffersPage: Boolean
        get() = requireArguments().getBoolean(BUNDLE_TAG_IS_OFFERS_PAGE)
    /**
     * A missing title becomes an empty string, so the toolbar shows no text instead of failing.
     */
    private val detailTitle: String
        get() = requireArguments().getString(BUNDLE_TAG_DETAIL_TITLE).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPagerForBigBrands()
        setViewActions()

    }

    private fun setViewActions() {
        binding.apply {
            // The card box is hidden on the offers page
            if (isOffersPage) {
                frProgramPartnershipClCardBox.gone()
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties? =
        super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            actionType = ToolbarProperties.ActionType.CANCEL
            title = detailTitle
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        sis: Bundle?
    ): View {
        // The base call's return value is dropped and the binding root is returned instead, so the
        // binding has to be ready once the base call returns.
        super.onCreateView(inflater, container, sis)
        return binding.root

    }

    private fun setViewPagerForBigBrands() {
        binding.apply {
            // The pager adapter gets only an inflater, so its pages do not depend on the arguments
            // or on isOffersPage.
            frProgramPartnerShipVpPager.adapter =
                ProgramPartnershipDetailPagerAdapter(
                    inflater = (context?.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater)
                )
            // Linked after the adapter is assigned so the indicator finds a populated pager.
            frProgramPartnerShipIndicator.setViewPager(binding.frProgramPartnerShipVpPager)

        }
    }


    override fun getLayoutId(): Int = R.layout.fr_program_partnership_detail_layout

    companion object {
        private const val BUNDLE_TAG_IS_OFFERS_PAGE = "bundleTagIsOffersPage"
        private const val BUNDLE_TAG_DETAIL_TITLE = "bundleTagDetailTitle"

        @JvmStatic
        fun newInstance(isOffersPage: Boolean, detailTitle: String): FRProgramPartnershipDetailScreen {
            val args = Bundle()
            // The keys are private to the companion, so newInstance is the only way code outside
            // this class can set these values.
            args.putBoolean(BUNDLE_TAG_IS_OFFERS_PAGE, isOffersPage)
            args.putString(BUNDLE_TAG_DETAIL_TITLE, detailTitle)
            return FRProgramPartnershipDetailScreen().apply {
                arguments = args

            }
        }
    }
}

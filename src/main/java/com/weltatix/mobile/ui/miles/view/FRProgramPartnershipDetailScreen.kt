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
 * Both values come only through the constructor, so the arguments bundle passed in newInstance
 * stays empty.
 */
class FRProgramPartnershipDetailScreen(
    private val isOffersPage: Boolean,
    private val detailTitle: String
) :
    BindableBaseFragment<FrProgramPartnershipDetailLayoutBinding>() {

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
            // The title is shown exactly as passed, without the uppercasing the partnership screen
            // applies.
            title = detailTitle
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        sis: Bundle?
    ): View {
        // The value returned by the base call is dropped, and binding.root is returned instead.
        super.onCreateView(inflater, container, sis)
        return binding.root

    }

    private fun setViewPagerForBigBrands() {
        binding.apply {
            frProgramPartnerShipVpPager.adapter =
                ProgramPartnershipDetailPagerAdapter(
                    inflater = (context?.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater)
                )
            // The indicator is attached after the adapter is set, so it reads the page count from
            // that adapter.
            frProgramPartnerShipIndicator.setViewPager(binding.frProgramPartnerShipVpPager)

        }
    }


    override fun getLayoutId(): Int = R.layout.fr_program_partnership_detail_layout

    companion object {
        @JvmStatic
        fun newInstance(isOffersPage: Boolean, detailTitle: String): FRProgramPartnershipDetailScreen {
            val args = Bundle()
            return FRProgramPartnershipDetailScreen(isOffersPage,detailTitle).apply {
                arguments = args

            }
        }
    }
}

/*
 * Lists the partnership members in a recycler view and opens the detail screen when a member is
 * tapped. Every tap opens the same screen, built with isOffersPage false so the card box stays
 * visible and with a fixed title. The tapped position is never read, so each row leads to
 * identical content.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.ProgramPartnershipPartnershipsMemberAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProgramPartnershipMemberLayoutBinding

class FRProgramPartnershipMembers: BindableBaseFragment<FrProgramPartnershipMemberLayoutBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRVListForOtherOffers()

    }

    private fun setRVListForOtherOffers() {
        val adapter = ProgramPartnershipPartnershipsMemberAdapter(object :
            ProgramPartnershipPartnershipsMemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // false means the card box on the detail screen is shown, and the string becomes
                // its toolbar title.
                showFragment(FRProgramPartnershipDetailScreen.newInstance(false, "AIR CHINA"))
            }
        })
        binding.frProgramPartnerShipRvMembers.adapter = adapter

    }


    override fun getLayoutId(): Int = R.layout.fr_program_partnership_member_layout

    companion object {
        @JvmStatic
        fun newInstance(companyType:String): FRProgramPartnershipMembers {
            // The arguments bundle starts empty and nothing is put into it before it is attached.
            val args = Bundle()
            return FRProgramPartnershipMembers().apply {
                arguments = args
            }
        }
    }
}

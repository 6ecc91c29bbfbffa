/*
 * Shows the third youth club page, whose info area opens the conditions dialog and whose discover
 * button moves on to the agreement fragment.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrYouthClubThirdPageBinding

class FRYouthClubThirdPage : BindableBaseFragment<FrYouthClubThirdPageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club_third_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            frYouthClubClInfo.setOnClickListener {
                // The qualified this names the fragment, because a plain this inside binding.run
                // would refer to the binding.
                BSYouthClubConditionsDialog(this@FRYouthClubThirdPage).show()
            }

            // Uses showFragment without an animation type, unlike the other youth club screens
            // that pass ENTER_FROM_RIGHT.
            frYouthClubBtnDiscover.setOnClickListener {
                showFragment(FRYouthClubAgreement.newInstance())
            }
        }
    }
}

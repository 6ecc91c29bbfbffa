/*
 * Shows the first youth club page, where tapping the info area opens BSYouthClubConditionsDialog
 * bound to this fragment.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrYouthClubFirstPageBinding

class FRYouthClubFirstPage : BindableBaseFragment<FrYouthClubFirstPageBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.frYouthClubClInfo.setOnClickListener {
            BSYouthClubConditionsDialog(this).show()
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_youth_club_first_page

}

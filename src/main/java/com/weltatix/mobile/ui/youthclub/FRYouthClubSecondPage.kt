/*
 * Shows the second youth club page; tapping its info area opens the youth club conditions dialog.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrYouthClubSecondPageBinding

class FRYouthClubSecondPage : BindableBaseFragment<FrYouthClubSecondPageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club_second_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is built on every tap, with this fragment passed in as its host.
        binding.frYouthClubClInfo.setOnClickListener {
            BSYouthClubConditionsDialog(this).show()
        }
    }
}

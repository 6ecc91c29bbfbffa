/*
 * Shows the profile password menu, whose two rows open the change-password screen and the
 * change-security-question screen through showFragment.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProfilePasswordBinding

class FRPassword : BindableBaseFragment<FrProfilePasswordBinding>() {

    companion object {
        fun newInstance(): FRPassword {
            // The fragment gets an empty Bundle as its arguments; nothing in this class reads
            // values from it.
            val args = Bundle()

            val fragment = FRPassword()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_profile_password


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frMilesPasswordLlChangePassword.setOnClickListener {
            showFragment(FRChangePassword.newInstance())
        }
        binding.frMilesPasswordLlChangeSecurityQuestion.setOnClickListener {
            showFragment(FRChangeQuestion.newInstance())
        }
    }

    /**
     * Returns a fixed screen-name string that does not depend on any state of the fragment.
     */
    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Personal_Information_Password"
    }
}

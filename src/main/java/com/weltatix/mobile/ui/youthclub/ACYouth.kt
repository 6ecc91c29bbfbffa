/*
 * Chooses the single starting fragment of this screen from intent extras and from whether the
 * logged-in user's personalInfo.ptcTypeList contains "YTH". The sign-up flag is checked first,
 * then membership, then the sign-in flag, and FRYouthClub is shown when none apply.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.LayoutInflater
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.AcYouthBinding
import com.weltatix.mobile.ui.youthclub.model.YouthClubInfoEnum
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACYouth : BaseActivity() {
    private lateinit var binding : AcYouthBinding
    private var isMemberHaveYouthClub = false

    override fun getContentLayoutId(): Int {
        return R.layout.ac_youth
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            title = Strings.getString(R.string.YouthClub)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcYouthBinding.inflate(LayoutInflater.from(this))
        // A null loginInfo, personalInfo or list counts as not a member.
        isMemberHaveYouthClub = THYApp.getInstance().loginInfo?.personalInfo?.ptcTypeList
            ?.contains("YTH") == true

        // After sign-up, a member gets SUCCESS and error code 611 gets TRY_LATER; anything else
        // gets FAIL. SUCCESS is the only branch that passes true as the third showFragment
        // argument.
        if (userFromSignUp()) {
            if (isMemberHaveYouthClub)
                showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.SUCCESS), false, true)
            else if (readErrorCode() == 611)
                showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.TRY_LATER), false, false)
            else
                showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.FAIL), false, false)

        } else if (isMemberHaveYouthClub) {
            // Passes true only when the sign-in flag is also set; a member who arrived without it
            // gets false.
            showFragment(FRYouthClubCardAdvantagePage.newInstance(userFromSignInWithAlreadyMemberControl()), false, false)
        } else if (userFromSignIn()) {
            showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.FROM_SIGN_IN_NOT_MEMBER), false, false)
        } else {
            showFragment(FRYouthClub.newInstance(), false, false)
        }
    }


    private fun userFromSignUp() = readBundleDataSignUp()
     private fun userFromSignInWithAlreadyMemberControl() = userFromSignIn() && isMemberHaveYouthClub
    private fun userFromSignIn() = readBundleDataSignIn()

    private fun readBundleDataSignIn(): Boolean {
        return intent?.extras?.getBoolean("bundleKeySignIn", false) == true
    }

    private fun readBundleDataSignUp(): Boolean {
        return intent?.extras?.getBoolean("bundleKeySignUp", false) == true
    }

    /**
     * Absent extras give null, which getOrZero turns into 0, as does a missing key through the
     * default.
     */
    private fun readErrorCode(): Int {
        return intent?.extras?.getInt("youthClubErrorCode", 0).getOrZero()
    }
}

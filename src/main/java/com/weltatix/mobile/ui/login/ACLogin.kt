/*
 * Hosts the sign-in screen and picks which sign-in or sign-up fragment to show first, based on
 * boolean flags in the launching intent's extras. onCreate builds a fresh PageDataLogin, checks
 * the flags in a fixed order and shows one entry fragment. For the biometrics case that needs no
 * login, it opens the profile screen instead. getToolbarProperties reads the same extras to hide
 * the toolbar action for the booking, check-in and wallet-refund entries. Airport lists arriving
 * on the Otto bus are passed to the base activity.
 */
package com.weltatix.mobile.ui.login

import android.os.Bundle
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.ui.login.model.PageDataLogin
import com.weltatix.mobile.ui.login.util.enums.SignInTypes
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACLogin : BaseActivity() {
    /**
     * Built in onCreate for a fresh start, or assigned through setPageData; the branches below
     * fill in the sign-in type and the finish flag for the fragments to read.
     */
    private var pageData: PageDataLogin? = null

    override fun getContentLayoutId(): Int {
        return R.layout.ac_signin
    }

    override fun setPageData(o: Any) {
        this.pageData = o as PageDataLogin
    }

    /**
     * Assumes pageData was set by onCreate or setPageData; if it is still null, the !! throws.
     */
    override fun getPageData(): PageDataLogin {
        return pageData!!
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.RED)
        val bundle: Bundle? = intent.extras
        // If the extras hold from_checkin=true, the any check matches and the action type becomes
        // NONE; with no extras, or all three flags false, the base properties come back with only
        // the colour changed.
        if (bundle != null &&
            listOf("from_booking", "from_checkin", "from_refund_wallet").any {
                bundle.getBoolean(it, false)
            }
        ) {
            toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE)
        }
        return toolbarProperties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment stack is restored by the framework, so no entry fragment is
        // added here and pageData is not rebuilt by this method.
        if (savedInstanceState != null) return
        pageData = PageDataLogin()
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // star_biometrics is checked first, so it wins over any other flag present in the same
            // bundle.
            if (bundle.getBoolean("star_biometrics")) {
                pageData?.signInTypes = SignInTypes.MS
                pageData?.isFinishActivity=true
                // A needs_login flag that is missing counts as false, so the default path skips
                // sign-in and goes straight to the profile screen.
                if (bundle.getBoolean("needs_login", false)) {
                    showFragment(FRSignIn.newBiometricsInstance(), false, false)
                } else {
                    val extras = Bundle().apply {
                        putBoolean("toBiometrics", true)
                    }

                    // No fragment is shown in this activity on this path; the profile screen
                    // receives toBiometrics=true.
                    startActivity(ACProfile.netIntentWithBundle(this, extras))
                }
            } else if (bundle.getBoolean("from_booking") ||
                bundle.getBoolean("from_checkin")) {
                pageData?.signInTypes = SignInTypes.MS
                pageData?.isFinishActivity=(true)
                showFragment(FRSignIn.newInstance(), false, false)
            } else if (bundle.getBoolean("from_refund_wallet")) {
                pageData?.signInTypes = SignInTypes.MS
                pageData?.isFinishActivity=(true)
                showFragment(FRSignIn.newWalletRefundInstance(), false, false)
            } else if (bundle.getBoolean("from_offers")) {
                // Launch the login page when the user comes from offers to buy them
                // and press the 'login or become a member' button.
                // When they come with a 'become a member' button, the related page,
                // which is 'signUp' page, will be navigated
                if (bundle.getBoolean("sign_up")) {
                    // The sign-up path leaves signInTypes and isFinishActivity at their
                    // PageDataLogin defaults.
                    showFragment(FRSignUp.newInstance(), false, false)
                } else {
                    pageData?.signInTypes = SignInTypes.MS
                    pageData?.isFinishActivity=(true)
                    showFragment(FRSignIn.newInstance(), false, false)
                }
            } else if (bundle.getBoolean("from_wifi")) {
                showFragment(FRSignIn.newWiFiConnectInstance(), false, false)
            }else if (bundle.getBoolean("HOME_WALLET")) {
                showFragment(FRSignIn.newToWalletInstance(), false, false)
            } else if (bundle.getBoolean("YOUTH_CLUB")) {
                showFragment(FRSignIn.newToYouthClubInstance(), false, false)
            }  else {
                // Each listed operation whose name is set to true in the extras shows a sign-in
                // fragment carrying that operation name.
                var successfullyCaught = false
              arrayListOf(
                  LoginOperationType.HOME,
                  LoginOperationType.HOME_WALLET,
                  LoginOperationType.YOUTH_CLUB,
                  LoginOperationType.AVAILABILITY_PASSENGER,
                  LoginOperationType.MYTRIPS_SAVED_PAYMENT,
                  LoginOperationType.MYTRIPS_WALLET,
                  LoginOperationType.BOOKING_CM,
                  LoginOperationType.BOOKING_WALLET,
                  LoginOperationType.BOOKING_SAVED_PAYMENT,
                  LoginOperationType.BUSINESS_UPGRADE,
                  LoginOperationType.CHECKIN_SAVED_PAYMENT,
                  LoginOperationType.CHECKIN_WALLET).forEach { type ->
                      if (bundle.getBoolean(type.name)) {
                          showFragment(FRSignIn.newInstanceWithLoginOperation(type.name), false, false)
                          successfullyCaught = true
                      }
                  }
                // Falls back to the plain sign-in fragment only when no listed operation flag
                // matched.
                if (!successfullyCaught) {
                    showFragment(FRSignIn.newInstance(), false, false)
                }
            }
        } else {
            showFragment(FRSignIn.newInstance(), false, false)
        }
    }

    /**
     * Otto calls this on the bus thread it posts from, and the response may be null; it is passed
     * unchanged to setAirports.
     */
    @Subscribe
    fun onResponse(getAllAirportResponse: GetAllAirportResponse?) {
        setAirports(getAllAirportResponse)
    }
}

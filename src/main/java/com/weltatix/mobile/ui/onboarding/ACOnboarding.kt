/*
 * Hosts the onboarding flow in an activity with the toolbar hidden. Callers start it with the
 * intent from newClearBackStackIntent, which carries the onboarding templates info as an extra.
 * onCreate creates the view model, copies that extra into it and then shows FROnboarding with it.
 * That order matters because both later steps read the lateinit viewModel. When the activity
 * finishes, an OnboardingFinished event is posted on the bus, and back presses are ignored.
 */
package com.weltatix.mobile.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.responses.OnboardingTemplatesResultInfo
import com.weltatix.mobile.ui.onboarding.event.OnboardingFinished
import com.weltatix.mobile.ui.onboarding.viewmodel.ACOnboardingViewModel
import com.weltatix.mobile.ui.onboarding.viewmodel.ACOnboardingViewModelFactory
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACOnboarding : BaseActivity() {

    /**
     * Sets the hide flag and also stores the changed properties before returning them.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val props = super.getToolbarProperties()
        props.setHideToolbar(true)
        setToolbarProperties(props)
        return props
    }

    lateinit var viewModel: ACOnboardingViewModel

    override fun getContentLayoutId(): Int {
        return R.layout.ac_onboarding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before handleArguments and showOnboardingFragment, because reading the
        // lateinit viewModel before it is assigned throws.
        viewModel = ViewModelProvider(this, ACOnboardingViewModelFactory()).get(ACOnboardingViewModel::class.java)

        handleArguments()
        showOnboardingFragment()
    }

    private fun showOnboardingFragment() {
        // Passes whatever handleArguments stored, which is null when the intent had no matching
        // extra.
        showFragment(FROnboarding.newInstance(viewModel.onboardingTemplatesResultInfo), AnimationType.ENTER_WITH_ALPHA, false)
    }

    companion object {
        private const val ONBOARDING_TEMPLATE_RESULT_INFO_KEY = "ONBOARDING_TEMPLATE_RESULT_INFO_KEY"

        @JvmStatic
        fun newClearBackStackIntent(context: Context?, onboardingTemplatesInfo: OnboardingTemplatesResultInfo?): Intent {
            return Intent(context, ACOnboarding::class.java).apply {
                putExtra(ONBOARDING_TEMPLATE_RESULT_INFO_KEY, onboardingTemplatesInfo)
                // If an instance already sits in the task, CLEAR_TOP removes the activities above
                // it and SINGLE_TOP reuses that instance instead of creating another.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    private fun handleArguments() {
        viewModel.onboardingTemplatesResultInfo = when {
            // API 33+ offers the type-safe getParcelableExtra overload
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getParcelableExtra(ONBOARDING_TEMPLATE_RESULT_INFO_KEY,
                    OnboardingTemplatesResultInfo::class.java)
            }
            else -> {
                // The untyped read is followed by an as? cast, which gives null when the extra is
                // missing or has another type.
                intent.getParcelableExtra<Parcelable>(ONBOARDING_TEMPLATE_RESULT_INFO_KEY) as? OnboardingTemplatesResultInfo
            }
        }
    }

    /**
     * Posted only when the activity is finishing, not on configuration-change recreation.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            BusProvider.post(OnboardingFinished())
        }
    }

    /**
     * Not calling super keeps the back button from closing onboarding.
     */
    override fun onBackPressed() {
        // Nothing to do
    }
}

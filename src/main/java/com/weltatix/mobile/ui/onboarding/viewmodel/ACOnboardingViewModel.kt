/*
 * ViewModel holding one nullable onboarding templates result, which stays null until assigned.
 */
package com.weltatix.mobile.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.OnboardingTemplatesResultInfo

class ACOnboardingViewModel : ViewModel() {

    var onboardingTemplatesResultInfo:OnboardingTemplatesResultInfo?=null
}

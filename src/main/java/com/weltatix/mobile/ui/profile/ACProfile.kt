/*
 * Hosts the profile screens. On first creation it reads the intent extras into a PageDataProfile,
 * then shows either the biometrics part of FRMyInfo or FRProfile. Otto delivers lookup and airport
 * responses to the @Subscribe handlers: lookups are stored in pageData, and airports are passed to
 * setAirports. The base activity reads and replaces pageData through getPageData and setPageData.
 */
package com.weltatix.mobile.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetLookupResponse
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACProfile: BaseActivity() {

	private var pageData : PageDataProfile = PageDataProfile()

	companion object {

		fun newIntent(context: Context): Intent {
			return Intent(context, ACProfile::class.java)
		}

		fun netIntentWithBundle(context: Context, bundle: Bundle): Intent {
			val intent = Intent(context, ACProfile::class.java)
			intent.putExtras(bundle)
			return intent
		}
	}

	override fun getPageData(): PageDataProfile {
		return pageData
	}

	override fun setPageData(pageData: Any) {
		this.pageData = pageData as PageDataProfile
	}

	override fun getToolbarProperties(): ToolbarProperties {
		val toolbarProperties = super.getToolbarProperties()
		toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
		toolbarProperties.setActionType(ToolbarProperties.ActionType.DONE)
		return toolbarProperties!!
	}

	override fun getContentLayoutId(): Int {
		return R.layout.ac_profile
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// After recreation the framework restores the fragments, so neither the page data nor a
		// new fragment is loaded again.
		if (savedInstanceState != null) return
		loadPageData(intent)

		if (intent.extras != null) {
			val bundle = intent.extras!!
			if (bundle.getBoolean("toBiometrics", false)) {
				showFragment(FRMyInfo.newBiometricsInstance())
				return
			}
		}

		showFragment(FRProfile.newInstance())
	}

	@Subscribe
	fun onResponse(response: GetLookupResponse?) {
		// A null response or null resultInfo leaves the stored lookup unchanged.
		if (response == null || response.resultInfo == null) return
		val lookup = response.resultInfo
		pageData.setLookup(lookup)
	}

	@Subscribe
	fun onResponse(response: GetAllAirportResponse?) {
		setAirports(response)
	}

	private fun loadPageData(intent: Intent?) {
		if (intent == null) return
		// Defaults to 0 when the extra is absent.
		pageData.missingInfo = intent.getIntExtra("isMissingInformation", 0)

		if (intent.extras != null) {
			// The member detail comes from the current login info. The flow stays null when only
			// toBiometrics is set.
			if (intent.extras!!.containsKey("missingConfirmationCheck") || intent.extras!!.getBoolean("toBiometrics", false)) {
				val flow = intent.getSerializableExtra("missingConfirmationCheck") as MissingConfirmationFlow?
				pageData.memberDetail = THYApp.getInstance().loginInfo
				pageData.missingConfirmationFlow = flow
			}
		}
	}
}

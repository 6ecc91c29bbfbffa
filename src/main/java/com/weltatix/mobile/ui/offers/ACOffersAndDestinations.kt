/*
 * Hosts the offers-and-destinations screen. On first creation it builds a fresh PageDataOffers,
 * hands it to a view model through a factory, fills it from intent extras, the app-wide promotion
 * and the home airport's country code, then shows the fragment. getPageData creates page data
 * lazily if none is held yet. Airport responses arrive through an Otto subscriber, and the
 * companion builds a launch intent carrying a deep link URL.
 */
package com.weltatix.mobile.ui.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.ui.offers.model.ACOffersAndDestinationsViewModel
import com.weltatix.mobile.ui.offers.model.ACOffersAndDestinationsViewModelFactory
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACOffersAndDestinations : BaseActivity() {

    private lateinit var viewModel: ACOffersAndDestinationsViewModel

    private var pageData: PageDataOffers? = null

    /**
     * Callers never get null, even before onCreate assigns page data; the created instance is
     * cached.
     */
    override fun getPageData() = pageData ?: PageDataOffers().also {
        pageData = it
    }

    override fun setPageData(data: Any) {
        // The unchecked cast throws ClassCastException for anything other than PageDataOffers.
        pageData = data as PageDataOffers
    }

    override fun getContentLayoutId() = R.layout.ac_offersanddestinations

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.title = getStrings(R.string.OffersAndDestinations)
        toolbarProperties.actionType = ToolbarProperties.ActionType.NONE
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.color = ToolbarProperties.ToolbarColor.TRANSPARENT
        return toolbarProperties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When restoring from saved state, setup stops here, so viewModel is not assigned and the
        // fragment is not shown again on this path.
        if (savedInstanceState != null) {
            return
        }

        // Replaces any lazily created page data; the factory receives this same instance.
        pageData = PageDataOffers()

        val viewModelFactory =
            ACOffersAndDestinationsViewModelFactory(pageData as PageDataOffers)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ACOffersAndDestinationsViewModel::class.java)

        // Receive params
        intent.extras?.let {
            // A missing "to_list" key yields false.
            viewModel.pageData?.isToList = it.getBoolean("to_list")
        }

        // Set promotion info
        if (THYApp.getInstance().thyPromotion != null) {
            viewModel.pageData?.setThyPromotionInfo(
                Utils.deepClone(THYApp.getInstance().thyPromotion)
            )
        }

        // countryCodeString keeps its default unless a home airport with a country code is
        // present.
        if (THYApp.getInstance().homeAirPort != null &&
            THYApp.getInstance().homeAirPort.city.country.code != null
        ) {
            viewModel.pageData?.countryCodeString = (
                THYApp.getInstance().homeAirPort.city.country.code
            )
        }

        showFragment(
            FragmentFactory
                .Builder(FROffersAndDestinations.newInstance())
                .addToBackStack(false)
                .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                .build()
        )
    }

    /**
     * Otto calls this for each GetAllAirportResponse posted on the bus.
     */
    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    companion object {

        fun newIntentForDiscoverDeepLink(context: Context?, keyUrl: String?): Intent {
            val bundle = Bundle()
            // Null or empty keyUrl leaves the "keyDeepLinkUrl" extra absent, so the intent carries
            // an empty bundle.
            if (StringsUtil.isNotEmpty(keyUrl)) {
                bundle.putString("keyDeepLinkUrl", keyUrl)
            }
            val intent = Intent(context, ACOffersAndDestinations::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}

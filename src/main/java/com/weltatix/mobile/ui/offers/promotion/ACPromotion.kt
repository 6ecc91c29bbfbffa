/*
 * Hosts the promotion flow: onCreate builds a fresh PageDataOffers, hands that same instance to
 * the activity's ACPromotionViewModel through its factory, passes the intent extras to the view
 * model and shows FRPromotionCityHome as the first screen. Airport list responses that arrive on
 * the Otto bus are forwarded to setAirports.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.ACPromotionViewModel
import com.weltatix.mobile.ui.offers.promotion.model.ACPromotionViewModelFactory
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.FragmentFactory

class ACPromotion : BaseActivity() {

    private lateinit var viewModel: ACPromotionViewModel
    private var pageData: PageDataOffers? = null

    /**
     * Creates the page data lazily, so callers that run before onCreate still get a non-null
     * object; onCreate then replaces it with a new instance.
     */
    override fun getPageData(): PageDataOffers {
        if (pageData == null) {
            pageData = PageDataOffers()
        }
        return pageData!!
    }

    override fun setPageData(pageData: Any) {
        // Throws ClassCastException for anything that is not a PageDataOffers.
        this.pageData = pageData as PageDataOffers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageData = PageDataOffers()
        viewModel = ViewModelProvider(
            this,
            ACPromotionViewModelFactory(getPageData())
        )[ACPromotionViewModel::class.java]

        viewModel.setPrepareData(intent.extras)

        val fragmentFactory =
            FragmentFactory.Builder(FRPromotionCityHome.newInstance())
                .addToBackStack(false)
                .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                .build()
        showFragment(fragmentFactory)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.ac_offersanddestinations
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }
}

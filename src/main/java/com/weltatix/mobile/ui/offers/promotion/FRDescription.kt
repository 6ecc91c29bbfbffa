/*
 * Shows the city guide introduction for the current promotion and, when a hotel banner URL is
 * configured, a banner that opens a hotel booking page. onViewCreated builds a fragment-scoped
 * view model from the page data, copies the city promotion into it, and fills the views only when
 * a city guide is present. The click handler later reads that stored promotion to pick an airport
 * code and dates, prefers a configured booking URL over one generated by BookingCom, and opens the
 * result in FRWebPage.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrOffersDescriptionBinding
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FRDescriptionViewModel
import com.weltatix.mobile.ui.offers.promotion.model.FRDescriptionViewModelFactory
import com.weltatix.mobile.util.BookingCom
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.FragmentFactory

class FRDescription : BindableBaseFragment<FrOffersDescriptionBinding>() {

    private var pageData: PageDataOffers? = null
    private lateinit var viewModel: FRDescriptionViewModel

    override fun getLayoutId(): Int {
        return R.layout.fr_offers_description
    }

    companion object {

        fun newInstance(): FRDescription {
            val args = Bundle()
            val fragment = FRDescription()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        pageData = getPageData() as PageDataOffers
        // Scoped to this fragment, unlike FRActivities, which takes its view model from the
        // activity.
        viewModel = ViewModelProvider(
            this,
            FRDescriptionViewModelFactory(pageData!!)
        )[FRDescriptionViewModel::class.java]
        viewModel.thyCityPromotion = viewModel.pageData.getThyCityPromosyonInfo()

        // Without a city guide none of the views are touched, so the banner keeps whatever
        // visibility the layout gives it.
        if (viewModel.thyCityPromotion != null && viewModel.thyCityPromotion?.cityGuide != null) {
            binding.frOffersDescriptionTvtitle.text =
                viewModel.thyCityPromotion?.cityGuide?.getIntroTitle()
            binding.frOffersDescriptionTvDescription.text = StringsUtil.getHtmlText(
                viewModel.thyCityPromotion?.cityGuide?.getIntroduction() ?: ""
            )

            val bannerData =
                THYAppData.getInstance().getWebUrl("BANNER_HOTEL_DISCOVER_PAGE")
            if (bannerData != null && !TextUtils.isEmpty(bannerData.url)) {
                // The height is set on the first global layout, and the listener then removes
                // itself, so the resize runs once per view creation.
                binding.frOffersEscriptionLlRoot
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Banner height follows the screen width at a fixed ratio
                            val size: IntArray = DeviceUtil.getScreenSize(context)
                            val width: Int = size[0]
                            // For example, a screen 1080 px wide gives 1080 / 1.9 = 568.4, which
                            // is truncated to 568 px.
                            binding.frOffersDescriptionRlHotelBanner.layoutParams.height =
                                (width / 1.9f).toInt()

                            binding.frOffersEscriptionLlRoot
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                        }
                    })

                ImageUrlUtil.loadImageIntoView(
                    context,
                    binding.frOffersDescriptionImHotelBanner,
                    bannerData.url
                )
                binding.frOffersDescriptionCvHotelBanner.visibility = View.VISIBLE
                // The click listener is attached only when the banner is shown.
                binding.frOffersDescriptionRlBookAHotel.setOnClickListener{
                    onBookAHotelClick()
                }
            } else {
                binding.frOffersDescriptionCvHotelBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses the source for the hotel page: the first promotion if the promotion list is
     * non-empty, otherwise the city guide; with neither, the click does nothing. In both branches
     * a non-empty configured BookAHotel URL is used as is, and the airport code and dates feed
     * only the generated fallback.
     */
    private fun onBookAHotelClick() {
        val url: String
        val title = Strings.getString(R.string.BookAHotel)
        if (!CollectionUtil.isNullOrEmpty(viewModel.thyCityPromotion?.promotions)) {


            // Only the first promotion is read; its arrival airport code and departure date range
            // may each be null and are passed on unchanged.
            val promotion = viewModel.thyCityPromotion?.promotions?.get(0)
            val airportCode =
                promotion?.arrivalAirport?.code

            val webUrl =
                THYAppData.getInstance().getWebUrl("BookAHotel")
            if (webUrl != null && StringsUtil.isNotEmpty(webUrl.url)) {
                url = webUrl.url
            } else {
                url = BookingCom.generateBookingComUrl(
                    BookingCom.Label.CityGuide,
                    promotion?.departureStartDate,
                    promotion?.departureEndDate,
                    airportCode
                )
            }

            val fragmentFactory = FragmentFactory.Builder(
                FRWebPage.newInstance(
                    title, url, true
                )
            ).setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .build()

            showFragment(fragmentFactory)
        } else if (viewModel.thyCityPromotion?.cityGuide != null) {
            val airportCode =
                if (viewModel.thyCityPromotion?.cityGuide?.airports?.isNotEmpty() == true)
                    viewModel.thyCityPromotion?.cityGuide?.airports?.get(0)
                else
                    ""


            val webUrl =
                THYAppData.getInstance().getWebUrl("BookAHotel")
            if (webUrl != null && StringsUtil.isNotEmpty(webUrl.url)) {
                url = webUrl.url
            } else {
                url = BookingCom.generateBookingComUrl(
                    BookingCom.Label.CityGuide,
                    null,
                    null,
                    airportCode
                )
            }

            val fragmentFactory = FragmentFactory.Builder(
                FRWebPage.newInstance(
                    title, url, true
                )
            ).setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .build()

            showFragment(fragmentFactory)
        }
    }
}

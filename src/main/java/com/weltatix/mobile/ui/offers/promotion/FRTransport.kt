/*
 * Shows airport transport details for a promoted city: public-transport text with distance and
 * time, taxi text with price, and an optional rent-a-car banner. setUI casts the page data, builds
 * FRTransportViewModel through its factory and calls setThyPromotion before reading
 * thyCityPromotion; each section is filled only when its part of the city guide is non-null.
 * Tapping the rent-a-car row opens the configured web page, and tapping the guide container saves
 * the content layout as an image. That save runs either at once when storage permission is already
 * granted or from onRequestPermissionsResult when a grant arrives.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrOffersTransportBinding
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FRTransportViewModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils

class FRTransport : BindableBaseFragment<FrOffersTransportBinding>() {

    private lateinit var viewModel: FRTransportViewModel

    override fun getLayoutId(): Int {
        return R.layout.fr_offers_transport
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array, as from a cancelled request, gives null here and so no save; 0 is
        // PackageManager.PERMISSION_GRANTED.
        val maybeResult = grantResults.firstOrNull()

        if (maybeResult == 0) {
            Utils.saveContentAsImage(context, binding.frOffersLlContent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        onActionListener()
    }

    companion object {

        fun newInstance(): FRTransport {

            val args = Bundle()

            val fragment = FRTransport()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onActionListener() {

        /**
         * Rent A Car
         */
        binding.frTransportRlRentACar.setOnClickListener {
            onClickedRentACar()
        }

        /**
         * Save
         */
        binding.frOffersLlTransportGuideContainer.setOnClickListener {
            onClickedTransportGuideContainer()
        }
    }

    private fun setUI() {

        // The cast throws when the page data is not a PageDataOffers, before the view model is
        // built.
        pageData = pageData as PageDataOffers
        viewModel = ViewModelProvider(this, FRTransportViewModel.FRTransportViewModelFactory(pageData as PageDataOffers))
            .get(FRTransportViewModel::class.java)
        // This must run before thyCityPromotion is read below, since that is what the view model
        // exposes afterwards.
        viewModel.setThyPromotion()
        with(binding) {
            // These titles are set even when no transport information exists.
            frOffersAvgDistanceTitle.text = getStrings(R.string.AirportDistance)
            frOffersAvgTimeTitle.text = getStrings(R.string.AirportAvgTime)
            frOffersAvgPriceTitle.text = getStrings(R.string.AirportAvgTaxi)

            // Each level of the chain is checked, so a missing promotion, city guide or transport
            // info all lead to the empty-text branch.
            if (viewModel.thyCityPromotion != null && viewModel.thyCityPromotion!!.cityGuide != null && viewModel.thyCityPromotion!!.cityGuide.transportInformation != null) {
                val airportTransportInfo = viewModel.thyCityPromotion!!.cityGuide.transportInformation
                if (airportTransportInfo.publicTransport != null) {
                    frOffersTransportTitle.text = airportTransportInfo.title
                    // Empty or null content leaves the view's existing text unchanged instead of
                    // rendering empty HTML.
                    if (!TextUtils.isEmpty(airportTransportInfo.publicTransport.content)) {
                        frOffersTransportContext.text =
                            Html.fromHtml(airportTransportInfo.publicTransport.content)
                    }
                    frOffersAvgDistance.text = airportTransportInfo.publicTransport.distance
                    frOffersAvgTime.text = airportTransportInfo.publicTransport.time
                }

                if (airportTransportInfo.taxi != null) {
                    if (!TextUtils.isEmpty(airportTransportInfo.taxi.content)) {
                        frOffersTransportTaxi.text = Html.fromHtml(airportTransportInfo.taxi.content)
                    }
                    frOffersAvgPrice.text = airportTransportInfo.taxi.price
                }

                // The banner only appears when this web-URL entry exists and has a non-empty url;
                // otherwise its card is hidden.
                val bannerRentACar = THYAppData.getInstance().getWebUrl("BANNER_RENTACAR")
                if (bannerRentACar != null && !TextUtils.isEmpty(bannerRentACar.url)) {
                    binding.frOffersLlRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The height waits for layout and keeps a 1.9:1 ratio to the screen
                            // width, for example 1080 / 1.9 = 568.4, stored as 568.
                            val screenWidth = DeviceUtil.getScreenSize(this@FRTransport.context)[0]
                            val calculatedHeight = screenWidth / 1.9f
                            binding.frTransportRlRentACarBanner.layoutParams.height =
                                calculatedHeight.toInt()
                            // Removing the listener makes the resize run once rather than on every
                            // later layout pass.
                            binding.frOffersLlRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })

                    Glide.with(requireContext())
                        .load(bannerRentACar.url)
                        .into(binding.frTransportIvRentACarBanner)
                    binding.frTransportCvRentACarBanner.visibility = View.VISIBLE
                } else {
                    binding.frTransportCvRentACarBanner.visibility = View.GONE
                }
            } else
                frOffersTransportContext.text = ""
        }
    }

    private fun onClickedRentACar() {
        val title = Strings.getString(R.string.RentACar)
        // A missing entry makes the let block skip, and an empty url also opens nothing.
        val rentACarItem = THYAppData.getInstance().getWebUrl("RentACar")

        rentACarItem?.let {
            if (StringsUtil.isNotEmpty(rentACarItem.url)) {
                showWebFragment(
                    title,
                    rentACarItem.url,
                    true,
                    FRTransport::class.java.name,
                    "RentACar"
                )
            }
        }
    }

    private fun onClickedTransportGuideContainer() {
        // Without permission nothing is saved here; the same save happens in
        // onRequestPermissionsResult when a grant result arrives.
        if (PermissionsUtil.isStoragePermissionGranted(this)) {
            Utils.saveContentAsImage(context, binding.frOffersLlContent)
        }
    }
}

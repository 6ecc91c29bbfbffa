/*
 * Shows one passenger's meal coupon: the name, the flight number and a QR code image decoded from
 * Base64 text. The meal comes from the fragment arguments and is read in onViewCreated before
 * setUI fills the views. A link opens the restaurant list dialog, and it is hidden only when the
 * reissue page data has no restaurant details.
 */
package com.weltatix.mobile.ui.reissue

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrOthelloMealItemBinding
import com.weltatix.mobile.network.responses.OthelloMeal
import com.weltatix.mobile.util.Base64
import com.weltatix.mobile.util.extensions.gone

class FROthelloMealPage : BindableBaseFragment<FrOthelloMealItemBinding>() {

    /**
     * Null when the arguments hold no meal, in which case the name and flight-number views get
     * null text.
     */
    private var othelloMeal: OthelloMeal? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readBundleData()
        setUI()
    }

    private fun readBundleData() {
        if (arguments?.getSerializable("bundleTagOthelloMeal") != null)
            othelloMeal = arguments?.getSerializable("bundleTagOthelloMeal") as OthelloMeal?
    }

    private fun setUI() {
        binding.apply {
            frOthelloMealItemTvPassengerName.text = othelloMeal?.name?.fullName
            frOthelloMealItemTvPassengerFlightNumber.text = othelloMeal?.flightNumber
            // The link is hidden only when the page data is a PageDataReissue whose restaurant
            // list is null; with any other page data the link stays visible.
            if(getPageData() is PageDataReissue){
                val pageData = getPageData() as? PageDataReissue
                if(pageData?.qrCodeMealRestaurantDetailList == null){
                    frOthelloMealItemTvRestaurantList.gone()
                }
            }
            // The listener is attached even when the link is hidden, but a gone view cannot be
            // clicked.
            frOthelloMealItemTvRestaurantList.setOnClickListener {
                showFragment(FROthelloRestaurantListPage.newInstance())
            }
        }
        setQRCode()
    }


    private fun setQRCode() {
        binding.frOthelloMealItemIvQrCode.apply {
            this.setImageBitmap(this@FROthelloMealPage.getQRCodeImage())
            // Lets the ImageView resize its bounds to keep the bitmap's aspect ratio.
            adjustViewBounds = true
        }
    }

    private fun getQRCodeImage(): Bitmap {
        // The QR code arrives as Base64 text; its decoded bytes must form an image format that
        // BitmapFactory can read.
        val data: ByteArray = Base64.decode(othelloMeal?.qrCode)
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        return bitmap
    }


    companion object {
        /**
         * The meal is stored as a Serializable under the key that readBundleData reads back.
         */
        fun newInstance(
            othelloMeal: OthelloMeal?,
        ): FROthelloMealPage {
            val fragment = FROthelloMealPage()
            val args = Bundle()
            args.putSerializable("bundleTagOthelloMeal", othelloMeal)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_othello_meal_item
    }
}

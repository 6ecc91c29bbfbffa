/*
 * Activity that hosts the miles screens. On first creation it builds its page data and a view
 * model from that data, then uses intent extras to pick one root fragment. For the award-flight
 * case, it first copies data from a booking bundle into the view model's page data. Permission
 * results are sent back out on the event bus as a capture event, and airport responses come in
 * through a bus subscriber. sendClearTokenRequest enqueues a clear-token request and then wipes
 * the stored pnr and token.
 */
package com.weltatix.mobile.ui.miles

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.AcMilesBinding
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.ui.booking.util.model.BookingBundle
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent
import com.weltatix.mobile.ui.miles.model.ACMilesViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute
import com.weltatix.mobile.ui.miles.view.FRAwardFlight
import com.weltatix.mobile.ui.miles.view.FRBuyMiles
import com.weltatix.mobile.ui.miles.view.FRMiles
import com.weltatix.mobile.ui.miles.view.FRProgramPartnership
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACMiles : BaseActivity() {
    private lateinit var binding: AcMilesBinding
    private var pageData: PageDataMiles? = null
    private lateinit var viewModel: ACMilesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation from saved state nothing below runs, so binding and viewModel stay
        // uninitialized; sendClearTokenRequest checks for this with isInitialized.
        if (savedInstanceState != null) {
            return
        }

        binding = AcMilesBinding.inflate(LayoutInflater.from(this))
        // getPageData falls back to a new PageDataMiles when none is set, so the non-null
        // assertion on the next line always holds.
        pageData = this.getPageData()
        viewModel = ViewModelProvider(this, ACMilesViewModel.ACMilesViewModelFactory(pageData!!)).get(
            ACMilesViewModel::class.java
        )
        viewModel.setupProcess()

        val extras = intent.extras
        // Keys are checked in order: flight_item, then the buy-miles flag, then
        // program_partnership. Extras with none of them show the default miles screen.
        if (extras != null) {
            if (extras.containsKey("flight_item")) {
                // A missing or null value leaves bundleData null, and all of the copying below is
                // skipped.
                viewModel.bundleData = extras.getSerializable("flight_item") as BookingBundle?

                val bundleData = viewModel.bundleData
                // Each of flight, trip type and passenger types is copied into the view model's
                // page data only when it is non-null.
                bundleData?.apply {
                    bundleData.flight?.apply {
                        viewModel.pageData.setFlightItem(flight)
                    }
                    bundleData.tripType?.apply {
                        viewModel.pageData.tripType = tripType
                    }
                    bundleData.passengerTypes?.apply {
                        viewModel.pageData.passengerTypes = bundleData.passengerTypes
                    }
                }

                showFragment(
                    FragmentFactory.Builder<FRAwardFlight>(FRAwardFlight.newInstance())
                        .addToBackStack(false).build()
                )
            } else if (extras.containsKey("bundleTagBuyMiles") && extras.getBoolean(
                    "bundleTagBuyMiles",
                    false
                )
            ) {
                val route = PurchasingRoute.MILE_TRANSACTIONS
                // Reached only when the buy-miles extra is present and true; a false value falls
                // through to the program_partnership check and then to the default.
                showFragment(
                    FragmentFactory.Builder<FRBuyMiles>(FRBuyMiles.newInstance())
                        .addToBackStack(false).build()
                )
            } else if (extras.containsKey("program_partnership")) {
                showFragment(
                    FragmentFactory.Builder<FRProgramPartnership>(FRProgramPartnership.newInstance())
                        .addToBackStack(false).build()
                )
            } else {
                showFragment(
                    FragmentFactory.Builder<FRMiles>(FRMiles.newInstance()).addToBackStack(false).build()
                )
            }
        } else {
            showFragment(
                FragmentFactory.Builder<FRMiles>(FRMiles.newInstance()).addToBackStack(false).build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An event is posted for every permission result. granted comes from the first
        // WRITE_EXTERNAL_STORAGE entry, so permissions [CAMERA, WRITE_EXTERNAL_STORAGE] with
        // results [granted, denied] give false; without that entry the event keeps its default.
        val message = CapturePermissionGrantedEvent()
        for (i in permissions.indices) {
            if (TextUtils.equals(permissions[i], android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                message.granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                break
            }
        }
        BusProvider.post(message)
    }

    /**
     * Does nothing if the view model was never created or if both pnr and token are empty.
     * Otherwise the request is built while pnr and token still hold their values, and only then
     * are they cleared.
     */
    fun sendClearTokenRequest() {
        if (!this::viewModel.isInitialized) {
            return
        }

        if (TextUtils.isEmpty(viewModel.pageData.pnr) && TextUtils.isEmpty(viewModel.pageData.token)) {
            return
        }

        enqueue(viewModel.prepareGetClearTokenRequest())

        viewModel.pageData.clearPnr()
        viewModel.pageData.token = null
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.MILES
    }

    /**
     * When no page data has been set, every call returns a new PageDataMiles that is not stored,
     * so two calls give two different instances.
     */
    override fun getPageData(): PageDataMiles {
        return pageData ?: PageDataMiles()
    }

    override fun setPageData(pageData: Any) {
        // Any argument that is not a PageDataMiles throws ClassCastException.
        this.pageData = pageData as PageDataMiles
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        return toolbarProperties
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_miles
    }

    companion object {

        @JvmStatic
        fun newIntentForBuyMiles(context: Context, isBuyMileMode: Boolean): Intent {
            val bundle = Bundle()
            bundle.putBoolean("bundleTagBuyMiles", isBuyMileMode)
            val intent = Intent(context, ACMiles::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}

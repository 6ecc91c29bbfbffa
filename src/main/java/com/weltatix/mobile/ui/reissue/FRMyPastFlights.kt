/*
 * Shows the signed-in user's past flights and lets them remove entries. When the view is created,
 * the fragment requests past reservations, and the Otto-subscribed onResponse passes the result to
 * the view model. The view model's reservationDetailInfo observer then either fills the recycler
 * view or shows the empty panel. Each removal is counted in the view model's deleteCount, its
 * delete request is sent after a delay, and the list is fetched again only when the counter
 * returns to zero through a delete response or a delete error. A failed fetch shows the service's
 * message and a refresh button that repeats the request.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsFlightAdapter
import com.weltatix.mobile.databinding.FrMyPastFlightsBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.DeletePastFlightsResponse
import com.weltatix.mobile.network.responses.GetPastFlightResponse
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.ui.reissue.viewmodel.FRMyPastFlightsViewModel
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.PnrType
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class FRMyPastFlights : FRReissueBaseNew<FrMyPastFlightsBinding>(), View.OnClickListener {
    private val viewModel: FRMyPastFlightsViewModel by viewModels()

    companion object {
        fun newInstance(): FRMyPastFlights {
            return FRMyPastFlights()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_my_past_flights
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageData must be a PageDataReissue, or this cast throws a ClassCastException.
        pageDataReissue = pageData as PageDataReissue
        getPastFlights()
        setUI()
    }

    fun setUI() {
        binding.frMyPastFlightsTvRefresh.setOnClickListener(this)
        // The adapter is rebuilt on every successful result. A result that is null or unsuccessful
        // goes to showNoFlights, and so does a successful one whose myTrips list is empty.
        viewModel.reservationDetailInfo.observe(viewLifecycleOwner) {
            if (it?.isSuccess.getOrFalse()) {
                binding.frMyPastFlightsClNoFlightsAvailable.gone()
                if (viewModel.myTrips.isEmpty()) {
                    showNoFlights()
                } else {
                    val adapter = MyTripsFlightAdapter(
                        baseActivity.baseContext,
                        null,
                        null,
                        true,
                        PnrType.PAST_FLIGHT,
                        "",
                        object : MyTripsFlightAdapter.ReservationListener {
                            // Each removal raises deleteCount at once but sends its delete only
                            // 5000 ms later, on the handler the adapter supplies. With two quick
                            // removals the count reaches 2. The first reply brings it to 1 and the
                            // second to 0, which triggers a single reload.
                            override fun onReservationRemoved(item: MyTripsItem?, deleteHandler: Handler) {
                                viewModel.deleteCount++
                                deleteHandler.postDelayed({
                                    enqueue(viewModel.deleteFlight(item!!.option))
                                }, 5000L)
                            }

                            override fun onReservationClicked(item: MyTripsItem) {
                            }

                        },
                        object : MyTripsFlightAdapter.RequestReceiptListener {
                            override fun onRequestReceiptClicked(bookingCheckinResult: String, bookingSalesResult: String?, view: View) {
                                showWebFragmentWithKey(
                                    "EINVOICE_URL",
                                    Strings.getString(R.string.EBillHtmlAnd)
                                )
                            }

                        },
                        true,
                        viewModel.getRequestReceiptActive()
                    )
                    // apply hands back the recycler view, and run then submits myTrips to the
                    // adapter that was just attached to it.
                    binding.frMyPastFlightsRvPastFlights.apply {
                        visible()
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }.run {
                        adapter.submitList(viewModel.myTrips)
                    }
                }
            } else {
                showNoFlights()
            }
        }
    }

    /**
     * Shows the empty state with the no-past-flights message. The refresh button stays hidden
     * because there is nothing to retry.
     */
    private fun showNoFlights() {
        binding.frMyPastFlightsRvPastFlights.gone()
        binding.frMyPastFlightsClNoFlightsAvailable.visible()
        binding.frMypastFlightsTvNoFlightsTitle.visible()

        with(binding) {
            frMypastFlightsIvIcon.setImageResource(R.drawable.ic_plane_outline)
            frMyPastFlightsTvDesc.text = getStrings(R.string.NoPastFlightsAvailableMessage)
            frMyPastFlightsTvRefresh.gone()
        }
    }

    /**
     * No request is sent for a signed-out user. Instead the empty panel appears with a blank
     * description and no refresh button.
     */
    private fun getPastFlights() {
        if (baseActivity.isMsUserLoggedIn) {
            enqueue(ReservationUtil.createGetPastReservationsRequest())
        }else{
            binding.frMyPastFlightsRvPastFlights.gone()
            binding.frMyPastFlightsClNoFlightsAvailable.visible()
            binding.frMypastFlightsTvNoFlightsTitle.visible()
            with(binding){
                frMypastFlightsIvIcon.setImageResource(R.drawable.ic_plane_outline)
                frMyPastFlightsTvDesc.text = ""
                frMyPastFlightsTvRefresh.gone()
            }
        }
    }

    @Subscribe
    fun onResponse(response: DeletePastFlightsResponse) {
        // Reload the list once every pending deletion has finished
        viewModel.deleteCount--
        if (viewModel.deleteCount == 0) {
            getPastFlights()
        }
    }

    @Subscribe
    fun onResponse(response: GetPastFlightResponse?) {
        response?.run {
            viewModel.setReservationDetailInfo(this.resultInfo)
        }
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        model?.let {
            // A failed delete lowers deleteCount just as a successful one does. One failure
            // therefore still lets the reload run once the other pending deletes finish.
            if (it.serviceMethod == ServiceMethod.DELETE_PAST_FLIGHTS.methodId) {
                viewModel.deleteCount--
                if (viewModel.deleteCount == 0) {
                    getPastFlights()
                }
            } else if (it.serviceMethod == ServiceMethod.GET_PAST_FLIGHTS.methodId && it.statusCode == RangedStatusCode.FAILED.code
            ) {
                // This branch runs only for a past-flights fetch error whose status code is
                // FAILED, and other errors leave the screen unchanged. The title is hidden,
                // statusDesc is rendered as HTML, and the refresh button is shown so the user can
                // retry.
                binding.frMyPastFlightsRvPastFlights.gone()
                binding.frMyPastFlightsClNoFlightsAvailable.visible()
                binding.frMypastFlightsTvNoFlightsTitle.gone()

                with(binding) {
                    frMypastFlightsIvIcon.setImageResource(R.drawable.ic_exclamation_outline)
                    frMyPastFlightsTvDesc.visible()
                    frMyPastFlightsTvDesc.text = Html.fromHtml(it.statusDesc)
                    frMyPastFlightsTvRefresh.visible()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Refresh goes through getPastFlights, so it sends nothing while the user is signed
            // out.
            binding.frMyPastFlightsTvRefresh -> {
                getPastFlights()
            }
        }
    }
}

/*
 * Collects one surname per passenger in a dialog and submits them for a check against the booking.
 * On creation it builds a view model from the reissue page data, fills a list adapter with one
 * blank item per expected passenger, and wires the close and done buttons. Done sends the request
 * only when every row yields a non-empty surname after Turkish-character replacement; otherwise it
 * marks the page data as not controlled and shows a message. The reply arrives through an Otto bus
 * subscription, which stores the surnames and travelers in the page data, posts a success event
 * and closes the dialog.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.CheckSurnameListAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrCheckAllPassengersBinding
import com.weltatix.mobile.network.responses.CheckSurnameResponse
import com.weltatix.mobile.ui.reissue.util.event.SurnamesControlSuccess
import com.weltatix.mobile.ui.reissue.util.model.CheckSurnameItem
import com.weltatix.mobile.ui.reissue.viewmodel.FRCheckAllPassengerViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRCheckAllPassengerViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.checkin.CheckInUtil

/**
 * Dialog that asks for the surnames of all passengers in the booking and checks them.
 */
class FRCheckAllPassenger : BindableBaseDialogFragment<FrCheckAllPassengersBinding>() {

    companion object {
        /**
         * @return a new [FRCheckAllPassenger] instance with an empty argument bundle
         */
        fun newInstance(): FRCheckAllPassenger {
            return FRCheckAllPassenger().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var viewModel: FRCheckAllPassengerViewModel
    private var adapter: CheckSurnameListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The cast throws ClassCastException unless the host supplied a PageDataReissue.
        val pageData = pageData as PageDataReissue
        val viewModelFactory = FRCheckAllPassengerViewModelFactory(pageData)
        viewModel = ViewModelProvider(this, viewModelFactory)[FRCheckAllPassengerViewModel::class.java]

        binding.frCheckAllPassengersTvPNR.text = viewModel.pageData.pnr

        binding.frCheckAllPassengersIvClose.setOnClickListener {
            dismiss()
        }

        // The adapter is built only when the passenger count has a value; with a count of 3 it
        // gets three blank items that the rows fill in.
        adapter = viewModel.passengerCount.value?.let { passengerCount ->
            val items = ArrayList<CheckSurnameItem>(passengerCount).apply {
                repeat(passengerCount) {
                    add(CheckSurnameItem())
                }
            }

            CheckSurnameListAdapter(items)
        }

        binding.frCheckAllPassengersRvSurnames.layoutManager = context?.let {
            RecyclerViewUtil.getLayoutManager(it)
        }
        binding.frCheckAllPassengersRvSurnames.setHasFixedSize(true)
        binding.frCheckAllPassengersRvSurnames.adapter = adapter

        binding.frCheckAllPassengersBtnDone.setOnClickListener {
            if (checkAllSurnamesEntered()) {
                sendCheckSurnameRequest()
            } else {
                viewModel.pageData.isAllPassengerControlled = false
                DialogUtils.showMessageDialog(context, getStrings(R.string.AllPassengerAgencyControlMessage))
            }
        }

        return binding.root
    }

    override fun getCustomLayoutId() = R.layout.fr_check_all_passengers

    override fun onDialogViewCreated() {}

    private fun getSurnameList(): ArrayList<String> {
        val surnames = ArrayList<String>()

        val passengerCount = viewModel.passengerCount.value!!

        for (index in 0 until passengerCount) {
            // A row missing from the adapter counts as empty, and blank surnames are dropped, so
            // the result can be shorter than the passenger count.
            CheckInUtil.replaceTurkishChars(adapter?.items?.getOrNull(index)?.surname ?: "").let { surname ->
                if (surname.isNotEmpty()) {
                    surnames.add(surname)
                }
            }
        }

        return surnames
    }

    /**
     * Example: 3 passengers with one row left blank gives a list of 2, which differs from 3, so no
     * request is sent.
     */
    private fun checkAllSurnamesEntered() = getSurnameList().size == viewModel.passengerCount.value

    private fun sendCheckSurnameRequest() {
        // The surname list is rebuilt here from the current rows rather than reused from the
        // check.
        enqueue(viewModel.sendCheckSurnameRequest(getSurnameList()))
    }

    @Subscribe
    fun onResponse(response: CheckSurnameResponse) {
        // A response without info is ignored, leaving the dialog open and the page data unchanged.
        response.info?.let { checkSurnameInfo ->
            viewModel.pageData.isAllPassengerControlled = true
            // The surnames are read again from the adapter at reply time, so edits made while the
            // request was pending are what get stored.
            viewModel.pageData.setSurnameListForCheckSurname(getSurnameList())

            // The same cached traveler list is assigned to all three passenger lists.
            checkSurnameInfo.bookingAirTravelerListFromCache?.let { travelers ->
                viewModel.pageData.apply {
                    addedPassengers = travelers
                    agencyPassengers = travelers
                    travelerPassengers = travelers
                }
            }

            // Other subscribers on the bus learn of the successful check before this dialog
            // closes.
            BusProvider.post(SurnamesControlSuccess())
            dismiss()
        }
    }
}

/*
 * Lets the user choose between extra baggage and overweight baggage for a booked flight, above a
 * header for that flight and a list of passenger baggage allowances. onViewCreated hands the page
 * data and arguments to the view model, gives it the localized type titles, and then builds the
 * header, passenger list, type list and continue button from it. On continue, the extra-bag type
 * opens FRExtraBaggageSelection at once. Any other type first enqueues an overweight catalog
 * request, and the same screen opens from the Otto subscriber when the response arrives. Picking a
 * type in the list stores it in the view model and re-checks whether continue is enabled.
 */
package com.weltatix.mobile.ui.baggage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.BaggageTypeListAdapter
import com.weltatix.mobile.adapter.list.FlightSsrInfoAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBaggageTypeSelectionBinding
import com.weltatix.mobile.network.responses.GetOverWightBaggageOfferResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.model.BaggageType
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.setPassengerCountImage
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Calendar

class FRBaggageTypeSelection : BindableBaseFragment<FrBaggageTypeSelectionBinding>() {
    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: FRBaggageTypeSelectionViewModel by lazy {
        ViewModelProvider(this)[FRBaggageTypeSelectionViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_baggage_type_selection
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply { setTitle(getStrings(R.string.ExtraAndOverWeightBaggage)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the setup calls below, which read the option, page data and selection
        // back from the view model.
        viewModel.setFlowData(pageData as BasePage, arguments)

        val xBagTitle = Strings.getString(R.string.BaggageTypeXBagTitle)
        val xBagDesc = Strings.getString(R.string.BaggageTypeXBagDesc)
        val overWeightTitle = Strings.getString(R.string.BaggageTypeOverWeightTitle)
        val overWeightDesc = Strings.getString(R.string.BaggageTypeOverWeightDesc)
        // The type list must be set here, because setPassengerList dereferences
        // getBaggageTypeList() with !! and would throw if it were null.
        viewModel.setBaggageTypes(xBagTitle, xBagDesc, overWeightTitle, overWeightDesc)

        setFlightHeader()
        setPassengerList()
        setViewListeners()
        // Sets the button's first state from whatever selection the view model already holds.
        setContinueButtonState()
    }

    private fun setViewListeners() = with(binding) {
        frBaggageTypeBtnContinue.setOnClickListener {
            // When no type is selected, the tap does nothing.
            viewModel.getSelectedBaggageType()?.let { baggageTypeVM ->
                if (baggageTypeVM.baggageType == BaggageType.XBAG) {
                    showFragment(
                        FRExtraBaggageSelection.newInstance(
                            viewModel.getOption(),
                            viewModel.flowStarterModule,
                            viewModel.getPaymentTransactionType(),
                            viewModel.getSelectedAncillaries()
                        ), FRExtraBaggageSelection::class.java.simpleName
                    )
                } else {
                    // Overweight takes a network round trip, and the next screen opens only in
                    // onOverWeightCatalogResponse.
                    enqueue(viewModel.getOverWeightCatalogRequest())
                }
            }
        }
    }

    private fun setFlightHeader() = with(binding.frBaggageTypeHeader) {
        val option = viewModel.getOption()
        option?.let {
            // The date view gets a Calendar set to the option's first departure date.
            itemReservedFlightTfDvFlightDate.setCalendar(Calendar.getInstance().apply { time = option.firstDepartureDate })
            val departurePort = FlightUtil.getDeparturePort(option)
            val arrivalPort = FlightUtil.getArrivalPort(option)

            // The port row is filled only when both ports are found. Each label joins city and
            // airport name, so "Paris" and "Orly" become "Paris, Orly".
            if (departurePort != null && arrivalPort != null) {
                itemReservedFlightPortItems.setPortViewModel(
                    PortViewModel(
                        departurePort.code,
                        departurePort.cityName + ", " + departurePort.name,
                        arrivalPort.code,
                        arrivalPort.cityName + ", " + arrivalPort.name
                    )
                )
            }
        }
    }

    private fun setPassengerList() = with(binding) {
        frBaggageTypeClPassenger.setOnClickListener {
            frBaggageTypeElTravelerPassenger.toggle()
        }

        // State 3: expanded, state 0: collapsed
        frBaggageTypeElTravelerPassenger.setOnExpansionUpdateListener { _, state ->
            when (state) {
                // On expand, the arrow rotates from 180 to 360 and the label offers to hide the
                // info. Any state other than 3 or 0 is ignored.
                3 -> {
                    frBaggageTypeTvPassengerList.text = Strings.getString(R.string.HideBaggageAllowanceInfo)
                    Utils.rotateView(frBaggageTypeImArrow, 180, 360)
                }

                // On collapse, the arrow rotates from 0 to 180.
                0 -> {
                    frBaggageTypeTvPassengerList.text = Strings.getString(R.string.ShowBaggageAllowanceInfo)
                    Utils.rotateView(frBaggageTypeImArrow, 0, 180)
                }

                else -> {}
            }
        }

        val passengerCount = viewModel.getPassengerCount()
        frBaggageTypeTvPassengerCount.text = passengerCount.toString()
        // The count shows in blue when it is positive and in black when it is zero.
        frBaggageTypeTvPassengerCount.setTextAppearance(
            if (passengerCount > 0) R.style.TextXXXLarge_Blue else R.style.TextXXXLarge_Black,
            FontType.EXTRA_BOLD
        )
        frBaggageTypeImPassenger.setPassengerCountImage(passengerCount)

        //Passenger baggage list
        frBaggageTypeRvPassengers.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives a one-element list that wraps the passenger baggage list, along
            // with the baggage parameters from the page data.
            adapter =
                FlightSsrInfoAdapter(
                    arrayListOf(viewModel.getPassengerBaggageList()),
                    viewModel.getPageData()?.baggageParameters,
                    false
                )
        }

        //Baggage type list
        val selectedBaggageIndex =
            viewModel.getBaggageTypeList()?.indexOf(viewModel.getSelectedBaggageType()).getOrUndefined()
        // selectedBaggageIndex is the position of the current selection in the type list, and
        // indexOf gives -1 when nothing matches. The callback stores the picked item in the view
        // model.
        frBaggageTypeRvBaggageTypes.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                BaggageTypeListAdapter(
                    viewModel.getBaggageTypeList()!!,
                    selectedBaggageIndex
                ) { selectedItem ->
                    viewModel.setSelectedBaggageType(selectedItem)
                    // Re-checked after every pick, so continue becomes usable as soon as a type is
                    // chosen.
                    setContinueButtonState()
                }
        }
    }

    /**
     * The button is enabled, clickable and red only when a type is selected. Otherwise it is
     * disabled, not clickable and gray.
     */
    private fun setContinueButtonState() = with(binding.frBaggageTypeBtnContinue) {
        val enabled = viewModel.getSelectedBaggageType() != null
        isEnabled = enabled
        isClickable = enabled
        background =
            if (enabled) getDrawableRes(R.drawable.button_red) else getDrawableRes(R.drawable.button_gray)
    }

    /**
     * Receives the reply to the request enqueued from the continue button. A response without
     * resultInfo is ignored and the user stays on this screen.
     */
    @Subscribe
    fun onOverWeightCatalogResponse(response: GetOverWightBaggageOfferResponse) {
        response.resultInfo?.let { resultInfo ->
            showFragment(
                FRExtraBaggageSelection.newInstance(
                    viewModel.getOption(),
                    viewModel.flowStarterModule,
                    viewModel.getPaymentTransactionType(),
                    viewModel.getSelectedAncillaries(),
                    resultInfo
                ), FRExtraBaggageSelection::class.java.simpleName
            )
        }
    }

    companion object {
        fun newInstance(
            option: THYOriginDestinationOption?,
            flowStarterModule: String?,
            paymentTransactionType: PaymentTransactionType?
        ) =
            FRBaggageTypeSelection().apply {
                // The bundle stores option and payment type as Serializable extras and the flow
                // module as a String. It reaches the view model through the arguments passed to
                // setFlowData in onViewCreated.
                arguments = Bundle().apply {
                    putSerializable("bundleTagOption", option)
                    putString("bundleTagFlowInfo", flowStarterModule)
                    putSerializable("bundleTagPaymentType", paymentTransactionType)
                }
            }
    }
}

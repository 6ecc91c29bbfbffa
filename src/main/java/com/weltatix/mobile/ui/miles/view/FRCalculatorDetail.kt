/*
 * Shows miles calculator results: a title, a cabin list and a spending flag come in through the
 * fragment arguments and are copied into an activity-scoped view model, while route and dates come
 * from that model's page data. setAdapter turns the cabin list into one flat list of header and
 * fare rows, filtered by the economy and business checkboxes. It runs when the view is created and
 * again on every checkbox change. Fragments should be built with newInstance, because the toolbar
 * and onViewCreated read the argument keys it writes.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import butterknife.OnCheckedChanged
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.CalculatorDetailListAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesCalculatorDetailBinding
import com.weltatix.mobile.network.responses.model.THYCabinList
import com.weltatix.mobile.ui.miles.model.CalculatorItem
import com.weltatix.mobile.ui.miles.model.FRCalculatorDetailViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRCalculatorDetail : BindableBaseFragment<FrMilesCalculatorDetailBinding>() {

    /**
     * Replaced by a new instance on every setAdapter call.
     */
    var adapter: CalculatorDetailListAdapter? = null
    private var viewModel: FRCalculatorDetailViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_calculator_detail
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.isUseToolbarElevation = false
        // requireArguments throws if the fragment was created without arguments, as happens when
        // newInstance is bypassed.
        toolbarProperties.title = requireArguments().getString("bundleKeyTitle")
        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to the activity, so other fragments of that activity share it. The
        // factory only matters when no instance exists yet. The cast throws if pageData is not a
        // PageDataMiles.
        viewModel = ViewModelProvider(
            requireActivity(),
            FRCalculatorDetailViewModel.FRCalculatorDetailViewModelFactory(pageData as PageDataMiles)
        ).get(FRCalculatorDetailViewModel::class.java)
        // Arguments overwrite the shared model's fields on each view creation, so the most
        // recently created view's arguments win.
        if (arguments != null && viewModel != null) {
            viewModel?.title = requireArguments().getString("bundleKeyTitle")
            viewModel?.cabinList =
                requireArguments().getSerializable("bundleKeyCabinList") as ArrayList<THYCabinList>?
            viewModel?.isSpending = requireArguments().getBoolean("bundleKeySpending", false)
        }
        // Spending mode hides the passenger image and the second info block, and swaps in the
        // spending tax note.
        if (viewModel?.isSpending == true) {
            binding.frMilesCalculatorLlPassengerImage.visibility = View.GONE
            binding.frCalculatorDetailClInfo2.visibility = View.GONE
            binding.frCalculatorDetailTvMayVary.text = getStrings(R.string.TaxesMayVarySpending)
        } else {
            binding.frMilesCalculatorLlPassengerImage.visibility = View.VISIBLE
        }
        // Both cabins are selected at start, so the first list shows economy and business rows.
        binding.frCalculatorDetailCbBusiness.isChecked = true
        binding.frCalculatorDetailCbEconomy.isChecked = true
        setAdapter()
        // Without calculator data, only the return date and its line are hidden; the airport texts
        // keep their layout values.
        if (viewModel?.pageData != null && viewModel?.pageData?.calculatorData != null) {
            val departureDate = viewModel?.pageData?.calculatorData?.departureDate
            val returnDate = viewModel?.pageData?.calculatorData?.returnDate
            if (departureDate != null) {
                binding.frCalculatorDetailFdvDeparture.setCalendar(
                    DateUtil.getCalendarFromDate(
                        departureDate
                    )
                )
            }
            // A null return date means a one-way trip, so the return view and its connecting line
            // are hidden.
            if (returnDate != null) {
                binding.frCalculatorDetailIvLine.visibility = View.VISIBLE
                binding.frCalculatorDetailFdvReturn.visibility = View.VISIBLE
                binding.frCalculatorDetailFdvReturn.setCalendar(
                    DateUtil.getCalendarFromDate(
                        returnDate
                    )
                )
            } else {
                binding.frCalculatorDetailIvLine.visibility = View.GONE
                binding.frCalculatorDetailFdvReturn.visibility = View.GONE
            }
            binding.frCalculatorDetailTvDepartureAirportCode.text =
                viewModel?.pageData?.calculatorData?.selectedFromCode
            binding.frCalculatorDetailTvDepartureAirportName.text =
                viewModel?.pageData?.calculatorData?.selectedFrom
            binding.frCalculatorDetailTvArrivalAirportCode.text =
                viewModel?.pageData?.calculatorData?.selectedToCode
            binding.frCalculatorDetailTvArrivalAirportName.text =
                viewModel?.pageData?.calculatorData?.selectedTo
        } else {
            binding.frCalculatorDetailIvLine.visibility = View.GONE
            binding.frCalculatorDetailFdvReturn.visibility = View.GONE
        }
    }

    /**
     * Toggling either checkbox rebuilds the whole list and attaches a fresh adapter.
     */
    @OnCheckedChanged(R.id.frCalculatorDetailCbEconomy)
    fun onCheckedEconomy() {
        setAdapter()
    }

    @OnCheckedChanged(R.id.frCalculatorDetailCbBusiness)
    fun onCheckedBusiness() {
        setAdapter()
    }

    private fun setAdapter() {
        // The list is reset first so that repeated calls do not append duplicate rows.
        viewModel?.calculatorItems = ArrayList()
        // Requires a non-null cabin list; the !! throws if newInstance was given null.
        val cabinList: ArrayList<THYCabinList> = viewModel?.cabinList!!
        // Only indices 0 and 1 can pass the checkbox filter, so a third cabin is never shown.
        for (i in cabinList.indices) {
            // First cabin is economy, second is business
            if (i == 0 && binding.frCalculatorDetailCbEconomy.isChecked ||
                i == 1 && binding.frCalculatorDetailCbBusiness.isChecked
            ) {
                // A cabin with no fares adds no header either, so empty sections never appear.
                if (cabinList[i].cabinFareList.size != 0) {
                    // Each shown cabin yields one header followed by one body row per fare. For
                    // example, economy with 3 fares gives 4 rows.
                    val calculatorItem = CalculatorItem()
                    calculatorItem.isHeader = true
                    calculatorItem.title = cabinList[i].cabinType
                    calculatorItem.headerCabinUnit = cabinList[i].cabinUnit
                    viewModel?.calculatorItems?.add(calculatorItem)
                    for (j in cabinList[i].cabinFareList.indices) {
                        val calculatorItemBody = CalculatorItem()
                        calculatorItemBody.isHeader = false
                        calculatorItemBody.numberOfMile = cabinList[i].cabinFareList[j].name
                        calculatorItemBody.mileTitle = cabinList[i].cabinFareList[j].code
                        calculatorItemBody.tax = cabinList[i].cabinFareList[j].tax
                        viewModel?.calculatorItems!!.add(calculatorItemBody)
                    }
                }
            }
        }
        // The last argument is true only when the title equals the CalcAward string.
        // TextUtils.equals also handles a null title.
        adapter = CalculatorDetailListAdapter(
            context,
            viewModel?.calculatorItems, TextUtils.equals(
                viewModel?.title,
                Strings.getString(R.string.CalcAward)
            )
        )
        binding.frCalculatorDetailLvList.adapter = adapter
    }

    /**
     * Fixed screen name reported for this fragment.
     */
    override fun getGAScreenName(): String {
        return "Miles_Smiles_Miles_Calculator_Results"
    }

    companion object {
        /**
         * Writes the three keys that getToolbarProperties and onViewCreated read back. The cabin
         * list is stored as a Serializable.
         */
        fun newInstance(
            title: String?, cabinList: ArrayList<THYCabinList>?,
            isSpending: Boolean
        ): FRCalculatorDetail {
            val args = Bundle()
            args.putString("bundleKeyTitle", title)
            args.putSerializable("bundleKeyCabinList", cabinList)
            args.putBoolean("bundleKeySpending", isSpending)
            val fragment = FRCalculatorDetail()
            fragment.arguments = args
            return fragment
        }
    }
}

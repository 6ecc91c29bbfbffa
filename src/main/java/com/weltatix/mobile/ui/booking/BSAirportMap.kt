/*
 * Shows the given airports in a list inside a BSCommonBase dialog and hands each tapped airport to
 * the AirportSelectedListener. The layout is inflated during construction. onCreate then wires the
 * close controls and builds the adapter, registering the sheet itself as the adapter's click
 * listener.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.adapter.recycler.adapter.AirportMapAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsAirportMapBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.util.RecyclerViewUtil

class BSAirportMap(
    val fragmentRef: BaseFragment,
    val airportList: List<AirportMapModel>,
    val listener: FRManageBooking.AirportSelectedListener
) : BSCommonBase(fragmentRef), AirportMapAdapter.OnItemClickListener {

    private lateinit var binding: BsAirportMapBinding

    init {
        // Inflating in init means the content view and binding exist as soon as the object is
        // constructed, before onCreate reads binding to attach listeners.
        binding = BsAirportMapBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDialogExpanded gets the shown dialog from the show callback, so it runs only once the
        // sheet is actually on screen.
        setOnShowListener {
            setDialogExpanded(it)
        }
        viewOnClickListener()
        setUI()
    }

    private fun setUI() {
        binding.BSAirportRvAirports.layoutManager = RecyclerViewUtil.getLayoutManager(context)
        val airportMapAdapter = AirportMapAdapter(airportList)
        binding.BSAirportRvAirports.adapter = airportMapAdapter
        airportMapAdapter.setOnItemClickListener(this)
    }

    private fun viewOnClickListener() {
        binding.BSAirportBtnCancel.setOnClickListener {
            dismiss()
        }
        binding.BSAirportIvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The sheet does not dismiss itself here; closing after a pick is left to the listener or to
     * the cancel and close controls.
     */
    override fun onItemClick(item: AirportMapModel) {
        listener.onAirportSelected(item)
    }
}

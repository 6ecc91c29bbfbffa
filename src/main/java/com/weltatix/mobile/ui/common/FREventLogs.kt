/*
 * Lists the app-wide event log entries held by the THYAppData singleton, and opens an entry's
 * detail dialog on tap. Each setAdapter call reads the store afresh and replaces the adapter. The
 * clear button empties the store and then calls setAdapter again, so the list shows the emptied
 * store.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.EventLogsRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrEventLogsBinding

class FREventLogs : BindableBaseDialogFragment<FrEventLogsBinding>() {

    private var adapter: EventLogsRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Attaches a vertical layout manager once the superclass has produced the view. binding is
        // read with a safe call, so if it is still null the list gets no layout manager.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.frEventLogsRvLogs?.layoutManager = layoutManager
        return view
    }

    override fun onDialogViewCreated() {
        setViews()
    }

    private fun setViews(){
        binding?.apply {
            setAdapter()
            frEventLogsTvTitle.text = "Events"
            frPhoneCodeIvClose.setOnClickListener {
                dismiss()
            }
            frEventLogsTvClear.setOnClickListener {
                // Clearing the store does not refresh the list on its own, so a new adapter is
                // built from the store right after.
                THYAppData.getInstance().clearEventLogsItems()
                setAdapter()
            }
        }
    }

    private fun setAdapter(){
        val eventLogsItems = THYAppData.getInstance().getEventLogsItems()
        // Builds a new adapter on every call instead of updating the old one, and routes item taps
        // to the hosting activity to show the detail dialog.
        adapter = EventLogsRecyclerAdapter(eventLogsItems){eventLogsItem ->
            getBaseActivity().showFragment(FREventLogDetails.newInstance(eventLogsItem))
        }
        binding?.frEventLogsRvLogs?.adapter = adapter
    }

    override fun getCustomLayoutId(): Int = R.layout.fr_event_logs

    companion object {
        fun newInstance(): FREventLogs = FREventLogs().apply { }
    }
}

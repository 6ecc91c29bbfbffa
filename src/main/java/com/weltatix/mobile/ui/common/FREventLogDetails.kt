/*
 * Shows one event log entry in a dialog. newInstance packs the entry's name and JSON text into the
 * arguments bundle, and onDialogViewCreated hands that bundle to the view model before wiring
 * views and observers. The title and detail LiveData then feed the two text views, observed with
 * the view lifecycle. The detail text scrolls, and a long press passes its current text to the
 * clipboard helper.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import androidx.fragment.app.viewModels

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrEventLogDetailsBinding
import com.weltatix.mobile.ui.common.util.model.EventLogsItem
import com.weltatix.mobile.ui.common.viewmodel.FREventLogDetailsViewModel
import com.weltatix.mobile.util.DeviceUtil

class FREventLogDetails : BindableBaseDialogFragment<FrEventLogDetailsBinding>() {

    private val viewModel: FREventLogDetailsViewModel by viewModels()

    override fun onDialogViewCreated() {
        // requireArguments throws if the fragment has no arguments, so instances should be created
        // through newInstance.
        viewModel.initialize(requireArguments())
        setViews()
        setObserver()
    }

    private fun setViews() {
        binding?.apply {
            frEventLogsTvDetail.movementMethod = ScrollingMovementMethod()
            frPhoneCodeTvEvents.text = "Events"
            frPhoneCodeTvEvents.setOnClickListener {
                dismiss()
            }
            // The helper's return value becomes the long-click result, so whether the press counts
            // as handled depends on that call.
            frEventLogsTvDetail.setOnLongClickListener {
                return@setOnLongClickListener DeviceUtil.copyToClipboard(context, frEventLogsTvDetail.text.toString())
            }
        }
    }

    private fun setObserver() {
        viewModel.title.observe(viewLifecycleOwner) {
            binding?.frEventLogsTvTitle?.text = it
        }
        viewModel.detail.observe(viewLifecycleOwner) {
            binding?.frEventLogsTvDetail?.text = it
        }
    }

    override fun getCustomLayoutId(): Int = R.layout.fr_event_log_details

    companion object {
        /**
         * A null item still yields a fragment, with both bundle values set to null.
         */
        fun newInstance(eventLogItem: EventLogsItem?): FREventLogDetails {
            return FREventLogDetails().apply {
                arguments = Bundle().apply {
                    putString("eventLogTitle", eventLogItem?.eventName)
                    putString("eventLogValue", eventLogItem?.jsonObject?.toString())
                }
            }
        }
    }
}

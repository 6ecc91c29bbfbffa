/*
 * Shows a replacement-card request screen. On view creation it gets a view model scoped to the
 * hosting activity, built from the page data, and fills the address text from it. It then wires
 * the edit and send buttons. Edit opens FREditAddress, and send enqueues a GetMemberCardRequest.
 * Results arrive through Otto `@Subscribe` handlers: an EditAddressEvent rebuilds the address
 * text, and a member-card response with resultInfo logs an analytics event and shows the
 * confirmation dialog.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesReplacementCardBinding
import com.weltatix.mobile.dialog.DGReplacementCardInfo
import com.weltatix.mobile.network.requests.GetMemberCardRequest
import com.weltatix.mobile.network.responses.GetMemberCardResponse
import com.weltatix.mobile.ui.miles.model.EditAddressEvent
import com.weltatix.mobile.ui.miles.model.FRReplacementViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Locale

class FRReplacementCard : BindableBaseFragment<FrMilesReplacementCardBinding>() {

    /**
     * Stays null until onViewCreated assigns it, so the handlers' safe calls make any event that
     * arrives earlier do nothing.
     */
    private var viewModel: FRReplacementViewModel? = null

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.ReplacementCard))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope lets this instance outlive the fragment's view and be shared with any
        // fragment that requests the same class from the same activity.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                FRReplacementViewModel.FRReplacementViewModelFactory(pageData as PageDataMiles)
            ).get(
                FRReplacementViewModel::class.java
            )

        // The address is written only when personalInfo exists. The view model's format is filled
        // with address, area, city and country in that order, using the English locale. A null
        // format becomes an empty pattern.
        viewModel?.personalInfo?.let {
            binding?.frMilesReplacemenetCardTvAddress?.text =
                String.format(
                    Locale.ENGLISH,
                    viewModel?.format ?: "",
                    viewModel?.address,
                    viewModel?.areaName,
                    viewModel?.cityName,
                    viewModel?.countryName
                )
        }
        // The replacement info is a string resource rendered as HTML.
        binding?.frMilesReplacemenetCardTvReplacement?.text =
            Strings.getStringHtml(R.string.ReplacmentInfo)

        onViewActionListener()
    }

    private fun onViewActionListener() {
        binding?.frMilesReplacemenetCardBtnEdit?.setOnClickListener {
            onClickedEdit()
        }

        binding?.frMilesReplacemenetCardBtnSend?.setOnClickListener {
            onClickedSend()
        }
    }

    private fun onClickedEdit() {
        showFragment(
            FragmentFactory.Builder(FREditAddress.newInstance())
                .build()
        )
    }

    private fun onClickedSend() {
        enqueue(GetMemberCardRequest())
    }

    /**
     * Refreshes the address from prepareAddress after an address edit, but only when the page data
     * holds personalInfo.
     */
    @Subscribe
    fun onEventRecived(event: EditAddressEvent?) {
        viewModel?.pageData?.personalInfo?.let {
            binding?.frMilesReplacemenetCardTvAddress?.text = viewModel?.prepareAddress()
        }
    }

    /**
     * A response without resultInfo is ignored; otherwise the request is logged and the info
     * dialog opens.
     */
    @Subscribe
    fun onResponse(response : GetMemberCardResponse?){
        if (response?.resultInfo != null) {
            sendGTMEvent("Miles_Smiles_Do_You_Need_New_Card_Requested")

            DGReplacementCardInfo(context).apply {
                show()
            }
        }
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_Do_You_Need_New_Card"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_replacement_card
    }

    companion object {

        /**
         * Passes an empty argument bundle.
         */
        fun newInstance(): FRReplacementCard {
            val bundle = Bundle()
            return FRReplacementCard().apply {
                arguments = bundle
            }
        }
    }
}

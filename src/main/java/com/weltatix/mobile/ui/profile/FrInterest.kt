/*
 * Shows the member's interest categories as a vertical list and keeps them in step with the
 * server. onViewCreated builds the view model from the fragment's page data and draws the list.
 * Selection events from the Otto bus update the view model's interest info and enqueue an update
 * request. The update response then replaces the member detail, rebuilds the preference list and
 * redraws. Both subscribers read the view model, so it must exist before any event or response
 * arrives.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProfileInterestBinding
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYInterestInfo
import com.weltatix.mobile.ui.profile.model.EventPreferencesSelection
import com.weltatix.mobile.ui.profile.model.FrInterestViewModel
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.extensions.getDrawableRes
import androidx.lifecycle.ViewModelProvider

class FrInterest : BindableBaseFragment<FrProfileInterestBinding>() {

    /**
     * Assigned in onViewCreated and read by both subscribers.
     */
    private lateinit var viewModel: FrInterestViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoped to this fragment. The cast requires pageData to be a PageDataProfile.
        viewModel = ViewModelProvider(
            this,
            FrInterestViewModel.FRInterestViewModelFactory(pageData as PageDataProfile)
        )[FrInterestViewModel::class.java]

        setPageInfo()
    }

    private fun sendUpdateRequest(interestInfo: THYInterestInfo?) =
        enqueue(viewModel.prepareUpdateRequest(interestInfo))

    @Subscribe
    fun onEventReceived(event: EventPreferencesSelection) {
        // A null item list skips the handler entirely. The type check decides whether this screen
        // acts on the event at all.
        event.items?.apply {
            if (viewModel.preferenceTypeValidate(event.preferencesType)) {
                viewModel.prepareEventPreferencesSelection(event)

                // Send Update Requests
                sendUpdateRequest(viewModel.interestInfo)
            }
        }
    }

    @Subscribe
    fun onResponse(updateMemberResponse: UpdateMemberResponse) {
        // The member detail is replaced before the list is rebuilt, so the list reflects the
        // server's result.
        viewModel.pageData?.memberDetail = updateMemberResponse.getResultInfo()
        viewModel.preparePreferencesList()

        setPageInfo()
    }

    fun setPageInfo() {
        // Without member detail there is nothing to show, so the list is left untouched.
        if (viewModel.pageData?.memberDetail == null) return

        binding.frInterestRvCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // setPageInfo runs again after every response, and this check keeps dividers from
        // stacking.
        if (binding.frInterestRvCategories.itemDecorationCount == 0) {
            val simpleDividerItemDecoration = SimpleDividerItemDecoration(context)
            simpleDividerItemDecoration.setDividerDrawable(baseActivity.getDrawableRes(R.drawable.line_recyclerview_divider))
            binding.frInterestRvCategories.addItemDecoration(simpleDividerItemDecoration)
        }

        // Each emission rebuilds the adapter from the list's current value. Tapping an item opens
        // its selection page.
        viewModel.preferencesItemList.observe(viewLifecycleOwner) { data ->
            // setup adapter
            binding.frInterestRvCategories.adapter = MilesInterestRecyclerAdapter(
                viewModel.preferencesItemList.value,
                { item ->
                    // show selection page
                    showFragment(
                        FRPreferencesSelection.newInstance(item)
                    )
                }
            )
        }
    }

    override fun getGAScreenName() =
        "Miles_Smiles_My_Profile_My_Personal_Information_Areas_Of_Interest"

    override fun getLayoutId() = R.layout.fr_profile_interest

    companion object {

        fun newInstance(): FrInterest {
            val args = Bundle()

            val fragment = FrInterest()
            fragment.arguments = args
            return fragment
        }
    }
}

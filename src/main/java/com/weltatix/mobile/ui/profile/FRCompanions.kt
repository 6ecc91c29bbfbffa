/*
 * Shows a list of companion passengers and lets the user open a screen to add one or to edit one.
 * onCreateView builds the view model from the page data, and onViewCreated sends the first list
 * request. Each GetCompanionsListResponse taken from the bus rebuilds the adapter, stores the
 * maximum companion count in the shared page data and recounts the editable entries. Any
 * CompanionEvent sends the same request again. The add button compares the editable count with
 * that stored maximum, so the limit it checks is whatever the last response set.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.CompanionAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrProfileCompanionsBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetCompanionsListResponse
import com.weltatix.mobile.ui.profile.model.CompanionEvent
import com.weltatix.mobile.ui.profile.model.FRCompanionsViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRCompanions : BindableBaseFragment<FrProfileCompanionsBinding>() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any click or bus
     * callback that reads it.
     */
    private lateinit var viewModel: FRCompanionsViewModel
    private var adapter: CompanionAdapter? = null
    /**
     * Rebuilt at the start of every onResponse, so each new adapter gets labels in the current
     * strings.
     */
    private var companionTypeMap: Map<String, String>? = null

    override fun getLayoutId(): Int =
        R.layout.fr_profile_companions

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            actionType = ToolbarProperties.ActionType.CANCEL
            title = getStrings(R.string.MyCompanions)
        }
    }

    override fun getGAScreenName(): String? =
        "Miles_Smiles_My_Profile_My_Companions"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast requires pageData to be a BasePage. The factory hands it to the view model,
        // whose pageData then carries maxCompanionCount between responses and clicks.
        val factory = FRCompanionsViewModel.FRCompanionsViewModelFactory(pageData as BasePage)
        // Scoped to this fragment, so the provider returns the existing instance while the
        // fragment's ViewModelStore lives. The factory is used only for the first creation.
        viewModel = ViewModelProvider(this, factory)[FRCompanionsViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewActionListener()

        // The list is not returned here. It is filled in onResponse when a
        // GetCompanionsListResponse is delivered.
        enqueue(viewModel.prepareCompanionListRequest())
    }

    private fun initViewActionListener() {
        binding.apply {
            frCompanionsLlAddNew.setOnClickListener { onClickAddNew() }
        }
    }

    private fun onClickAddNew() {
        // The `!!` requires pageData to be non-null. For example, with a maximum of 5 and 3
        // editable entries, 3 < 5 opens the add screen. With 5 editable entries, the toast shows
        // the limit 5 instead.
        if (viewModel.addedNewCount < viewModel.pageData!!.maxCompanionCount) {
            showFragment(
                FragmentFactory.Builder(FRAddNewCompanions.newInstance())
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                    .build()
            )
        } else {
            DialogUtils.showToast(
                requireContext(),
                getStrings(R.string.CompanionAdditionErrorAnd, viewModel.pageData?.maxCompanionCount)
            )
        }
    }

    @Subscribe
    fun onEventReceived(event: CompanionEvent?) {
        // The event's content, even null, is ignored. Any CompanionEvent reloads the whole list,
        // which also refreshes addedNewCount and the stored maximum.
        enqueue(viewModel.prepareCompanionListRequest())
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onResponse(response: GetCompanionsListResponse?) {
        // Built before the adapter, so the map passed below is non-null in practice.
        getCompanionTypeStrings()
        response?.resultInfo?.let {
            // Overwrites the page data's maximum on every response, and onClickAddNew reads that
            // value.
            viewModel.pageData?.maxCompanionCount = it.maxCompanionCount.getOrZero()

            // A new adapter is built on each response. Null data becomes an empty list, so the
            // view is cleared rather than left stale.
            adapter = CompanionAdapter(
                passengers = it.data ?: listOf(),
                companionTypeMap = companionTypeMap ?: mapOf(),
                listener = object : CompanionAdapter.OnItemSelectedListener {
                    override fun onPassengerEditSelected(passenger: THYTravelerPassenger) {
                        // Edit opens the detail screen for the tapped passenger. The
                        // add-versus-limit check does not apply here.
                        showFragment(FRPassengerDetail.newInstance(passenger))
                    }
                }
            )

            binding.frCompanionsLvPassenger.setAdapter(adapter)

            // Editable entries count towards the companion limit
            viewModel.addedNewCount = 0
            // The count is reset just above, so repeated responses do not add up. Two editable
            // entries and one non-editable entry give 2.
            it.data?.forEach { passenger ->
                if (passenger.isEditable) viewModel.addedNewCount++
            }
        }
    }

    private fun getCompanionTypeStrings() {
        // Maps four companion type keys to localized labels for the adapter.
        companionTypeMap = mapOf(
            "owner" to getStrings(R.string.CompanionOwner),
            "memberRelation" to getStrings(R.string.CompanionMemberRelation),
            "travelCompanion" to getStrings(R.string.CompanionTravelMember),
            "connectedFriend" to getStrings(R.string.CompanionConnectedFriend)
        )
    }

    companion object {
        /**
         * Arguments are an empty Bundle, and the fragment reads its data from pageData instead.
         */
        fun newInstance(): FRCompanions {
            val args = Bundle()

            val fragment = FRCompanions()
            fragment.arguments = args

            return fragment
        }
    }
}
